/*
 * Declares the store's billing calls made by BillingClientCore and its callables. Each takes an
 * API version and the app's package name and returns a Bundle. Each may throw RemoteException,
 * which the client's jobs turn into SERVICE_ERROR or, in queryPurchases, null.
 */
package billingservice;

import android.os.Bundle;
import android.os.RemoteException;

/** The store's billing interface. Answers carry RESPONSE_CODE (0 is OK) and DEBUG_MESSAGE. */
public interface InAppBillingService {
	Bundle acknowledgePurchase(int apiVersion, String packageName, String purchaseToken, Bundle extraParams) throws RemoteException;

	Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken, Bundle extraParams) throws RemoteException;

	Bundle getPurchaseHistory(int apiVersion, String packageName, String type, String continuationToken, Bundle extraParams, Bundle extras) throws RemoteException;

	Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) throws RemoteException;

	/**
	 * Same as getSkuDetails plus extraParams, such as those BillingUtils.buildExtraParams builds.
	 */
	Bundle getSkuDetailsExtra(int apiVersion, String packageName, String type, Bundle skusBundle, Bundle extraParams) throws RemoteException;

	/** Buys sku; a purchase answers RESPONSE_CODE 0 with its JSON in INAPP_PURCHASE_DATA. */
	Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) throws RemoteException;
}
