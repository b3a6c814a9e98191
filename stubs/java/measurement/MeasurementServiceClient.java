// Stand-in for the measurement SDK's service client: logs what it gets.
package measurement;

import android.util.Log;

public class MeasurementServiceClient extends MeasurementComponent {
	public MeasurementService service;

	public MeasurementServiceClient(Host host) { super(host); }

	public void setConditionalProperty(ConditionalProperty property) { Log.i("MeasurementServiceClient", "Conditional property set: " + property); }

	public void onServiceCallCompleted() { Log.d("MeasurementServiceClient", "Service call completed"); }
}
