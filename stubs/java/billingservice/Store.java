// Stands in for the Play Store's billing service: a catalogue of the app's two products. It owns
// nothing and sells nothing (a purchase answers USER_CANCELED); only a test's markBought makes a
// product paid, and then it is sold, owned, in the history and acknowledged.
package billingservice;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class Store implements InAppBillingService {
	public static final Store INSTANCE = new Store();
	static final String[][] CATALOGUE = {
			{"remove_all_ads", "$2.99", "Remove all ads"},
			{"remove_interstitials", "$1.49", "Remove interstitials"}};
	final Set<String> paid = ConcurrentHashMap.newKeySet();

	public void markBought(String productId) {
		paid.add(productId);
	}

	public void reset() {
		paid.clear();
	}

	static Bundle answer(int responseCode, String debugMessage) {
		Bundle bundle = new Bundle();
		bundle.putInt("RESPONSE_CODE", responseCode);
		bundle.putString("DEBUG_MESSAGE", debugMessage);
		return bundle;
	}

	static String purchase(String productId) {
		return String.format("{\"productId\":\"%s\",\"purchaseToken\":\"token-%1$s\",\"purchaseState\":0}", productId);
	}

	// The paid products, in catalogue order.
	Bundle owned() {
		ArrayList<String> ids = new ArrayList<>(), data = new ArrayList<>();
		for (String[] product : CATALOGUE) {
			if (paid.contains(product[0])) {
				ids.add(product[0]);
				data.add(purchase(product[0]));
			}
		}
		// Unlike the real service, no INAPP_DATA_SIGNATURE_LIST is added, so purchases here are
		// unsigned.
		Bundle bundle = answer(0, "");
		bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", ids);
		bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
		return bundle;
	}

	@Override
	public Bundle acknowledgePurchase(int apiVersion, String packageName, String purchaseToken, Bundle extraParams) {
		for (String productId : paid) {
			if (("token-" + productId).equals(purchaseToken)) {
				return answer(0, "");
			}
		}
		return answer(8, "Item not owned");
	}

	@Override
	public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken, Bundle extraParams) {
		return owned();
	}

	@Override
	public Bundle getPurchaseHistory(int apiVersion, String packageName, String type, String continuationToken, Bundle extraParams, Bundle extras) {
		return owned();
	}

	@Override
	public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
		ArrayList<String> wanted = skusBundle.getStringArrayList("ITEM_ID_LIST"), details = new ArrayList<>();
		for (String[] product : CATALOGUE) {
			if (wanted.contains(product[0])) {
				details.add(String.format("{\"productId\":\"%s\",\"type\":\"inapp\",\"price\":\"%s\",\"title\":\"%s\"}", (Object[]) product));
			}
		}
		Bundle bundle = answer(0, "");
		bundle.putStringArrayList("DETAILS_LIST", details);
		return bundle;
	}

	@Override
	public Bundle getSkuDetailsExtra(int apiVersion, String packageName, String type, Bundle skusBundle, Bundle extraParams) {
		return getSkuDetails(apiVersion, packageName, type, skusBundle);
	}

	@Override
	public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
		// The real service answers a BUY_INTENT PendingIntent, or 7 (ITEM_ALREADY_OWNED) for an
		// owned item; here an unpaid product answers 1 and a paid one gets its purchase data at
		// once.
		if (!paid.contains(sku)) {
			return answer(1, "User canceled: this store sells nothing");
		}
		Bundle bundle = answer(0, "");
		bundle.putString("INAPP_PURCHASE_DATA", purchase(sku));
		return bundle;
	}
}
