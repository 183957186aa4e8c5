/*
 * Home screen. A sliding-up panel holds the menu list, and menu fragments are stacked into
 * R.id.news_menu. init handles launches from notifications, registers the device once, wires up
 * the toolbar and panel, fills a four-entry menu and selects the current entry. selectMenu adds a
 * fragment for each choice and re-registers a BackStackChangeListener, which keeps selectedMenu
 * and the title in step when the user goes back. The toolbarShown flag decides whether the logo or
 * the title is faded in. The helper runnables and listeners in this package reach the panel and
 * these methods through package-private members.
 */
package cn.com.calladex.pchkapps.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.Menu;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.util.Logger;

import cn.com.calladex.pchkapps.R;
import cn.com.calladex.pchkapps.account.IntroMenuFragment;
import cn.com.calladex.pchkapps.account.NewsMenuFragment;
import cn.com.calladex.pchkapps.account.ProductMenuFragment;
import cn.com.calladex.pchkapps.api.CommonApi;
import cn.com.calladex.pchkapps.network.ViewHelper;

import com.balysv.materialmenu.MaterialMenuDrawable;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;

public class MainActivity extends BaseActivity
{
    /**
     * Package-private so PanelAnchorRunnable and the back-stack helpers can change the panel
     * state.
     */
    SlidingUpPanelLayout slidingLayout;

    private ListView menuList;

    MaterialMenuDrawable materialMenu;
    /**
     * Menu position currently shown: 0 is news, 1 is intro and 2 is product. Position 3 opens
     * settings and is never stored here.
     */
    int selectedMenu = 0;
    /**
     * true means the logo is shown and the title cleared. showLogo and hideLogo only cross-fade
     * when it is false.
     */
    private boolean toolbarShown = true;
    /**
     * An instance field, so the once-only guard lasts only for this activity instance; a recreated
     * activity registers again.
     */
    private boolean registered = false;
    /**
     * Kept so the next selectMenu call can remove this listener before adding a new one.
     */
    private BackStackChangeListener backStackListener;

    @Override
    protected void initView(Bundle savedInstanceState)
    {
        slidingLayout = (SlidingUpPanelLayout)findViewById(R.id.sliding_layout);
        materialMenu = new MaterialMenuDrawable(this, androidx.core.content.ContextCompat.getColor(getBaseContext(), R.color.menuItem), MaterialMenuDrawable.Stroke.THIN);
        menuList = (ListView)findViewById(R.id.mainMenuList);
        setToolbarShown(true);
    }

    @Override
    protected void init()
    {
        // For a plain launch getExtras() returns null, so the first call on bundle throws and the
        // catch treats the launch as not from a notification.
        Bundle bundle = getIntent().getExtras();
        try
        {
            // Missing keys read as false for the flag and null for the strings.
            Boolean fromNoti = bundle.getBoolean("fromNotification");
            String type = bundle.getString("link");
            String id = bundle.getString("id");

            if (fromNoti)
            {
                // Any link other than "coupon" opens the news detail with an empty title and empty
                // content, passing the id as news_id. A null link or "coupon" opens RedemActivity
                // with the id as coupon_id.
                if (type != null && !type.equals("coupon"))
                {
                    Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
                    Bundle b = new Bundle();
                    b.putString("type", type);
                    b.putString("title", "");
                    b.putString("content", "");
                    b.putString("news_id", id);
                    intent.putExtras(b);
                    startActivity(intent);
                } else
                {
                    Intent in = new Intent(getActivity(), RedemActivity.class);
                    Bundle b = new Bundle();
                    b.putString("coupon_id", id);
                    in.putExtras(b);
                    startActivity(in);
                }
            }
        } catch (Exception e)
        {
            // not from notification
        }

        if (!registered)
        {
            // Sends the secure ANDROID_ID, a version string, and the manufacturer plus product
            // name. On a reply, RegistrationCallback may start the push registration service.
            CommonApi.registerDevice(Settings.Secure.getString(getBaseContext().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID), "2.0.11", Build.MANUFACTURER + " " + Build.PRODUCT, new RegistrationCallback(this));
            CommonApi.fetchAppVersion(new AppVersionCallback(this));
            registered = true;
        }

        getActionBarToolbar().setTitle(R.string.app_name);
        showFavBtn();
        localFavBtn.setImageResource(R.drawable.my_coupon_grey);
        getActionBarToolbar().setNavigationIcon(materialMenu);
        getActionBarToolbar().setNavigationOnClickListener(new MainNavigationClickListener(this));

        slidingLayout.setPanelSlideListener(new MainPanelSlideListener(this));
        // PanelAnchorRunnable reapplies the same anchor after each menu change. Touch is turned
        // off, so only code moves the panel.
        slidingLayout.setAnchorPoint(0.89f);
        slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
        slidingLayout.setTouchEnabled(false);

        menuList.setOnItemClickListener(new MainMenuItemClickListener(this));

        // Adapter positions follow this order, so main_menu_item_5 sits at position 3, which
        // selectMenu treats as settings.
        ArrayList<String> menuTitles = new ArrayList<>();
        menuTitles.add(getString(R.string.main_menu_item_1));
        menuTitles.add(getString(R.string.main_menu_item_2));
        menuTitles.add(getString(R.string.main_menu_item_3));
        menuTitles.add(getString(R.string.main_menu_item_5));
        MainMenuAdapter menuAdapter = new MainMenuAdapter(this, this, menuTitles);
        menuList.setAdapter(menuAdapter);
        // Passes a null view, so no row is marked selected. On first launch this opens the news
        // fragment at position 0.
        selectMenu(selectedMenu, null);

        try
        {
            // Set by LoginActivity.openMemberZone. It is checked after the menu is built, so
            // MemberActivity opens over a ready home screen.
            if ("NEED_OPEN_MEMBER".equals(getIntent().getAction()))
            {
                Intent in = new Intent(getActivity(), MemberActivity.class);
                startActivity(in);
            }
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    @Override
    public void onBackPressed()
    {
        final FragmentManager fm = getSupportFragmentManager();
        Logger.debug(String.valueOf(fm.getBackStackEntryCount()));
        // More than one entry means a fragment remains beneath the top one. The top is popped with
        // the panel hidden, and BackStackPopRunnable runs 500 ms later. With one entry or none,
        // the user is asked to confirm closing instead.
        if (fm.getBackStackEntryCount() > 1)
        {
            slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
            fm.popBackStack();
            new Handler().postDelayed(new BackStackPopRunnable(this), 500);
        }
        else
        {
            AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
            dialog.setTitle(getString(R.string.tips));
            dialog.setMessage(getString(R.string.confirm_close));
            dialog.setPositiveButton(R.string.confirm, new ExitConfirmListener(this));
            dialog.setNegativeButton(R.string.cancel, new ExitCancelListener(this));
            dialog.setIcon(R.drawable.cnpc_logo);
            dialog.show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        trackPage(getString(R.string.main_menu_item_1));

        // check App version
        CommonApi.fetchAppVersion(new VersionCheckCallback(this));
    }

    final void showLogo()
    {
        // Always plays the logo scale animation. When toolbarShown is false it also cross-fades
        // over 300 ms from the title to the logo.
        ImageView imageView = (AppCompatImageView)findViewById(R.id.main_menu_logo);
        if (!toolbarShown)
        {
            ViewHelper.animateAlpha(imageView, 0.f, 1.f, 300);
            ViewHelper.animateAlpha(toolbarTitle, 1.f, 0.f, 300);
        }
        imageView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.logo_scale));
    }

    final void hideLogo()
    {
        // Reverses showLogo: when toolbarShown is false the title fades in over 500 ms and the
        // logo fades out over 300 ms. The scale-back animation always plays.
        if (!toolbarShown)
        {
            ViewHelper.animateAlpha(toolbarTitle, 0.f, 1.f, 500);
        }
        ImageView imageView = (AppCompatImageView)findViewById(R.id.main_menu_logo);
        imageView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.logo_scale_back));
        if (!toolbarShown)
        {
            ViewHelper.animateAlpha(imageView, 1.f, 0.f, 300);
        }
    }

    final void setToolbarShown(boolean shown)
    {
        // Only the true case touches views: it clears the title, fades it out and fades the logo
        // in. false just records the flag and leaves the title to setBarTitle.
        if (shown)
        {
            this.setBarTitle("");
            ViewHelper.fadeView(toolbarTitle, 1.f, 0.f);
            ViewHelper.fadeView((AppCompatImageView)findViewById(R.id.main_menu_logo), 0.f, 1.f);
        }

        toolbarShown = shown;
    }

    final void selectMenu(int position, View view)
    {
        // Settings changes neither selectedMenu nor the back stack. SettingsOpenRunnable runs 500
        // ms after SettingActivity is started.
        if (position == 3)
        {
            Intent intent = new Intent(getActivity(), SettingActivity.class);
            new Handler().postDelayed(new SettingsOpenRunnable(this), 500);
            startActivity(intent);
        }
        else
        {
            selectedMenu = position;
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();

            if (position == 1)
            {
                IntroMenuFragment fragment = new IntroMenuFragment();
                setToolbarShown(false);
                setBarTitle(getString(R.string.main_menu_item_2));
                // Fragments are added, not replaced, so repeated selections stack up in
                // R.id.news_menu. Each back-stack name matches the tag that
                // BackStackChangeListener reads.
                fragmentTransaction.add(R.id.news_menu, fragment, "IntroMenu");
                fragmentTransaction.addToBackStack("IntroMenu");
            }
            else if (position == 2)
            {
                ProductMenuFragment fragment = new ProductMenuFragment();
                setToolbarShown(false);
                setBarTitle(getString(R.string.main_menu_item_3));
                fragmentTransaction.add(R.id.news_menu, fragment, "ProductMenu");
                fragmentTransaction.addToBackStack("ProductMenu");
            }
            else
            {
                NewsMenuFragment fragment = new NewsMenuFragment();
                setToolbarShown(true);
                fragmentTransaction.add(R.id.news_menu, fragment, "NewsMenu");
                fragmentTransaction.addToBackStack("NewsMenu");
            }

            // view is null when called from init, and is a list row when called from the item
            // click listener.
            if (view != null)
            {
                Logger.warning(view.toString());
                view.setSelected(true);
            }

            // commit is asynchronous, so the listener registered just after it is still notified
            // when this transaction runs.
            fragmentTransaction.commit();
            // One listener at a time: the one added by an earlier selection is removed first.
            fm.removeOnBackStackChangedListener(backStackListener);
            backStackListener = new BackStackChangeListener(this, fm);
            fm.addOnBackStackChangedListener(backStackListener);

            // After 500 ms the logo is hidden and the panel returns to its anchor.
            new Handler().postDelayed(new PanelAnchorRunnable(this), 500);
        }
    }

    final boolean isPlayServicesAvailable()
    {
        // Only SUCCESS counts as available; every other status, such as a service that needs
        // updating, returns false.
        return GooglePlayServicesUtil.isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS;
    }

    @Override
    protected int getLayoutResource()
    {
        return R.layout.activity_main;
    }
}
