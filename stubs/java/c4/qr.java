// Stand-in for the ad service's ad request builder.
package c4;

import java.util.HashSet;

public class qr {
    public final HashSet<String> d = new HashSet<>();
}
