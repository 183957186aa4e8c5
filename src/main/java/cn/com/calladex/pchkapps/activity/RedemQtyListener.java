/*
 * Opens the quantity list screen for the coupon shown in RedemActivity. It passes the activity's
 * coupon_id as a string extra under the key "coupon_id".
 */
package cn.com.calladex.pchkapps.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class RedemQtyListener implements View.OnClickListener {
    final RedemActivity activity;
    RedemQtyListener(RedemActivity redemActivity){
        activity = redemActivity;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(activity.getActivity(), QtyListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("coupon_id", activity.coupon_id );
        intent.putExtras(bundle);
        activity.startActivity(intent);

    }
}
