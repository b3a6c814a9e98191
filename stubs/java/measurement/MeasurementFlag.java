// Stand-in for a measurement SDK flag.
package measurement;

import android.util.Log;

public class MeasurementFlag {
	public Object value;

	public Object read() {
		Log.d("MeasurementFlag", "Flag read: " + value);
		return value;
	}
}
