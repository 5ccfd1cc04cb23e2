/*
 * Resizes the floating window's height by dragging. Touch-down fixes a reference y, and each move
 * sets the window height to the finger's distance below that reference.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import mots.recherche.FloatWidgetService;

public class ResizeTouchListener implements View.OnTouchListener {
    public final FloatWidgetService service;
    public int startY;

    public ResizeTouchListener(FloatWidgetService service) {
        this.service = service;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // The reference is the window top plus 3% of the screen; e.g. y 100 on a 2000 px
            // screen gives 100 + 60 = 160.
            startY = service.windowParams.y + (int) service.screenHeight * 3/100;
            return true;
        } else if (action == MotionEvent.ACTION_UP) {
            return true;
        } else if (action == MotionEvent.ACTION_MOVE) {
            // A finger at raw y 500 then gives 340, which is above the 240 px floor, so the resize
            // is applied.
            int size = (int) (event.getRawY() - startY);
            // Keep the window at least 12% of the screen height tall
            if(size > service.screenHeight * 12 / 100f){
                service.windowParams.height = (int) (event.getRawY() - startY);
                service.windowManager.updateViewLayout(service.overlayView, service.windowParams);
            }
            return true;
        }
        return false;
    }
}
