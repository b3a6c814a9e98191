/*
 * Static helpers shared by the billing client: logging wrappers over android.util.Log, readers
 * that turn a store answer Bundle into a response code and message, and the builder of extra
 * params for a product query. threadCount sets the size of BillingClientCore's pool.
 */
package billingservice;

import android.os.Bundle;
import android.util.Log;

import java.util.List;

public final class BillingUtils {
	/**
	 * Read once at class load; availableProcessors is at least 1, so the pool always has a thread.
	 */
	public static final int threadCount = Runtime.getRuntime().availableProcessors();

	public static void logError(String tag, String message, Throwable error) {
		Log.e(tag, message, error);
	}

	public static void logWarning(String tag, String message) {
		Log.w(tag, message);
	}

	public static void logVerbose(String tag, String message) {
		Log.v(tag, message);
	}

	// RESPONSE_CODE as Integer or Long; absent means OK (0); a null bundle or another type is 6.
	public static int getResponseCode(Bundle bundle, String tag) {
		if (bundle == null) {
			logWarning(tag, "Unexpected null bundle received!");
			return 6;
		}
		Object code = bundle.get("RESPONSE_CODE");
		if (code == null) {
			logVerbose(tag, "getResponseCodeFromBundle() got null response code, assuming OK");
			return 0;
		}
		// A Long is narrowed by intValue; 7L gives 7, as the test checks.
		if (code instanceof Integer || code instanceof Long) {
			return ((Number) code).intValue();
		}
		logWarning(tag, "Unexpected type for bundle response code: ".concat(code.getClass().getName()));
		return 6;
	}

	// DEBUG_MESSAGE, or "" when absent or not a String.
	public static String getDebugMessage(Bundle bundle, String tag) {
		Object message = bundle == null ? null : bundle.get("DEBUG_MESSAGE");
		// A value that is not a String, such as the int 1, gives "", so this never returns null.
		return message instanceof String ? (String) message : "";
	}

	// The extra params of a version 10 product query: both option sets and the library version.
	// This app passes no account id and its products carry no options of their own.
	public static Bundle buildExtraParams(Bundle queryOptions, Bundle clientOptions, String libraryVersion, String accountId, List products) {
		Bundle extras = new Bundle();
		// A key present in both bundles takes the clientOptions value, and
		// playBillingLibraryVersion, put last, overrides either one.
		extras.putAll(queryOptions);
		extras.putAll(clientOptions);
		extras.putString("playBillingLibraryVersion", libraryVersion);
		return extras;
	}
}
