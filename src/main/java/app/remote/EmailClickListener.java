/*
 * Opens a compose-mail screen addressed to the support mailbox with a fixed subject. It then
 * records a select_content analytics event tagged Email.
 */
package app.remote;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import renlevia.vizio.remote.control.smartcast.MainActivity_Vizio;

public class EmailClickListener
implements View.OnClickListener 
{
    public final MainActivity_Vizio activity;

    public EmailClickListener(MainActivity_Vizio activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        {
            // The subject and body are URI-encoded so that the space in the subject survives
            // inside the mailto query; the body is empty.
            String mailto = "mailto:support@exampleapps.example?subject=" + Uri.encode("VIZIO Remote Control") +
                        "&body=" + Uri.encode("");
            Intent intent = new Intent("android.intent.action.SENDTO", Uri.parse(mailto));
            // When no app handles SENDTO, startActivity throws ActivityNotFoundException, and the
            // user sees a toast instead of a crash.
            try
            {
                activity.startActivity(intent);
            }
            catch (ActivityNotFoundException e)
            {
                Toast.makeText(activity, "There is no email App installed.", Toast.LENGTH_SHORT).show();
            }
            // The analytics event is logged whether or not a mail app was found.
            Bundle bundle = new Bundle();
            bundle.putString("item_id", "Email");
            bundle.putString("content_type", "Email_Button_VizioAndroid");
            MainActivity_Vizio.analytics.a("select_content", bundle);
        }
    }
}
