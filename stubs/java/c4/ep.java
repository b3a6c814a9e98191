// Stand-in for the ad service's client factory: the ads it can serve, by ad unit. Offline it has none; only a test's own give() adds one.
package c4;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ep {
    public final Map<String, Object> ads = new ConcurrentHashMap<>();

    public void give(String adUnitId, Object ad) {
        ads.put(adUnitId, ad);
    }
}
