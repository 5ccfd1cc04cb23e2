// Stand-in for AndroidX's action bar under its short name: wraps the platform action bar.
package b.b.c;

import android.app.ActionBar;

public class x {
    public final ActionBar actionBar;
    public boolean s;

    public x(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** Shows the bar with true, hides it with false. */
    public void g(boolean shown) {
        if (shown) {
            actionBar.show();
        } else {
            actionBar.hide();
        }
    }
}
