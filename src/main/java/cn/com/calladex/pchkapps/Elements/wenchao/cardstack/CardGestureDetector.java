/*
 * Wraps an Android GestureDetector and adds its own drag tracking. handleTouch must receive every
 * touch event. It first lets the detector fire onScroll and onFling, then uses the raw action to
 * remember the down event. On release it reports onSwipe only if a scroll happened since that
 * down.
 */
package cn.com.calladex.pchkapps.Elements.wenchao.cardstack;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Turns the touches on the top card into GestureCallback calls: onScroll while the finger drags,
 * onFling on a quick release, then onSwipe with the down and release events when a drag ends,
 * and onTouchUp on every release.
 */
class CardGestureDetector extends GestureDetector.SimpleOnGestureListener {

    interface GestureCallback {
        boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

        boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);

        boolean onSwipe(MotionEvent e1, MotionEvent e2);

        boolean onTouchUp();
    }

    private final GestureDetector detector;
    private final GestureCallback callback;
    private MotionEvent downEvent;
    private boolean dragging;

    CardGestureDetector(Context context, GestureCallback callback) {
        this.detector = new GestureDetector(context, this);
        this.callback = callback;
    }

    void handleTouch(MotionEvent event) {
        detector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A copy is kept because the framework recycles the event object after dispatch;
                // the copy later becomes onSwipe's first argument.
                downEvent = MotionEvent.obtain(event);
                dragging = false;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A tap never sets dragging, so it ends with onTouchUp alone; CANCEL is handled
                // exactly like a release.
                if (dragging) {
                    callback.onSwipe(downEvent, event);
                }
                dragging = false;
                callback.onTouchUp();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Set before the callback runs, so the next release reports a swipe whatever the callback
        // returns.
        dragging = true;
        return callback.onScroll(e1, e2, distanceX, distanceY);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return callback.onFling(e1, e2, velocityX, velocityY);
    }
}
