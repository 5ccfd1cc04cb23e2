// Stand-in for AndroidX's AppCompatActivity under its short name: a plain Activity whose q() wraps the window's action bar.
package b.b.c;

import android.app.ActionBar;
import android.app.Activity;

public class j extends Activity {
    /** The window's action bar, or null when the theme has none. */
    public x q() {
        ActionBar actionBar = getActionBar();
        return actionBar == null ? null : new x(actionBar);
    }
}
