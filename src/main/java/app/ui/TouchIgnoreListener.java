/*
 * Touch listener that always returns false, so no touch is consumed and the view's normal handling
 * still runs.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class TouchIgnoreListener implements View.OnTouchListener {
    public static final TouchIgnoreListener INSTANCE = new TouchIgnoreListener();

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        motionEvent.getAction();
        return false;
    }
}
