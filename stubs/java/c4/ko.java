// Stand-in for the ad service's request converter.
package c4;

import android.content.Context;

public class ko {
    public static final ko a = new ko();

    public rr a(Context context, rr request) {
        return request;
    }
}
