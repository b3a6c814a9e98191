// Stand-in for the SDK's argument checks.
package common;

public final class Checks {
	public static void requireNonEmpty(String value) {
		if (value == null || value.isEmpty()) throw new IllegalArgumentException("Given String is empty or null");
	}
}
