/*
 * Card stack listener for NewsListActivity that rejects swipes and drives the tutorial overlay.
 * Starting a swipe dismisses the tutorial and stores "y" as the finish-tutorial preference. Each
 * card move is passed on to the tutorial.
 */
package cn.com.calladex.pchkapps.activity;

import cn.com.calladex.pchkapps.Elements.wenchao.cardstack.CardStackThresholdListener;
import cn.com.calladex.pchkapps.network.AppPrefs;

class NewsListCardStackListener extends CardStackThresholdListener {

    final NewsListActivity activity;

    NewsListCardStackListener(NewsListActivity activity, int updateThreshold) {
        super(updateThreshold);
        this.activity = activity;
    }

    @Override
    public boolean isPastThreshold(int index, float ratio) {
        return super.isPastThreshold(index, ratio);
    }

    /**
     * Always returns false, so every swipe is refused; threshold checks are left to the
     * superclass.
     */
    @Override
    public boolean isSwipeAllowed(int index, float startX, float endX) {
        return false;
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onSwipeStart() {
        super.onSwipeStart();
        activity.tutorialView.dismiss();

        AppPrefs.setFinishTutorial("y");
    }

    @Override
    public void onCardMoved(int index, int direction) {
        activity.tutorialView.onCardMoved();
    }
}
