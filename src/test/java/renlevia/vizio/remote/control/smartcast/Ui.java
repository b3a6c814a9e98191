/*
 * Helpers shared by the screen tests. Screens are reached the way a user reaches them: mainScreen
 * follows the intent the launcher starts, openRemote types an address and taps connect, and
 * pairedRemote adds the PIN dialog. Because the app does work on its own threads, waitFor polls a
 * condition while running the main looper, and nextDialog and pairedRemote rely on it.
 */
package renlevia.vizio.remote.control.smartcast;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import tv.TvStandIn;

/** What the screen tests share: the TV stand-in, waiting for the app's threads, and opening screens as a user does. */
public final class Ui {
    static TvStandIn tv() throws Exception {
        // Starts TvStandIn with a PKCS #12 file path under target.
        return TvStandIn.start(new File("target/tv-standin.p12"));
    }

    /** Lets the app's threads and the main looper run until the condition holds (at most 5 s). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Gives up to 500 rounds, about 5 seconds. Each round runs work posted to the main looper
        // and then sleeps 10 ms so background threads can progress.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Checking once more makes a timeout fail with "timed out" instead of returning as if the
        // condition held.
        assertTrue("timed out", condition.getAsBoolean());
    }

    static boolean logged(String tag, String text) {
        // A substring match over every message with that tag since ShadowLog was last cleared,
        // which is why tests clear the log before checking that something did not happen.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.contains(text));
    }

    static MainActivity_Vizio mainScreen() {
        Activity logo = Robolectric.buildActivity(_LogoScreen_Vizio.class).setup().get();
        // The main screen is built from the intent the launcher started, so it gets whatever
        // extras the launcher passes.
        return Robolectric.buildActivity(MainActivity_Vizio.class, shadowOf(logo).getNextStartedActivity()).setup().get();
    }

    static RemoteActivity_Vizio openRemote(MainActivity_Vizio main, String address) {
        ((EditText) main.findViewById(R.id.tv_address)).setText(address);
        main.findViewById(R.id.connect_tv).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // The remote is built with the intent that connect started, which carries the typed
        // address.
        return Robolectric.buildActivity(RemoteActivity_Vizio.class, next).setup().get();
    }

    static Dialog nextDialog(Dialog previous) throws InterruptedException {
        // Requiring a dialog other than previous makes the call wait for a newly shown one.
        // Passing null accepts the first dialog shown.
        waitFor(() -> ShadowDialog.getLatestDialog() != previous && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    static void enterPin(Dialog dialog, String pin) {
        ((EditText) dialog.findViewById(R.id.pairing_pin)).setText(pin);
        dialog.findViewById(R.id.pairing_ok).performClick();
    }

    /** Opens the remote on the TV stand-in and pairs it with the PIN the TV shows. */
    static RemoteActivity_Vizio pairedRemote(TvStandIn tv) throws InterruptedException {
        // A stale token from an earlier test would skip pairing, so it is cleared first.
        RemoteActivity_Vizio.authToken = null;
        RemoteActivity_Vizio remote = openRemote(mainScreen(), "127.0.0.1");
        enterPin(nextDialog(null), tv.shownPin);
        // The TV answers on another thread, so the token appears some time after OK is tapped.
        waitFor(() -> RemoteActivity_Vizio.authToken != null);
        return remote;
    }

    static void print(String title, View view) {
        System.out.println("== " + title);
        print(view, "  ");
    }

    private static void print(View view, String indent) {
        // A view that is not visible is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty text views are printed only if they have a hint, which is shown in parentheses.
        if (view instanceof TextView && (((TextView) view).length() > 0 || ((TextView) view).getHint() != null)) {
            TextView text = (TextView) view;
            System.out.println(indent + view.getClass().getSimpleName() + ": " + (text.length() > 0 ? text.getText() : "(" + text.getHint() + ")"));
        }
        if (view instanceof ViewGroup) {
            // Children keep the same indent, so the printout is a flat list in layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent);
        }
    }
}
