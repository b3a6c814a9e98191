// Stand-in for the ad SDK's view controller.
package ads;

import android.util.Log;

public class ViewController {
	public void update() { Log.d("ViewController", "Controller updated"); }
}
