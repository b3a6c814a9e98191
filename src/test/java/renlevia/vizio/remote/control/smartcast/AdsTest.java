/*
 * Checks which ads the main and remote screens show and request. Ads are handed out by unit name
 * from gp.f.b through give(), and a unit with nothing given logs "no fill" when loaded. setUp
 * empties that list, resets Store.INSTANCE and the three InterstitialHolder slots, and saves an
 * AUTH_TOKEN so that opening the remote does not start pairing. The removal flags on
 * _LogoScreen_Vizio are static, so each test that sets one clears it again at the end.
 */
package renlevia.vizio.remote.control.smartcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.remote.InterstitialHolder;

import billingservice.Store;

import c4.gp;
import c4.h50;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Before
    public void setUp() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("AUTH_TOKEN", "paired").commit();
        gp.f.b.ads.clear();
        Store.INSTANCE.reset();
        InterstitialHolder.primaryAd = InterstitialHolder.secondaryAd = InterstitialHolder.tertiaryAd = null;
    }

    /**
     * Reads the text of one view inside an ad placeholder. It assumes the id names a TextView.
     */
    private static String text(View adPlace, int id) {
        return ((TextView) adPlace.findViewById(id)).getText().toString();
    }

    @Test
    public void aGivenNativeAdShowsOnEachScreen() {
        // Each screen asks for its own unit, so giving one ad per unit name shows which unit fills
        // which placeholder.
        gp.f.b.give("native_main_medium", new h50("Main headline", "Main body", "Install"));
        gp.f.b.give("native_remote_allprices", new h50("Remote headline", "Remote body", "Open"));
        MainActivity_Vizio main = Ui.mainScreen();
        View mainAd = main.findViewById(R.id.fl_adplaceholder_vizio);
        assertEquals("Main headline", text(mainAd, R.id.ad_headline));
        assertEquals("Main body", text(mainAd, R.id.ad_body));
        assertEquals("Install", text(mainAd, R.id.ad_call_to_action));
        View remoteAd = Ui.openRemote(main, "127.0.0.1").findViewById(R.id.adsContainer_vizio);
        assertEquals("Remote headline", text(remoteAd, R.id.ad_headline));
        assertEquals("Open", text(remoteAd, R.id.ad_call_to_action));
    }

    @Test
    public void withNoAdTheFallbackChainsRunToTheirEndAndRemovedAdsAreNotAskedFor() {
        MainActivity_Vizio main = Ui.mainScreen();
        // With nothing given, the main screen tries the high, medium and allprices units, each
        // logging no fill, and leaves its placeholder empty.
        for (String unit : new String[] {"native_main_high", "native_main_medium", "native_main_allprices"}) {
            assertTrue(unit, Ui.logged("Ads", "load " + unit + ": no fill"));
        }
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.fl_adplaceholder_vizio)).getChildCount());
        RemoteActivity_Vizio remote = Ui.openRemote(main, "127.0.0.1");
        assertTrue(Ui.logged("Ads", "load native_remote_allprices: no fill"));
        assertEquals(0, ((ViewGroup) remote.findViewById(R.id.adsContainer_vizio)).getChildCount());
        // Clears the log so the next check on requested units sees only the reopened remote.
        ShadowLog.clear();
        // With native ads removed, the remote hides its container and loads no native unit at all.
        _LogoScreen_Vizio.nativeAdsRemoved = true;
        remote = Ui.openRemote(main, "127.0.0.1");
        assertEquals(View.GONE, remote.findViewById(R.id.adsContainer_vizio).getVisibility());
        assertFalse(Ui.logged("Ads", "load native_remote"));
        _LogoScreen_Vizio.nativeAdsRemoved = false;
    }

    @Test
    public void backLeavesTheRemoteShowingTheFirstLoadedInterstitialUnlessRemoved() {
        // The interstitial given for interstitial_medium is not shown by the main screen. It
        // appears only when back is pressed on the remote.
        gp.f.b.give("interstitial_medium", new e3.a_2());
        MainActivity_Vizio main = Ui.mainScreen();
        assertEquals(null, _LogoScreen_Vizio.interstitialAd);
        RemoteActivity_Vizio remote = Ui.openRemote(main, "127.0.0.1");
        remote.onBackPressed();
        assertTrue(remote.isFinishing());
        assertTrue(Ui.logged("Ads", "interstitial shown over RemoteActivity_Vizio"));
        ShadowLog.clear();
        // With interstitials removed, back still finishes the remote but nothing is shown over it.
        _LogoScreen_Vizio.interstitialAdsRemoved = true;
        remote = Ui.openRemote(main, "127.0.0.1");
        remote.onBackPressed();
        assertTrue(remote.isFinishing());
        assertFalse(Ui.logged("Ads", "interstitial shown"));
        _LogoScreen_Vizio.interstitialAdsRemoved = false;
    }
}
