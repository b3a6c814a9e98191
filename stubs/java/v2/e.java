// Stand-in for the ad service's ad loader.
package v2;

import android.content.Context;

public class e {
    public final c4.ko a;
    public final Context b;
    public final c4.bs c;

    public e(Context context, c4.bs loader, c4.ko converter) {
        this.a = converter;
        this.b = context;
        this.c = loader;
    }
}
