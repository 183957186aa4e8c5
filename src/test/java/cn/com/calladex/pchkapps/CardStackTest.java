/*
 * Robolectric tests that feed touch sequences to the top card of the coupon and news lists and
 * read the page label to see which card is shown. The drag helper performs the whole gesture, then
 * lets one second of delayed looper work run before the label is checked.
 */
package cn.com.calladex.pchkapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.calladex.pchkapps.activity.CouponListActivity;
import cn.com.calladex.pchkapps.activity.NewsListActivity;
import cn.com.calladex.pchkapps.network.AppPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Dragging the cards of the coupon and news lists: a long drag left shows the next card, a drag
 * right brings the previous one back, a short drag snaps back.
 */
public class CardStackTest extends AppTest {

    @Test
    public void couponCardsAreDraggedBothWays() {
        CouponListActivity coupons = Robolectric.buildActivity(CouponListActivity.class).setup().get();
        waitUntil(() -> page(coupons).equals("1/5"));
        assertNull(AppPrefs.getFinishTutorial());

        // A right drag on the first card has nothing to bring back, so the page stays 1/5.
        drag(coupons, 150);
        assertEquals("1/5", page(coupons));
        // The advance threshold lies between 150 and 450 px: -450 moves to 2/5, while -150 below
        // snaps back.
        drag(coupons, -450);
        assertEquals("2/5", page(coupons));
        drag(coupons, -150);
        assertEquals("2/5", page(coupons));
        drag(coupons, 250);
        assertEquals("1/5", page(coupons));
        assertEquals("y", AppPrefs.getFinishTutorial());
        drag(coupons, 250);
        assertEquals("1/5", page(coupons));
    }

    @Test
    public void newsCardsStopAtTheLast() {
        NewsListActivity news = Robolectric.buildActivity(NewsListActivity.class,
                new Intent().putExtra("type", "event")).setup().get();
        waitUntil(() -> page(news).equals("1/2"));
        // The second -450 drag finds no next card, so the page stays on the last one.
        drag(news, -450);
        assertEquals("2/2", page(news));
        drag(news, -450);
        assertEquals("2/2", page(news));
    }

    private static String page(Activity activity) {
        TextView page = activity.findViewById(R.id.page);
        // An empty string before the label exists lets waitUntil poll without a null check.
        return page == null ? "" : page.getText().toString();
    }

    /** Drags the top card sideways by dx pixels, with a slight upward drift, and lets go. */
    private static void drag(Activity activity, int dx) {
        View card = ((ViewGroup) activity.findViewById(R.id.container)).getChildAt(0);
        long down = SystemClock.uptimeMillis();
        float x = 500;
        float y = 500;
        // Ten moves 20 ms apart each step x by dx/10 (dx -450 gives 45 px per event) while y rises
        // 1 px per step; the release comes at 220 ms at the full offset.
        card.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            card.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20, MotionEvent.ACTION_MOVE,
                    x + dx * i / 10f, y - i, 0));
        }
        card.dispatchTouchEvent(MotionEvent.obtain(down, down + 220, MotionEvent.ACTION_UP, x + dx, y - 10, 0));
        // Lets delayed work posted after the release run before the page is read.
        idleFor(1000);
    }
}
