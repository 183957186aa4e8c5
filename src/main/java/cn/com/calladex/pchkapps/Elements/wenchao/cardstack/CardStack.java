/*
 * Shows up to three adapter items as stacked cards and rebuilds them from scratch whenever the
 * data or currentIndex changes. refresh creates the cards, has CardAnimator place them and
 * attaches the touch listener to the top card only. The swipe animation listeners change
 * currentIndex and call refresh directly through package access. refresh reads the adapter, so
 * setAdapter has to come first.
 */
package cn.com.calladex.pchkapps.Elements.wenchao.cardstack;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A stack of cards filled by an ArrayAdapter from currentIndex on. The top card follows the
 * finger; a swipe past the listener's threshold shows the next item (left) or the previous one
 * (right), otherwise the card slides back. The cards are children of this view, the top card
 * first, and the adapter fills views built from the content resource.
 */
public class CardStack extends RelativeLayout {

    private static final int VISIBLE_CARDS = 3;

    CardAnimator cardAnimator;
    SwipeListener swipeListener;
    int currentIndex;
    ArrayAdapter<?> adapter;

    private int contentResource;
    private final CardStackDataObserver dataObserver = new CardStackDataObserver(this);
    private final CardStackTouchListener touchListener;

    /**
     * Decides when a card is swiped and hears about card moves.
     */
    public interface SwipeListener {
        boolean isPastThreshold(int swipeDirection, float touchDistance);

        void onSwipeStart();

        void onCardMoved(int index, int direction);

        boolean isSwipeAllowed(int swipeDirection, float touchDistanceX, float touchDistanceY);

        void onReset();
    }

    public CardStack(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The card step is 8 dp in pixels, for example 8 * 3.0 = 24 px on a density-3 screen.
        cardAnimator = new CardAnimator((int) (8 * getResources().getDisplayMetrics().density));
        touchListener = new CardStackTouchListener(this,
                new CardGestureDetector(context, new CardStackGestureListener(this)));
        // Child 0 is the top card: it is drawn last and gets touches first.
        setChildrenDrawingOrderEnabled(true);
    }

    public void setContentResource(int contentResource) {
        this.contentResource = contentResource;
    }

    public void setAdapter(ArrayAdapter<?> adapter) {
        // The old adapter is unhooked so that its data changes stop rebuilding this stack.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(dataObserver);
        refresh(true);
    }

    public void setListener(SwipeListener listener) {
        this.swipeListener = listener;
    }

    /**
     * Rebuilds the cards from the adapter, starting at currentIndex, or at the first item when
     * resetIndex is true.
     */
    public void refresh(boolean resetIndex) {
        if (resetIndex) {
            currentIndex = 0;
        }
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        List<View> cards = new ArrayList<>();
        // At most VISIBLE_CARDS from currentIndex on: 5 items with currentIndex 3 give 2 cards,
        // and an index at or past the end gives none.
        int count = Math.min(VISIBLE_CARDS, adapter.getCount() - currentIndex);
        for (int i = 0; i < count; i++) {
            FrameLayout card = new FrameLayout(getContext());
            LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.addRule(ALIGN_PARENT_TOP);
            addView(card, lp);
            // With no content resource set, the adapter gets null to convert and has to build its
            // own view.
            View content = contentResource != 0 ? inflater.inflate(contentResource, card, false) : null;
            card.addView(adapter.getView(currentIndex + i, content, card));
            cards.add(card);
        }
        cardAnimator.layoutCards(cards);
        if (count > 0) {
            // Only the top card listens to touches, so the lower cards can't be dragged.
            cards.get(0).setOnTouchListener(touchListener);
        }
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int drawingPosition) {
        // Reverses the drawing order: with 3 children, position 0 draws child 2 and position 2
        // draws child 0, so child 0 is painted last, on top.
        return childCount - 1 - drawingPosition;
    }
}
