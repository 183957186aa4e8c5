/*
 * Shows one intro or product page, chosen by the "item_position" extra of the launching intent.
 * init maps that position to a logo, a navigation colour, a title and a category string. It then
 * shows a loading dialog and asks IntroApi for that category's page, with IntroContentCallback
 * receiving the reply. init writes to the logo view, so it relies on initView having already
 * looked that view up.
 */
package cn.com.calladex.pchkapps.activity;

import android.os.Bundle;
import android.view.Menu;

import androidx.appcompat.widget.AppCompatImageView;

import cn.com.calladex.pchkapps.R;
import cn.com.calladex.pchkapps.api.IntroApi;

import fw.framework.Ui.FWTextView;

public class IntroActivity extends BaseActivity
{
    /**
     * Key sent to IntroApi.fetchIntroPage; the switch in init always assigns it before loadContent
     * runs.
     */
    private String category;
    /**
     * Position taken from the intent extras. Any value outside 1 to 6 falls through to the default
     * "info" page.
     */
    public int itemPosition;
    private AppCompatImageView logo;
    FWTextView content;

    @Override
    protected void init()
    {
        // getExtras() must not be null here. A missing "item_position" key reads as 0, which picks
        // the default case.
        itemPosition = getIntent().getExtras().getInt("item_position");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBarToolbar().setNavigationOnClickListener(new IntroNavigationClickListener(this));
        showFavBtn();
        toolbarTitle.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.white));
        // Positions 1 to 4 use intro artwork and titles, and 0 or any other unmatched value uses
        // intro_1. Positions 5 and 6 reuse product resources. For example, 5 shows product_3 with
        // product_item_bg_2, the product_menu_item_2 title and the category "store".
        switch (itemPosition)
        {
            case 2:
                this.logo.setImageResource(R.drawable.intro_3);
                this.setNavBg(R.color.intro_item_bg_3);
                this.setBarTitle(getString(R.string.intro_menu_item_3));
                category = "ship";
                break;
            case 3:
                this.logo.setImageResource(R.drawable.intro_4);
                this.setNavBg(R.color.intro_item_bg_4);
                this.setBarTitle(getString(R.string.intro_menu_item_4));
                category = "plane";
                break;
            case 4:
                this.logo.setImageResource(R.drawable.intro_5);
                this.setNavBg(R.color.intro_item_bg_5);
                this.setBarTitle(getString(R.string.intro_menu_item_5));
                category = "air";
                break;
            case 5:
                this.logo.setImageResource(R.drawable.product_3);
                this.setNavBg(R.color.product_item_bg_2);
                this.setBarTitle(getString(R.string.product_menu_item_2));
                category = "store";
                break;
            case 6:
                this.logo.setImageResource(R.drawable.product_2);
                this.setNavBg(R.color.product_item_bg_3);
                this.setBarTitle(getString(R.string.product_menu_item_3));
                category = "care";
                break;
            case 1:
                this.logo.setImageResource(R.drawable.intro_2);
                this.setNavBg(R.color.intro_item_bg_2);
                this.setBarTitle(getString(R.string.intro_menu_item_2));
                category = "station";
                break;
            default:
                this.logo.setImageResource(R.drawable.intro_1);
                this.setNavBg(R.color.intro_item_bg_1);
                this.setBarTitle(getString(R.string.intro_menu_item_1));
                category = "info";
                break;
        }
        // Runs after the switch, so the category is never null; the default case supplies "info".
        loadContent(category);
    }

    @Override
    protected void initView(Bundle savedInstanceState)
    {
        // These lookups must happen before init, because init sets an image on logo.
        logo = (AppCompatImageView)findViewById(R.id.logo);
        this.content = (FWTextView)findViewById(R.id.content);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Uses the white menu variant to match the white toolbar title set in init.
        getMenuInflater().inflate(R.menu.menu_main_white, menu);
        return super.onCreateOptionsMenu(menu);
    }

    private void loadContent(final String category)
    {
        // Shown before the request starts so the dialog covers the whole fetch.
        showLoadingDialog(true);
        IntroApi.fetchIntroPage(category, new IntroContentCallback(this));
    }

    @Override
    protected int getLayoutResource()
    {
        return R.layout.activity_intro;
    }
}
