/*
 * Inflates a NativeAdView layout, has the remote activity populate it from the object passed to a,
 * and makes it the only child of the ad container.
 */
package app.remote;

import android.widget.LinearLayout;

import renlevia.vizio.remote.control.smartcast.R;
import renlevia.vizio.remote.control.smartcast.RemoteActivity_Vizio;

import com.google.android.gms.ads.nativead.NativeAdView;

public class NativeAdLoadedListener
implements i3.b_2.c_2 {
    public final RemoteActivity_Vizio activity;

    public NativeAdLoadedListener(RemoteActivity_Vizio activity) {
        this.activity = activity;
    }

    @Override
    public void a(i3.b_2 nativeAd) {
        LinearLayout layout = (LinearLayout)this.activity.findViewById(R.id.adsContainer_vizio);
        // Inflated with no parent, so the layout root's own layout attributes are dropped and the
        // container's defaults apply on addView.
        NativeAdView adView = (NativeAdView)this.activity.getLayoutInflater().inflate(R.layout.ad_unified_wifitv_list_vizio, null);
        RemoteActivity_Vizio.populateNativeAd(this.activity, nativeAd, adView);
        // Clearing first keeps a single ad view in the container when this runs more than once.
        layout.removeAllViews();
        layout.addView(adView);
    }
}
