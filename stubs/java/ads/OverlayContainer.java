// Stand-in for the ad SDK's player overlay.
package ads;

import android.view.View;
import android.view.ViewGroup;

public class OverlayContainer {
	public final ViewGroup container;
	public View spacerView;

	public OverlayContainer(ViewGroup container) { this.container = container; }
}
