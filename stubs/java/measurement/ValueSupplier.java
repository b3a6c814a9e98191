// Stand-in for the measurement SDK's settings supplier.
package measurement;

public interface ValueSupplier {
	Object getSettings();
}
