/*
 * Opens the developer's store page with a VIEW intent on click, then logs a select_content
 * analytics event tagged MoreApps.
 */
package app.remote;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import renlevia.vizio.remote.control.smartcast.MainActivity_Vizio;

public class MoreAppsClickListener
implements View.OnClickListener 
{
    public final MainActivity_Vizio activity;

    public MoreAppsClickListener(MainActivity_Vizio mainActivityVizio)
    {
        this.activity = mainActivityVizio;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID&hl=en"));
        // Unlike EmailClickListener, there is no ActivityNotFoundException handler, so the event
        // below is logged only when the start succeeds.
        this.activity.startActivity(intent);
        Bundle bundle = new Bundle();
        bundle.putString("item_id", "MoreApps");
        bundle.putString("content_type", "MoreApps_VIZIOAndroid");
        MainActivity_Vizio.analytics.a("select_content", bundle);
    }
}
