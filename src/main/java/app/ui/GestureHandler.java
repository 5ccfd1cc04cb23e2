/*
 * Turns raw touches on a view into two callbacks, onTap and onSwipeLeft, which do nothing here and
 * are meant to be overridden. onTouch feeds every event to a GestureDetector built around the
 * inner GestureListener, which calls onTap on a single tap-up and onSwipeLeft on a qualifying
 * fling.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class GestureHandler implements View.OnTouchListener {
    public final GestureDetector gestureDetector;

    public GestureHandler(Context context) {
        gestureDetector = new GestureDetector(context, new GestureListener());
    }

    public void onTap() {
    }

    public void onSwipeLeft() {
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    public final class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true on down makes onTouch return true for ACTION_DOWN, so the view keeps
            // receiving the rest of the gesture.
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return super.onDoubleTap(e);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            onTap();
            return super.onSingleTapUp(e);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            try {
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();
                // Only horizontal swipes to the left are reported
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    // Both the distance and the x speed must pass 100; e.g. diffX -150, diffY 40,
                    // velocityX -300 calls onSwipeLeft, while diffX -80 does nothing.
                    if (Math.abs(diffX) > 100 && Math.abs(velocityX) > 100) {
                        if (diffX <= 0) {
                            onSwipeLeft();
                        }
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            return false;
        }
    }
}
