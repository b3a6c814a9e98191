// Stand-in for the ad SDK's session handle.
package ads;

import android.util.Log;

public class SessionHandle {
	public void release() { Log.d("SessionHandle", "Session released"); }
}
