/*
 * Runs ad and measurement SDK jobs through DispatchRunnable, MainThreadRunnable and
 * TaskCompletionHandler. Each is built with the objects it works on and an integer, and these
 * tests always pair an integer with one kind of target. Each test runs a job and then compares
 * what Robolectric's ShadowLog captured, read through logs(). The last test checks BillingHelper's
 * response-code rules against a table, the key order of the map it creates, and the settings it
 * reads from MeasurementFlags.CURRENT.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.widget.FrameLayout;

import ads.*;
import com.google.common.io.ByteStreams;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.SettableFuture;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import measurement.*;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SdkInternalsTest {
	/**
	 * Drops whatever was logged while the environment started, so the first logs() call in a test
	 * sees only that test's messages.
	 */
	@Before
	public void dropSetupLogs() { ShadowLog.clear(); }

	/** Messages logged since the last call. */
	private static List<String> logs() {
		// Copies only the message text; tags and levels are ignored, so assertions compare message
		// strings alone.
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) messages.add(item.msg);
		// Clearing after reading makes each call return only the messages since the previous call.
		// A bare logs() call is how a test skips output it does not check.
		ShadowLog.clear();
		return messages;
	}

	/**
	 * A complete conditional-property bundle that the tests copy and then change by one key to
	 * reach a branch. The expected string in dispatchRunnableJobs shows where the keys go: name,
	 * triggered_timestamp, value and origin form the UserAttribute, trigger_event_name becomes
	 * triggerEventName, and triggered_event_name names the triggered event.
	 */
	private static Bundle property() {
		Bundle b = new Bundle();
		b.putString("name", "level");
		b.putString("origin", "app");
		b.putLong("value", 7);
		b.putLong("triggered_timestamp", 5);
		b.putString("app_id", "id1");
		b.putString("trigger_event_name", "level_up");
		b.putString("triggered_event_name", "level_up");
		return b;
	}

	@Test
	public void dispatchRunnableJobs() {
		// With 1 and an EventBridge, the job emits onGcacheInfoEvent with the map, and EventBridge
		// logs the event and its parameters.
		new DispatchRunnable(new EventBridge(), Map.of("hits", 3), 1).run();
		assertEquals(List.of("onGcacheInfoEvent {hits=3}"), logs());

		MeasurementComponent.Host host = new MeasurementComponent.Host();
		ConditionalPropertyWorker worker = new ConditionalPropertyWorker(host);
		// A worker that is not initialized throws IllegalStateException. The job succeeds once
		// initialized is set on the same worker.
		assertThrows(IllegalStateException.class, () -> new DispatchRunnable(worker, property(), 2).run());
		worker.initialized = true;
		new DispatchRunnable(worker, property(), 2).run();
		assertEquals(List.of("Conditional property set: ConditionalProperty[appId=id1, origin=app, attribute=UserAttribute[name=level, timestamp=5, value=7, origin=app], creationTimestamp=0, active=false, triggerEventName=level_up, timedOutEvent=null, triggerTimeout=0, triggeredEvent=EventDescriptor[name=level_up, params=null, origin=app, timestamp=0], timeToLive=0, expiredEvent=null]"), logs());
		// Removing name or origin is expected to give IllegalArgumentException, and removing value
		// NullPointerException.
		for (String key : new String[] {"name", "origin", "value"}) {
			Bundle b = property();
			b.remove(key);
			Class<? extends RuntimeException> thrown = key.equals("value") ? NullPointerException.class : IllegalArgumentException.class;
			assertThrows(key, thrown, () -> new DispatchRunnable(worker, b, 2).run());
		}
		// An expired_event_name containing a space and '!' is expected to stop the property from
		// being set without logging anything, so the assertion is an empty list.
		Bundle badEvent = property();
		badEvent.putString("expired_event_name", "level up!");
		new DispatchRunnable(worker, badEvent, 2).run();
		assertEquals(List.of(), logs());
		// When the host is disabled, the job logs the disabled notice instead of the property.
		host.enabled = false;
		new DispatchRunnable(worker, property(), 2).run();
		assertEquals(List.of("Conditional property not set since app measurement is disabled"), logs());

		// With 3 and a consent request, the job sends it through the host's service client. With
		// no service it logs a failure. With a working service it logs receipt and then
		// completion. A RemoteException is logged with the exception's toString.
		MeasurementServiceClient client = host.getServiceClient();
		ConsentRequest consent = new ConsentRequest("ad_storage=granted");
		new DispatchRunnable(consent, client, 3).run();
		assertEquals(List.of("Failed to send consent settings to service"), logs());
		client.service = new MeasurementService();
		new DispatchRunnable(consent, client, 3).run();
		assertEquals(List.of("Consent settings received: ConsentRequest[settings=ad_storage=granted]", "Service call completed"), logs());
		client.service = new MeasurementService() {
			@Override
			public void sendConsentSettings(ConsentRequest request) throws RemoteException {
				throw new RemoteException("gone");
			}
		};
		new DispatchRunnable(consent, client, 3).run();
		assertEquals(List.of("Failed to send consent settings to the service: android.os.RemoteException: gone"), logs());
	}

	@Test
	public void mainThreadRunnableJobs() {
		VideoHost video = new VideoHost();
		// With no playbackListener set, nothing happens. Once a PlaybackEventSink is set, the job
		// sends "ended" and then finishes.
		new MainThreadRunnable(video, 1).run();
		assertEquals(List.of(), logs());
		video.playbackListener = new PlaybackEventSink();
		new MainThreadRunnable(video, 1).run();
		assertEquals(List.of("Playback event: ended", "Playback finished"), logs());

		OverlayController controller = new OverlayController();
		new MainThreadRunnable(controller, 2).run();
		assertEquals(List.of("Overlay updated: " + controller), logs());

		FrameLayout frame = new FrameLayout(RuntimeEnvironment.getApplication());
		OverlayContainer overlay = new OverlayContainer(frame);
		// Running the overlay job twice still leaves a single child, the spacer view, with height
		// 0. A second run does not add another view.
		new MainThreadRunnable(overlay, 3).run();
		new MainThreadRunnable(overlay, 3).run();
		assertEquals(1, frame.getChildCount());
		assertSame(overlay.spacerView, frame.getChildAt(0));
		assertEquals(0, overlay.spacerView.getLayoutParams().height);

		// Discards any output from the overlay steps so that only the request error is compared
		// next.
		logs();
		// With 7, the pending request's listener gets an AdError with code 6 and no message or
		// cause.
		new MainThreadRunnable(new PendingRequest(), 7).run();
		assertEquals(List.of("Request failed: AdError[code=6, message=null, cause=null]"), logs());
	}

	@Test
	public void taskCompletionHandlerJobs() throws Exception {
		// The runner's executor only queues work, so nothing runs until the test drains the queue.
		// This lets the test check that no results are dispatched inline.
		List<Runnable> queue = new ArrayList<>();
		TaskRunner runner = new TaskRunner(queue::add);
		TaskCompletionHandler handler = new TaskCompletionHandler(runner, new ResultCallback() {
			@Override
			public void dispatchResults(Object result) { Log.i("Test", "result " + result); }

			@Override
			public void onFailure(Throwable failure) { Log.i("Test", "failure " + failure.getMessage()); }
		});
		SettableFuture<Object> first = SettableFuture.create();
		handler.dispatchResults(new TaskBatch(List.of(new PendingResult(first), new PendingResult(Futures.immediateFailedFuture(new Exception("x"))),
				new PendingResult(Futures.immediateFuture("b")), new PendingResult(Futures.immediateFailedFuture(new Exception("y"))))));
		first.set("a");
		// Although every future is now done, nothing is logged yet, because the handler hands all
		// delivery to the runner's queue.
		assertEquals(List.of(), logs());
		while (!queue.isEmpty()) queue.remove(0).run();
		// Results and failures arrive in task order, not completion order. After the last task the
		// batch ends and the runner finishes once.
		assertEquals(List.of("result a", "failure x", "result b", "failure y", "Batch complete", "Runner finished"), logs());

		// An empty list and a null list each end their batch with one "Batch complete" and never
		// log "Runner finished".
		handler.dispatchResults(new TaskBatch(List.of()));
		handler.dispatchResults(new TaskBatch(null));
		assertEquals(List.of(), logs());
		while (!queue.isEmpty()) queue.remove(0).run();
		assertEquals(List.of("Batch complete", "Batch complete"), logs());

		// A failure reported to the handler itself logs the failure and finishes the runner, with
		// no batch-complete message.
		handler.onFailure(new Exception("z"));
		assertEquals(List.of("failure z", "Runner finished"), logs());

		// Toggling on releases the session, then refreshes the view, then updates the controller,
		// in that order.
		new TaskCompletionHandler(new SessionHandle(), new ViewHost()).onToggle(true);
		assertEquals(List.of("Session released", "View refreshed", "Controller updated"), logs());

		StreamSourceFactory inner = () -> new ByteArraySource("world".getBytes());
		// The built source serves the given prefix bytes and then the inner source's bytes: "hello
		// " followed by "world".
		StreamSource source = new TaskCompletionHandler(inner, "hello ".getBytes()).buildResponse();
		assertEquals("hello world", new String(ByteStreams.toByteArray(source.open())));
	}

	@Test
	public void billingHelperRules() {
		// code, terminal, pending, the codes it may move to (of 0..9)
		Object[][] table = {
			{0, false, false, ""}, {1, false, false, ""}, {2, true, false, "18"}, {3, true, false, "1278"},
			{4, false, true, "012356789"}, {5, false, true, "012346789"}, {6, false, true, "01234789"},
			{7, true, false, ""}, {8, false, false, ""}, {9, false, false, ""},
		};
		// Reading the table: 2, 3 and 7 are terminal and 4, 5 and 6 pending. For example, 2 may
		// only move to 1 or 8, 3 to 1, 2, 7 or 8, and 6 to anything but 5 and 6. 0, 1, 7, 8 and 9
		// may move nowhere.
		for (Object[] row : table) {
			int from = (int) row[0];
			assertEquals("terminal " + from, row[1], BillingHelper.isTerminalCode(from));
			assertEquals("pending " + from, row[2], BillingHelper.isPendingCode(from));
			for (int to = 0; to <= 9; to++) {
				assertEquals(from + "->" + to, ((String) row[3]).contains("" + to), BillingHelper.isValidTransition(from, to));
			}
		}

		Map<String, Integer> map = (Map<String, Integer>) BillingHelper.INSTANCE.createMap();
		map.put("a", 1);
		map.put("B", 2);
		// The keys come back as B then a, which reverses their insertion order and matches
		// String.compareTo order ('B' is 66 and 'a' is 97).
		assertEquals(List.of("B", "a"), new ArrayList<>(map.keySet()));

		// getSettings returns MeasurementFlags.CURRENT.value as set. The value is static, so it is
		// reset to null for later tests.
		MeasurementFlags.CURRENT.value = Boolean.TRUE;
		assertEquals(Boolean.TRUE, BillingHelper.INSTANCE.getSettings());
		MeasurementFlags.CURRENT.value = null;
	}
}
