// Stand-in for the ad SDK's overlay controller.
package ads;

import android.util.Log;

public class OverlayController {
	public static void runUpdate(OverlayController controller) { Log.d("OverlayController", "Overlay updated: " + controller); }
}
