/*
 * Shows an ad loaded by MediumNativeAdLoader in the same fl_adplaceholder_vizio frame, using the
 * same layout as AllPricesAdLoadedListener. Removing all views before adding one keeps a single ad
 * in the frame, and a later all-prices ad replaces it the same way.
 */
package app.remote;

import android.widget.FrameLayout;

import renlevia.vizio.remote.control.smartcast.MainActivity_Vizio;
import renlevia.vizio.remote.control.smartcast.R;

import com.google.android.gms.ads.nativead.NativeAdView;

public class MediumAdLoadedListener
implements i3.b_2.c_2 {
    public final MainActivity_Vizio activity;

    public MediumAdLoadedListener(MainActivity_Vizio activity) {
        this.activity = activity;
    }

    @Override
    public void a(i3.b_2 nativeAd) {
        FrameLayout layout = (FrameLayout)this.activity.findViewById(R.id.fl_adplaceholder_vizio);
        NativeAdView adView = (NativeAdView)this.activity.getLayoutInflater().inflate(R.layout.ad_unified_wifitv_list_vizio, null);
        MainActivity_Vizio.populateNativeAdView(this.activity, nativeAd, adView);
        layout.removeAllViews();
        layout.addView(adView);
    }
}
