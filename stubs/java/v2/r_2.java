// Stand-in for the ad service's video controller; the stand-in's ads carry no video.
package v2;

public class r_2 {
    public a_2 callback;

    public boolean a() {
        return false;
    }

    public void b(a_2 callback) {
        this.callback = callback;
    }

    public abstract static class a_2 {
        public void a() {
        }
    }
}
