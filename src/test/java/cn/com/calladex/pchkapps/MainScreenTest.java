/*
 * Covers app start-up and the main activity: stations saved from the server, the login check, the
 * side menu's fragment back stack, the sliding panel, Back with its exit dialog, device
 * registration, the version dialogs and the news cards. Tests rely on shared static state,
 * FWApplication.member and point, BaseActivity.invalidCallback and the server's app version, and
 * reset sets these back before each test. The dialog helpers read Robolectric's record of shown
 * dialogs, press buttons and idle the main looper so click handlers run before the next check.
 */
package cn.com.calladex.pchkapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import cn.com.calladex.pchkapps.DbModel.Station;
import cn.com.calladex.pchkapps.account.IntroMenuFragment;
import cn.com.calladex.pchkapps.account.NewsMenuFragment;
import cn.com.calladex.pchkapps.account.ProductMenuFragment;
import cn.com.calladex.pchkapps.activity.BaseActivity;
import cn.com.calladex.pchkapps.activity.CouponListActivity;
import cn.com.calladex.pchkapps.activity.MainActivity;
import cn.com.calladex.pchkapps.activity.NewsListActivity;
import cn.com.calladex.pchkapps.activity.SettingActivity;
import cn.com.calladex.pchkapps.api.MemberApi;
import cn.com.calladex.pchkapps.network.JsonResponseHandler;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Start-up (stations, login check) and the main screen: side menu, panel, Back, device
 * registration, version check and the news section cards.
 */
public class MainScreenTest extends AppTest {

    @Before
    public void reset() {
        FWApplication.member = null;
        FWApplication.point = null;
        BaseActivity.invalidCallback = null;
        // 2.0.11 matches the version the device reports, and no force is set, so no update dialog
        // appears unless a test changes it.
        server.setAppVersion("2.0.11", false);
    }

    @Test
    public void startSavesStationsAndChecksLogin() {
        boolean[] loginRequired = {false};
        // The callback runs when the start-up login check finds no member; the flag records that
        // it did.
        BaseActivity.invalidCallback = () -> loginRequired[0] = true;
        // Nine station rows arrive across the languages, and three of them are en-GB.
        waitUntil(() -> loginRequired[0] && Station.count(Station.class) == 9);
        assertNull(FWApplication.member);
        assertEquals(3, Station.find(Station.class, "language = ?", "en-GB").size());
        Station tsingYi = Station.find(Station.class, "language = ?", "zh-TW").stream()
                .filter(st -> st.station_id == 1).findFirst().get();
        // The four service flags are joined in order, so "yyny" means service3 is the only n.
        assertEquals("青衣 2432 1001 22.3583 yyny", tsingYi.title + " " + tsingYi.tel + " " + tsingYi.latitude + " "
                + tsingYi.service1 + tsingYi.service2 + tsingYi.service3 + tsingYi.service4);

        // Logged in, a later start finds the member and points, and the stations are replaced.
        Done login = new Done();
        // The test logs in through MemberApi itself, with Done as callback, so the next start
        // finds a session.
        MemberApi.login("D1001", "1234", "discount", "2.0.11", login);
        waitUntil(() -> login.result != null);
        // An extra blank Station is saved, so finding nine rows again, all with a language, shows
        // the start replaced the table and did not add to it.
        new Station().save();
        try {
            // Calling onCreate again reruns the application's start-up in the same process.
            RuntimeEnvironment.getApplication().onCreate();
            waitUntil(() -> FWApplication.member != null && FWApplication.point != null
                    && Station.count(Station.class) == 9);
            assertEquals("D1001", FWApplication.member.card_number);
            assertEquals("1280", FWApplication.point.point);
            assertEquals(9, Station.find(Station.class, "language is not null").size());
        } finally {
            Done logout = new Done();
            // Logout runs in finally so later tests do not start logged in.
            MemberApi.logout(logout);
            waitUntil(() -> logout.result != null);
        }
    }

    @Test
    public void menuPanelAndBack() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Advancing 600 ms lets the title animation and the fragment work finish before they are
        // read.
        idleFor(600);
        ListView menu = main.findViewById(R.id.mainMenuList);
        TextView title = main.findViewById(R.id.toolbar_title);
        SlidingUpPanelLayout panel = main.findViewById(R.id.sliding_layout);
        assertTrue(shown(main) instanceof NewsMenuFragment);
        // The main section shows the logo in place of the toolbar title.
        Transformation fade = new Transformation();
        // The transformation is read at the latest possible time, giving the animation's final
        // alpha; zero means the title has faded out.
        title.getAnimation().getTransformation(Long.MAX_VALUE, fade);
        assertEquals(0f, fade.getAlpha(), 0);

        // Back at the root asks first; Cancel keeps the app open.
        main.onBackPressed();
        AlertDialog exit = latestAlert();
        // The exit alert joins the tips title and the confirm_close message.
        assertEquals(main.getString(R.string.tips) + ": " + main.getString(R.string.confirm_close),
                text(exit.getWindow().getDecorView(), androidx.appcompat.R.id.alertTitle) + ": " + message(exit));
        // The negative button closes the alert and leaves the activity running.
        press(exit, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(exit.isShowing());
        assertFalse(main.isFinishing());

        // Row 1 swaps in the intro section and sets the toolbar title to its menu label.
        click(menu, 1);
        assertTrue(shown(main) instanceof IntroMenuFragment);
        assertEquals(main.getString(R.string.main_menu_item_2), title.getText().toString());
        // Tapping the open section again adds nothing.
        click(menu, 1);
        // The count stays at 2, the same as after the first tap on this section.
        assertEquals(2, main.getSupportFragmentManager().getBackStackEntryCount());
        click(menu, 2);
        assertTrue(shown(main) instanceof ProductMenuFragment);
        assertEquals(main.getString(R.string.main_menu_item_3), title.getText().toString());

        // Back pops one section and retitles.
        main.onBackPressed();
        idleFor(600);
        assertTrue(shown(main) instanceof IntroMenuFragment);
        assertEquals(main.getString(R.string.main_menu_item_2), title.getText().toString());

        // A section left with Back opens again; tapping the one shown adds nothing.
        main.onBackPressed();
        idleFor(600);
        // After Back returns to the news section, intro opens again from the menu.
        click(menu, 1);
        assertTrue(shown(main) instanceof IntroMenuFragment);
        main.onBackPressed();
        idleFor(600);
        click(menu, 0);
        // Tapping news, the section already shown, keeps the back stack at one entry.
        assertEquals(1, main.getSupportFragmentManager().getBackStackEntryCount());
        main.onBackPressed();
        // Back at the root builds a new exit alert each time instead of showing the earlier one.
        assertNotSame(exit, latestAlert());
        press(latestAlert(), DialogInterface.BUTTON_NEGATIVE);

        click(menu, 3);
        // Row 3 starts the settings activity instead of swapping a section.
        assertEquals(SettingActivity.class.getName(), nextStarted().getComponent().getClassName());

        // The toolbar's menu button hides and shows the panel.
        idleFor(600);
        // The panel rests anchored; each tap on the menu button toggles it between anchored and
        // hidden.
        assertEquals(PanelState.ANCHORED, panel.getPanelState());
        navigation(main).performClick();
        slide(panel);
        assertEquals(PanelState.HIDDEN, panel.getPanelState());
        navigation(main).performClick();
        slide(panel);
        assertEquals(PanelState.ANCHORED, panel.getPanelState());
    }

    @Test
    public void registersDeviceAndChecksVersion() {
        server.setAppVersion("2.0.9", true);
        Robolectric.buildActivity(MainActivity.class).setup();
        // The device registers under the manufacturer and product name, and the test finds it by
        // that name among all the server's devices.
        String name = Build.MANUFACTURER + " " + Build.PRODUCT;
        waitUntil(() -> server.devices().values().stream().anyMatch(d -> name.equals(d.get("name"))));
        Map<String, String> device = server.devices().values().stream()
                .filter(d -> name.equals(d.get("name"))).findFirst().get();
        assertEquals("2.0.11", device.get("version"));
        assertEquals("Android", device.get("type"));
        // 2.0.9 is older than 2.0.11 (by number, not by text): no dialog.
        settle();
        assertNull(latestAlert());

        // A forced update (checked at start and on resume) offers only Update, which opens the link.
        server.setAppVersion("9.9.9", true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Both forced alerts carry the same message and hide the negative button, so Update is the
        // only choice.
        waitUntil(() -> alerts().size() == 2);
        String link = server.data().getAsJsonObject("appVersion").get("link").getAsString();
        for (AlertDialog forced : alerts()) {
            assertEquals(controller.get().getString(R.string.new_version), message(forced));
            assertNotEquals(View.VISIBLE, forced.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
            // Each Update tap starts an ACTION_VIEW on the link from the server data.
            press(forced, DialogInterface.BUTTON_POSITIVE);
            Intent view = nextStarted();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(link, view.getDataString());
        }

        // An optional one offers Update and Cancel.
        server.setAppVersion("9.9.9", false);
        // Each pause and resume adds one optional alert. Cancel starts nothing, and Update opens
        // the link.
        for (int which : new int[] {DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            int before = alerts().size();
            controller.pause().resume();
            waitUntil(() -> alerts().size() == before + 1);
            press(latestAlert(), which);
            Intent view = nextStarted();
            // A missing start reads as null, so the Cancel case passes only when nothing was
            // started.
            assertEquals(which == DialogInterface.BUTTON_POSITIVE ? link : null, view == null ? null : view.getDataString());
        }
    }

    @Test
    public void newsCardsShowCountsAndOpenLists() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView cards = main.findViewById(R.id.recents);
        // Four cards arrive: coupons, events, gifts and news.
        waitUntil(() -> cards.getAdapter() != null && cards.getAdapter().getCount() == 4);
        assertTrue("loading dialog left up", ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing()));
        String[] counts = {"5", "2", "1", "2"};
        int[] names = {R.string.ecounpon, R.string.promotion_event, R.string.redem, R.string.station_news};
        String[] types = {null, "event", "gift", "news"};
        for (int i = 0; i < 4; i++) {
            View card = cards.getAdapter().getView(i, null, cards);
            assertEquals(counts[i], text(card, R.id.badge));
            assertEquals(main.getString(names[i]), text(card, R.id.title));
            // item_read_now fills {num} and {name}; for card 0 that is 5 and the coupon section
            // name.
            assertEquals(main.getString(R.string.item_read_now).replace("{num}", counts[i])
                    .replace("{name}", main.getString(names[i])), text(card, R.id.detail));
            click(cards, i);
            Intent open = nextStarted();
            // The coupon card opens CouponListActivity with no type extra; the other cards open
            // NewsListActivity with their type.
            assertEquals((i == 0 ? CouponListActivity.class : NewsListActivity.class).getName(),
                    open.getComponent().getClassName());
            assertEquals(types[i], open.getStringExtra("type"));
        }
    }

    /** Clicks a list row as a tap would, on the row's own view. */
    static void click(ListView list, int position) {
        // getChildAt counts from the first visible row, so the position is offset by it. A row off
        // screen gets a fresh getView view instead.
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        list.performItemClick(row != null ? row : list.getAdapter().getView(position, null, list), position,
                list.getAdapter().getItemId(position));
        // Idling the main looper lets the fragment change and title update finish before the
        // caller checks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The alerts shown so far (the loading dialog aside). */
    static List<AlertDialog> alerts() {
        // Only AlertDialog instances, in the order they were shown.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog)
                .map(d -> (AlertDialog) d).collect(java.util.stream.Collectors.toList());
    }

    static AlertDialog latestAlert() {
        List<AlertDialog> alerts = alerts();
        // Null when no alert has been shown yet.
        return alerts.isEmpty() ? null : alerts.get(alerts.size() - 1);
    }

    /** Taps a dialog button; the dialog handles it through the main looper. */
    static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static String message(AlertDialog dialog) {
        return text(dialog.getWindow().getDecorView(), android.R.id.message);
    }

    private static Fragment shown(MainActivity main) {
        // The fragment in the news_menu container is the section on screen.
        return main.getSupportFragmentManager().findFragmentById(R.id.news_menu);
    }

    /** Runs the panel's slide for a second of animation frames. */
    private static void slide(SlidingUpPanelLayout panel) {
        // Sixty steps of 16 ms, each followed by computeScroll, drive the panel's scroller to the
        // end of its slide.
        for (int i = 0; i < 60; i++) {
            idleFor(16);
            panel.computeScroll();
        }
    }

    /** The toolbar's navigation (menu) button. */
    private static View navigation(MainActivity main) {
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton && ((ImageButton) child).getDrawable() == toolbar.getNavigationIcon()) {
                return child;
            }
        }
        throw new AssertionError("no navigation button");
    }

    /** Lets the replies still on their way arrive. */
    static void settle() {
        // Waits 700 ms of wall-clock time, not looper time.
        long end = System.currentTimeMillis() + 700;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Keeps the reply of a request the test makes itself. */
    @SuppressWarnings("rawtypes")
    static class Done implements JsonResponseHandler.ResultCallback {
        /**
         * volatile so that a write from another thread is seen by the test's wait.
         */
        volatile Object result;

        @Override
        public void onSuccess(Object response) {
            result = response;
        }

        @Override
        public void onFailure(String msg) {
            // A failure stores its message as a string, "null" when the message is null, so result
            // is set on either path and a wait on it ends.
            result = String.valueOf(msg);
        }
    }
}
