package cn.com.calladex.pchkapps.activity;

import androidx.appcompat.app.AlertDialog;

import cn.com.calladex.pchkapps.Models.ApiModel;
import cn.com.calladex.pchkapps.Models.AppVersionModel;
import cn.com.calladex.pchkapps.R;
import cn.com.calladex.pchkapps.network.JsonResponseHandler;
import cn.com.calladex.pchkapps.network.Version;

import app.util.Logger;

/**
 * Compares the installed version with the server's. If the installed one is older, the user is
 * asked to update.
 */
class VersionCheckCallback implements JsonResponseHandler.ResultCallback<ApiModel<AppVersionModel>> {
    final MainActivity activity;

    VersionCheckCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiModel<AppVersionModel> data) {

        // The installed version is a fixed string here, so it must be changed along with each
        // release.
        Version current = new Version("2.0.11");
        Version ver = new Version(data.data.version);
        Logger.debug(String.valueOf(current.compareTo(ver)));
        // If the local version is equal or newer, no dialog is shown.
        if (current.compareTo(ver) < 0) {
            // The forced dialog has no cancel button. The optional one adds cancel through
            // DialogCancelListener.
            if (data.data.force_update) {

                AlertDialog.Builder builder = new AlertDialog.Builder(this.activity.getActivity());
                builder.b(activity.getString(R.string.update));
                builder.a(activity.getString(R.string.new_version));
                builder.c(R.string.update, new UpdateDialogClickListener(this,data));
                builder.a(R.drawable.cnpc_logo);
                builder.c();


            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this.activity.getActivity());
                builder.b(this.activity.getString(R.string.update));
                builder.a(this.activity.getString(R.string.new_version));

                builder.c(R.string.update, new UpdateLinkListener(this,data));
                builder.b(R.string.cancel, new DialogCancelListener(this));
                builder.a(R.drawable.cnpc_logo);
                builder.c();
            }
        }

    }

    @Override
    public void onFailure2(String res) {
        Logger.info(res);

    }

}
