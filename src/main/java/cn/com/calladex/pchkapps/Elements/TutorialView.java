/*
 * A FrameLayout whose only behaviour is switching its own visibility; onCardMoved goes through
 * dismiss, so both paths end with the view GONE.
 */
package cn.com.calladex.pchkapps.Elements;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Hint overlay over a card stack. Its content comes from the layout; it hides once a card moves
 * or a swipe starts.
 */
public class TutorialView extends FrameLayout {

    public TutorialView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void dismiss() {
        // GONE rather than INVISIBLE, so the overlay also gives up its space in the layout.
        setVisibility(View.GONE);
    }

    /**
     * The user has moved a card, so the hint is no longer needed.
     */
    public void onCardMoved() {
        dismiss();
    }
}
