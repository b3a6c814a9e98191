/*
 * Opens the InAppBillingUpdate screen from the main activity on click, then logs a select_content
 * analytics event carrying the in-app activity identifiers.
 */
package app.remote;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import renlevia.vizio.remote.control.smartcast.InAppBillingUpdate;
import renlevia.vizio.remote.control.smartcast.MainActivity_Vizio;

public class InAppBillingClickListener
implements View.OnClickListener {
    public final MainActivity_Vizio activity;

    public InAppBillingClickListener(MainActivity_Vizio activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, InAppBillingUpdate.class);
        this.activity.startActivity(intent);
        // The event is logged right after startActivity returns, so it records the click and not
        // any later purchase.
        Bundle bundle = new Bundle();
        bundle.putString("item_id", "InAppActivity_VIZIO");
        bundle.putString("content_type", "InAppActivity_VIZIOAndroid");
        MainActivity_Vizio.analytics.a("select_content", bundle);
    }
}
