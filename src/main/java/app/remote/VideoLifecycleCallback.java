/*
 * Overrides a of v2.r_2.a_2 to write one debug log line under the NativeAdVideo tag.
 */
package app.remote;

import android.util.Log;

import renlevia.vizio.remote.control.smartcast.RemoteActivity_Vizio;

public class VideoLifecycleCallback extends v2.r_2.a_2 {
    public final RemoteActivity_Vizio activity;

    public VideoLifecycleCallback(RemoteActivity_Vizio activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        Log.d("NativeAdVideo", "video ended");
    }
}
