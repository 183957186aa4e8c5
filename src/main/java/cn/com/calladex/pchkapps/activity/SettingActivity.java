/*
 * Builds the settings screen as a list of label strings and hands row clicks to
 * SettingItemClickListener. The rows depend on state read in init: a logout row appears only when
 * FWApplication.member is set, and the language label matches the current locale tag. init also
 * makes sure the notification preference has a value, defaulting it to y. The screen offers a
 * store-link share and a language picker dialog.
 */
package cn.com.calladex.pchkapps.activity;

import androidx.core.content.ContextCompat;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import app.util.ItemListAdapter;
import app.util.Logger;

import cn.com.calladex.pchkapps.FWApplication;
import cn.com.calladex.pchkapps.R;
import cn.com.calladex.pchkapps.network.AppPrefs;
import cn.com.calladex.pchkapps.network.LocaleHelper;

import com.balysv.materialmenu.MaterialMenuDrawable;

import java.util.ArrayList;

public class SettingActivity extends BaseActivity {
    /**
     * Row positions shift with login: with a member logged in, logout is row 0 and language is row
     * 1; without one, language is row 0 and every later row moves up by one.
     */
    ArrayList<String> menuItems = new ArrayList<>();
    private ItemListAdapter<String> adapter;
    private ListView settingList;




    @Override
    protected int getLayoutResource() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        settingList = findViewById(R.id.setting_list);
    }

    @Override
    protected void onResume() {
        super.onResume(); // Always call the superclass method first
        // Passes the settings title to trackPage each time the screen resumes.
        trackPage(getString(R.string.main_menu_item_5));
    }

    @Override
    protected void init() {
        // Fall back to receiving notifications when the preference cannot be read
        try {
            Logger.debug(AppPrefs.getReceiveNotify());
        }catch (NullPointerException ex){
            AppPrefs.setReceiveNotify("y");
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        MaterialMenuDrawable arrowDrawable = new MaterialMenuDrawable(this, ContextCompat.getColor(getBaseContext(), R.color.white), MaterialMenuDrawable.Stroke.THIN);
        arrowDrawable.setIconState(MaterialMenuDrawable.IconState.X);
        getActionBarToolbar().setNavigationIcon(arrowDrawable);

        setBarTitle(getString(R.string.main_menu_item_5));
        setNavBg(R.color.navigationBarColor);

        toolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.white));

        getActionBarToolbar().setNavigationOnClickListener(new SettingBackListener(this));




            if (FWApplication.member!=null) {
                menuItems.add(getString(R.string.logout));
            }

            menuItems.add(getString(R.string.language));

            // Any locale tag other than en-GB or zh-CN, including an unknown one, shows the
            // lang_tc label.
            if (LocaleHelper.getLocaleTag().equals("en-GB")) {
                menuItems.add(getString(R.string.lang_eng));
            } else if (LocaleHelper.getLocaleTag().equals("zh-CN")) {
                menuItems.add(getString(R.string.lang_sc));
            } else {
                menuItems.add(getString(R.string.lang_tc));
            }
            menuItems.add(getString(R.string.notification));
            menuItems.add(getString(R.string.accept_notification));
            menuItems.add(getString(R.string.help));
            menuItems.add(getString(R.string.about_us));

            menuItems.add(getString(R.string.share_app));


            menuItems.add(getString(R.string.tnc));
            menuItems.add(getString(R.string.privacy));
            // Covers a getter that returns null without throwing, which the earlier catch does
            // not.
            if (AppPrefs.getReceiveNotify()==null){
                AppPrefs.setReceiveNotify("y");
            }

            adapter = new SettingListAdapter(this, this, menuItems);

            settingList.setOnItemClickListener(new SettingItemClickListener(this));
            settingList.setAdapter(adapter);





    }

    final void share(){

        // The store link carries the app package id and the locale tag as hl, e.g. hl=zh-CN.
        String url = "https://play.google.com/store/apps/details?id=cn.com.calladex.pchkapps&hl=" +LocaleHelper.getLocaleTag();


        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, url);
        startActivity(Intent.createChooser(intent, getResources().getString(R.string.share)));

    }


    final void showLanguageDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.language_choose));
        // Items come from the languages array resource; LanguageDialogClickListener receives the
        // index of the chosen entry.
        builder.setItems(R.array.languages, new LanguageDialogClickListener(this));

        builder.create();
        builder.show();
    }


}
