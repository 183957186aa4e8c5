/*
 * Moves cards by changing their RelativeLayout margins. layoutCards must run first, because it
 * stores the card list and each card's resting params, which moveCard, releaseCard and the throws
 * all measure from. A throw only moves the card, and the listener passed to animateCard does
 * whatever follows when the animation ends. Every slide runs a value from 0 to 1 over DURATION
 * milliseconds.
 */
package cn.com.calladex.pchkapps.Elements.wenchao.cardstack;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Moves the cards of a CardStack: the top card follows the finger, slides back, or is thrown off
 * the screen. The first card of the list is the top card.
 */
class CardAnimator {

    private static final int REMOTE_DISTANCE = 2000;
    private static final long DURATION = 250;

    /**
     * The step in pixels between neighbouring cards; CardStack passes 8 dp, for example 16 px at
     * density 2.
     */
    private final int stackOffset;
    private List<View> cards = new ArrayList<>();
    /**
     * Layout params captured for each card by layoutCards, keyed by the card view; drags and
     * slide-backs use them as their base.
     */
    private final Map<View, RelativeLayout.LayoutParams> restingParams = new HashMap<>();

    CardAnimator(int stackOffset) {
        this.stackOffset = stackOffset;
    }

    /**
     * Each card below the top one is a little narrower and lower, so its bottom edge shows.
     */
    void layoutCards(List<View> cards) {
        // The list itself is kept, not copied, and every later method takes index 0 as the top
        // card.
        this.cards = cards;
        restingParams.clear();
        for (int depth = 0; depth < cards.size(); depth++) {
            View card = cards.get(depth);
            // A card at depth d is shifted by -d * stackOffset; with stackOffset 16, the third
            // card (depth 2) gets -32.
            CardLayoutUtils.shiftMargins(card, -depth * stackOffset);
            CardLayoutUtils.applyOffset(card, -depth * stackOffset, 0);
            restingParams.put(card, CardLayoutUtils.copyLayoutParams(
                    (RelativeLayout.LayoutParams) card.getLayoutParams()));
        }
    }

    /**
     * Moves the top card by the finger's offset from where the touch went down. The cards below
     * grow a little as it moves sideways.
     */
    void moveCard(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Offsets are the total travel since the down event, in raw screen coordinates; a down at
        // x 100 and a current x of 160 give dx 60.
        int dx = (int) (e2.getRawX() - e1.getRawX());
        int dy = (int) (e2.getRawY() - e1.getRawY());
        View top = cards.get(0);
        CardLayoutUtils.moveMargins(top, restingParams.get(top), dx, -dy);
        for (int i = 1; i < cards.size(); i++) {
            View card = cards.get(i);
            // Each lower card gets 5% of the sideways travel, so dx 60 gives 3, and the absolute
            // value makes left and right drags act alike.
            CardLayoutUtils.scrollMargins(card, restingParams.get(card), (int) (Math.abs(dx) * 0.05f));
        }
    }

    /**
     * Slides every card back to its resting place.
     */
    void releaseCard(MotionEvent e1, MotionEvent e2) {
        for (View card : cards) {
            slide(card, restingParams.get(card), null);
        }
    }

    /**
     * Throws the top card off the screen: direction 0 up-left, 1 up-right, 2 down-left, 3
     * down-right (as CardLayoutUtils.directionOf).
     */
    void animateCard(int direction, SwipeOutAnimationListener listener) {
        View top = cards.get(0);
        // Directions 0 and 1 give a positive first offset and 2 and 3 a negative one, while odd
        // directions give a positive second offset; direction 3 gives -2000 and 2000.
        int up = direction < 2 ? REMOTE_DISTANCE : -REMOTE_DISTANCE;
        int side = direction % 2 == 1 ? REMOTE_DISTANCE : -REMOTE_DISTANCE;
        slide(top, CardLayoutUtils.offsetLayoutParams(top, up, side), listener);
    }

    /**
     * Throws the top card off to the right; the listener then shows the previous item.
     */
    void animateCard(SwipeBackAnimationListener listener) {
        View top = cards.get(0);
        slide(top, CardLayoutUtils.offsetLayoutParams(top, 0, REMOTE_DISTANCE), listener);
    }

    private void slide(View card, RelativeLayout.LayoutParams to, Animator.AnimatorListener listener) {
        // Starts from the card's current params, so a throw or a return begins wherever the drag
        // left the card.
        RelativeLayout.LayoutParams from = CardLayoutUtils.copyLayoutParams(
                (RelativeLayout.LayoutParams) card.getLayoutParams());
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new MarginUpdateListener(card, from, to));
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }

    /**
     * Sets the card's margins part of the way from one layout to another.
     */
    static class MarginUpdateListener implements ValueAnimator.AnimatorUpdateListener {

        final View card;
        final RelativeLayout.LayoutParams from;
        final RelativeLayout.LayoutParams to;

        MarginUpdateListener(View card, RelativeLayout.LayoutParams from, RelativeLayout.LayoutParams to) {
            this.card = card;
            this.from = from;
            this.to = to;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // f runs from 0 to 1; at 0.5, a left margin going from 0 to -2000 is set to -1000.
            float f = (Float) animation.getAnimatedValue();
            RelativeLayout.LayoutParams lp = CardLayoutUtils.copyLayoutParams(to);
            lp.leftMargin = (int) (from.leftMargin + (to.leftMargin - from.leftMargin) * f);
            lp.topMargin = (int) (from.topMargin + (to.topMargin - from.topMargin) * f);
            lp.rightMargin = (int) (from.rightMargin + (to.rightMargin - from.rightMargin) * f);
            lp.bottomMargin = (int) (from.bottomMargin + (to.bottomMargin - from.bottomMargin) * f);
            card.setLayoutParams(lp);
        }
    }
}
