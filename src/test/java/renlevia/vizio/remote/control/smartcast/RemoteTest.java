/*
 * Drives the remote against TvStandIn. Its received list holds each key or app request as a
 * string, while shownPin, pins and authTokens expose its pairing state. setUp clears received so
 * each test counts only its own requests. RemoteActivity_Vizio.authToken and pairingReqToken are
 * static, so tests set them before acting instead of relying on a fresh screen.
 */
package renlevia.vizio.remote.control.smartcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.preference.PreferenceManager;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tv.TvStandIn;

/** Pairing, keys and app launches against the TV stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RemoteTest {
    private TvStandIn tv;

    @Before
    public void setUp() throws Exception {
        tv = Ui.tv();
        tv.received.clear();
    }

    @Test
    public void pairingWithTheShownPinSavesTheTokenAndLaterAsksForReview() throws Exception {
        RemoteActivity_Vizio remote = Ui.pairedRemote(tv);
        // The token kept is one the TV issued, and it is also saved as AUTH_TOKEN in the default
        // preferences.
        assertTrue(tv.authTokens.contains(RemoteActivity_Vizio.authToken));
        assertEquals(RemoteActivity_Vizio.authToken, PreferenceManager.getDefaultSharedPreferences(remote).getString("AUTH_TOKEN", null));
        Ui.waitFor(() -> Ui.logged("Analytics", "user property Vizio_TV_Connected"));
        // The review flow is delayed on the main looper: it has not launched after pairing, and it
        // launches once 70 seconds of looper time have passed.
        assertFalse(Ui.logged("Review", "review flow launched"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(70));
        assertTrue(Ui.logged("Review", "review flow launched over RemoteActivity_Vizio"));
    }

    @Test
    public void pairingBranches() throws Exception {
        // With no token, opening the remote starts pairing.
        RemoteActivity_Vizio.authToken = null;
        MainActivity_Vizio main = Ui.mainScreen();
        // A key before any dialog was shown (here no TV answers at all) asks for the code.
        Ui.openRemote(main, "127.0.0.2").powerOffButton.performClick();
        // The toast is awaited because the key's request fails on another thread.
        Ui.waitFor(() -> "Please enter the Correct Code".equals(ShadowToast.getTextOfLatestToast()));
        Ui.openRemote(main, "127.0.0.1");
        // A wrong PIN brings the dialog back.
        Dialog first = Ui.nextDialog(null);
        // A wrong PIN does not pair, and a new dialog replaces the first.
        Ui.enterPin(first, "0000");
        Dialog second = Ui.nextDialog(first);
        // A pairing token the TV never gave starts pairing again, with a new token.
        RemoteActivity_Vizio.pairingReqToken = "1";
        Ui.enterPin(second, tv.shownPin);
        Dialog third = Ui.nextDialog(second);
        // The right PIN with a pairing token the TV never issued makes the screen start a new
        // pairing, so the token changes and no auth token is set.
        assertNotEquals("1", RemoteActivity_Vizio.pairingReqToken);
        assertEquals(null, RemoteActivity_Vizio.authToken);
        third.findViewById(R.id.pairing_cancel).performClick();
        assertFalse(third.isShowing());
        // With a saved token, no pairing starts.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("AUTH_TOKEN", "saved").commit();
        // pins grows by one for each pairing the TV starts, so an unchanged size means no pairing
        // began.
        int pairings = tv.pins.size();
        Robolectric.buildActivity(RemoteActivity_Vizio.class).setup();
        // There is nothing to wait for, because success is the absence of a pairing. The sleep
        // gives background work time to show up if it were to start.
        Thread.sleep(300);
        assertEquals("saved", RemoteActivity_Vizio.authToken);
        assertEquals(pairings, tv.pins.size());
    }

    @Test
    public void keysReachTheTv() throws Exception {
        RemoteActivity_Vizio remote = Ui.pairedRemote(tv);
        int[] buttons = {R.id.power_off_vizio, R.id.volume_up, R.id.ok_left, R.id.play_button, R.id.play_button};
        // Pressing play twice sends different codes, "2 2" and then "2 3", so what play sends
        // depends on its previous press.
        String[] expected = {"key 11 2 KEYPRESS", "key 5 1 KEYPRESS", "key 3 1 KEYPRESS", "key 2 2 KEYPRESS", "key 2 3 KEYPRESS"};
        for (int i = 0; i < buttons.length; i++) {
            remote.findViewById(buttons[i]).performClick();
            // sent is a fresh final copy for the lambda. Waiting for each count before reading its
            // entry keeps the order checks exact.
            int sent = i + 1;
            Ui.waitFor(() -> tv.received.size() == sent);
            assertEquals(expected[i], tv.received.get(i));
        }
    }

    @Test
    public void appButtonsLaunchTheirApps() throws Exception {
        RemoteActivity_Vizio remote = Ui.pairedRemote(tv);
        remote.netflixButton.performClick();
        Ui.waitFor(() -> tv.received.size() == 1);
        remote.xumoButton.performClick();
        Ui.waitFor(() -> tv.received.size() == 2);
        assertEquals("app 3 1 null", tv.received.get(0));
        // Only the start of the second request is compared, with the rest of its payload left
        // open.
        assertTrue(tv.received.get(1).startsWith("app 0 36E1EA1F {\"CAST_NAMESPACE\":\"urn:x-cast:com.google.cast.media\""));
    }

    @Test
    public void aTokenTheTvRefusesBringsThePinDialogBack() throws Exception {
        RemoteActivity_Vizio remote = Ui.pairedRemote(tv);
        Dialog pairing = ShadowDialog.getLatestDialog();
        // The TV refuses a token it never issued, so both the app launch and the key bring back a
        // new PIN dialog, and none of them is recorded as received.
        RemoteActivity_Vizio.authToken = "stale";
        remote.youtubeButton.performClick();
        Dialog afterLaunch = Ui.nextDialog(pairing);
        remote.volumeDownButton.performClick();
        Ui.nextDialog(afterLaunch);
        assertTrue(tv.received.isEmpty());
    }
}
