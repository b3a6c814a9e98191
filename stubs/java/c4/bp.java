// Stand-in for the ad service's native ad loader builder factory.
package c4;

import android.content.Context;

public class bp {
    public final ep factory;
    public final String adUnitId;

    public bp(ep factory, Context context, String adUnitId, p20 adapterCreator) {
        this.factory = factory;
        this.adUnitId = adUnitId;
    }

    public cs d(Context context, boolean unused) {
        return new xp(factory, adUnitId);
    }
}
