/*
 * Turns the forget-password response into a dialog. Server error codes map to warnings shown by
 * the fragment, while any other status shows a success dialog whose confirm button leaves the
 * screen through BackPressDialogListener. Network failures show a generic system-error warning.
 */
package cn.com.calladex.pchkapps.account;

import cn.com.calladex.pchkapps.Models.ApiModel;
import cn.com.calladex.pchkapps.R;
import cn.com.calladex.pchkapps.activity.BaseActivity;
import cn.com.calladex.pchkapps.network.JsonResponseHandler;

import androidx.appcompat.app.AlertDialog;

import app.util.Logger;

class ForgetPwCallback implements JsonResponseHandler.ResultCallback<ApiModel<String>> {
    final ForgetPasswordFragment fragment;

    ForgetPwCallback(ForgetPasswordFragment theFragment) {
        fragment = theFragment;
    }

    @Override
    public void onSuccess(ApiModel<String> model) {
        ((BaseActivity)fragment.getActivity()).showLoadingDialog(false);
        // Only the status "error" counts as failure. The codes no_record and invalid share the
        // card-not-exist text, and a code outside the four listed shows no dialog.
        if(model.status.equals("error")) {
            if(model.msg.equals("no_record") || model.msg.equals("invalid")) {
                fragment.showWarning(fragment.getString(R.string.card_not_exist));
            }
            if(model.msg.equals("not_active")) {
                fragment.showWarning(fragment.getString(R.string.card_not_active));
            }
            if(model.msg.equals("incorrect_email")) {
                fragment.showWarning(fragment.getString(R.string.invalid_email));
            }
        }
        else {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
            builder.setTitle(fragment.getString(R.string.success));
            String message = fragment.getString(R.string.forget_email_sent);
            // Every {EMAIL} token in the localized text is replaced by the address still in
            // emailField, so the message names the address that the request used.
            message = message.replace("{EMAIL}", fragment.emailField.getText().toString());
            builder.setMessage(message);
            builder.setPositiveButton(R.string.confirm, new BackPressDialogListener(this));
            builder.setIcon(R.drawable.cnpc_logo);
            builder.show();
        }
    }

    @Override
    public void onFailure(String responseBody) {
        ((BaseActivity)fragment.getActivity()).showLoadingDialog(false);
        Logger.info(responseBody);
        fragment.showWarning(fragment.getString(R.string.system_error));
    }
}
