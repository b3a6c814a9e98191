package app.billing;

import android.os.RemoteException;

import java.util.concurrent.Callable;

public final class ConsumePurchaseCallable implements Callable { // java.util.concurrent.Callable
	public final String purchaseToken;
	public final BillingClientCore service;
	public final String purchaseType;

	public ConsumePurchaseCallable(BillingClientCore service, String purchaseType, String purchaseToken) {
		this.service = service;
		this.purchaseType = purchaseType;
		this.purchaseToken = purchaseToken;
	}

	/**
	 * Calls getPurchases with purchaseToken in the fourth position and returns the raw Bundle. A
	 * RemoteException propagates to the caller.
	 */
	@Override
	public final Object call() throws RemoteException {
		BillingClientCore service = this.service;
		String purchaseType = this.purchaseType;
		String purchaseToken = this.purchaseToken;
		return service.billingService.getPurchases(3,
				service.context.getPackageName(), purchaseType, purchaseToken, null);
	}
}
