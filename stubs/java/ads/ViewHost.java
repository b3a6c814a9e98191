// Stand-in for the ad SDK's view host and its controller.
package ads;

import android.util.Log;

public class ViewHost {
	private final ViewController controller = new ViewController();

	public void refresh() { Log.d("ViewHost", "View refreshed"); }

	public ViewController getController() { return controller; }
}
