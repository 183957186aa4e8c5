/*
 * Extends CardStackThresholdListener and keeps its threshold check unchanged. On top of it, the
 * start of a drag hides the tutorial overlay and records that the tutorial is finished. A card
 * move also hides the overlay.
 */
package cn.com.calladex.pchkapps.activity;

import cn.com.calladex.pchkapps.Elements.wenchao.cardstack.CardStackThresholdListener;
import cn.com.calladex.pchkapps.network.AppPrefs;

/**
 * Listener for the coupon card stack. Cards never leave the stack, but drags still drive the swipe
 * hint.
 */
class CouponListCardStackListener extends CardStackThresholdListener {
    final CouponListActivity activity;

    CouponListCardStackListener(CouponListActivity activity, int threshold) {
        super(threshold);
        this.activity = activity;
    }

    @Override
    public boolean isSwipeAllowed(int position, float x, float y) {
        // Always false, so no card is swiped off, however far it is dragged.
        return false;
    }

    @Override
    public boolean isPastThreshold(int position, float xMoved) {
        // Delegates unchanged, so the threshold given to the constructor still decides.
        return super.isPastThreshold(position, xMoved);
    }

    @Override
    public void onCardMoved(int position, int direction) {
        activity.tutorialView.onCardMoved();
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onSwipeStart() {
        // The superclass's swipe-start handling runs before the overlay is hidden.
        super.onSwipeStart();
        activity.tutorialView.dismiss();
        // Starting any swipe marks the tutorial as finished, stored as "y".
        AppPrefs.setFinishTutorial("y");
    }
}
