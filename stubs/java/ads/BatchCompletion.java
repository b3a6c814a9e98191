// Stand-in for the ad SDK's batch end: reports a failed last task, ends batch and runner.
package ads;

import com.google.common.util.concurrent.FutureCallback;

public record BatchCompletion(TaskRunner runner, ResultCallback callback) implements FutureCallback<Object> {
	@Override
	public void onSuccess(Object lastResult) {
		callback.onBatchComplete();
		TaskRunner.finish(runner);
	}

	@Override
	public void onFailure(Throwable t) {
		callback.onFailure(t);
		onSuccess(null);
	}
}
