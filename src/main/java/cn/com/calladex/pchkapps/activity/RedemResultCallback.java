/*
 * Handles the response to the redeem request. It always hides the loading dialog first. On success
 * it opens the thank-you screen with the coupon's subtitle and thank-you text; otherwise it maps
 * the server message to an error string. A network failure is only logged.
 */
package cn.com.calladex.pchkapps.activity;

import android.content.Intent;
import android.os.Bundle;

import app.util.Logger;
import cn.com.calladex.pchkapps.Models.ApiModel;
import cn.com.calladex.pchkapps.R;
import cn.com.calladex.pchkapps.network.JsonResponseHandler;

import java.util.List;

class RedemResultCallback implements JsonResponseHandler.ResultCallback<ApiModel<List>> {
    final RedemActivity activity;
    RedemResultCallback(RedemActivity redemActivity){
        activity = redemActivity;
    }

    @Override
    public void onSuccess(ApiModel<List> result) {

        activity.showLoadingDialog(false);
        // Only the exact status "success" counts as success; anything else is handled as an error
        // based on msg.
        if(result.status.equals("success")){

            // This needs activity.coupon to be set, since both extras are read from it.
            Intent intent = new Intent(activity.getActivity(), ThankYouActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("title", activity.coupon.sub_title );
            bundle.putString("thankyou", activity.coupon.thankyou);
            intent.putExtras(bundle);
            activity.startActivity(intent);

        }else{
            if(result.msg.equals("invalid_code")){
                activity.errorMessage(activity.getString(R.string.invalid_code));
            }else if(result.msg.equals("redeemed")){
                activity.errorMessage(activity.getString(R.string.redeem_once));
            }else if(result.msg.equals("qty_over")){
                activity.errorMessage(activity.getString(R.string.qty_not_enought));
            }else{
                activity.errorMessage(activity.getString(R.string.system_error));
            }
        }

    }

    @Override
    public void onFailure(String error) {
        activity.showLoadingDialog(false);
        Logger.info(error);
    }
}
