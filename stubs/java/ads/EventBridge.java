// Stand-in for the ad SDK's event bridge to the ad's web view.
package ads;

import android.util.Log;
import java.util.Map;

public class EventBridge implements EventEmitter {
	@Override
	public void emit(String event, Map<String, ?> params) { Log.i("EventBridge", event + " " + params); }
}
