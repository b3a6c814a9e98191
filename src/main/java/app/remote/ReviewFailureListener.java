/*
 * Logs the exception passed to a as a warning under the Review tag; nothing else reacts to the
 * failure.
 */
package app.remote;

import android.util.Log;

import renlevia.vizio.remote.control.smartcast.RemoteActivity_Vizio;

public class ReviewFailureListener implements e6.o_2.b_2 {
    public final RemoteActivity_Vizio activity;

    public ReviewFailureListener(RemoteActivity_Vizio activity) {
        this.activity = activity;
    }

    @Override
    public void a(Exception exception) {
        Log.w("Review", "review flow request failed", exception);
    }
}
