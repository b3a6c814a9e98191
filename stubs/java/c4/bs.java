// Stand-in for the ad service's built ad loader: a load hands the unit's ad to the loaded listener, or "no fill" to the ad listener.
package c4;

import android.os.RemoteException;

public class bs {
    public final cs loader;

    public bs(cs loader) {
        this.loader = loader;
    }

    public void P0(Object request) throws RemoteException {
        Object ad = loader.factory == null ? null : loader.factory.find(loader.adUnitId, h50.class);
        if (ad != null && loader.loadedListener != null) {
            loader.loadedListener.a.a((h50) ad);
        } else if (loader.adListener != null) {
            loader.adListener.a.c(new v2.l_2(3, "No fill."));
        }
    }
}
