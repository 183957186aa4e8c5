/*
 * Lists news of one type as a stack of cards. init reads the type from the intent and picks the
 * bar title, background colour, card icon, button drawable and accent colour for it. It then wires
 * a CardStack to a NewsListAdapter and asks NewsApi for the list through a NewsListCallback. The
 * adapter fills each card from a NewsModel with its position, title, the type's icon and a badge
 * for unread items, and hands open and share taps to NewsItemOpenListener and NewsShareListener.
 * shareNews sends a URL and title through the system chooser.
 */
package cn.com.calladex.pchkapps.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.core.content.ContextCompat;

import app.util.Logger;

import cn.com.calladex.pchkapps.Elements.TutorialView;
import cn.com.calladex.pchkapps.Elements.wenchao.cardstack.CardStack;
import cn.com.calladex.pchkapps.Models.NewsModel;
import cn.com.calladex.pchkapps.R;
import cn.com.calladex.pchkapps.api.NewsApi;
import cn.com.calladex.pchkapps.network.AppPrefs;
import cn.com.calladex.pchkapps.network.ViewHelper;

import fw.framework.Ui.FWTextView;

import java.util.ArrayList;

public class NewsListActivity extends BaseActivity {

    private RelativeLayout listBg;
    public String newsType;
    private CoordinatorLayout rootView;
    private CardStack cardStack;
    NewsListAdapter adapter;
    /**
     * Resource ids chosen per type in init. They stay 0 for any type not matched there, and
     * getView reads iconRes and colorRes for every card.
     */
    private int iconRes;
    private int buttonRes;
    private int colorRes;
    TutorialView tutorialView;
    /**
     * Supplies the total shown on each card's page label, so it must hold as many items as the
     * adapter for the count to be right.
     */
    ArrayList<NewsModel> newsList = new ArrayList<>();

    @Override
    protected void init() {
        this.startCircleAnimation();

        Bundle bundle = this.getIntent().getExtras();
        // The type drives every branch below. A missing extra gives null, and the first equals
        // call would then throw.
        this.newsType = bundle.getString("type");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // Store and news use the same colour but different titles, icons and buttons. Each branch
        // is a separate if, and at most one can match.
        if (this.newsType.equals("event")) {
            this.setBarTitle(getString(R.string.promotion_event));
            this.setNavBg(R.color.news_list_item_5);
            this.listBg.setBackgroundColor(ContextCompat.getColor(this, R.color.news_list_item_5));
            this.iconRes = R.drawable.section_6_icon;
            this.buttonRes = R.drawable.section_2_btn;
            this.colorRes = R.color.news_list_item_5;
        }
        if (this.newsType.equals("gift")) {
            this.setBarTitle(getString(R.string.redem));
            this.setNavBg(R.color.news_list_item_2);
            this.listBg.setBackgroundColor(ContextCompat.getColor(this, R.color.news_list_item_2));
            this.iconRes = R.drawable.section_3_icon;
            this.buttonRes = R.drawable.section_3_btn;
            this.colorRes = R.color.news_list_item_2;
        }

        if (this.newsType.equals("store")) {
            this.setBarTitle(getString(R.string.promotion_product));
            this.setNavBg(R.color.news_list_item_4);
            this.listBg.setBackgroundColor(ContextCompat.getColor(this, R.color.news_list_item_4));
            this.iconRes = R.drawable.section_4_icon;
            this.buttonRes = R.drawable.section_4_btn;
            this.colorRes = R.color.news_list_item_4;
        }

        if (this.newsType.equals("news")) {
            this.setBarTitle(getString(R.string.station_news));
            this.setNavBg(R.color.news_list_item_4);
            this.listBg.setBackgroundColor(ContextCompat.getColor(this, R.color.news_list_item_4));
            this.iconRes = R.drawable.section_7_icon;
            this.buttonRes = R.drawable.section_5_btn;
            this.colorRes = R.color.news_list_item_4;
        }


        this.showFavBtn();
        this.getActionBarToolbar().setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.home_white));
        this.getActionBarToolbar().setNavigationOnClickListener(new NewsListBackListener(this));
        this.toolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.white));

        this.cardStack = (CardStack) this.findViewById(R.id.container);
        // Each card uses the card_news layout, whose child ids getView looks up.
        this.cardStack.setContentResource(R.layout.card_news);


        // Resource 0 is passed because getView never inflates a layout; it fills the view it is
        // handed.
        this.adapter = new NewsListAdapter(this.getApplicationContext(), 0);
        this.cardStack.setAdapter(this.adapter);
        this.cardStack.setListener(new NewsListCardStackListener(this, 200));

        this.loadNews();

        // A NullPointerException thrown while reading or logging the finished-tutorial flag shows
        // the tutorial. Otherwise the tutorial view is hidden.
        try {
            Logger.debug(AppPrefs.getFinishTutorial());
            this.tutorialView.setVisibility(View.GONE);

        } catch (NullPointerException e) {
            this.tutorialView.show();
        }


    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        this.listBg = (RelativeLayout) this.findViewById(R.id.news_list_bg);
        this.rootView = (CoordinatorLayout) this.findViewById(R.id.rootView);
        this.tutorialView = (TutorialView) this.findViewById(R.id.tutorial);


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main_white, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page is tracked under the toolbar's current title, which init set from the type. A
        // NullPointerException here is printed so it doesn't end the resume.
        try {
            this.trackPage(this.toolbarTitle.getText().toString());
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    /**
     * Annotated for Lollipop. It runs cricleAnimation on rootView, and is called first in init, so
     * rootView must already be bound by initView.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void startCircleAnimation(){
        this.cricleAnimation(this.rootView);
    }

    private void loadNews() {
        // Shows the loading dialog, then requests the list for the current type. NewsListCallback
        // gets the reply.
        this.showLoadingDialog(true);
        NewsApi.getNewsList(this.newsType, new NewsListCallback(this));
    }

    final void shareNews(String shareUrl, String title) {
        // Same plain-text format as the detail screen: the URL, a newline, then the title.
        String shareBody = shareUrl + "\n" + title;
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, shareBody);

        startActivity(Intent.createChooser(share, getResources().getString(R.string.share)));
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_news_list;
    }

    public class NewsListAdapter extends ArrayAdapter<NewsModel> {
        /**
         * The outer activity, kept on the adapter, which is what each card's listeners are given.
         */
        final NewsListActivity activity = NewsListActivity.this;

        public NewsListAdapter(Context context, int resource) {
            super(context, resource);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            FWTextView page = (FWTextView) convertView.findViewById(R.id.page);
            FWTextView title = (FWTextView) convertView.findViewById(R.id.title);
            AppCompatImageView icon = (AppCompatImageView) convertView.findViewById(R.id.icon);
            Button btn = (AppCompatButton) convertView.findViewById(R.id.btn);
            TextView new_lbl = (FWTextView) convertView.findViewById(R.id.new_lbl);
            ImageButton share_btn = (AppCompatImageButton) convertView.findViewById(R.id.share_btn);

            // Paints the badge with a rounded background sized 15 dp, converted to pixels, in the
            // type's accent colour.
            ViewHelper.setRoundedBackground(new_lbl, ViewHelper.dpToPx(getResources(), 15), colorRes);

            // Position is zero-based, so position 2 in a list of five reads 3/5.
            page.setText(String.valueOf((position+1))+"/"+String.valueOf(newsList.size()));
            title.setText(getItem(position).title);
            icon.setImageResource(iconRes);

            final NewsModel item = getItem(position);
            // Only is_read equal to n shows the badge. INVISIBLE, rather than GONE, keeps the
            // badge's space so the card layout doesn't shift.
            if (item.is_read.equals("n")) {
                new_lbl.setVisibility(View.VISIBLE);
            } else {
                new_lbl.setVisibility(View.INVISIBLE);
            }

            // Each bind attaches new listeners holding this card's item, so a reused view never
            // keeps the previous item's taps.
            btn.setOnClickListener(new NewsItemOpenListener(this,item));
            share_btn.setOnClickListener(new NewsShareListener(this,item));

            return convertView;
        }

    }
}
