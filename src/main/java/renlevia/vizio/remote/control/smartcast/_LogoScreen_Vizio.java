/*
 * Launch screen that decides which ads are removed, starts the interstitial load chain, stores the
 * review flow object and hands over to the main screen. It reads owned inapp purchases with a
 * blocking call, so onCreate can wait up to the client's 30 second timeout. Its static fields are
 * read by the main screen and written by the billing screen.
 */
package renlevia.vizio.remote.control.smartcast;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.billing.BillingClientCore;
import app.remote.InterstitialHolder;

import e6.o_2;

import java.util.List;

public class _LogoScreen_Vizio extends Activity {
    public static o_2 reviewFlow;
    public static e3.a_2 interstitialAd;
    public static boolean nativeAdsRemoved;
    public static boolean interstitialAdsRemoved;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_logo_vizio);
        // Built with a null purchase listener, as only queryPurchases is used.
        Bundle owned = new BillingClientCore(this, null).queryPurchases("inapp");
        List<String> products = owned == null ? null : owned.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
        // null means the query failed or timed out; the flags then keep their earlier values,
        // false in a fresh process.
        if (products != null) {
            nativeAdsRemoved = products.contains(InAppBillingUpdate.REMOVE_ALL_ADS);
            // remove_all_ads implies interstitials too; owning only remove_interstitials sets just
            // that flag, as the test checks.
            interstitialAdsRemoved = nativeAdsRemoved || products.contains(InAppBillingUpdate.REMOVE_INTERSTITIALS);
        }
        if (!interstitialAdsRemoved) {
            loadInterstitial(this, 0);
        }
        reviewFlow = o_2.c(this);
        this.startActivity(new Intent(this, MainActivity_Vizio.class));
        // finish removes this screen from the back stack, so Back from the main screen does not
        // return here.
        this.finish();
    }

    /** Loads the interstitial unit of the slot; when it fails, the next unit fills the next slot. */
    public static void loadInterstitial(final Context context, final int slot) {
        // Read on every call; slot must be below its length, so slot 0 needs at least one unit.
        final String[] adUnits = context.getResources().getStringArray(R.array.interstitial_vizioAndroid);
        e3.a_2.b(adUnits[slot], new e3.a_2.c_2() {
            @Override
            public void a(e3.a_2 ad) {
                // Slot 0 fills interstitialAd; slots 1 and 2 go to primaryAd and secondaryAd, and
                // any higher slot to tertiaryAd.
                if (slot == 0) interstitialAd = ad;
                else if (slot == 1) InterstitialHolder.primaryAd = ad;
                else if (slot == 2) InterstitialHolder.secondaryAd = ad;
                else InterstitialHolder.tertiaryAd = ad;
            }

            @Override
            public void b(v2.l_2 loadAdError) {
                // With four units, failures at 0, 1 and 2 reach slot 3; a failure at slot 3 stops
                // the chain, since 4 is not below 4.
                if (slot + 1 < adUnits.length) loadInterstitial(context, slot + 1);
            }
        });
    }
}
