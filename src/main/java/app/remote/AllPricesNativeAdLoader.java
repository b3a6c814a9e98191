/*
 * Runs when c receives a load error and then starts a second native ad request, using the
 * all-prices ad unit string. An ad loaded by that request is shown through
 * AllPricesAdLoadedListener, and a failure goes to EmptyAdListener, which does nothing, so the
 * fallback chain stops here. Each setup step (listener, ad options, ad listener, build, request)
 * has its own try, so a RemoteException in one step is logged and the later steps still run.
 */
package app.remote;

import android.os.RemoteException;
import android.util.Log;

import c4.bp;
import c4.bs;
import c4.co;
import c4.cs;
import c4.gp;
import c4.i50;
import c4.jv;
import c4.ko;
import c4.ns;
import c4.p20;
import c4.qr;
import c4.rr;
import c4.xp;

import renlevia.vizio.remote.control.smartcast.MainActivity_Vizio;
import renlevia.vizio.remote.control.smartcast.R;

public class AllPricesNativeAdLoader
extends v2.c_2 
{
    public final MainActivity_Vizio activity;

    public AllPricesNativeAdLoader(MainActivity_Vizio activity) {
        this.activity = activity;
    }

    @Override
    public void c(v2.l_2 loadAdError)
    {
        xp nativeAdLoader = (xp) new bp(
                gp.f.b,
                this.activity,
                this.activity.getString(R.string.native_vizioAndroid_Main_allprices),
                new p20()
        ).d(this.activity, false);
        AllPricesAdLoadedListener listener = new AllPricesAdLoadedListener(this.activity);
        try {
            nativeAdLoader.m1(new i50(listener));
        }
        catch (RemoteException remoteException) {
            Log.w("Ads", "Failed to add google native ad listener", remoteException);
        }
        v2.s_2.a_2 videoOptionsBuilder = new v2.s_2.a_2();
        // The flag must be set before v2.s_2 is created from this builder on the next call;
        // setting it afterwards would not reach the options passed to h3.
        videoOptionsBuilder.a = true;
        try {
            nativeAdLoader.h3(new jv(4, false, -1, true, 1, new ns(new v2.s_2(videoOptionsBuilder)), false, 2));
        }
        catch (RemoteException remoteException) {
            Log.w("Ads", "Failed to specify native ad options", remoteException);
        }
        v2.c_2 defaultAdListener = new EmptyAdListener(this.activity);
        try {
            nativeAdLoader.w1(new co(defaultAdListener));
        }
        catch (RemoteException remoteException) {
            Log.w("Ads", "Failed to set AdListener.", remoteException);
        }
        // If building throws, the catch puts a fallback v2.e over bs/cs in its place, so adLoader
        // is never null when the request is sent below.
        v2.e adLoader = null;
        try {
            adLoader = new v2.e(this.activity, nativeAdLoader.b(), ko.a);
        }
        catch (RemoteException remoteException) {
            Log.e("Ads", "Failed to build AdLoader.", remoteException);
            adLoader = new v2.e(this.activity, new bs(new cs()), ko.a);
        }
        qr builder = new qr();
        builder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        rr adRequest = new rr(builder);
        try {
            // A RemoteException here is only logged; nothing retries the request.
            adLoader.c.P0(adLoader.a.a(adLoader.b, adRequest));
        }
        catch (RemoteException remoteException) {
            Log.e("Ads", "Failed to load ad.", remoteException);
        }
        Log.d("log_pa_native_all", "pa_ad_all");
    }
}
