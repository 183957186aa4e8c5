/*
 * Handles the login response. Error codes become warnings on LoginFragment, while success stores
 * the first returned member in FWApplication.member and opens the member zone. For discount cards
 * the points are fetched first, and PointsLoadCallback opens the member zone after storing them.
 */
package cn.com.calladex.pchkapps.account;

import cn.com.calladex.pchkapps.FWApplication;
import cn.com.calladex.pchkapps.Models.ApiModel;
import cn.com.calladex.pchkapps.Models.MemberModel;
import cn.com.calladex.pchkapps.R;
import cn.com.calladex.pchkapps.activity.BaseActivity;
import cn.com.calladex.pchkapps.activity.LoginActivity;
import cn.com.calladex.pchkapps.api.MemberApi;
import cn.com.calladex.pchkapps.network.JsonResponseHandler;

import app.util.Logger;

import java.util.List;

class LoginCallback implements JsonResponseHandler.ResultCallback<ApiModel<List<MemberModel>>> {
    final LoginFragment fragment;
    LoginCallback(LoginFragment theFragment) {
        fragment = theFragment;
    }

    @Override
    public void onSuccess(ApiModel<List<MemberModel>> model) {
        ((BaseActivity)fragment.getActivity()).showLoadingDialog(false);
        // Any status other than "error" is treated as success. Only the three listed codes show a
        // warning, and each warning also clears the password field through showWarning.
        if(model.status.equals("error")) {
            if(model.msg.equals("CARD_NOT_EXIST")) {
                fragment.showWarning(fragment.getString(R.string.card_not_exist));
            }
            if(model.msg.equals("CARD_NOT_ACTIVE")) {
                fragment.showWarning(fragment.getString(R.string.card_not_active));
            }
            if(model.msg.equals("INCORRECT_PASSWORD")) {
                fragment.showWarning(fragment.getString(R.string.pass_incorrect));
            }
        }
        else {
            // Only the first member in the returned list is kept.
            FWApplication.member = model.data.get(0);

            if(FWApplication.member.card_type.equals("discount")) {
                // The loading dialog was already hidden above, so none shows during this second
                // request.
                MemberApi.getPoints(new PointsLoadCallback(this));
            }
            else {
                ((LoginActivity)fragment.getActivity()).openMemberZone();
            }

        }
    }

    @Override
    public void onFailure(String responseBody) {
        ((BaseActivity)fragment.getActivity()).showLoadingDialog(false);
        Logger.info(responseBody);
        fragment.showWarning(fragment.getString(R.string.login_error));
    }

}
