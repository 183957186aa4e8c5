/*
 * Toggles a coupon's favorite state in the local Sugar ORM table on each tap. With no saved
 * FavCoupon row for the coupon id, it saves one and selects the button; with one or more rows, it
 * deletes them and deselects the button.
 */
package cn.com.calladex.pchkapps.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

import cn.com.calladex.pchkapps.DbModel.FavCoupon;
import cn.com.calladex.pchkapps.Models.CouponModel;

import com.orm.SugarRecord;

import java.util.List;

class CouponFavoriteClickListener implements View.OnClickListener {

    final CouponListActivity.CouponAdapter adapter;

    final CouponModel coupon;

    final AppCompatImageButton button;

    CouponFavoriteClickListener(CouponListActivity.CouponAdapter adapter, CouponModel coupon, AppCompatImageButton button) {
        this.adapter = adapter;
        this.coupon = coupon;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        // Every matching row is deleted in the else branch, so duplicate rows for the same coupon
        // are all cleared in one tap.
        List records = SugarRecord.find(FavCoupon.class, "coupon_id = ?", coupon.coupon_id);
        if (records.size() == 0) {
            button.setSelected(true);
            FavCoupon favCoupon = new FavCoupon(coupon.coupon_id);
            favCoupon.save();
        } else {
            button.setSelected(false);
            for (FavCoupon r : (List<FavCoupon>) records) {
                r.delete();
            }
        }
    }
}
