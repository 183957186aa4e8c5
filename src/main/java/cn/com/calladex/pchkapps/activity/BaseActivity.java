/*
 * Shared base for the app's screens: onCreate applies the current locale, inflates the subclass
 * layout, builds a progress dialog, wires the toolbar, title view and favourites button, colours
 * the status bar, then hands off to initView and init in that order. Subclasses pick the layout
 * and can skip the layout or toolbar steps by overriding withLayoutRes and withToolBar. It also
 * offers circular-reveal and scene-transition helpers, screen-view tracking through the
 * application's analytics tracker, and shared menu handling that routes to favourites, member or
 * login, settings and the map. Two static fields are shared by all subclasses: the logout callback
 * that each onCreate replaces, and a root-activity flag.
 */
package cn.com.calladex.pchkapps.activity;

import android.Manifest;
import android.animation.Animator;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.transition.Fade;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;

import app.util.Logger;

import cn.com.calladex.pchkapps.FWApplication;
import cn.com.calladex.pchkapps.R;
import cn.com.calladex.pchkapps.network.DeviceUtils;
import cn.com.calladex.pchkapps.network.JsonResponseHandler;
import cn.com.calladex.pchkapps.network.LocaleHelper;
import cn.com.calladex.pchkapps.network.TransitionHelper;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import fw.framework.Ui.FWTextView;

import java.lang.reflect.Field;
import java.util.Locale;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Replaced in each onCreate that inflates a layout, so it holds a callback bound to the most
     * recently created screen.
     */
    public static JsonResponseHandler.InvalidCallback invalidCallback;
    /**
     * Static, so every activity reads the same value; it stays false until
     * setAppOpenFromRootActivity changes it.
     */
    private static boolean sAppOpenFromRootActivity = false;
    protected AppCompatImageButton localFavBtn;
    protected Toolbar mActionBarToolbar;
    /**
     * Created in onCreate only when withLayoutRes is true and cleared in onDestroy;
     * showLoadingDialog needs it to be non-null.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Taken from the application in onCreate just before initView, so trackPage works from
     * initView onward.
     */
    protected Tracker mTracker;
    protected FWTextView toolbarTitle;

    /**
     * Only read when withLayoutRes returns true.
     */
    protected abstract int getLayoutResource();

    /**
     * Runs last in onCreate, after initView, so views, dialog and tracker are already in place.
     */
    protected abstract void init();

    /**
     * Receives the saved-state bundle passed to onCreate and runs after toolbar, dialog, status
     * bar and tracker setup.
     */
    protected abstract void initView(Bundle bundle);

    // Forces the overflow menu to show even on devices with a hardware menu key
    private void getOverflowMenu() {
        try {
            ViewConfiguration viewConfiguration = ViewConfiguration.get(this);
            // getDeclaredField throws when the hidden field does not exist on a platform version;
            // the catch below then only prints the trace and the menu-key setting is left as it
            // was.
            Field declaredField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            if (declaredField != null) {
                declaredField.setAccessible(true);
                declaredField.setBoolean(viewConfiguration, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initDialog() {
        this.mProgressDialog = new ProgressDialog(this);
        // Not cancelable, so the back key cannot close it; only showLoadingDialog(false) or
        // onDestroy does.
        this.mProgressDialog.setCancelable(false);
        this.mProgressDialog.setMessage(getString(R.string.connecting));
    }

    /**
     * Listener classes in this package call this to get the activity as a Context, for example
     * when building intents.
     */
    protected BaseActivity getActivity() {
        return this;
    }

    /**
     * When a subclass returns false, onCreate calls getOverflowMenu to force the overflow menu;
     * the default leaves the system behaviour alone.
     */
    public boolean isDisplayHomeAsUp() {
        return true;
    }

    /**
     * Returning false makes onCreate skip everything after super.onCreate: no layout, dialog,
     * toolbar, callback, tracker, initView or init.
     */
    protected boolean withLayoutRes() {
        return true;
    }

    /**
     * Returning false skips the toolbar, title view and favourites-button setup; setBarTitle then
     * does nothing.
     */
    protected boolean withToolBar() {
        return true;
    }

    public static boolean isAppOpenFromRootActivity() {
        return sAppOpenFromRootActivity;
    }

    public static void setAppOpenFromRootActivity(boolean openFromRoot) {
        sAppOpenFromRootActivity = openFromRoot;
    }

    protected String getClassName() {
        return getClass().getName();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void animateRevealHide(View view) {
        // The centre is the mean of the view's left/right and top/bottom edges (left 100 and right
        // 300 give x 200), and the radius shrinks from the view's width to zero;
        // HideViewAnimatorListener hides the view when the animation ends.
        Animator animator = ViewAnimationUtils.createCircularReveal(view, (view.getLeft() + view.getRight()) / 2, (view.getTop() + view.getBottom()) / 2, view.getWidth(), 0.0f);
        animator.addListener(new HideViewAnimatorListener(this, view));
        animator.setDuration(getResources().getInteger(R.integer.anim_duration_medium));
        animator.start();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void animateRevealShow(View view) {
        // The radius grows from zero to the larger of width and height, so a 300 by 500 view ends
        // at 500.
        Animator animator = ViewAnimationUtils.createCircularReveal(view, (view.getLeft() + view.getRight()) / 2, (view.getTop() + view.getBottom()) / 2, 0.0f, Math.max(view.getWidth(), view.getHeight()));
        // Made visible before start, otherwise the growing circle would reveal nothing.
        view.setVisibility(View.VISIBLE);
        animator.setDuration(getResources().getInteger(R.integer.anim_duration_long));
        animator.setInterpolator(new AccelerateInterpolator());
        animator.start();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void cricleAnimation(ViewGroup viewGroup) {
        // The annotation alone does not stop execution on older devices, so the version is checked
        // at run time.
        if (DeviceUtils.getSdkVersion() >= Build.VERSION_CODES.LOLLIPOP) {
            Transition enterTransition = TransitionInflater.from(this).inflateTransition(R.transition.changebounds_with_arcmotion);
            getWindow().setEnterTransition(enterTransition);
            enterTransition.addListener(new EnterTransitionListener(this, viewGroup));
            Fade fade = new Fade();
            getWindow().setReturnTransition(fade);
            // The return fade waits for the medium duration and then runs for the same length, so
            // it finishes after twice that value.
            fade.setDuration(getResources().getInteger(R.integer.anim_duration_medium));
            fade.setStartDelay(getResources().getInteger(R.integer.anim_duration_medium));
            fade.addListener(new ReturnTransitionListener(this, viewGroup));
        }
    }

    protected Toolbar getActionBarToolbar() {
        // Looked up and registered as the support action bar only on the first call; later calls
        // return the cached toolbar.
        if (this.mActionBarToolbar == null) {
            this.mActionBarToolbar = (Toolbar) findViewById(R.id.toolbar);
            if (this.mActionBarToolbar != null) {
                setSupportActionBar(this.mActionBarToolbar);
            } else {
                // Any screen that keeps withToolBar true must have a view with id toolbar, or
                // onCreate fails here.
                throw new UnsupportedOperationException("Without Toolbar in this Activity");
            }
        }
        return this.mActionBarToolbar;
    }

    public void transitionTo(Intent intent, androidx.core.util.Pair... pairs) {
        // On Lollipop and later the pairs go through TransitionHelper.getSystemBarTransitionPairs
        // to build scene-transition options; older devices start the activity without options and
        // the pairs are ignored.
        if (DeviceUtils.getSdkVersion() >= Build.VERSION_CODES.LOLLIPOP) {
            startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(this, TransitionHelper.getSystemBarTransitionPairs(this, true, pairs)).toBundle());
            return;
        }
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (withLayoutRes()) {
            // Runs before setContentView, so whatever LocaleHelper changes is in place when the
            // layout and the dialog message are loaded.
            LocaleHelper.applyLocale(getActivity(), Locale.getDefault());
            Logger.info("onCreateonCreate" + Locale.getDefault());
            setContentView(getLayoutResource());
            initDialog();
            if (withToolBar()) {
                // Throws when the layout has no toolbar view.
                this.mActionBarToolbar = getActionBarToolbar();
                this.toolbarTitle = (FWTextView) findViewById(R.id.toolbar_title);
                // With withToolBar true the layout must also contain local_fav_btn, since the
                // listener is attached to it directly.
                this.localFavBtn = (AppCompatImageButton) findViewById(R.id.local_fav_btn);
                this.localFavBtn.setOnClickListener(new FavCouponOpenListener(this));
                getSupportActionBar();
                if (!isDisplayHomeAsUp()) {
                    getOverflowMenu();
                }
            }
            Window window = getActivity().getWindow();
            // Status bar colouring needs Lollipop; translucency is cleared and system bar drawing
            // enabled so the colour is shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(androidx.core.content.ContextCompat.getColor(getBaseContext(), R.color.black));
            }
            // Each new screen replaces the shared static callback with one bound to itself.
            invalidCallback = new LogoutCallbackImpl(this);
            this.mTracker = ((FWApplication) getApplication()).getTracker();
            // initView precedes init, and both come after every field above is set.
            initView(bundle);
            init();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a still-showing dialog from outliving the activity's window.
        if (this.mProgressDialog != null) {
            this.mProgressDialog.dismiss();
            this.mProgressDialog = null;
        }
    }

    /**
     * colorRes is a colour resource id. It is applied to both the toolbar and the status bar, and the
     * toolbar must already exist.
     */
    protected void setNavBg(int colorRes) {
        this.mActionBarToolbar.setBackgroundColor(androidx.core.content.ContextCompat.getColor(getBaseContext(), colorRes));
        Window window = getActivity().getWindow();
        // Below Lollipop only the toolbar colour changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(androidx.core.content.ContextCompat.getColor(getBaseContext(), colorRes));
        }
    }

    /**
     * localFavBtn is only set when withToolBar is true, so this needs the toolbar setup from
     * onCreate.
     */
    protected void showFavBtn() {
        this.localFavBtn.setVisibility(View.VISIBLE);
    }

    /**
     * The view only supplies a window token, so any view attached to this window works; flag 0
     * hides the keyboard unconditionally.
     */
    public void hideSoftKeyboard(View view) {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * mTracker is assigned in onCreate, so this needs onCreate to have run with withLayoutRes
     * true.
     */
    protected void trackPage(String screenName) {
        Logger.debug(screenName);
        this.mTracker.setScreenName(screenName);
        this.mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    public void showLoginDialog() {
        BaseActivity activity = getActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.member_function));
        builder.setMessage(activity.getString(R.string.login_first));
        builder.setPositiveButton(R.string.confirm, new LoginDialogCancelListener(this));
        builder.setNegativeButton(R.string.login, new LoginDialogListener(this));
        builder.setIcon(R.drawable.cnpc_logo);
        builder.show();
    }

    public void restartApplicaiton() {
        Intent intent = new Intent(this, SplashingActivity.class);
        // NEW_TASK with CLEAR_TASK discards the whole back stack, leaving SplashingActivity as the
        // only activity; finish closes this one too.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Needs the dialog created in onCreate, so only usable when withLayoutRes is true.
     */
    public void showLoadingDialog(boolean show) {
        if (show) {
            this.mProgressDialog.show();
        } else {
            this.mProgressDialog.dismiss();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The superclass result is ignored and true is returned for every item, matched or not, so
        // no item reaches another handler after this.
        super.onOptionsItemSelected(menuItem);
        switch (menuItem.getItemId()) {
            case R.id.fav_btn:
                startActivity(new Intent(getActivity(), FavCouponActivity.class));
                break;
            case R.id.member_btn:
                // No logged-in member opens login; otherwise the member screen opens.
                if (FWApplication.member == null) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    break;
                } else {
                    startActivity(new Intent(getActivity(), MemberActivity.class));
                    break;
                }
            case R.id.setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.station_btn:
                // The intent is captured by the lambda that runs when the permission result
                // arrives; a denial starts nothing.
                final Intent intent = new Intent(getActivity(), MapActivity.class);
                // The map is opened only once the location permission is granted
                new com.tbruyelle.rxpermissions2.RxPermissions(this).request(Manifest.permission.ACCESS_COARSE_LOCATION).subscribe((io.reactivex.functions.Consumer<Boolean>) granted -> {
                    if (granted) {
                        startActivity(intent);
                    }
                });
                break;
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The debug flag is on only while some activity is resumed; when one screen opens another,
        // the old onPause runs before the new onResume, so the flag ends up true.
        FWApplication.setDebugEnabled(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        FWApplication.setDebugEnabled(false);
    }

    public void setBarTitle(String title) {
        if (withToolBar()) {
            // The built-in title is emptied so the text shows only in the custom toolbarTitle
            // view.
            getSupportActionBar().setTitle("");
            this.toolbarTitle.setText(title);
        }
    }
}
