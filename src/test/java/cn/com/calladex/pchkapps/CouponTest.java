/*
 * Drives the coupon screens through Robolectric against the test server from AppTest, and asserts
 * on views, started intents, saved FavCoupon rows and alert dialogs. Each test builds its activity
 * and waits on a view that the server reply fills. It then taps views or menu items and checks
 * what came out. Favourites live in two places: the SugarRecord table, which is cleared before
 * every test, and the server, which the detail screen reads. The helpers at the bottom wrap the
 * repeated waits: detail and redem return only once their screen shows server data, and awaitAlert
 * reads the warning and also closes it, so the next tap finds no dialog in the way.
 */
package cn.com.calladex.pchkapps;

import static cn.com.calladex.pchkapps.NewsTest.sharedText;
import static cn.com.calladex.pchkapps.NewsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.com.calladex.pchkapps.DbModel.FavCoupon;
import cn.com.calladex.pchkapps.activity.CouponDetailActivity;
import cn.com.calladex.pchkapps.activity.CouponListActivity;
import cn.com.calladex.pchkapps.activity.FavCouponActivity;
import cn.com.calladex.pchkapps.activity.MainActivity;
import cn.com.calladex.pchkapps.activity.QtyListActivity;
import cn.com.calladex.pchkapps.activity.RedemActivity;
import cn.com.calladex.pchkapps.activity.ThankYouActivity;

import com.google.gson.JsonObject;
import com.orm.SugarRecord;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Coupons: the card list, the detail, redeeming with a staff code, stock per station and the
 * favourite list. Coupon 2 is redeemed here and station 1 of coupon 1 runs out, so the other tests
 * use neither state.
 */
public class CouponTest extends AppTest {

    @Before
    public void clearFavourites() {
        // Local favourites stay in the database from one test to the next, so each test starts
        // with none; the favIds assertions and the empty-list case in favouriteListFromServer
        // depend on that.
        SugarRecord.deleteAll(FavCoupon.class);
    }

    @Test
    public void cardsFavouriteDetailAndRedeem() {
        CouponListActivity list = Robolectric.buildActivity(CouponListActivity.class).setup().get();
        ViewGroup stack = list.findViewById(R.id.container);
        // The card stack is filled from the server reply after setup, so its child count can still
        // be zero when setup returns.
        waitUntil(() -> stack.getChildCount() > 0);
        View top = stack.getChildAt(0);
        assertEquals("$20 off car wash", text(top, R.id.title));
        // The page label reads position over total, so 1/5 is the first of five cards.
        assertEquals("1/5", text(top, R.id.page));
        assertEquals("2020-01-01 - 2099-12-31", text(top, R.id.date));

        // The heart toggles both its selected state and the local FavCoupon row. One tap saves
        // coupon 1 and a second removes it, so the test leaves the table as it found it.
        View fav = top.findViewById(R.id.fav_btn);
        fav.performClick();
        assertTrue(fav.isSelected());
        assertEquals(List.of("1"), favIds());
        fav.performClick();
        assertFalse(fav.isSelected());
        assertEquals(List.of(), favIds());

        top.findViewById(R.id.share_btn).performClick();
        // The shared text is the coupon's en-GB web link on the test server's URL, then a newline,
        // then the title.
        assertEquals(server.webUrl() + "en-GB/coupon?id=1\n$20 off car wash", sharedText(nextStarted()));
        // The card's main button hands coupon 1 to the redeem screen in the coupon_id extra.
        top.findViewById(R.id.btn).performClick();
        assertStarted(RedemActivity.class, "1");
    }

    @Test
    public void detailLoadsFavouritesOnServerAndRedeems() {
        CouponDetailActivity detail = detail("1");
        assertEquals("$20 off car wash", shown(detail, R.id.title));
        assertEquals("Show this coupon at the counter.", shown(detail, R.id.content));
        assertEquals("Validity period: 2020-01-01 - 2099-12-31", shown(detail, R.id.date_lbl));
        TextView redeem = detail.findViewById(R.id.redem_btn);
        assertTrue(redeem.isEnabled());
        assertEquals("Redeem now", redeem.getText().toString());
        // icon gives the resource id the menu icon was created from, so fav_off means coupon 1 is
        // not a favourite when the screen opens.
        assertEquals(R.drawable.fav_off, icon(detail, R.id.fav_btn));

        // The favourite is the toolbar's only star, tapped there.
        assertNull(shadowOf(detail).getOptionsMenu().findItem(R.id.fav_btn2));
        detail.findViewById(R.id.fav_btn).performClick();
        assertEquals(R.drawable.fav_on, icon(detail, R.id.fav_btn));
        nextStarted(); // BaseActivity also opens the favourite list for this item
        // The server keeps the favourite: the detail opened again shows it.
        CouponDetailActivity again = detail("1");
        // The second screen sets its star after its own reply arrives, so the icon is waited for
        // and not read once.
        waitUntil(() -> icon(again, R.id.fav_btn) == R.drawable.fav_on);

        // redeem belongs to the first detail screen, which is still live, so this click starts
        // RedemActivity for coupon 1 from there.
        redeem.performClick();
        assertStarted(RedemActivity.class, "1");

        // Coupons 3, 4 and 5 each hold one blocked state. For each one the button is disabled and
        // its text names the reason.
        String[][] states = {{"3", "Expired"}, {"4", "Not started yet"}, {"5", "All taken"}};
        for (String[] state : states) {
            TextView button = detail(state[0]).findViewById(R.id.redem_btn);
            assertFalse(button.isEnabled());
            assertEquals(state[1], button.getText().toString());
        }
    }

    @Test
    public void redeemWithStaffCode() {
        RedemActivity redem = redem(new Intent().putExtra("coupon_id", "2"));
        assertEquals("Free coffee", shown(redem, R.id.title));
        assertEquals("One cup per customer.", shown(redem, R.id.content));
        // Coupon 2 shows no per-station stock button, unlike coupon 1 in
        // deepLinkShareAndLocalFavourite.
        assertEquals(View.GONE, redem.findViewById(R.id.qty_btn).getVisibility());
        TextView staff = redem.findViewById(R.id.staff_btn);
        View redeem = redem.findViewById(R.id.redem_btn);
        assertEquals("Redeem now", staff.getText().toString());
        // Until the staff button is tapped, the redeem button stays disabled, so no code can be
        // sent.
        assertFalse(redeem.isEnabled());

        // Tapping the staff button hides it and enables redeem for the password entry.
        staff.performClick();
        assertEquals(View.GONE, staff.getVisibility());
        assertTrue(redeem.isEnabled());

        redeem.performClick();
        // With the field empty, the warning shows without a server round trip, so alert() reads it
        // at once instead of waiting.
        assertEquals("Please enter the staff password.", alert());
        assertRedeemMessage(redem, "1111", "Invalid password."); // another station's code

        ((EditText) redem.findViewById(R.id.password_field)).setText("8888");
        // The reply to an accepted code comes later, so the thank-you screen is awaited with
        // waitForStart; nextStarted could find nothing yet.
        redeem.performClick();
        Intent thanks = waitForStart();
        assertEquals(ThankYouActivity.class.getName(), thanks.getComponent().getClassName());
        ThankYouActivity thankYou = launch(thanks);
        assertEquals("Free coffee", shown(thankYou, R.id.title));
        assertEquals("Enjoy your coffee!", shown(thankYou, R.id.content));
        ((View) ReflectionHelpers.getField(thankYou.findViewById(R.id.toolbar), "mNavButtonView")).performClick();
        assertMainOnTop(nextStarted());
        thankYou.onBackPressed();
        assertMainOnTop(nextStarted());

        // The same accepted code is refused a second time, because coupon 2 now counts as
        // redeemed.
        assertRedeemMessage(redem, "8888", "This coupon can be redeemed only once.");
        // A fresh redeem screen for coupon 2 shows the redeemed state: its staff button is
        // disabled and relabelled.
        TextView staffAgain = redem(new Intent().putExtra("coupon_id", "2")).findViewById(R.id.staff_btn);
        assertFalse(staffAgain.isEnabled());
        assertEquals("Redeemed", staffAgain.getText().toString());
    }

    @Test
    public void deepLinkShareAndLocalFavourite() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.station-app.example/en-GB/coupon?id=1"));
        // The web link has to resolve to RedemActivity through the app's intent filter. The screen
        // then loads the coupon named by the id query parameter.
        assertEquals(RedemActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(link, 0).activityInfo.name);
        RedemActivity redem = redem(link);
        assertEquals("$20 off car wash", shown(redem, R.id.title));
        // Coupon 1, unlike coupon 2, offers the per-station stock button.
        assertEquals(View.VISIBLE, redem.findViewById(R.id.qty_btn).getVisibility());

        // Here share and favourite are options menu items, so they are clicked through the
        // activity shadow and not as views.
        shadowOf(redem).clickMenuItem(R.id.share_btn);
        assertEquals(server.webUrl() + "en-GB/coupon?id=1\n$20 off car wash", sharedText(nextStarted()));

        // fav_btn2 toggles the local table and swaps its own icon between fav_on and fav_off.
        shadowOf(redem).clickMenuItem(R.id.fav_btn2);
        assertEquals(List.of("1"), favIds());
        assertEquals(R.drawable.fav_on, icon(redem, R.id.fav_btn2));
        shadowOf(redem).clickMenuItem(R.id.fav_btn2);
        assertEquals(List.of(), favIds());
        assertEquals(R.drawable.fav_off, icon(redem, R.id.fav_btn2));

        // Id 99 is not in the server data, so loading fails and the generic error alert appears.
        Robolectric.buildActivity(RedemActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.station-app.example/en-GB/coupon?id=99"))).setup();
        assertEquals("Something went wrong. Please try again later.", awaitAlert());
    }

    @Test
    public void stockPerStationAndSoldOutStation() {
        RedemActivity redem = redem(new Intent().putExtra("coupon_id", "1"));
        redem.findViewById(R.id.qty_btn).performClick();
        Intent open = nextStarted();
        // The stock list opens with the same coupon_id the redeem screen holds.
        assertEquals("1", open.getStringExtra("coupon_id"));
        QtyListActivity qty = launch(open);
        ListView rows = qty.findViewById(R.id.list);
        // Two rows are coupon 1's stations, each shown as title and quantity through row.
        waitUntil(() -> rows.getAdapter().getCount() == 2);
        assertEquals("Tsing Yi 45", row(rows, 0));
        assertEquals("Mong Kok 30", row(rows, 1));

        // Station 1 runs out on the server: a pull reloads the list and a redemption there fails.
        JsonObject tsingYi = server.data().getAsJsonArray("coupons").get(0).getAsJsonObject()
                .getAsJsonArray("stations").get(0).getAsJsonObject();
        // Setting redeemed to 50 on the first station of the first coupon changes the server's
        // live data. As the next wait shows, Tsing Yi's shown count drops from 45 to 0.
        tsingYi.addProperty("redeemed", 50);
        SwipeRefreshLayout refresh = qty.findViewById(R.id.refresh_layout);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        // The line above calls the refresh listener taken from SwipeRefreshLayout's private
        // mListener, as a pull would. This wait covers both the reload and the new count.
        waitUntil(() -> rows.getAdapter().getCount() == 2 && row(rows, 0).equals("Tsing Yi 0"));
        assertEquals("Mong Kok 30", row(rows, 1));

        // The earlier redeem screen is still live, so code 1111 there now meets the empty station
        // and is refused for stock.
        redem.findViewById(R.id.staff_btn).performClick();
        assertRedeemMessage(redem, "1111", "Not enough coupons left.");
    }

    @Test
    public void favouriteListFromServer() {
        for (String id : new String[] {"1", "3", "4"}) {
            // Three local favourites: 1 is current, 3 expired and 4 not started, the same states
            // the detail test checks.
            new FavCoupon(id).save();
        }
        FavCouponActivity activity = Robolectric.buildActivity(FavCouponActivity.class).setup().get();
        ListView rows = activity.findViewById(R.id.list);
        // Rows are built from the server reply, so the count reaches three only after it arrives.
        waitUntil(() -> rows.getAdapter().getCount() == 3);
        assertEquals(View.GONE, activity.findViewById(R.id.no_record).getVisibility());
        int grey = ContextCompat.getColor(activity, R.color.disable_grey);
        String[][] expected = {{"Car wash", "Validity period : 2020-01-01 - 2099-12-31"},
                {"Oil change", "Expired"}, {"Snacks", "Not started yet"}};
        for (int i = 0; i < 3; i++) {
            View row = rows.getAdapter().getView(i, null, rows);
            assertEquals(expected[i][0], text(row, R.id.title));
            assertEquals(expected[i][1], text(row, R.id.date_lbl));
            // A row counts as greyed only if its background is a ColorDrawable of disable_grey.
            // Rows 1 and 2 are greyed and hide their redeem button; row 0 shows it.
            boolean greyed = row.getBackground() instanceof ColorDrawable
                    && ((ColorDrawable) row.getBackground()).getColor() == grey;
            assertEquals(i > 0, greyed);
            assertEquals(i > 0 ? View.GONE : View.VISIBLE, row.findViewById(R.id.redeem_btn).getVisibility());
        }
        // Scrolling hands a greyed row back for an enabled coupon.
        View reused = rows.getAdapter().getView(0, rows.getAdapter().getView(1, null, rows), rows);
        // Row 1's greyed view is passed as convertView for position 0. The adapter must reset the
        // background to white and show the button again, not keep the recycled state.
        assertEquals(ContextCompat.getColor(activity, R.color.white), ((ColorDrawable) reused.getBackground()).getColor());
        assertEquals(View.VISIBLE, reused.findViewById(R.id.redeem_btn).getVisibility());
        // A tap on the expired row starts nothing. A tap on the current row opens RedemActivity
        // for coupon 1.
        rows.performItemClick(rows.getAdapter().getView(1, null, rows), 1, 1);
        assertNull(nextStarted());
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        assertStarted(RedemActivity.class, "1");

        // With the table emptied, a new screen must show no_record and an adapter with no rows.
        SugarRecord.deleteAll(FavCoupon.class);
        FavCouponActivity empty = Robolectric.buildActivity(FavCouponActivity.class).setup().get();
        waitUntil(() -> empty.findViewById(R.id.no_record).getVisibility() == View.VISIBLE);
        assertEquals(0, ((ListView) empty.findViewById(R.id.list)).getAdapter().getCount());
    }

    /**
     * Builds the detail screen for the id and returns once the title has text, which happens only
     * after the server reply, so callers can read fields without a wait of their own.
     */
    private static CouponDetailActivity detail(String id) {
        CouponDetailActivity detail = Robolectric.buildActivity(CouponDetailActivity.class,
                new Intent().putExtra("coupon_id", id)).setup().get();
        TextView title = detail.findViewById(R.id.title);
        waitUntil(() -> title.getText().length() > 0);
        return detail;
    }

    /**
     * Returns once the date label is filled by the reply; callers then read title, content and
     * buttons directly.
     */
    private static RedemActivity redem(Intent intent) {
        RedemActivity redem = Robolectric.buildActivity(RedemActivity.class, intent).setup().get();
        TextView date = redem.findViewById(R.id.date);
        waitUntil(() -> date.getText().length() > 0);
        return redem;
    }

    /** Types the code, taps redeem and returns after checking and closing the warning shown. */
    private static void assertRedeemMessage(RedemActivity redem, String code, String message) {
        ((EditText) redem.findViewById(R.id.password_field)).setText(code);
        redem.findViewById(R.id.redem_btn).performClick();
        assertEquals(message, awaitAlert());
    }

    /** The message of the warning on screen, closed by its button, or null. */
    private static String alert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Other dialog types and alerts already dismissed give null, so a closed warning is not
        // read again.
        if (!(dialog instanceof androidx.appcompat.app.AlertDialog) || !dialog.isShowing()) {
            return null;
        }
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // The positive click above closes this alert, so a later call cannot return the same
        // message twice.
        return message;
    }

    private static String awaitAlert() {
        String[] message = new String[1];
        // The assignment inside the lambda keeps the last message read; a one-element array holds
        // it because the lambda cannot write a local variable.
        waitUntil(() -> (message[0] = alert()) != null);
        return message[0];
    }

    private static Intent waitForStart() {
        Intent[] started = new Intent[1];
        // Same holder trick as awaitAlert: the first non-null started intent is kept and returned.
        waitUntil(() -> (started[0] = nextStarted()) != null);
        return started[0];
    }

    private static void assertStarted(Class<? extends Activity> type, String couponId) {
        // Uses up the next started intent, so a later nextStarted sees the one after it.
        Intent intent = nextStarted();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        assertEquals(couponId, intent.getStringExtra("coupon_id"));
    }

    private static void assertMainOnTop(Intent intent) {
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    private static int icon(Activity activity, int item) {
        MenuItem menuItem = shadowOf(activity).getOptionsMenu().findItem(item);
        // If the menu lacks the item, findItem gives null and this line throws a
        // NullPointerException.
        return shadowOf(menuItem.getIcon()).getCreatedFromResId();
    }

    private static String shown(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String row(ListView rows, int i) {
        View row = rows.getAdapter().getView(i, null, rows);
        // A stock row reads as title, a space and quantity, for example "Tsing Yi 45".
        return text(row, R.id.title) + " " + text(row, R.id.qty);
    }

    private static List<String> favIds() {
        // The couponID of every saved FavCoupon, in the order listAll returns them.
        return SugarRecord.listAll(FavCoupon.class).stream().map(f -> f.couponID).collect(
                java.util.stream.Collectors.toList());
    }
}
