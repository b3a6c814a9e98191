// Stand-in for the ad service's video options.
package v2;

public class s_2 {
    public final boolean a;

    public s_2(a_2 builder) {
        this.a = builder.a;
    }

    public static class a_2 {
        public boolean a;
    }
}
