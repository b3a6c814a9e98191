// Stand-in for the analytics service: logs each event (a) and user property (a.a) with android.util.Log.
package measurement;

import android.os.Bundle;
import android.util.Log;

public class Analytics {
    public final UserProperties a = new UserProperties();

    public void a(String event, Bundle params) {
        Log.i("Analytics", "event " + event + " " + params);
    }

    public static class UserProperties {
        public void a(Object origin, String name, String value, boolean fromApp) {
            Log.i("Analytics", "user property " + name + "=" + value);
        }
    }
}
