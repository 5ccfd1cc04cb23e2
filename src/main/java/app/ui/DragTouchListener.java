/*
 * Moves the floating window with the finger. Touch-down records the window's position and the raw
 * touch point, and each move offsets the window by how far the finger has travelled since then.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import mots.recherche.FloatWidgetService;

public class DragTouchListener implements View.OnTouchListener {
    public int startX, startY;
    public float touchX, touchY;
    public final FloatWidgetService service;

    public DragTouchListener(FloatWidgetService service) {
        this.service = service;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                startX = service.windowParams.x;
                startY = service.windowParams.y;
                touchX = event.getRawX();
                touchY = event.getRawY();
                return true;

            case MotionEvent.ACTION_UP:
                return true;

            case MotionEvent.ACTION_MOVE:
                // E.g. a window at x 100, touched at raw x 300 and dragged to 350, moves to x 150.
                service.windowParams.x = startX + (int) (event.getRawX() - touchX);
                service.windowParams.y = startY + (int) (event.getRawY() - touchY);
                service.windowManager.updateViewLayout(service.overlayView, service.windowParams);
                return true;

        }
        // Other actions, such as cancel, are not consumed.
        return false;
    }
}
