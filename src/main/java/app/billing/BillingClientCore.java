/*
 * Connects the app's screens to the store's billing interface. Each public call wraps a store
 * request in a job and runs it on the shared pool or the main thread. It turns the answer Bundle
 * into a BillingResponse through BillingUtils and hands the outcome to a listener. A check
 * scheduled on the same pool races each job and posts the job's timeout runnable when it gets
 * there first. queryPurchases is the one blocking call and returns the raw Bundle. billingService,
 * clientOptions and timeoutMillis are shared by all jobs and may be replaced between calls, as the
 * tests do.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import billingservice.BillingUtils;
import billingservice.InAppBillingService;
import billingservice.Store;

import com.android.billingclient.api.SkuDetails;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Runs the billing callables against the store. Each job has a timeout: when it has not finished
 * after timeoutMillis, it is cancelled and its timeout runnable is posted to the main thread.
 */
public final class BillingClientCore {
	static final String TAG = "BillingClient";
	/**
	 * Static, so every client shares it; it runs both background jobs and the scheduled timeout
	 * checks, with one thread per available processor.
	 */
	static final ScheduledExecutorService POOL = Executors.newScheduledThreadPool(BillingUtils.threadCount);

	public final Context context;
	public final String libraryVersion = "3.0.3";
	public final TaskCompletionHandler broadcastManager;
	/**
	 * Defaults to the Store singleton; jobs read this field when they run, not when queued, so a
	 * replacement (the test's proxy) applies to later work.
	 */
	public InAppBillingService billingService = Store.INSTANCE;
	public final boolean extraParamsSupported = true;
	public final Bundle queryOptions = new Bundle();
	public final Bundle clientOptions = new Bundle();
	/**
	 * Read when execute schedules its check and by the blocking wait in queryPurchases, so a
	 * change affects only calls made after it.
	 */
	public long timeoutMillis = 30000L;
	/**
	 * Handler on the main looper: main-thread jobs and every timeout runnable are posted here.
	 */
	final Handler main = new Handler(Looper.getMainLooper());

	public BillingClientCore(Context context, PurchaseUpdateListener listener) {
		this.context = context;
		this.broadcastManager = new TaskCompletionHandler(context, listener);
	}

	/**
	 * Wraps task in a FutureTask so the timeout check can cancel it; the task's return value is
	 * ignored, so each job must deliver its own outcome.
	 */
	void execute(Callable task, Runnable onTimeout, boolean onMainThread) {
		FutureTask future = new FutureTask(task);
		if (onMainThread) {
			main.post(future);
		} else {
			POOL.execute(future);
		}
		// The check always runs after timeoutMillis, even when the task finished long before; it
		// is never removed.
		POOL.schedule(() -> {
			// cancel(false) returns true only while the task has not completed and does not
			// interrupt a running one; a cancelled FutureTask still queued does nothing when its
			// turn comes.
			if (future.cancel(false)) {
				BillingUtils.logWarning(TAG, "Async task is taking too long, cancel it!");
				main.post(onTimeout);
			}
		}, timeoutMillis, TimeUnit.MILLISECONDS);
	}

	// The callable sets button texts, so it runs on the main thread.
	public void querySkuDetailsAsync(String skuType, List<ProductEntry> products, SkuDetailsCallback listener) {
		// With timeoutMillis 1 the check cancels this queued main-thread job before the looper
		// runs it, and the listener gets code -3, as the test expects.
		execute(new QuerySkuDetailsCallable(this, skuType, products, listener), new MainThreadRunnable(listener, 0), true);
	}

	// A purchase reaches the purchase listener with its JSON; any other result goes through
	// DispatchRunnable mode 0.
	public void launchBillingFlow(Activity activity, SkuDetails skuDetails) {
		// Runs on POOL, where the store call may block; the outcome goes back to the activity's UI
		// thread at the end.
		execute(() -> {
			Runnable outcome;
			try {
				// API version 3 and no developer payload; the product id and type are read with
				// optString from skuDetails.b.
				Bundle result = billingService.getBuyIntent(3, context.getPackageName(),
						skuDetails.b.optString("productId"), skuDetails.b.optString("type"), null);
				BillingResponse response = BillingResponses.of(BillingUtils.getResponseCode(result, TAG), BillingUtils.getDebugMessage(result, TAG));
				// Default for any non-zero code; buying a product the store has not marked gives
				// code 1, shown as "Not bought (code 1)" in the test.
				outcome = new DispatchRunnable(this, response, 0);
				if (response.responseCode == 0) {
					// JSON that does not parse throws JSONException, which the catch below turns
					// into SERVICE_ERROR (-1).
					List purchases = Collections.singletonList(new JSONObject(result.getString("INAPP_PURCHASE_DATA")));
					// Replaces the default so a purchase skips DispatchRunnable; the cast requires
					// the handler's dispatcher to be a BillingBroadcastReceiver, whose listener
					// gets the one-item list.
					outcome = () -> ((BillingBroadcastReceiver) broadcastManager.dispatcher).listener.onPurchasesUpdated(response, purchases);
				}
			} catch (Exception e) {
				BillingUtils.logError(TAG, "launchBillingFlow failed", e);
				// Any failure, RemoteException included, reports -1 instead of a code from the
				// store.
				outcome = new DispatchRunnable(this, BillingResponses.SERVICE_ERROR, 0);
			}
			// Posted to the UI thread from this pool thread; the null returned below is ignored by
			// execute.
			activity.runOnUiThread(outcome);
			return null;
		}, new DispatchRunnable(this, BillingResponses.NO_RESPONSE, 0), false);
	}

	public void acknowledgePurchase(AcknowledgeParams params, AcknowledgeResponseListener listener) {
		// Rejects a null or empty token before any job is queued, calling the listener
		// synchronously with code 5, which is why the test can read the status right after the
		// call.
		if (TextUtils.isEmpty(params.purchaseToken)) {
			BillingUtils.logWarning(TAG, "Please provide a valid purchase token.");
			listener.onAcknowledgeResponse(BillingResponses.DEVELOPER_ERROR);
			return;
		}
		// Unlike the SKU query, this job runs on POOL, not the main thread.
		execute(new AcknowledgePurchaseCallable(this, params, listener), new PurchaseListenerRunnable(listener), false);
	}

	// The store's owned purchases (INAPP_PURCHASE_ITEM_LIST, INAPP_PURCHASE_DATA_LIST), or null.
	public Bundle queryPurchases(String skuType) {
		// Submitted straight to POOL rather than through execute, so no timeout runnable is
		// posted; the caller blocks instead.
		Future future = POOL.submit(new QueryPurchasesCallable(this, skuType, null));
		try {
			// Blocks the calling thread for up to timeoutMillis; the logo screen calls this from
			// onCreate on the main thread.
			return (Bundle) future.get(timeoutMillis, TimeUnit.MILLISECONDS);
		} catch (Exception e) {
			// Covers the timeout, an interrupt and a RemoteException wrapped in
			// ExecutionException; cancel(true) interrupts a job still running, and null tells the
			// caller nothing is known.
			future.cancel(true);
			BillingUtils.logError(TAG, "queryPurchases failed", e);
			return null;
		}
	}

	public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryListener listener) {
		execute(() -> {
			Runnable outcome;
			try {
				// Calls the history callable inline on this pool thread with API version 6 and no
				// continuation token; the cast requires call to return the store's Bundle.
				Bundle result = (Bundle) new PurchaseHistoryCallable(this, 6, skuType, null, listener, clientOptions).call();
				BillingResponse response = BillingResponses.of(BillingUtils.getResponseCode(result, TAG), BillingUtils.getDebugMessage(result, TAG));
				// Records are read only for code 0; any other code passes null.
				List records = response.responseCode == 0 ? result.getStringArrayList("INAPP_PURCHASE_DATA_LIST") : null;
				outcome = () -> listener.onPurchaseHistoryResponse(response, records);
			} catch (Exception e) {
				BillingUtils.logError(TAG, "queryPurchaseHistory failed", e);
				outcome = () -> listener.onPurchaseHistoryResponse(BillingResponses.SERVICE_ERROR, null);
			}
			// Posted to main rather than called here, so this method only ever calls the listener
			// on the UI thread.
			main.post(outcome);
			return null;
		}, () -> listener.onPurchaseHistoryResponse(BillingResponses.NO_RESPONSE, null), false);
	}
}
