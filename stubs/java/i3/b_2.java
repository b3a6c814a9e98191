// Stand-in for the ad service's native ad: a() body, b() call to action, c() media content.
package i3;

public abstract class b_2 {
    public abstract String a();

    public abstract String b();

    public abstract Object c();

    public interface c_2 {
        void a(b_2 nativeAd);
    }
}
