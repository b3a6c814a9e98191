// Stand-in for the ad service's interstitial ad: b() loads a unit (no fill offline, unless a test gave it an ad), d() shows it.
package e3;

import android.app.Activity;
import android.util.Log;

public class a_2 {
    public static void b(String adUnitId, c_2 callback) {
        Object ad = c4.gp.f.b.find(adUnitId, a_2.class);
        if (ad != null) {
            callback.a((a_2) ad);
        } else {
            callback.b(new v2.l_2(3, "No fill."));
        }
    }

    public void d(Activity activity) {
        Log.i("Ads", "interstitial shown over " + activity.getClass().getSimpleName());
    }

    public interface c_2 {
        void a(a_2 interstitialAd);

        void b(v2.l_2 loadAdError);
    }
}
