// Stand-in for the ad service's ad request.
package c4;

import java.util.Set;

public class rr {
    public final Set<String> testDevices;

    public rr(qr builder) {
        this.testDevices = builder.d;
    }
}
