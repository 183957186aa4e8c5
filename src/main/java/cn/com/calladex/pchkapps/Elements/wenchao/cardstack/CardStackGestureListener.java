/*
 * Turns gestures reported by CardGestureDetector into card stack actions. Scrolls and flings move
 * the top card through cardAnimator. A finished swipe either animates a card out, brings one back
 * or releases the card, and lifting the finger resets the swipe listener. Decisions use the raw
 * screen coordinates of the first and last events, classified by CardLayoutUtils.directionOf.
 */
package cn.com.calladex.pchkapps.Elements.wenchao.cardstack;

import android.view.MotionEvent;

/**
 * 手势交互事件监听
 */
class CardStackGestureListener implements CardGestureDetector.GestureCallback {

    /**
     * Every callback below goes through this stack's cardAnimator and swipeListener, so both
     * must be set before any gesture arrives.
     */
    final CardStack cardStack;

    CardStackGestureListener(CardStack cardStack) {
        this.cardStack = cardStack;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        float downX = e1.getRawX(); //触摸向下接触屏幕的X坐标信息
        float downY = e1.getRawY(); //触摸向下接触屏幕的Y坐标信息
        float upX = e2.getRawX();  //触摸结束时X坐标信息
        float upY = e2.getRawY();  //触摸结束时Y坐标信息

        // Direction and swipe sizes are measured from e1's point, not from the previous scroll
        // step.
        int direction = CardLayoutUtils.directionOf(downX, downY, upX, upY);  //起始坐标和最终坐标判断的滑动方向

        cardStack.cardAnimator.moveCard(e1, e2, distanceX, distanceY);

        float swipeX = Math.abs(upX - downX);  //两个X坐标的距离，算绝对值
        float swipeY = Math.abs(upY - downY);

        cardStack.swipeListener.isSwipeAllowed(direction, swipeX, swipeY);

        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        cardStack.cardAnimator.moveCard(e1, e2, velocityX, velocityY);
        return true;
    }

    /**
     * 根据方向，距离，将卡片移除或是复原（卡片拖动的距离超过阈值，可滑动距离的依据）
     */
    @Override
    public boolean onSwipe(MotionEvent e1, MotionEvent e2) {
        float downX = e1.getRawX();  //触摸按下时X坐标信息
        float downY = e1.getRawY();  //触摸按下时Y坐标信息
        float upX = e2.getRawX();   //触摸结束时X坐标信息
        float upY = e2.getRawY();   //触摸结束时Y坐标信息

        float swipeDistance = CardLayoutUtils.distance(downX, downY, upX, upY); //起始坐标距离最终坐标判断的距离
        int swipeDirection = CardLayoutUtils.directionOf(downX, downY, upX, upY); //起始坐标和最终坐标判断的滑动方向

        // isPastThreshold gets the straight-line distance, so a diagonal drag counts its full
        // length.
        if (cardStack.swipeListener.isPastThreshold(swipeDirection, swipeDistance)) { //判断是否可以移除
            /**
             * 要移除，执行的操作
             */
            if ((swipeDirection == 0 || swipeDirection == 2)) {
                if (cardStack.currentIndex == (cardStack.adapter.getCount() - 1)) { //currentIndex始终是当前显示的卡片List，下标
                    cardStack.cardAnimator.releaseCard(e1, e2); //复位
                }else{
                    cardStack.cardAnimator.animateCard(swipeDirection, new SwipeOutAnimationListener(this, swipeDirection)); //移除
                }
            }else{
                // Directions 1 and 3, where the finger moved right, run the swipe-back animation
                // only when currentIndex is above 0, with onSwipeStart fired just before it; at
                // index 0 the card is released.
                if (cardStack.currentIndex > 0) {
                    cardStack.swipeListener.onSwipeStart();
                    cardStack.cardAnimator.animateCard(new SwipeBackAnimationListener(this));
                }else{
                    cardStack.cardAnimator.releaseCard(e1, e2); //复位
                }
            }
        }else{
            cardStack.cardAnimator.releaseCard(e1, e2); //复位
        }

        return true;
    }

    //手指抬起事件
    @Override
    public boolean onTouchUp() {
        // onReset is the only call made on finger lift, whatever onSwipe decided.
        cardStack.swipeListener.onReset();
        return true;
    }

}
