/*
 * Shows one news, promotion or gift item. init reads the item type, id, title and content from the
 * launching intent's extras. It then sets the bar title and colours the bar and background by
 * type, and requests the full item through NewsApi with a NewsDetailCallback bound to this
 * activity. initView must run before init, since init paints the bg view that initView binds. The
 * share menu item sends the share URL and title as plain text through the system chooser.
 */
package cn.com.calladex.pchkapps.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.core.content.ContextCompat;

import cn.com.calladex.pchkapps.R;
import cn.com.calladex.pchkapps.api.NewsApi;

import com.balysv.materialmenu.MaterialMenuDrawable;

import fw.framework.Ui.FWTextView;

public class NewsDetailActivity extends BaseActivity {

    /**
     * Chooses the bar title and colour in init. Values other than event, store, gift or news match
     * no branch and leave the base activity's defaults.
     */
    private String type;
    String mobile_image;
    String share_url;
    private String news_id;
    String title;
    String content;
    AppCompatImageView thumbnail;
    FWTextView title_lbl;
    FWTextView content_lbl;
    private RelativeLayout bg;

    /**
     * Opens the loading dialog before sending the request. NewsDetailCallback receives the reply
     * for this activity.
     */
    private void getDetail() {
        this.showLoadingDialog(true);
        NewsApi.getNewsDetail(type,news_id,new NewsDetailCallback(this));
    }

    private void share(){
        // The URL goes on the first line and the title on the second. Both fields are read as they
        // stand when the share item is tapped.
        String shareBody = share_url + "\n" + title;
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, shareBody);

        startActivity(Intent.createChooser(share, getResources().getString(R.string.share)));
    }

    @Override
    protected void init() {

        // Bundle.getString returns null for a missing key, and type is dereferenced below, so the
        // launching intent must supply type.
        Bundle bundle = this.getIntent().getExtras();
        this.type = bundle.getString("type");
        this.title = bundle.getString("title");
        this.content = bundle.getString("content");
        this.news_id = bundle.getString("news_id");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Event and store items share the promotion title and the same colour. The checks are
        // separate ifs, and any given type matches at most one of them.
        if (type.equals("event") || type.equals("store")) {
            this.setBarTitle(getString(R.string.promotion_event));
            this.setNavBg(R.color.news_list_item_5);
            this.bg.setBackgroundColor(ContextCompat.getColor(this, R.color.news_list_item_5));
        }
        
        if (type.equals("gift")) {
            this.setBarTitle(getString(R.string.redem));
            this.setNavBg(R.color.news_list_item_2);
            this.bg.setBackgroundColor(ContextCompat.getColor(this, R.color.news_list_item_2));
        }
        
        if (type.equals("news")) {
            this.setBarTitle(getString(R.string.station_news));
            this.setNavBg(R.color.news_list_item_4);
            this.bg.setBackgroundColor(ContextCompat.getColor(this, R.color.news_list_item_4));
        }
        
        // The navigation icon is drawn as a thin white X in place of the default up arrow, and a
        // tap goes to NewsDetailBackListener.
        MaterialMenuDrawable materialMenu = new MaterialMenuDrawable(this, ContextCompat.getColor(getBaseContext(), R.color.white), MaterialMenuDrawable.Stroke.THIN);
        materialMenu.setIconState(MaterialMenuDrawable.IconState.X);
        this.getActionBarToolbar().setNavigationIcon(materialMenu);
        this.getActionBarToolbar().setNavigationOnClickListener(new NewsDetailBackListener(this));
        this.toolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.white));

        getDetail();

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        this.bg = (RelativeLayout) this.findViewById(R.id.bg);
        this.title_lbl = (FWTextView) this.findViewById(R.id.title);
        this.content_lbl = (FWTextView) this.findViewById(R.id.content);
        this.thumbnail = (AppCompatImageView) this.findViewById(R.id.thumbnail);

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_news_detail, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The base handler runs first, but its result is ignored. Every item is reported as
        // handled by returning true, and only share_btn does anything here.
        super.onOptionsItemSelected(item);
        if(item.getItemId()==R.id.share_btn ){
            this.share();
        }
        return true;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_news_detail;
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
