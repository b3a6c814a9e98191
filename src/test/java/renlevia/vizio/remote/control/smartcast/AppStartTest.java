/*
 * Walks the launcher, the main screen, the remote and its pairing dialog, and prints each window's
 * visible text through Ui.print so a run shows what a user would see. Only the launcher's hand-off
 * is asserted: it starts MainActivity_Vizio and finishes itself.
 */
package renlevia.vizio.remote.control.smartcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's start, as the README runs it: the launcher, the main screen, and the remote on the TV stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherOpensTheMainScreen() throws Exception {
        Ui.tv();
        Activity logo = Robolectric.buildActivity(_LogoScreen_Vizio.class).setup().get();
        Ui.print("Launcher", logo.getWindow().getDecorView());
        Intent next = shadowOf(logo).getNextStartedActivity();
        assertEquals(MainActivity_Vizio.class.getName(), next.getComponent().getClassName());
        assertTrue(logo.isFinishing());
        MainActivity_Vizio main = Robolectric.buildActivity(MainActivity_Vizio.class, next).setup().get();
        Ui.print("Main screen", main.getWindow().getDecorView());
        // With no token the remote starts pairing, which produces the dialog printed last.
        RemoteActivity_Vizio.authToken = null;
        RemoteActivity_Vizio remote = Ui.openRemote(main, "127.0.0.1");
        Ui.print("Remote screen", remote.getWindow().getDecorView());
        Dialog pairing = Ui.nextDialog(null);
        Ui.print("Pairing dialog", pairing.getWindow().getDecorView());
    }
}
