// Stand-in for the ad SDK's pending request: its listener logs the error.
package ads;

import android.util.Log;

public class PendingRequest {
	public final Request request = new Request();

	public static class Request {
		public final Listener listener = new Listener();
	}

	public static class Listener {
		public void deliverError(AdErrors.AdError error) { Log.w("PendingRequest", "Request failed: " + error); }
	}
}
