/*
 * Click listener that opens the favourite coupon screen, using the given BaseActivity as both the
 * intent context and the starter.
 */
package cn.com.calladex.pchkapps.activity;

import android.content.Intent;
import android.view.View;

class FavCouponOpenListener implements View.OnClickListener {
    final BaseActivity activity;
    FavCouponOpenListener(BaseActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.getActivity(), FavCouponActivity.class);
        activity.startActivity(intent);
    }
}
