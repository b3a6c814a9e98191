// Stand-in for the ad service's native ad loader builder.
package c4;

import android.os.RemoteException;

public class xp extends cs {
    public jv options;

    public xp(ep factory, String adUnitId) {
        this.factory = factory;
        this.adUnitId = adUnitId;
    }

    public void m1(i50 listener) throws RemoteException {
        loadedListener = listener;
    }

    public void h3(jv options) throws RemoteException {
        this.options = options;
    }

    public void w1(co listener) throws RemoteException {
        adListener = listener;
    }

    public bs b() throws RemoteException {
        return new bs(this);
    }
}
