/*
 * Runs once the throw animation ends: it moves currentIndex forward one, rebuilds the cards and
 * passes the new index and the throw's direction to the SwipeListener.
 */
package cn.com.calladex.pchkapps.Elements.wenchao.cardstack;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Ends a swipe out: the next item becomes the top card.
 */
class SwipeOutAnimationListener extends AnimatorListenerAdapter {

    final CardStackGestureListener gestureListener;
    final int direction;

    SwipeOutAnimationListener(CardStackGestureListener gestureListener, int direction) {
        this.gestureListener = gestureListener;
        this.direction = direction;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        CardStack stack = gestureListener.cardStack;
        stack.currentIndex++;
        stack.refresh(false);
        // Called after refresh, so the listener sees the new top card already in place.
        stack.swipeListener.onCardMoved(stack.currentIndex, direction);
    }
}
