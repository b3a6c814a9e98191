/*
 * Callback for an e6.o_2 task: it calls d with the stored activity only when the task's reviewInfo
 * is set, and does nothing otherwise.
 */
package app.remote;

import renlevia.vizio.remote.control.smartcast.RemoteActivity_Vizio;

/**
 * Launches the review flow over the remote screen once the request has its result.
 */
public class ReviewFlowListener implements e6.o_2.a_2 {
    public final RemoteActivity_Vizio activity;

    public ReviewFlowListener(RemoteActivity_Vizio activity) {
        this.activity = activity;
    }

    @Override
    public void a(e6.o_2 task) {
        if (task.reviewInfo != null) task.d(activity);
    }
}
