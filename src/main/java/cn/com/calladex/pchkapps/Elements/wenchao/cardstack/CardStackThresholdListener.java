/*
 * SwipeListener that decides removal purely by drag distance against a fixed threshold. It does
 * nothing on the start, move and reset callbacks, and isSwipeAllowed always answers false.
 */
package cn.com.calladex.pchkapps.Elements.wenchao.cardstack;

public class CardStackThresholdListener implements CardStack.SwipeListener {

    private float threshold;

    public CardStackThresholdListener(int threshold) {
        this.threshold = threshold;
    }

    @Override
    public boolean isPastThreshold(int swipeDirection, float touchDistance) {
        // Directions 0 and 2 need twice the distance; e.g. with threshold 100, direction 1 passes
        // beyond 100 but direction 0 only beyond 200, and a distance exactly equal never passes.
        float adjusted = swipeDirection != 2 && swipeDirection != 0 ? threshold : threshold * 2f;
        return touchDistance > adjusted;
    }

    @Override
    public void onSwipeStart() {
        //Don't need this
    }

    @Override
    public void onCardMoved(int index, int direction) {
        //Don't need this
    }

    @Override
    public boolean isSwipeAllowed(int swipeDirection, float touchDistanceX, float touchDistanceY) {
        return false;
    }

    @Override
    public void onReset() {


    }

}
