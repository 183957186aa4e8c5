/*
 * Shows one coupon and lets the user redeem it with a password, share it, or mark it as a
 * favourite. init reads the coupon id, then the detail is fetched through CouponApi with the
 * device id and handled by CouponLoadCallback. The listener and callback objects receive this
 * activity, and redeem, verify, errorMessage and updateItem are visible to them. Favourites are
 * kept locally as FavCoupon records keyed by coupon id.
 */
package cn.com.calladex.pchkapps.activity;

import androidx.core.content.ContextCompat;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import cn.com.calladex.pchkapps.DbModel.FavCoupon;
import cn.com.calladex.pchkapps.Models.CouponModel;
import cn.com.calladex.pchkapps.R;
import cn.com.calladex.pchkapps.api.ApiClient;
import cn.com.calladex.pchkapps.api.CouponApi;
import cn.com.calladex.pchkapps.network.DeviceUtils;
import cn.com.calladex.pchkapps.network.LocaleHelper;

import com.balysv.materialmenu.MaterialMenuDrawable;
import com.orm.SugarRecord;

import fw.framework.Ui.FWTextView;

import java.util.List;

public class RedemActivity extends BaseActivity{
    FWTextView title;
    FWTextView content;
    FWTextView date;
    AppCompatButton staff_btn;
    AppCompatButton qty_btn;
    AppCompatButton redem_btn;
    /**
     * share reads coupon.sub_title, so this must be set before the share item is chosen.
     */
    CouponModel coupon;
    private AppCompatEditText password_field;
    private MenuItem favBtn;
    /**
     * Tracks the icon last shown by updateItem.
     */
    private Boolean isFav = false;
    String coupon_id;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_redem;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title = findViewById(R.id.title);
        content = findViewById(R.id.content);
        date = findViewById(R.id.date);

        staff_btn = findViewById(R.id.staff_btn);
        qty_btn = findViewById(R.id.qty_btn);
        redem_btn = findViewById(R.id.redem_btn);
        password_field = findViewById(R.id.password_field);

    }

    @Override
    protected void init() {
        // The coupon id comes from a coupon link or from the launching extras
        try {
            Intent intent=getIntent();

            String action=intent.getAction();
            final Uri data=intent.getData();
            // A null action throws here, and a VIEW intent without data throws on
            // getQueryParameter; in either case the catch below falls back to the coupon_id extra.
            // For a link whose query is id=123, coupon_id becomes 123.
            if(action.equals(Intent.ACTION_VIEW)){
                coupon_id = data.getQueryParameter("id");

            }else{
                coupon_id = getIntent().getExtras().getString("coupon_id");

            }
        }catch (Exception ex){
            ex.printStackTrace();
            coupon_id = getIntent().getExtras().getString("coupon_id");
        }


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setBarTitle(getString(R.string.ecounpon));
        setNavBg(R.color.news_list_item_1);

        MaterialMenuDrawable arrowDrawable = new MaterialMenuDrawable(this, ContextCompat.getColor(getBaseContext(), R.color.white), MaterialMenuDrawable.Stroke.THIN);
        arrowDrawable.setIconState(MaterialMenuDrawable.IconState.X);
        getActionBarToolbar().setNavigationIcon(arrowDrawable);
        getActionBarToolbar().setNavigationOnClickListener(new RedemBackClickListener(this));

        toolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.white));

        // Both buttons start disabled, so neither can be pressed while the detail request is still
        // out.
        redem_btn.setEnabled(false);
        staff_btn.setEnabled(false);

        staff_btn.setOnClickListener(new RedemStaffButtonListener(this));
        redem_btn.setOnClickListener(new RedemVerifyListener(this));

        qty_btn.setOnClickListener(new RedemQtyListener(this));


        getDetail();

    }



    private void getDetail(){
        showLoadingDialog(true);
        CouponApi.fetchCouponDetail(coupon_id, DeviceUtils.getDeviceUuid(getBaseContext()), new CouponLoadCallback(this));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        this.getMenuInflater().inflate(R.menu.redeem_page, menu);

        // updateItem sets the icon on favBtn, which stays null until the menu has been inflated
        // here.
        favBtn = menu.findItem(R.id.fav_btn2);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        switch (item.getItemId()){
            case R.id.share_btn:

                share();




                break;

            case R.id.fav_btn2:
                fav(coupon_id);
                break;




            default:
                break;

        }
        return true;
    }


    private void share(){

        // The shared text is the coupon's web link, built from the web base URL, the locale tag
        // and the id, followed by a newline and the coupon subtitle; with tag en-GB and id 42, the
        // link ends in en-GB/coupon?id=42.
        String url = ApiClient.getWebUrl()+ LocaleHelper.getLocaleTag()+"/coupon?id=" + coupon_id + "\n" + coupon.sub_title;

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, url);
        startActivity(Intent.createChooser(intent, getResources().getString(R.string.share)));

    }

    private void fav(String coupon_id){

        // Toggles the favourite. With no stored row for this id, one is saved and the icon is set
        // on; otherwise every matching row is deleted, duplicates included, and the icon is set
        // off.
        List<FavCoupon> items = SugarRecord.find(FavCoupon.class ,"coupon_id = ?", coupon_id);
        if (items.size()==0) {
            updateItem(true);

            FavCoupon favItem = new FavCoupon(
                    coupon_id
            );
            favItem.save();

        } else {
            updateItem(false);

            for (FavCoupon fav : items) {

                fav.delete();

            }
        }

    }


    public void errorMessage(String error){

        // Shows the given text in a warning dialog whose confirm button is handled by
        // RedemDialogListener; unlike the update dialog, this one can be cancelled.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.Warning));
        builder.setMessage(error);


        builder.setPositiveButton(R.string.confirm, new RedemDialogListener(this));


        builder.setIcon(R.drawable.cnpc_logo);
        builder.show();
    }

    final void updateItem(boolean isFav){

        if(!isFav){
            this.isFav = isFav;
            favBtn.setIcon(R.drawable.fav_off);
        }else{
            this.isFav = isFav;
            favBtn.setIcon(R.drawable.fav_on);
        }
    }

    final void redeem(){
        // Hides the keyboard before the loading dialog appears, then sends the coupon id, the
        // typed password and the device id, with the result going to RedemResultCallback.
        hideSoftKeyboard(password_field);

        showLoadingDialog(true);
        CouponApi.redeemCoupon(coupon_id, password_field.getText().toString(),  DeviceUtils.getDeviceUuid(getBaseContext()), new RedemResultCallback(this));
    }

    final boolean verify(){
        boolean result = true;
        // Only an empty string fails; the text is not trimmed, so a password of spaces passes.
        if (password_field.getText().toString().isEmpty()){
            result = false;
            errorMessage(getString(R.string.please_type_password));
        }
        return result;
    }
}
