/*
 * Forwards every touch event on the card view to CardGestureDetector.handleTouch.
 */
package cn.com.calladex.pchkapps.Elements.wenchao.cardstack;

import android.view.MotionEvent;
import android.view.View;

class CardStackTouchListener implements View.OnTouchListener {

    final CardStack stack;
    final CardGestureDetector gestureDetector;

    CardStackTouchListener(CardStack stack, CardGestureDetector detector) {
        this.stack = stack;
        this.gestureDetector = detector;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes the event, so the view keeps receiving the rest of the gesture
        // after the down event.
        this.gestureDetector.handleTouch(event);
        return true;
    }

}
