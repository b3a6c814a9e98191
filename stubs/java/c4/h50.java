// Stand-in for the ad service's native ad: headline, body and call to action, no icon and no video.
package c4;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

public class h50 extends i3.b_2 {
    public final Headline a;
    /**
     * Always null here, whereas a real native ad may carry an icon image.
     */
    public final Icon c = null;
    public final String body;
    public final String callToAction;
    public final zr media = new zr();

    public h50(String headline, String body, String callToAction) {
        this.a = new Headline(headline);
        this.body = body;
        this.callToAction = callToAction;
    }

    public String a() {
        return body;
    }

    public String b() {
        return callToAction;
    }

    public Object c() {
        return media;
    }

    public static class Headline {
        public final String headline;

        public Headline(String headline) {
            this.headline = headline;
        }

        public String t() throws RemoteException {
            return headline;
        }
    }

    public static class Icon {
        public Drawable b;
    }
}
