/*
 * Robolectric tests that drive the account screens end to end against StationServer. Each test
 * starts logged out, clicks and types on real fragment views, then runs the main looper until
 * dialogs, list adapters or started intents show the expected result. Helpers find fragments, fill
 * fields, read the topmost warning dialog and turn API replies into values in an AtomicReference.
 * After each test the session is ended on the server, so the next test begins clean.
 */
package cn.com.calladex.pchkapps;

import static cn.com.calladex.pchkapps.InfoPagesTest.clickNavigation;
import static cn.com.calladex.pchkapps.InfoPagesTest.imageLoaded;
import static cn.com.calladex.pchkapps.InfoPagesTest.rowText;
import static cn.com.calladex.pchkapps.InfoPagesTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.com.calladex.pchkapps.DbModel.FavCoupon;
import cn.com.calladex.pchkapps.Models.ApiModel;
import cn.com.calladex.pchkapps.Services.RegistrationIntentService;
import cn.com.calladex.pchkapps.account.AccountHelpFragment;
import cn.com.calladex.pchkapps.account.FavCouponFragment;
import cn.com.calladex.pchkapps.account.ForgetPasswordFragment;
import cn.com.calladex.pchkapps.account.LoginFragment;
import cn.com.calladex.pchkapps.account.MonthListFragment;
import cn.com.calladex.pchkapps.account.RecordListFragment;
import cn.com.calladex.pchkapps.activity.BaseActivity;
import cn.com.calladex.pchkapps.activity.LoginActivity;
import cn.com.calladex.pchkapps.activity.MainActivity;
import cn.com.calladex.pchkapps.activity.MemberActivity;
import cn.com.calladex.pchkapps.activity.PdfActivity;
import cn.com.calladex.pchkapps.activity.SettingActivity;
import cn.com.calladex.pchkapps.activity.WebActivity;
import cn.com.calladex.pchkapps.api.MemberApi;
import cn.com.calladex.pchkapps.network.AppPrefs;
import cn.com.calladex.pchkapps.network.JsonResponseHandler;

import com.joanzapata.pdfview.PDFView;

import java.security.Permission;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Login, the member zone and the settings screen, against the server replacement's members
 * (D1001 discount, C2001 company, D1002 inactive).
 */
public class AccountTest extends AppTest {

    /**
     * Work left over from the previous test runs before the static member, point and
     * invalid-callback fields are cleared, so a late reply cannot set them again afterwards.
     */
    @Before
    public void loggedOut() {
        idleFor(0);
        waitFor(300);
        FWApplication.member = null;
        FWApplication.point = null;
        BaseActivity.invalidCallback = null;
    }

    /**
     * Logs out on the server after every test and blocks until a reply or failure arrives, so no
     * test inherits the previous session.
     */
    @After
    public void endSession() {
        AtomicReference<Object> done = new AtomicReference<>();
        MemberApi.logout(callback(done));
        waitUntil(() -> done.get() != null);
    }

    /**
     * Empty fields give a warning at once; each bad card and password pair then waits for its own
     * server message and expects the password field emptied, and no attempt leaves a member
     * stored.
     */
    @Test
    public void loginRefusesBadInput() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View page = fragment(login, LoginFragment.class).getView();
        page.findViewById(R.id.submit_btn).performClick();
        // Asserted without waiting, so the empty-field check has to happen within the click
        // itself.
        assertEquals("Please fill in every field.", warning());

        String[][] cases = {{"D9999", "1234", "This card number does not exist."},
                {"D1002", "1234", "This card is not activated yet."}, {"D1001", "9999", "The password is incorrect."}};
        for (String[] c : cases) {
            enter(page, R.id.card_number_field, c[0]);
            enter(page, R.id.password_field, c[1]);
            page.findViewById(R.id.submit_btn).performClick();
            // The reply comes back asynchronously, so the test polls the topmost dialog until its
            // message matches this case.
            waitUntil(() -> c[2].equals(warning()));
            assertEquals("", ((EditText) page.findViewById(R.id.password_field)).getText().toString());
        }
        assertNull(FWApplication.member);
        clickNavigation(login);
        assertTrue(login.isFinishing());
    }

    /**
     * Logs in a discount member with one saved favourite, checks the intent back to MainActivity,
     * then follows it into MemberActivity and waits for the favourites and records lists to fill.
     */
    @Test
    public void discountMemberLogsInToTheMemberZone() {
        new FavCoupon("1").save();
        Intent main = logIn("D1001", "1234");
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("NEED_OPEN_MEMBER", main.getAction());
        // Flags form a bit set, so CLEAR_TOP is tested with a mask and other flags may also be
        // present.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertEquals("1280", FWApplication.point.point);

        // MainActivity opened with the NEED_OPEN_MEMBER action goes on to start MemberActivity,
        // which nextStarted then returns.
        launch(main);
        MemberActivity member = launch(nextStarted());
        assertEquals("D1001", text(member, R.id.card_number));
        assertEquals("Dora Chan", text(member, R.id.name));
        assertEquals("1280", text(member, R.id.current_point));
        assertEquals("(Expiry date : 2030-12-31)", text(member, R.id.expired_date));

        ListView favs = fragment(member, FavCouponFragment.class).getView().findViewById(R.id.list);
        waitUntil(() -> favs.getAdapter().getCount() == 1);
        assertEquals("Car wash", rowText(favs, 0, R.id.title));
        ListView records = fragment(member, RecordListFragment.class).getView().findViewById(R.id.list);
        waitUntil(() -> records.getAdapter().getCount() == 2);
        assertEquals("INV-0001", rowText(records, 0, R.id.recept_no));
        assertEquals("Tsing Yi", rowText(records, 0, R.id.station));
        assertEquals("+120", rowText(records, 0, R.id.point));
    }

    /**
     * Company members get no points area; picking the second month row starts PdfActivity, and the
     * test waits until the PDF view reports two pages.
     */
    @Test
    public void companyMemberOpensAMonthlyInvoice() {
        launch(logIn("C2001", "5678"));
        MemberActivity member = launch(nextStarted());
        assertEquals("Harbour Logistics Ltd", text(member, R.id.name));
        assertEquals(View.GONE, member.findViewById(R.id.point_wrapper).getVisibility());

        ListView months = fragment(member, MonthListFragment.class).getView().findViewById(R.id.list);
        waitUntil(() -> months.getAdapter().getCount() == 3);
        assertEquals("2024-02", rowText(months, 1, R.id.title));
        // Position 1 and id 1 select the same row whose title was checked above.
        months.performItemClick(null, 1, 1);
        PdfActivity pdf = launch(nextStarted());
        PDFView view = pdf.findViewById(R.id.pdf_view);
        waitUntil(() -> view.getPageCount() == 2);
    }

    /**
     * The session is ended on the server first, so MemberActivity's own requests are refused; the
     * app must then clear the stored member and start LoginActivity with CLEAR_TOP.
     */
    @Test
    public void expiredSessionInMemberZoneGoesBackToLogin() {
        logIn("D1001", "1234");
        AtomicReference<Object> done = new AtomicReference<>();
        MemberApi.logout(callback(done));
        waitUntil(() -> done.get() != null);

        // The built activity is not kept: the test watches the static member field and the started
        // intent instead.
        Robolectric.buildActivity(MemberActivity.class).setup();
        waitUntil(() -> FWApplication.member == null);
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // The refused record and favourite replies still reach their lists afterwards.
        waitFor(300);
    }

    /**
     * Walks the three exits of the login page: the help fragment and back, the forgotten-password
     * form through five server replies, and the register button that opens WebActivity.
     */
    @Test
    public void helpForgottenPasswordAndBecomeAMember() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View page = fragment(login, LoginFragment.class).getView();
        page.findViewById(R.id.help_btn).performClick();
        idleFor(0);
        View help = fragment(login, AccountHelpFragment.class).getView();
        assertEquals("What is a discount card?", ((TextView) help.findViewById(R.id.title1)).getText().toString());
        imageLoaded(help.findViewById(R.id.instruction_image));
        clickNavigation(login);
        idleFor(0);
        assertTrue(page.isShown());

        page.findViewById(R.id.forgetpw_btn).performClick();
        idleFor(0);
        View forget = fragment(login, ForgetPasswordFragment.class).getView();
        // Cases run in order, each overwriting both fields: the first fails on the address format,
        // the fourth on a well-formed address the server rejects for that card, and the last
        // succeeds.
        String[][] cases = {{"D9999", "dora@", "The email address is not valid."},
                {"D9999", "x@example.com", "This card number does not exist."},
                {"D1002", "ivy@example.com", "This card is not activated yet."},
                {"D1001", "ivy@example.com", "The email address is not valid."},
                {"D1001", "dora@example.com", "A new password has been sent to dora@example.com."}};
        for (String[] c : cases) {
            enter(forget, R.id.card_number_field, c[0]);
            enter(forget, R.id.email_field, c[1]);
            forget.findViewById(R.id.submit_btn).performClick();
            waitUntil(() -> c[2].equals(warning()));
        }
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(page::isShown);

        page.findViewById(R.id.register_btn).performClick();
        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://www.member-portal.example/html/member/en/", web.getStringExtra("url"));
    }

    @Test
    @SuppressWarnings("removal")
    public void settingsLanguageDialogRestartsInTheChosenLanguage() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ListView rows = settings.findViewById(R.id.setting_list);
        // Nine rows while logged out; logoutEndsTheSession sees ten once a member is stored.
        assertEquals(9, rows.getAdapter().getCount());
        assertEquals("English", rowText(rows, 1, R.id.title));
        rows.performItemClick(null, 1, 1);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView choices = dialog.getListView();
        assertEquals("Traditional Chinese", String.valueOf(choices.getAdapter().getItem(0)));
        assertEquals("English", String.valueOf(choices.getAdapter().getItem(2)));

        // The language already in use changes nothing.
        choices.performItemClick(null, 2, 2);
        assertNull(nextStarted());
        rows.performItemClick(null, 1, 1);
        ListView again = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Saved because the language switch may change the JVM default locale, and later tests
        // rely on English text.
        Locale locale = Locale.getDefault();
        // The app ends its process after the restart; the exit is stopped here and checked.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
                // Only exit permissions are refused; every other check passes, so the rest of the
                // click runs normally.
                if (perm.getName().startsWith("exitVM")) {
                    throw new SecurityException(perm.getName());
                }
            }
        });
        try {
            again.performItemClick(null, 0, 0);
            // Reached only if the click returns without trying to exit.
            throw new AssertionError("no exit");
        } catch (SecurityException exit) {
            assertEquals("exitVM.0", exit.getMessage());
        } finally {
            // Restoring the manager and the locale in finally also happens when an assertion
            // fails, so no later test inherits either.
            System.setSecurityManager(null);
            Locale.setDefault(locale);
        }
        assertEquals("zh_TW", AppPrefs.getLanguage());
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Compared with equals, so these two must be the only flags on the restart intent.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, main.getFlags());
        assertTrue(settings.isFinishing());
    }

    /**
     * Checks the settings rows' layouts after scrolling, flips the push switch off and on, opens
     * each info page and the share chooser, then checks which links WebActivity keeps and which
     * make it leave.
     */
    @Test
    public void settingsPushSwitchPagesShareAndCloseLink() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ListView rows = settings.findViewById(R.id.setting_list);
        // The list is taller than the screen: scrolled rows keep their own look.
        for (int by : new int[] {2000, -2000}) {
            // Scrolling down and back up makes the list rebind recycled row views, so a row shown
            // with another row's layout fails here.
            rows.scrollListBy(by);
            for (int i = 0; i < rows.getChildCount(); i++) {
                View row = rows.getChildAt(i);
                String title = ((TextView) row.findViewById(R.id.title)).getText().toString();
                View push = row.findViewById(R.id.switcher);
                // The title is the assertion message, naming the row that failed.
                assertEquals(title, title.equals("Receive notifications"), push != null && push.isShown());
                // Rows titled Language, Notifications or Help must be plain TextViews, and no
                // other row may be one.
                assertEquals(title, title.matches("Language|Notifications|Help"), row instanceof TextView);
            }
        }
        // A null convertView makes the adapter build a fresh row 3, which holds the switch.
        SwitchCompat push = rows.getAdapter().getView(3, null, rows).findViewById(R.id.switcher);
        assertTrue(push.isChecked());
        // The first click turns notifications off (n) and the second back on (y); each time the
        // server must record that setting for some device and the registration service must be
        // started.
        for (String setting : new String[] {"n", "y"}) {
            push.performClick();
            assertEquals(setting, AppPrefs.getReceiveNotify());
            waitUntil(() -> server.devices().values().stream().anyMatch(d -> setting.equals(d.get("setting"))));
            assertEquals(RegistrationIntentService.class.getName(),
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        }

        String[][] pages = {{"5", "About us", "en/about-us"}, {"7", "Terms and conditions", "en/terms-and-conditions"},
                {"8", "Privacy policy", "en/privacy-policy"}};
        for (String[] p : pages) {
            // Rows 5, 7 and 8 open WebActivity with the title and a path under the server's web
            // URL.
            rows.performItemClick(null, Integer.parseInt(p[0]), 0);
            Intent web = nextStarted();
            assertEquals(p[1], web.getStringExtra("title"));
            assertEquals(server.webUrl() + p[2], web.getStringExtra("url"));
        }
        rows.performItemClick(null, 6, 6);
        // The share row starts a chooser, so the send intent itself is read from its EXTRA_INTENT.
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=cn.com.calladex.pchkapps&hl=en-GB",
                share.getStringExtra(Intent.EXTRA_TEXT));

        // The page's close link (the fixed production address) leaves; other links load in place.
        Intent about = new Intent().putExtra("title", "About us").putExtra("url", server.webUrl() + "en/about-us");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, about).setup().get();
        WebView view = web.findViewById(R.id.webview);
        assertEquals(server.webUrl() + "en/about-us", shadowOf(view).getLastLoadedUrl());
        // Calling the WebViewClient directly checks its choice: a link under the server's web URL
        // loads in the same view and the activity stays.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, server.webUrl() + "en/news");
        assertEquals(server.webUrl() + "en/news", shadowOf(view).getLastLoadedUrl());
        assertFalse(web.isFinishing());
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://www.station-app.example/en/close");
        assertTrue(web.isFinishing());
    }

    /**
     * With a member logged in the list has ten rows and About us moves to row 6; row 0 then logs
     * out.
     */
    @Test
    public void logoutEndsTheSession() {
        logIn("D1001", "1234");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ListView rows = settings.findViewById(R.id.setting_list);
        assertEquals(10, rows.getAdapter().getCount());
        rows.performItemClick(null, 6, 6);
        assertEquals("About us", nextStarted().getStringExtra("title"));

        rows.performItemClick(null, 0, 0);
        assertNull(FWApplication.member);
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // Gives the logout request time to reach the server before asking whether the session is
        // still valid.
        waitFor(300);
        AtomicReference<Object> reply = new AtomicReference<>();
        MemberApi.checkLogin(callback(reply));
        waitUntil(() -> reply.get() != null);
        // After logout the server answers a session check with LOGIN_REQUEST.
        assertEquals("LOGIN_REQUEST", ((ApiModel<?>) reply.get()).msg);
    }

    /** Logs in on the login screen; returns the intent it started once the login is through. */
    private static Intent logIn(String card, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View page = fragment(login, LoginFragment.class).getView();
        enter(page, R.id.card_number_field, card);
        enter(page, R.id.password_field, password);
        page.findViewById(R.id.submit_btn).performClick();
        AtomicReference<Intent> started = new AtomicReference<>();
        // updateAndGet keeps the first intent found, so later polls do not take another started
        // activity off the queue.
        waitUntil(() -> started.updateAndGet(i -> i != null ? i : nextStarted()) != null);
        assertEquals(card, FWApplication.member.card_number);
        return started.get();
    }

    /**
     * idleFor(0) first lets pending fragment transactions commit, so a fragment added just before
     * is found; returns the first fragment of the given type or fails.
     */
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        idleFor(0);
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Sets the text directly; no key events or focus changes are simulated.
     */
    private static void enter(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    /** The message of the warning dialog on top, or null. */
    private static String warning() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed dialog can still be the latest one, so isShowing keeps an old message from
        // being read.
        if (!(dialog instanceof AlertDialog) || !dialog.isShowing()) {
            return null;
        }
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Success stores the response and failure stores the string "failed", so a wait for a non-null
     * value ends either way.
     */
    private static <T> JsonResponseHandler.ResultCallback<T> callback(AtomicReference<Object> result) {
        return new JsonResponseHandler.ResultCallback<T>() {
            @Override
            public void onSuccess(T response) {
                result.set(response);
            }

            @Override
            public void onFailure(String msg) {
                result.set("failed");
            }
        };
    }

    /** Keeps the main looper running for the given real time. */
    private static void waitFor(long millis) {
        // Loops through waitUntil until the deadline passes, so times above its thirty-second cap
        // fail with a timeout.
        long end = System.currentTimeMillis() + millis;
        waitUntil(() -> System.currentTimeMillis() > end);
    }
}
