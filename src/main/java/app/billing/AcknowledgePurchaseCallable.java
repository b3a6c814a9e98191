package app.billing;

import android.os.Bundle;

import billingservice.BillingUtils;
import billingservice.InAppBillingService;

import renlevia.vizio.remote.control.smartcast.InAppBillingUpdate;

import java.util.concurrent.Callable;

public final class AcknowledgePurchaseCallable implements Callable { // java.util.concurrent.Callable
	public final AcknowledgeResponseListener listener;
	public final AcknowledgeParams request;
	public final BillingClientCore service;

	public AcknowledgePurchaseCallable(BillingClientCore billingClient, AcknowledgeParams acknowledgePurchaseParams, AcknowledgeResponseListener acknowledgePurchaseResponseListener) {
		this.service = billingClient;
		this.request = acknowledgePurchaseParams;
		this.listener = acknowledgePurchaseResponseListener;
	}

	/**
	 * Always returns null. The outcome reaches the listener instead, on both the success and the
	 * failure path.
	 */
	@Override
	public final Object call() {
		Bundle billingResult;
		BillingClientCore service = this.service;
		AcknowledgeParams request = this.request;
		AcknowledgeResponseListener listener = this.listener;
		try {
			InAppBillingService billingService = service.billingService;
			String packageName = service.context.getPackageName();
			String purchaseToken = request.purchaseToken;
			String libraryVersion = service.libraryVersion;
			int threadCount = BillingUtils.threadCount;
			Bundle extras = new Bundle();
			extras.putString("playBillingLibraryVersion", libraryVersion);
			// Any exception from the call, not only RemoteException, is reported to the listener
			// as SERVICE_ERROR.
			billingResult = billingService.acknowledgePurchase(9, packageName, purchaseToken, extras);
		} catch (Exception remoteException) {
			BillingUtils.logError("BillingClient", "Error acknowledge purchase!", remoteException);
			BillingResponse billingResult2 = BillingResponses.SERVICE_ERROR;
			((InAppBillingUpdate.PurchaseListener.AcknowledgeCallback)listener).onAcknowledgeResponse(billingResult2);
			return null;
		}

		// A non-zero code from the service is not treated as a failure here. It is copied into the
		// response for the listener to judge.
		int responseCode = BillingUtils.getResponseCode(billingResult, "BillingClient");
		String debugMessage = BillingUtils.getDebugMessage(billingResult, "BillingClient");
		BillingResponse billingResult1 = new BillingResponse();
		billingResult1.responseCode = responseCode;
		billingResult1.debugMessage = debugMessage;

		((InAppBillingUpdate.PurchaseListener.AcknowledgeCallback)listener).onAcknowledgeResponse(billingResult1);

		return null;
	}
}
