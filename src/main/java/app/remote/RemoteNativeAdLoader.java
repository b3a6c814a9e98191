/*
 * Extends v2.c_2 and, in its c override, which receives a v2.l_2, starts a request for the remote
 * screen's all-prices native unit, a string resource.
 */
package app.remote;

import android.os.RemoteException;
import android.util.Log;

import c4.bp;
import c4.co;
import c4.gp;
import c4.i50;
import c4.ko;
import c4.p20;
import c4.qr;
import c4.rr;
import c4.xp;

import renlevia.vizio.remote.control.smartcast.R;
import renlevia.vizio.remote.control.smartcast.RemoteActivity_Vizio;

/**
 * When the remote's first ad unit fails, loads the second one, with EmptyAdListener after it.
 */
public class RemoteNativeAdLoader extends v2.c_2 {
    public final RemoteActivity_Vizio activity;

    public RemoteNativeAdLoader(RemoteActivity_Vizio activity) {
        this.activity = activity;
    }

    @Override
    public void c(v2.l_2 loadAdError) {
        // The cast requires d to return an xp, since m1, w1 and b are called on it below.
        xp nativeAdLoader = (xp) new bp(gp.f.b, activity, activity.getString(R.string.native_vizioAndroid_Remote_allprices), new p20()).d(activity, false);
        try {
            // NativeAdLoadedListener puts the result into this same activity's ad container;
            // EmptyAdListener is built with null.
            nativeAdLoader.m1(new i50(new NativeAdLoadedListener(activity)));
            nativeAdLoader.w1(new co(new EmptyAdListener(null)));
            v2.e adLoader = new v2.e(activity, nativeAdLoader.b(), ko.a);
            adLoader.c.P0(adLoader.a.a(adLoader.b, new rr(new qr())));
        } catch (RemoteException remoteException) {
            Log.e("Ads", "Failed to load ad.", remoteException);
        }
    }
}
