/*
 * Hosts FavCouponFragment as the favourite coupons screen, under a styled toolbar whose navigation
 * button acts as back.
 */
package cn.com.calladex.pchkapps.activity;

import androidx.core.content.ContextCompat;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import cn.com.calladex.pchkapps.R;
import cn.com.calladex.pchkapps.account.FavCouponFragment;

public class FavCouponActivity extends BaseActivity {

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_fav_coupon;
    }

    @Override
    protected void init() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setBarTitle(getString(R.string.fav_coupon));
        setNavBg(R.color.navigationBarColor);
        getActionBarToolbar().setNavigationOnClickListener(new FavCouponBackListener(this));
        toolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.white));

        // A new fragment replaces whatever is in R.id.content each time init runs. commit()
        // schedules the change rather than running it at once.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        FavCouponFragment couponFragment = new FavCouponFragment();

        ft.replace(R.id.content, couponFragment);
        ft.commit();
    }

    /**
     * Left empty because the fragment supplies all the content views.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        trackPage(getString(R.string.fav_coupon));
    }

}
