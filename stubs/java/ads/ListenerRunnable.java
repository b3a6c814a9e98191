// Stand-in for the ad SDK's future listener: a done result to a callback.
package ads;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;

public record ListenerRunnable(PendingResult result, FutureCallback<Object> callback, int mode) implements Runnable {
	@Override
	public void run() { Futures.addCallback(result, callback, MoreExecutors.directExecutor()); }
}
