/*
 * Opens the app's store listing with a VIEW intent so the user can rate it, then logs a
 * select_content analytics event tagged RateUs.
 */
package app.remote;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import renlevia.vizio.remote.control.smartcast.MainActivity_Vizio;

public class RateUsClickListener
implements View.OnClickListener {
    public final MainActivity_Vizio activity;

    public RateUsClickListener(MainActivity_Vizio activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=exampleapps.vizio.remote.control.smartcast"));
        // As in MoreAppsClickListener, no handler catches a failed start, so the event is logged
        // only after a successful launch.
        this.activity.startActivity(intent);
        Bundle bundle = new Bundle();
        bundle.putString("item_id", "RateUs");
        bundle.putString("content_type", "RateUs_VizioAndroid");
        MainActivity_Vizio.analytics.a("select_content", bundle);
    }
}
