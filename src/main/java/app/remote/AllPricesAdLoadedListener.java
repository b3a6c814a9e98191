/*
 * Receives a loaded native ad through the i3.b_2.c_2 callback and shows it in the activity's ad
 * placeholder. It inflates a fresh NativeAdView, lets MainActivity_Vizio fill it from the ad, and
 * swaps it in place of whatever the frame held.
 */
package app.remote;

import android.widget.FrameLayout;

import renlevia.vizio.remote.control.smartcast.MainActivity_Vizio;
import renlevia.vizio.remote.control.smartcast.R;

import com.google.android.gms.ads.nativead.NativeAdView;

public class AllPricesAdLoadedListener 
implements i3.b_2.c_2
{
    public final MainActivity_Vizio activity;

    public AllPricesAdLoadedListener(MainActivity_Vizio activity) {
        this.activity = activity;
    }

    @Override
    public void a(i3.b_2 nativeAd) {
        FrameLayout frameLayout = (FrameLayout)this.activity.findViewById(R.id.fl_adplaceholder_vizio);
        NativeAdView placeholderView = (NativeAdView)this.activity.getLayoutInflater().inflate(R.layout.ad_unified_wifitv_list_vizio, null);
        MainActivity_Vizio.populateNativeAdView(this.activity, nativeAd, placeholderView);
        // Clearing the frame first leaves exactly one ad view in it, even when this callback fires
        // more than once.
        frameLayout.removeAllViews();
        frameLayout.addView(placeholderView);
    }
}
