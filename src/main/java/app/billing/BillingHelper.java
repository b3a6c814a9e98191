/*
 * Holds small stateless helpers: predicates for terminal and pending status codes, a check on
 * allowed moves between codes, a TreeMap factory for the constructor role and a settings supplier
 * that reads the shared flag supplier. A singleton and one shared ClientState are created once,
 * when the class loads.
 */
package app.billing;

import app.remote.ClientState;

import flags.FlagSupplier;

import java.util.TreeMap;

import mapping.ConstructorSource;
import mapping.ObjectConstructor;

import measurement.ValueSupplier;

public class BillingHelper implements ValueSupplier, ObjectConstructor {
	public static final BillingHelper INSTANCE = new BillingHelper();
	public static final ClientState sharedClient = new ClientState();

	public BillingHelper() {}

	public BillingHelper(ConstructorSource source) {}

	public static boolean isTerminalCode(int statusCode) {
		return statusCode == 2 || statusCode == 7 || statusCode == 3;
	}

	/**
	 * From 4 or 5, a move to any different code is allowed; from 6, any code except 6 or 5; from
	 * 3, only 2, 7, 1 or 8; from 2, only 1 or 8. Any other start, and staying on the same code,
	 * returns false. For example, (3, 7) gives true and (2, 7) gives false.
	 */
	public static boolean isValidTransition(int from, int to) {
		if (from == 5) {
			if (to == 5) {
				from = 5;
			} else {
				return true;
			}
		}
		if (from == 6) {
			if (to != 6 && to != 5) {
				return true;
			}
			from = 6;
		}
		if (from == 4) {
			if (to == 4) {
				from = 4;
			} else {
				return true;
			}
		}
		if (from == 3) {
			if (to == 2 || to == 7 || to == 1 || to == 8) {
				return true;
			}
			from = 3;
		}
		return from == 2 && (to == 1 || to == 8);
	}

	@Override
	public Object createMap() {
		// A TreeMap keeps its keys sorted, unlike a hash map.
		return new TreeMap();
	}

	public static boolean isPendingCode(int statusCode) {
		return statusCode == 5 || statusCode == 6 || statusCode == 4;
	}

	@Override
	public Object getSettings() {
		return FlagSupplier.INSTANCE.get().read();
	}
}
