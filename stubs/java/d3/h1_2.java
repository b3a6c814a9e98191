// Stand-in for the ad service's logger.
package d3;

import android.util.Log;

public class h1_2 {
    public static void h(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }

    public static void k(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
    }
}
