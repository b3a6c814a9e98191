/*
 * Serves four roles through two untyped fields, callback and dispatcher, whose meaning depends on
 * the constructor used. As a result callback, it runs a batch of tasks one after another on the
 * runner's executor and reports completion. It also forwards a failure and then finishes the
 * runner. As a toggle listener, it releases a session and refreshes a view host. As a stream
 * factory, it places a byte array in front of another factory's stream.
 */
package app.billing;

import android.content.Context;

import ads.BatchCompletion;
import ads.ByteArraySource;
import ads.ChainedSource;
import ads.EmptyBatchRunnable;
import ads.FailureFallback;
import ads.ListenerRunnable;
import ads.PendingResult;
import ads.PendingResults;
import ads.ResultCallback;
import ads.SessionHandle;
import ads.StreamSource;
import ads.StreamSourceFactory;
import ads.TaskBatch;
import ads.TaskRunner;
import ads.TaskStep;
import ads.ToggleListener;
import ads.ViewController;
import ads.ViewHost;

import java.util.List;

public final class TaskCompletionHandler implements StreamSourceFactory, ResultCallback, ToggleListener {
	/**
	 * The type depends on the constructor: a context, a result callback, a session handle or a
	 * stream factory. Each method casts it to the type it needs.
	 */
	public final Object callback;
	public final Object dispatcher;

	public TaskCompletionHandler(Object callback, Object dispatcher) {
		this.callback = callback;
		this.dispatcher = dispatcher;
	}

	@Override
	public void dispatchResults(Object input) {
		ResultCallback callback = (ResultCallback)this.callback;
		TaskRunner dispatcher = (TaskRunner)this.dispatcher;
		TaskBatch batch = (TaskBatch)input;
		List list = batch.tasks;
		if (list != null && !list.isEmpty()) {
			PendingResult result = PendingResults.immediate(null);
			for (PendingResult task : (List<PendingResult>) list) {
				// Each task is chained onto the previous result. A failure so far is first caught
				// and passed to FailureFallback, and then TaskStep runs the task, so tasks run in
				// list order on the runner's executor.
				result = PendingResults.transform(PendingResults.catching(result, Throwable.class, new FailureFallback(callback, 0), dispatcher.executor), new TaskStep(dispatcher, callback, task), dispatcher.executor);
			}

			BatchCompletion completion = new BatchCompletion(dispatcher, callback);
			// The completion step is attached only to the last link, so it runs once the whole
			// chain has settled.
			result.addListener(new ListenerRunnable(result, completion, 2), dispatcher.executor);
		} else {
			// A null or empty task list does not start a chain and runs only the empty-batch
			// callback.
			dispatcher.executor.execute(new EmptyBatchRunnable(callback, 0));
		}
	}

	public TaskCompletionHandler(Context context, PurchaseUpdateListener listener) {
		this.callback = context;
		// Passes this handler to the receiver it creates, so the receiver can call back into it.
		this.dispatcher = new BillingBroadcastReceiver(this, listener);
	}

	@Override
	public void onFailure(Throwable throwable) {
		((ResultCallback)this.callback).onFailure(throwable);
		// The runner is finished after the callback has been told of the failure.
		TaskRunner dispatcher = (TaskRunner)this.dispatcher;
		TaskRunner.finish(dispatcher);
	}

	public TaskCompletionHandler(TaskRunner component, ResultCallback callback) {
		this.dispatcher = component;
		this.callback = callback;
	}

	@Override
	public void onToggle(boolean y) {
		SessionHandle session = (SessionHandle)this.callback;
		ViewHost host = (ViewHost)this.dispatcher;
		session.release();
		host.refresh();
		((ViewController)host.getController()).update();
	}

	@Override
	public StreamSource buildResponse() {
		StreamSourceFactory factory = (StreamSourceFactory)this.callback;
		byte[] bytes = (byte[])this.dispatcher;
		StreamSource source = factory.buildResponse();
		ByteArraySource byteSource = new ByteArraySource(bytes);
		// The stored bytes and their length go first, followed by the stream the wrapped factory
		// builds.
		return new ChainedSource(byteSource, bytes.length, source);
	}
}
