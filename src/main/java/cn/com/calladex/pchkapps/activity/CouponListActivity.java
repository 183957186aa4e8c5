/*
 * Shows e-coupons as a stack of cards, one per coupon, each with redeem, favourite and share
 * buttons. init styles the toolbar, builds the CardStack over CouponAdapter, and starts the list
 * fetch, whose reply goes to CouponListCallback. CouponAdapter takes items from its own entries
 * but counts pages from the coupons field, so both are expected to hold the same coupons. Each
 * card's favourite mark is read from the local FavCoupon table every time the card is drawn.
 * onResume forces a redraw.
 */
package cn.com.calladex.pchkapps.activity;

import androidx.core.content.ContextCompat;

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

import cn.com.calladex.pchkapps.DbModel.FavCoupon;
import cn.com.calladex.pchkapps.Elements.TutorialView;
import cn.com.calladex.pchkapps.Elements.wenchao.cardstack.CardStack;
import cn.com.calladex.pchkapps.Models.CouponModel;
import cn.com.calladex.pchkapps.R;
import cn.com.calladex.pchkapps.api.ApiClient;
import cn.com.calladex.pchkapps.api.CouponApi;
import cn.com.calladex.pchkapps.network.AppPrefs;
import cn.com.calladex.pchkapps.network.LocaleHelper;
import cn.com.calladex.pchkapps.network.ViewHelper;

import com.orm.SugarRecord;

import app.util.Logger;

import fw.framework.Ui.FWTextView;

import java.util.ArrayList;

public class CouponListActivity extends BaseActivity {

    private int sectionIconRes;
    private int sectionBtnRes;
    private RelativeLayout listLayout;
    CouponAdapter adapter;
    private CardStack cardStack;
    private CoordinatorLayout rootView;
    /**
     * Counted by CouponAdapter for the "n/total" page label.
     */
    ArrayList<CouponModel> coupons = new ArrayList<>();
    TutorialView tutorialView;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_coupon_list;
    }

    @Override
    protected void init() {

        // Plays the circular reveal on rootView, so initView must already have found that view.
        animateCircle();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setBarTitle(getString(R.string.ecounpon));

        showFavBtn();

        setNavBg(R.color.news_list_item_1);

        listLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.news_list_item_1));

        // Every card's icon is drawn from sectionIconRes.
        sectionIconRes = R.drawable.section_1_icon;
        sectionBtnRes = R.drawable.section_1_btn;

        getActionBarToolbar().setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.home_white));

        getActionBarToolbar().setNavigationOnClickListener(new CouponListHomeClickListener(
                this));

        cardStack = (CardStack) findViewById(R.id.container);
        // Each card in the stack is inflated from card_coupon, and CouponAdapter fills the views
        // of that layout.
        cardStack.setContentResource(R.layout.card_coupon);
        // getView works on the view that the CardStack passes in and never inflates one, so no
        // layout id is given to ArrayAdapter.
        adapter = new CouponAdapter(getApplicationContext(), 0);
        cardStack.setAdapter(adapter);
        cardStack.setListener(new CouponListCardStackListener(this
                , 200));

        toolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.white));

        loadCoupons();

        // The tutorial overlay is hidden unless reading or logging the finish-tutorial preference
        // throws a NullPointerException; that exception is taken to mean the tutorial has not been
        // finished.
        try {
            Logger.debug(AppPrefs.getFinishTutorial());
            tutorialView.setVisibility(View.GONE); //Only show tutorial once
        } catch (NullPointerException e) {
            tutorialView.show();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        listLayout = (RelativeLayout)findViewById(R.id.list_bg);
        rootView = (CoordinatorLayout) findViewById(R.id.rootView);
        tutorialView = (TutorialView)findViewById(R.id.tutorial);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main_white, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws every card, which queries each card's favourite state from FavCoupon again.
        adapter.notifyDataSetChanged();

        trackPage(getString(R.string.ecounpon));
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void animateCircle() {
        cricleAnimation(rootView);
    }

    private void loadCoupons() {

        showLoadingDialog(true);

        CouponApi.fetchCouponList(new CouponListCallback(this));

    }

    /**
     * Shares a coupon link. For id 42 the first line is the web URL, then the locale tag, then
     * "/coupon?id=42"; the subtitle follows on the next line.
     */
    final void shareCoupon(String couponId, String subTitle) {

        Logger.info("getAPIL" + LocaleHelper.getLocaleTag());

        String content = ApiClient.getWebUrl()
                + LocaleHelper.getLocaleTag()
                + "/coupon?id=" + couponId
                + "\n" + subTitle;

        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("text/plain");

        // Add data to the intent, the receiving app will decide
        // what to do with it.
        shareIntent.putExtra(Intent.EXTRA_TEXT, content);

        // The chooser asks the user to pick a target app each time, under the share title.
        startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.share)));
    }

    /**
     * A non-static inner class, so it reads the activity's coupons and sectionIconRes directly.
     */
    public class CouponAdapter extends ArrayAdapter<CouponModel> {
        final CouponListActivity activity = CouponListActivity.this;

        public CouponAdapter(Context context, int resourceId) {
            super(context, resourceId);
        }

        @Override
        public View getView(int position, View contentView, ViewGroup parent) {

            FWTextView pageView = (FWTextView) contentView.findViewById(R.id.page);
            FWTextView titleView = (FWTextView) contentView.findViewById(R.id.title);
            FWTextView dateView = (FWTextView) contentView.findViewById(R.id.date);
            TextView newLbl = (FWTextView) contentView.findViewById(R.id.new_lbl);
            AppCompatImageView iconView = (AppCompatImageView) contentView.findViewById(R.id.icon);
            Button btn = (AppCompatButton) contentView.findViewById(R.id.btn);
            AppCompatImageButton favBtn = (AppCompatImageButton) contentView.findViewById(R.id.fav_btn);
            ImageButton shareBtn = (AppCompatImageButton) contentView.findViewById(R.id.share_btn);

            // Gives the "new" label a rounded background in the section colour, using 15dp
            // converted to pixels.
            ViewHelper.setRoundedBackground(newLbl
                    , ViewHelper.dpToPx(
                            getResources(), 15), R.color.news_list_item_1);

            // The page label is 1-based: position 0 of 5 coupons shows "1/5".
            pageView.setText(String.valueOf(position + 1) + "/" + String.valueOf(coupons.size()));
            titleView.setText(getItem(position).sub_title);
            dateView.setText(getItem(position).display_date);
            iconView.setImageResource(sectionIconRes);

            CouponModel coupon = getItem(position);

            // Selected when any FavCoupon row has this coupon_id.
            favBtn.setSelected(SugarRecord.find(FavCoupon.class, "coupon_id = ?", coupon.coupon_id).size() > 0);

            // Only an is_read of exactly "n" shows the label. Any other value hides it but keeps
            // its space, since INVISIBLE is used rather than GONE. is_read must not be null.
            if (coupon.is_read.equals("n")) {
                newLbl.setVisibility(View.VISIBLE);
            } else {
                newLbl.setVisibility(View.INVISIBLE);
            }

            // New listeners are made on every draw, each bound to this card's coupon, so taps act
            // on the shown item.
            btn.setOnClickListener(new CouponCardRedeemClickListener(this, coupon));
            favBtn.setOnClickListener(new CouponFavoriteClickListener(this, coupon, favBtn));
            shareBtn.setOnClickListener(new CouponShareClickListener(this, coupon));

            return contentView;
        }
    }
}
