/*
 * Checks the main screen. The typed address is trimmed and becomes the selected IP and an https
 * base URL on port 7345. The four buttons each start their intent and log a select_content
 * analytics event. setUp saves an AUTH_TOKEN so that the remote opened here does not start
 * pairing.
 */
package renlevia.vizio.remote.control.smartcast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Before
    public void setUp() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("AUTH_TOKEN", "paired").commit();
    }

    @Test
    public void theTypedAddressOpensTheRemoteOnThatTv() {
        // The surrounding spaces show that the address is trimmed before it is stored.
        Ui.openRemote(Ui.mainScreen(), " 127.0.0.1 ");
        assertEquals("127.0.0.1", MainActivity_Vizio.selectedIp);
        assertEquals("https://127.0.0.1:7345", RemoteActivity_Vizio.baseUrl);
    }

    @Test
    public void theFourButtonsOpenTheirPagesAndLogTheirClicks() {
        MainActivity_Vizio main = Ui.mainScreen();
        main.findViewById(R.id.email_vizio).performClick();
        Intent email = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto", email.getData().getScheme());
        main.findViewById(R.id.more_apps_vizio).performClick();
        assertEquals("/store/apps/dev", shadowOf(main).getNextStartedActivity().getData().getPath());
        main.findViewById(R.id.rate_us_vizio).performClick();
        assertEquals("/store/apps/details", shadowOf(main).getNextStartedActivity().getData().getPath());
        main.findViewById(R.id.remove_ads_vizio).performClick();
        assertEquals(InAppBillingUpdate.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The count covers only the four clicks so far. The email click that follows comes after
        // this check.
        assertEquals(4, ShadowLog.getLogsForTag("Analytics").stream().filter(log -> log.msg.startsWith("event select_content")).count());
        // With no mail app the user is told so.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // checkActivities(true) makes Robolectric throw ActivityNotFoundException for an intent
        // that nothing resolves, and the screen answers that with this toast.
        main.findViewById(R.id.email_vizio).performClick();
        assertEquals("There is no email App installed.", ShadowToast.getTextOfLatestToast());
    }
}
