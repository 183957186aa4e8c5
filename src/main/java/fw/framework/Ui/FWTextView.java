/*
 * Adds no behaviour to AppCompatTextView; the three constructors pass straight through, so the
 * view can be made in code or inflated from XML with attributes and a default style.
 */
package fw.framework.Ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The app's text view, used in layouts in place of TextView.
 */
public class FWTextView extends AppCompatTextView {

    public FWTextView(Context context) {
        super(context);
    }

    public FWTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FWTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
