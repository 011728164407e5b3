package com.synevik.library;

import android.view.MotionEvent;
import android.view.View;

/**
 * Tells horizontal swipes apart on a view: a move of the finger to the left or right by more
 * than a few pixels is a swipe that way; lifting the finger is a release.
 */
public abstract class SwipeTouchListener implements View.OnTouchListener {
    /**
     * In pixels, not dp.
     */
    private static final float MIN_DISTANCE = 10f;
    private float lastX;

    public abstract void onSwipeLeft();

    public abstract void onSwipeRight();

    public abstract void onRelease();

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                // Returning true on down makes the view deliver the moves and the up that follow.
                return true;
            case MotionEvent.ACTION_MOVE:
                float distance = event.getX() - lastX;
                if (Math.abs(distance) > MIN_DISTANCE) {
                    // lastX moves only once a swipe fires: a slow drag adds up, and a long drag
                    // fires several swipes.
                    lastX = event.getX();
                    if (distance < 0) {
                        onSwipeLeft();
                    } else {
                        onSwipeRight();
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                onRelease();
                return true;
            default:
                return false;
        }
    }
}
