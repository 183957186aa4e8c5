/*
 * Handles the coupon detail response for RedemActivity. It hides the loading dialog, then either
 * shows a system error or stores the coupon on the activity and fills its title, content, date
 * line and tracked page name. It sets the quantity button and staff button from the coupon's
 * flags. Last, it checks the local favourites table for this coupon id and passes the result to
 * updateItem.
 */
package cn.com.calladex.pchkapps.activity;

import android.view.View;

import app.util.Logger;
import cn.com.calladex.pchkapps.DbModel.FavCoupon;
import cn.com.calladex.pchkapps.Models.ApiModel;
import cn.com.calladex.pchkapps.Models.CouponModel;
import cn.com.calladex.pchkapps.R;
import cn.com.calladex.pchkapps.network.JsonResponseHandler;

import com.orm.SugarRecord;

import java.util.List;

class CouponLoadCallback implements JsonResponseHandler.ResultCallback <ApiModel<CouponModel>> {
    final RedemActivity activity;
    CouponLoadCallback(RedemActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiModel<CouponModel> result) {
        activity.showLoadingDialog(false);
        // Only the exact status "error" takes this path; any other status is treated as success.
        if(result.status.equals("error")){
            activity.errorMessage(activity.getString(R.string.system_error));
        }else{
            // Stored on the activity so that later callbacks, such as the redeem result, can read
            // the coupon's subtitle and thank-you text.
            activity.coupon = result.data;

            activity.title.setText(activity.coupon.sub_title);
            activity.content.setText(activity.coupon.content);
            activity.date.setText( activity.getString(R.string.date_limit) + ": \n" + activity.coupon.display_date);
            activity.trackPage(activity.getString(R.string.ecounpon) + " - " + activity.coupon.sub_title);

            // Only the exact value "y" shows the quantity button; any other value hides it.
            if(activity.coupon.countDown.equals("y")){
                activity.qty_btn.setVisibility(View.VISIBLE);
            }else{
                activity.qty_btn.setVisibility(View.GONE);
            }
            if(activity.coupon.status.equals("enabled")){
                activity.staff_btn.setEnabled(true);
                activity.staff_btn.setText(activity.getString(R.string.redem_now));
            }else{
                activity.staff_btn.setEnabled(false);

                if(activity.coupon.status.equals("redemed")){
                    activity.staff_btn.setText(activity.getString(R.string.redemed));
                }
                if(activity.coupon.status.equals("expired")){
                    activity.staff_btn.setText(activity.getString(R.string.redem_end));
                }
                if(activity.coupon.status.equals("qty_over")){
                    activity.staff_btn.setText(activity.getString(R.string.qty_over));
                }
                if(activity.coupon.status.equals("not_start")){
                    activity.staff_btn.setText(activity.getString(R.string.not_start));
                }
            }

            // The query uses the activity's coupon_id, not an id from the response. Any matching
            // row, including duplicates, counts as being in favourites.
            List<FavCoupon> favCoupons = SugarRecord.find(FavCoupon.class, "coupon_id = ?", activity.coupon_id);
            boolean inFav = favCoupons.size() > 0;

            activity.updateItem(inFav);
        }

    }

    @Override
    public void onFailure(String error) {
        activity.showLoadingDialog(false);
        Logger.info(error);
    }
}
