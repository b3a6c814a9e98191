// Stand-in for the review service: c() asks for the review flow and gives a task that completes with it; d() launches the flow (logs it).
package e6;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.concurrent.Executor;

public class o_2 {
    public final String reviewInfo;

    public o_2(String reviewInfo) {
        this.reviewInfo = reviewInfo;
    }

    public static o_2 c(Context context) {
        return new o_2("review of " + context.getPackageName());
    }

    public void a(a_2 listener) {
        listener.a(this);
    }

    public void b(Executor executor, b_2 listener) {
        if (reviewInfo == null) executor.execute(() -> listener.a(new IllegalStateException("no review flow")));
    }

    public void d(Activity activity) {
        Log.i("Review", "review flow launched over " + activity.getClass().getSimpleName() + " for " + reviewInfo);
    }

    public interface a_2 {
        void a(o_2 task);
    }

    public interface b_2 {
        void a(Exception exception);
    }
}
