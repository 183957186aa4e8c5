/*
 * Shows one coupon's detail screen and lets the user favourite it from the toolbar menu. The
 * coupon id comes from the launching intent. init styles the toolbar with a close icon, starts the
 * detail fetch and wires the redeem button. init reads views that initView looks up, so initView
 * must run first. Fetch replies go to CouponDetailCallback and favourite replies go to
 * CouponFavoriteCallback. toggleFavIcon keeps the favourited flag and the menu icon in step.
 */
package cn.com.calladex.pchkapps.activity;

import androidx.core.content.ContextCompat;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

import cn.com.calladex.pchkapps.R;
import cn.com.calladex.pchkapps.api.CouponApi;
import cn.com.calladex.pchkapps.network.DeviceUtils;

import com.balysv.materialmenu.MaterialMenuDrawable;

import fw.framework.Ui.FWTextView;

public class CouponDetailActivity extends BaseActivity {

    private RelativeLayout background;
    FWTextView titleView;
    FWTextView contentView;
    FWTextView dateView;
    AppCompatButton redeemButton;
    String couponId;
    private MenuItem favMenuItem;
    /**
     * Starts false, so the first toggle switches the icon to fav_on.
     */
    Boolean favourited = false;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_coupon_detail;
    }

    @Override
    protected void init() {

        // The launching intent must carry an extras bundle with "coupon_id"; getExtras() returns
        // null when there are no extras at all.
        couponId = getIntent().getExtras().getString("coupon_id");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setBarTitle(getString(R.string.ecounpon));
        setNavBg(R.color.news_list_item_1);

        background.setBackgroundColor(ContextCompat.getColor(this, R.color.news_list_item_1));

        // A white, thin-stroke icon set to the X state, so the navigation button reads as "close"
        // rather than "back".
        MaterialMenuDrawable material = new MaterialMenuDrawable(this, ContextCompat.getColor(
                getBaseContext(), R.color.white), MaterialMenuDrawable.Stroke.THIN);
        material.setIconState(MaterialMenuDrawable.IconState.X);
        getActionBarToolbar().setNavigationIcon(material);
        getActionBarToolbar().setNavigationOnClickListener(new CouponBackClickListener(this));

        toolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.white));

        // Shows the loading dialog and sends the request; the detail arrives later in
        // CouponDetailCallback.
        getDetail();

        redeemButton.setOnClickListener(new CouponRedeemClickListener(this));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        background = (RelativeLayout) findViewById(R.id.bg);
        titleView = (FWTextView) findViewById(R.id.title);
        contentView = (FWTextView) findViewById(R.id.content);
        dateView = (FWTextView) findViewById(R.id.date_lbl);
        redeemButton = (AppCompatButton) findViewById(R.id.redem_btn);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.redeem_page, menu);
        // Kept for toggleFavIcon; it stays null until the menu has been created.
        favMenuItem = menu.findItem(R.id.fav_btn);
        // fav_btn2 is the redeem screen's local favourite, which this screen doesn't handle.
        menu.removeItem(R.id.fav_btn2);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The superclass result is ignored and true is always returned, so every item counts as
        // handled here.
        super.onOptionsItemSelected(item);

        int itemId = item.getItemId();

        if (itemId == R.id.fav_btn) {
            this.fav(couponId);
        }

        return true;
    }


    /**
     * Sends the device UUID along with the coupon id; the loading dialog stays up until the
     * callback handles the reply.
     */
    private void getDetail() {
        showLoadingDialog(true);

        CouponApi.fetchCouponDetail(couponId, DeviceUtils.getDeviceUuid(getBaseContext()), new CouponDetailCallback(this));
    }

    private void fav(String couponId) {

        // The icon flips before the server answers. The reply is handled by CouponFavoriteCallback.
        toggleFavIcon();

        CouponApi.favoriteCoupon(couponId, new CouponFavoriteCallback(this));
    }

    /**
     * Flips the flag and sets the matching icon: true becomes false with fav_off, and false
     * becomes true with fav_on.
     */
    final void toggleFavIcon() {
        if (favourited) {
            favourited = !favourited;
            favMenuItem.setIcon(R.drawable.fav_off);
        } else {
            favourited = !favourited;
            favMenuItem.setIcon(R.drawable.fav_on);
        }
    }
}
