/*
 * Receives the instruction image URL requested by AccountHelpFragment and has Picasso load it into
 * the fragment's image view; the loading dialog is hidden in both outcomes.
 */
package cn.com.calladex.pchkapps.account;

import cn.com.calladex.pchkapps.Models.ApiModel;
import cn.com.calladex.pchkapps.activity.BaseActivity;
import cn.com.calladex.pchkapps.network.JsonResponseHandler;

import app.util.Logger;

import com.squareup.picasso.Picasso;

class InstructionImageCallback implements JsonResponseHandler.ResultCallback<ApiModel<String>> {
    final AccountHelpFragment fragment;

    InstructionImageCallback(AccountHelpFragment theFragment) {
        fragment = theFragment;
    }

    @Override
    public void onSuccess(ApiModel<String> model) {
        // Picasso fetches asynchronously, so the dialog closes once the URL arrives, not when the
        // image is drawn.
        Picasso.with(fragment.getActivity()).load(model.data).into(fragment.instructionImage);
        ((BaseActivity)fragment.getActivity()).showLoadingDialog(false);
    }

    @Override
    public void onFailure(String responseBody) {
        ((BaseActivity)fragment.getActivity()).showLoadingDialog(false);
        Logger.info(responseBody);
    }
}
