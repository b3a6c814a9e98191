// Stand-in for the support library's activity: a plain Activity.
package f;

import android.app.Activity;

public class i_2 extends Activity {
}
