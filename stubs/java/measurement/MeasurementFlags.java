// Stand-in for the measurement SDK's current flags.
package measurement;

public final class MeasurementFlags {
	public static final MeasurementFlag CURRENT = new MeasurementFlag();
}
