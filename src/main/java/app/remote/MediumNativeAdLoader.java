/*
 * Runs when c receives a load failure and then requests a native ad from the medium ad unit,
 * showing it through MediumAdLoadedListener. AllPricesNativeAdLoader is registered as this
 * request's failure listener. This forms a chain: a failed medium request starts the all-prices
 * request, and that request's own failure ends at EmptyAdListener. Setup mirrors
 * AllPricesNativeAdLoader step for step, and each remote call is caught on its own so that one
 * failing step does not stop the rest.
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

public class MediumNativeAdLoader extends v2.c_2 
{
    public final MainActivity_Vizio activity;

    public MediumNativeAdLoader(MainActivity_Vizio activity)
    {
        this.activity = activity;

    }
    @Override
    public void c(v2.l_2 loadAdError)
    {
        xp nativeAdLoader = (xp) new bp(
            gp.f.b, 
            this.activity, 
            this.activity.getString(R.string.native_vizioAndroid_Main_medium), 
            new p20()
        ).d(this.activity, false);
        MediumAdLoadedListener listener = new MediumAdLoadedListener(this.activity);  
        try
        {
            nativeAdLoader.m1(new i50(listener));
        }
        catch (RemoteException e)
        {
            Log.w("Ads", "Failed to add google native ad listener", e);
        }

        v2.s_2.a_2 videoOptionsBuilder = new v2.s_2.a_2();
        videoOptionsBuilder.a = true;
        try
        {
            nativeAdLoader.h3(new jv(4, false, -1, true, 1, new ns(new v2.s_2(videoOptionsBuilder)), false, 2));
        }
        catch (RemoteException e)
        {
            Log.w("Ads", "Failed to specify native ad options", e);
        }
        // Passing AllPricesNativeAdLoader here instead of an empty listener is what moves loading
        // on to the next ad unit when this one fails.
        AllPricesNativeAdLoader allPricesAdLoader = new AllPricesNativeAdLoader(this.activity);

        try
        {
            nativeAdLoader.w1(new co(allPricesAdLoader));
        }
        catch (RemoteException e)
        {
            Log.w("Ads", "Failed to set AdListener.", e);
        }

        v2.e adLoader = null;
        try
        {
            adLoader = new v2.e(this.activity, nativeAdLoader.b(), ko.a);
        }
        catch (RemoteException e)
        {
            Log.e("Ads", "Failed to build AdLoader.", e);
            // This fallback keeps adLoader non-null for the load call below.
            adLoader = new v2.e(this.activity, new bs(new cs()), ko.a);
        }
        qr requestBuilder = new qr();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        rr mediumNativeAdRequest = new rr(requestBuilder);
        try
        {
            // The catch only logs; it does not start the all-prices loader, so a RemoteException
            // here ends the chain.
            adLoader.c.P0(adLoader.a.a(adLoader.b, mediumNativeAdRequest));
        }
        catch (RemoteException e)
        {
            Log.e("Ads", "Failed to load ad.", e);
        }

    }
}
