// Stand-in for the SDK's flag supplier.
package flags;

import measurement.MeasurementFlag;
import measurement.MeasurementFlags;

public final class FlagSupplier {
	public static final FlagSupplier INSTANCE = new FlagSupplier();

	public MeasurementFlag get() { return MeasurementFlags.CURRENT; }
}
