/*
 * Runs after the back throw finishes: it steps currentIndex back by one, rebuilds the stack from
 * there and then reports the move.
 */
package cn.com.calladex.pchkapps.Elements.wenchao.cardstack;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Ends a swipe back: the previous item becomes the top card again.
 */
class SwipeBackAnimationListener extends AnimatorListenerAdapter {

    final CardStackGestureListener gestureListener;

    SwipeBackAnimationListener(CardStackGestureListener gestureListener) {
        this.gestureListener = gestureListener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        CardStack stack = gestureListener.cardStack;
        // The index changes before refresh because refresh builds the cards starting at
        // currentIndex.
        stack.currentIndex--;
        stack.refresh(false);
        // Direction 1: a swipe back goes to the right.
        stack.swipeListener.onCardMoved(stack.currentIndex, 1);
    }
}
