// Stand-in for the measurement service binder: logs the consent it gets.
package measurement;

import android.os.RemoteException;
import android.util.Log;

public class MeasurementService {
	public void sendConsentSettings(ConsentRequest request) throws RemoteException {
		Log.i("MeasurementService", "Consent settings received: " + request);
	}
}
