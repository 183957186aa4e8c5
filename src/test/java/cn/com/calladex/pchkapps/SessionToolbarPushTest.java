/*
 * Covers behaviour shared by many screens. The main screen starts push registration, and a push
 * message becomes a notification that reopens the app on a news item. A login request from the
 * server clears the session. JsonResponseHandler hands non-JSON bodies to the caller. The toolbar
 * menu opens each target, with a location permission step before the map. Member, point and
 * invalidCallback are static fields, so reset clears them before every test to keep one test's
 * session out of the next.
 */
package cn.com.calladex.pchkapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.appcompat.widget.Toolbar;

import cn.com.calladex.pchkapps.Models.ApiModel;
import cn.com.calladex.pchkapps.Models.MemberModel;
import cn.com.calladex.pchkapps.Models.PointModel;
import cn.com.calladex.pchkapps.Services.MyGcmListenerService;
import cn.com.calladex.pchkapps.Services.RegistrationIntentService;
import cn.com.calladex.pchkapps.activity.BaseActivity;
import cn.com.calladex.pchkapps.activity.FavCouponActivity;
import cn.com.calladex.pchkapps.activity.IntroActivity;
import cn.com.calladex.pchkapps.activity.LoginActivity;
import cn.com.calladex.pchkapps.activity.MainActivity;
import cn.com.calladex.pchkapps.activity.MapActivity;
import cn.com.calladex.pchkapps.activity.MemberActivity;
import cn.com.calladex.pchkapps.activity.NewsDetailActivity;
import cn.com.calladex.pchkapps.activity.SettingActivity;
import cn.com.calladex.pchkapps.network.JsonResponseHandler;

import com.google.android.gms.iid.InstanceID;

import org.apache.http.Header;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Push registration and messages, session expiry, and the toolbar menu every screen shares.
 */
public class SessionToolbarPushTest extends AppTest {

    @Before
    public void reset() {
        FWApplication.member = null;
        FWApplication.point = null;
        // invalidCallback is static as well, so it is cleared together with the session fields.
        BaseActivity.invalidCallback = null;
    }

    @Test
    public void pushTokenGoesToServerAndMessageNotifies() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(MainActivity.class).setup();
        // Registration is started after setup rather than during it, so the test waits for the
        // recorded service start.
        waitUntil(() -> shadowOf(app).peekNextStartedService() != null);
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(RegistrationIntentService.class.getName(), start.getComponent().getClassName());
        // Robolectric only records startService, so the recorded intent is run by hand through
        // create and startCommand.
        Robolectric.buildService(RegistrationIntentService.class, start).create().startCommand(0, 1);
        // The token is read again with the same sender and scope so the test can look for it among
        // the device tokens the server stored.
        String token = InstanceID.getInstance(app).getToken("YOUR_GCM_SENDER_ID", "GCM", null);
        waitUntil(() -> server.deviceTokens().containsValue(token));

        // The link "event" and id "2" name the news item that the main screen later opens.
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("title", "Double points")
                .putExtra("message", "This week only").putExtra("link", "event").putExtra("id", "2");
        Robolectric.buildService(MyGcmListenerService.class, message).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The listener service posts its notification under id 1; a different id would leave this
        // null.
        Notification shown = shadowOf(manager).getNotification(1);
        assertNotNull(shown);
        assertEquals("Double points", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("This week only", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The pending intent's saved intent shows which screen a tap on the notification opens.
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(launch(open) instanceof MainActivity);
        // The main screen opens the news item that the message is about, loaded from the server.
        NewsDetailActivity detail = launch(nextStarted());
        waitUntil(() -> NewsTest.text(detail.getWindow().getDecorView(), R.id.content).length() > 0);
        // The title comes from the server's copy of item 2, not from the push title, which shows
        // the detail was loaded rather than copied from the message.
        assertEquals("Double points week", NewsTest.text(detail.getWindow().getDecorView(), R.id.title));
    }

    @Test
    public void loginRequestLogsOut() {
        // Any screen: the member and points are cleared, nothing opens.
        FWApplication.member = member();
        FWApplication.point = new PointModel();
        Robolectric.buildActivity(MainActivity.class).setup();
        // Member turning null is the sign that the server's reply was handled, so point is checked
        // only after it.
        waitUntil(() -> FWApplication.member == null);
        assertNull(FWApplication.point);
        // On the main screen the logout starts nothing, unlike the member zone below.
        assertNull(nextStarted());

        // The member zone (records for a discount card, invoices for others) also goes to login.
        for (String type : new String[] {"discount", "company"}) {
            FWApplication.member = member();
            // The card type selects records or invoices in the member zone; both types must still
            // end at login.
            FWApplication.member.card_type = type;
            FWApplication.point = new PointModel();
            FWApplication.point.point = "1280";
            Robolectric.buildActivity(MemberActivity.class).setup();
            waitUntil(() -> FWApplication.member == null);
            assertNull(FWApplication.point);
            Intent login = nextStarted();
            assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
            // CLEAR_TOP is tested as a bit, so other flags on the intent do not affect the check.
            assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        }
    }

    @Test
    public void replyWithoutMsgOrJsonStillReachesTheCaller() {
        // An empty body and a page that isn't JSON go to onFailure with the body; one without msg
        // is a result.
        assertEquals("", reply(""));
        assertEquals("<html>Wi-Fi login</html>", reply("<html>Wi-Fi login</html>"));
        // A JSON object without msg is still parsed into ApiModel, and its status survives.
        assertEquals("success", ((ApiModel) reply("{\"status\": \"success\"}")).status);
    }

    @Test
    public void toolbarMenuOpensScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.fav_btn);
        assertOpened(FavCouponActivity.class);
        // This button is a plain view rather than a menu item, yet it opens the same favourites
        // screen.
        main.findViewById(R.id.local_fav_btn).performClick();
        assertOpened(FavCouponActivity.class);
        tap(main, R.id.setting);
        assertOpened(SettingActivity.class);
        tap(main, R.id.member_btn);
        assertOpened(LoginActivity.class);
        // The member button checks the static member when tapped, so setting it on the same screen
        // changes the target from login to the member zone.
        FWApplication.member = member();
        tap(main, R.id.member_btn);
        assertOpened(MemberActivity.class);

        // The map asks for the location first: denied, nothing opens; allowed, the map opens.
        String[] location = {Manifest.permission.ACCESS_COARSE_LOCATION};
        // Denied comes first: after the granted pass, the only start left to read is the map.
        for (int result : new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED}) {
            tap(main, R.id.station_btn);
            Intent ask = nextStarted();
            assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, ask.getAction());
            assertEquals(location[0], shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
            // The platform permission dialog is simulated by returning the names and results under
            // the platform's extra keys.
            shadowOf(main).receiveResult(ask, Activity.RESULT_OK, new Intent()
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", location)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] {result}));
            if (result == PackageManager.PERMISSION_DENIED) {
                assertNull(nextStarted());
            }
        }
        assertOpened(MapActivity.class);

        // Already granted, on another screen: the map opens at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(location);
        // IntroActivity reads item_position, so position 0 is supplied for it to open.
        Intent intro = new Intent(main, IntroActivity.class).putExtra("item_position", 0);
        tap(Robolectric.buildActivity(IntroActivity.class, intro).setup().get(), R.id.station_btn);
        assertOpened(MapActivity.class);
    }

    /** What the caller of a request gets for a 200 reply with this body. */
    private static Object reply(String body) {
        MainScreenTest.Done done = new MainScreenTest.Done();
        // onSuccess is called directly with status 200 and no headers, so no network request is
        // involved.
        new JsonResponseHandler<ApiModel>(ApiModel.class, done).onSuccess(200, new Header[0], body);
        // The result reaches the callback later rather than inside onSuccess, so the test waits;
        // an empty body still yields the non-null string "".
        waitUntil(() -> done.result != null);
        return done.result;
    }

    /** Picks an item of the screen's toolbar menu. */
    private static void tap(BaseActivity screen, int item) {
        // Queued main-thread work runs first, so the toolbar reflects everything the screen posted
        // during setup.
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        // performIdentifierAction returns false when no item with that id handled the action, so a
        // missing item fails the assertion.
        assertTrue(toolbar.getMenu().performIdentifierAction(item, 0));
    }

    private static void assertOpened(Class<?> screen) {
        Intent next = nextStarted();
        // The message names the expected screen, because a null intent otherwise gives no clue.
        assertNotNull(screen.getSimpleName() + " not opened", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }

    private static MemberModel member() {
        MemberModel member = new MemberModel();
        // A discount card leads to the records view in the member zone.
        member.card_type = "discount";
        member.card_number = "D1001";
        member.client_name = "Dora Chan";
        return member;
    }
}
