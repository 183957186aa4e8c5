/*
 * Checks the server's latest app version against the version written into this code. When the
 * server reports a newer version marked as a forced update, it shows a dialog that cannot be
 * dismissed, and its only button hands off to StartupForcedUpdateListener. A newer optional
 * version, an equal or older one, or a failed request only logs.
 */
package cn.com.calladex.pchkapps.activity;

import androidx.appcompat.app.AlertDialog;

import app.util.Logger;

import cn.com.calladex.pchkapps.Models.ApiModel;
import cn.com.calladex.pchkapps.Models.AppVersionModel;
import cn.com.calladex.pchkapps.R;
import cn.com.calladex.pchkapps.network.JsonResponseHandler;
import cn.com.calladex.pchkapps.network.Version;

class AppVersionCallback implements JsonResponseHandler.ResultCallback<ApiModel<AppVersionModel>> {
    final MainActivity mainActivity;
    AppVersionCallback(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }
    @Override
    public void onSuccess(ApiModel<AppVersionModel> apiModel) {

        Version thisVersion = new Version("2.0.11");

        Version latestVersion = new Version(apiModel.data.version);

        Logger.debug(String.valueOf(thisVersion.compareTo(latestVersion)));

        // Only a negative comparison, where the built-in version sorts below the server's, goes
        // further; equal versions do nothing.
        if(thisVersion.compareTo(latestVersion)<0){

            if(apiModel.data.force_update) {


                AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity.getActivity());
                builder.setTitle(mainActivity.getString(R.string.update));
                builder.setMessage(mainActivity.getString(R.string.new_version));

                builder.setPositiveButton(R.string.update, new StartupForcedUpdateListener(this, apiModel));

                builder.setIcon(R.drawable.cnpc_logo);
                builder.setCancelable(false);
                builder.show();
            }

        }



    }

    @Override
    public void onFailure(String failure) {
        Logger.info(failure);
    }
}
