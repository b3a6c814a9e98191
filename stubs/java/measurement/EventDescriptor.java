// Stand-in for the measurement SDK's event parcel.
package measurement;

import android.os.Bundle;

public record EventDescriptor(String name, Bundle params, String origin, long timestamp) {}
