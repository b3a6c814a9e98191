// Stand-in for the ad SDK's task step: waits for its task, reports the result.
package ads;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public record TaskStep(TaskRunner runner, ResultCallback callback, PendingResult task) implements AsyncFunction<Object, Object> {
	@Override
	public ListenableFuture<Object> apply(Object previous) {
		return Futures.transform(task, result -> { callback.dispatchResults(result); return result; }, runner.executor);
	}
}
