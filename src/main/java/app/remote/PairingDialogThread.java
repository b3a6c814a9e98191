/*
 * Shows the PIN-entry pairing dialog on RemoteActivity_Vizio from a background thread by posting
 * all of its UI work to the UI thread. The dialog is stored in activity.dialog and its PIN field
 * in activity.codeInput, which lets submitPairingCode read the entered code. Confirming submits
 * the code, closes the dialog and schedules a review prompt; cancelling only closes the dialog.
 */
package app.remote;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import renlevia.vizio.remote.control.smartcast.MainActivity_Vizio;
import renlevia.vizio.remote.control.smartcast.R;
import renlevia.vizio.remote.control.smartcast.RemoteActivity_Vizio;

public class PairingDialogThread extends Thread {
    public final RemoteActivity_Vizio activity;

    public PairingDialogThread(RemoteActivity_Vizio activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Views may only be created and changed on the UI thread, so the thread body does nothing
        // except hand this Runnable over.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.dialog = new Dialog(activity);
                activity.dialog.setContentView(R.layout.popup_authenticate);
                activity.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Keeps the soft keyboard open so the PIN can be typed straight away.
                activity.dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                Button ok = activity.dialog.findViewById(R.id.pairing_ok);
                Button cancel = activity.dialog.findViewById(R.id.pairing_cancel);
                activity.codeInput = activity.dialog.findViewById(R.id.pairing_pin);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        activity.dialog.dismiss();
                    }
                });
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        activity.submitPairingCode();
                        activity.dialog.dismiss();
                        // Delay is 70000 ms, so the review flow runs about 70 seconds after
                        // pairing, on the main looper.
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The activity may have closed during the delay; in that case the
                                // review flow and its analytics event are skipped.
                                if (activity.isDestroyed()) return;
                                RemoteActivity_Vizio.showReviewFlow(activity);
                                Bundle bundle = new Bundle();
                                bundle.putString("content_type", "ReviewShownRemoteScreen_Vizio");
                                MainActivity_Vizio.analytics.a("select_content", bundle);
                            }
                        }, 70000);
                    }
                });
                // Not cancelable, so back or an outside tap cannot dismiss the dialog; only its
                // two buttons close it.
                activity.dialog.setCancelable(false);
                activity.dialog.show();
            }
        });
    }
}
