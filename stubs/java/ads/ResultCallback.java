// Stand-in for the ad SDK's result callback.
package ads;

import android.util.Log;

public interface ResultCallback {
	void dispatchResults(Object result);

	void onFailure(Throwable failure);

	default void onBatchComplete() { Log.d("ResultCallback", "Batch complete"); }
}
