package android.support.v4.media;

public class c_2 {
    public static StringBuilder a(String text) {
        return new StringBuilder(text);
    }
}
