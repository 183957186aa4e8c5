/*
 * Runs when the server reports that login is required. It clears the static member and point
 * caches on FWApplication, then opens LoginActivity with FLAG_ACTIVITY_CLEAR_TOP, which closes the
 * activities above an existing login instance in the task.
 */
package cn.com.calladex.pchkapps.activity;

import android.content.Intent;

import cn.com.calladex.pchkapps.FWApplication;
import cn.com.calladex.pchkapps.network.JsonResponseHandler;

class LogoutCallback implements JsonResponseHandler.InvalidCallback {
    final MemberActivity activity;

    LogoutCallback(MemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoginRequired() {
        FWApplication.member = null;
        FWApplication.point = null;
        Intent intent = new Intent(activity.getActivity(), LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
