/*
 * Runs the launch path end to end and prints the main screen. The splash is set up, and the clock
 * moves one second so that its hand-over fires. The recorded main intent is then launched. Once
 * the recents list holds four cards, the toolbar, the menu entries and each card are written to
 * standard output. The only check is the first card's badge.
 */
package cn.com.calladex.pchkapps;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.com.calladex.pchkapps.activity.MainActivity;
import cn.com.calladex.pchkapps.activity.SplashingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start command: Robolectric creates FWApplication and the launcher as Android would, the
 * splash hands over to the main screen, and what that screen shows is printed.
 */
public class StartApp extends AppTest {

    @Test
    public void start() {
        SplashingActivity splash = Robolectric.buildActivity(SplashingActivity.class).setup().get();
        // One simulated second lets the splash start the main screen, whose intent nextStarted
        // then returns.
        idleFor(1000);
        MainActivity main = launch(nextStarted());
        ListView cards = main.findViewById(R.id.recents);
        // The adapter is set when the server data arrives, so the wait covers both its absence and
        // a partial list.
        waitUntil(() -> cards.getAdapter() != null && cards.getAdapter().getCount() == 4);

        Toolbar toolbar = main.findViewById(R.id.toolbar);
        System.out.println("== Main screen ==");
        // The toolbar title and the custom title view are joined, and "[logo]" is added only while
        // the logo is visible.
        System.out.println("Toolbar: " + toolbar.getTitle() + text(toolbar, R.id.toolbar_title)
                + (main.findViewById(R.id.main_menu_logo).getVisibility() == View.VISIBLE ? " [logo]" : ""));
        ListView menu = main.findViewById(R.id.mainMenuList);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            System.out.println("Menu: " + menu.getAdapter().getItem(i));
        }
        for (int i = 0; i < cards.getAdapter().getCount(); i++) {
            // A null convertView builds a fresh row each time, so the printed rows do not depend
            // on what the ListView has laid out.
            View card = cards.getAdapter().getView(i, null, cards);
            System.out.println("Card: " + text(card, R.id.title) + " [" + text(card, R.id.badge) + "] "
                    + text(card, R.id.detail));
        }
        assertEquals("5", text(cards.getAdapter().getView(0, null, cards), R.id.badge));
    }

    private static String text(View parent, int id) {
        // Fails with a cast error if the id is not a TextView.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
