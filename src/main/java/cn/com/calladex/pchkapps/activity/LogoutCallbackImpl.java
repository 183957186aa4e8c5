/*
 * When the response handler reports that login is required, clears the app-wide member and point
 * fields so later code finds no cached member or point data.
 */
package cn.com.calladex.pchkapps.activity;

import cn.com.calladex.pchkapps.FWApplication;
import cn.com.calladex.pchkapps.network.JsonResponseHandler;

class LogoutCallbackImpl implements JsonResponseHandler.InvalidCallback {
    final BaseActivity activity;
    LogoutCallbackImpl(BaseActivity activity){
        this.activity = activity;
    }

    @Override
    public void onLoginRequired() {
        FWApplication.member = null;
        FWApplication.point = null;
    }
}
