// Stand-in for the ad service's client factory: the ads it can serve, by ad unit. Offline it has none; only a test's own give() adds one.
package c4;

import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ep {
    public final Map<String, Object> ads = new ConcurrentHashMap<>();

    public void give(String adUnitId, Object ad) {
        ads.put(adUnitId, ad);
    }

    /** A load of the unit: its ad when it is of the type asked for, else null (no fill). */
    public Object find(String adUnitId, Class<?> type) {
        Object ad = ads.get(adUnitId);
        Log.i("Ads", "load " + adUnitId + (type.isInstance(ad) ? ": filled" : ": no fill"));
        return type.isInstance(ad) ? ad : null;
    }
}
