// Stand-in for the ad SDK's event emitter.
package ads;

import java.util.Map;

public interface EventEmitter {
	void emit(String event, Map<String, ?> params);
}
