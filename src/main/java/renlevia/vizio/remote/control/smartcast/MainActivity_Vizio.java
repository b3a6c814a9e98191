/*
 * Main screen: wires the TV address field and the menu buttons, then loads the high-priority
 * native ad unless native ads were removed. Connect stores the trimmed address in the static
 * selectedIp before opening the remote activity. analytics is a static instance replaced on each
 * onCreate. populateNativeAdView fills a NativeAdView's headline, body and button from an ad
 * object and hides the icon.
 */
package renlevia.vizio.remote.control.smartcast;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.remote.EmailClickListener;
import app.remote.InAppBillingClickListener;
import app.remote.MediumAdLoadedListener;
import app.remote.MediumNativeAdLoader;
import app.remote.MoreAppsClickListener;
import app.remote.RateUsClickListener;

import c4.bp;
import c4.co;
import c4.gp;
import c4.h50;
import c4.i50;
import c4.ko;
import c4.p20;
import c4.qr;
import c4.rr;
import c4.xp;

import com.google.android.gms.ads.nativead.NativeAdView;

import measurement.Analytics;

public class MainActivity_Vizio extends Activity {
    /**
     * Static, so it outlives this activity; set on each Connect tap, and empty when the field is
     * blank.
     */
    public static String selectedIp;
    /**
     * Replaced on every onCreate, so a recreated activity gets a new instance.
     */
    public static Analytics analytics;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_main_vizio);
        analytics = new Analytics();
        final EditText addressInput = (EditText)this.findViewById(R.id.tv_address);
        this.findViewById(R.id.connect_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // trim drops surrounding whitespace: "  tv " becomes "tv".
                selectedIp = addressInput.getText().toString().trim();
                MainActivity_Vizio.this.startActivity(new Intent(MainActivity_Vizio.this, RemoteActivity_Vizio.class));
            }
        });
        this.findViewById(R.id.email_vizio).setOnClickListener(new EmailClickListener(this));
        this.findViewById(R.id.more_apps_vizio).setOnClickListener(new MoreAppsClickListener(this));
        this.findViewById(R.id.rate_us_vizio).setOnClickListener(new RateUsClickListener(this));
        this.findViewById(R.id.remove_ads_vizio).setOnClickListener(new InAppBillingClickListener(this));
        // Checked once per onCreate, after every click listener is set, so the buttons work
        // whether or not an ad loads.
        if (_LogoScreen_Vizio.nativeAdsRemoved) {
            return;
        }
        // The main ad: High first; its failure listener goes on to medium, then all prices.
        xp nativeAdLoader = (xp) new bp(gp.f.b, this, this.getString(R.string.native_vizioAndroid_Main_High), new p20()).d(this, false);
        try {
            nativeAdLoader.m1(new i50(new MediumAdLoadedListener(this)));
            nativeAdLoader.w1(new co(new MediumNativeAdLoader(this)));
            v2.e adLoader = new v2.e(this, nativeAdLoader.b(), ko.a);
            adLoader.c.P0(adLoader.a.a(adLoader.b, new rr(new qr())));
        } catch (RemoteException remoteException) {
            Log.e("Ads", "Failed to load ad.", remoteException);
        }
    }

    /**
     * Binds three subviews by id, fills them, and calls setNativeAd only after every asset view is
     * registered.
     */
    public static void populateNativeAdView(MainActivity_Vizio activity, i3.b_2 nativeAd, NativeAdView nativeAdView) {
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        // The cast throws ClassCastException for anything but an h50; a RemoteException is logged
        // and the headline text stays unset.
        try {
            ((TextView)nativeAdView.getHeadlineView()).setText(((h50)nativeAd).a.t());
        } catch (RemoteException remoteException) {
            Log.e("Ads", "", remoteException);
        }
        ((TextView)nativeAdView.getBodyView()).setText(nativeAd.a());
        // A null body is hidden with INVISIBLE, which keeps its space in the layout, unlike GONE;
        // the button below follows the same rule.
        nativeAdView.getBodyView().setVisibility(nativeAd.a() == null ? View.INVISIBLE : View.VISIBLE);
        ((Button)nativeAdView.getCallToActionView()).setText(nativeAd.b());
        nativeAdView.getCallToActionView().setVisibility(nativeAd.b() == null ? View.INVISIBLE : View.VISIBLE);
        // The icon is hidden with GONE every time, so it takes no space.
        nativeAdView.findViewById(R.id.ad_app_icon).setVisibility(View.GONE);
        // Comes last, after all asset views are registered on nativeAdView.
        nativeAdView.setNativeAd(nativeAd);
    }
}
