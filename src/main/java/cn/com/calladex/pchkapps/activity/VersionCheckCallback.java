/*
 * Handles the app-version reply for MainActivity. It compares the version written in this code
 * with the server's, and when the server's is newer it shows an update dialog. The reply's
 * force_update flag picks a forced dialog or an optional one with a cancel button.
 */
package cn.com.calladex.pchkapps.activity;

import androidx.appcompat.app.AlertDialog;

import cn.com.calladex.pchkapps.Models.ApiModel;
import cn.com.calladex.pchkapps.Models.AppVersionModel;
import cn.com.calladex.pchkapps.R;
import cn.com.calladex.pchkapps.network.JsonResponseHandler;
import cn.com.calladex.pchkapps.network.Version;

import app.util.Logger;

class VersionCheckCallback implements JsonResponseHandler.ResultCallback<ApiModel<AppVersionModel>> {
    final MainActivity activity;

    VersionCheckCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiModel<AppVersionModel> data) {

        // The running version is this literal rather than a value read from the package, so it is
        // what every comparison uses.
        Version current = new Version("2.0.11");
        Version ver = new Version(data.data.version);
        Logger.debug(String.valueOf(current.compareTo(ver)));
        // A negative result means the built-in version sorts before the server's. An equal or
        // older server version shows nothing.
        if (current.compareTo(ver) < 0) {
            // The forced dialog has no cancel button and can't be dismissed. The optional one adds
            // cancel through UpdateCancelListener.
            if (data.data.force_update) {

                AlertDialog.Builder builder = new AlertDialog.Builder(this.activity.getActivity());
                builder.setTitle(activity.getString(R.string.update));
                builder.setMessage(activity.getString(R.string.new_version));
                // ResumeForcedUpdateListener gets the callback and the reply, as
                // UpdateLinkListener does on the optional path.
                builder.setPositiveButton(R.string.update, new ResumeForcedUpdateListener(this,data));
                builder.setIcon(R.drawable.cnpc_logo);
                builder.setCancelable(false);
                builder.show();


            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this.activity.getActivity());
                builder.setTitle(this.activity.getString(R.string.update));
                builder.setMessage(this.activity.getString(R.string.new_version));

                builder.setPositiveButton(R.string.update, new UpdateLinkListener(this,data));
                builder.setNegativeButton(R.string.cancel, new UpdateCancelListener(this));
                builder.setIcon(R.drawable.cnpc_logo);
                builder.show();
            }
        }

    }

    @Override
    public void onFailure(String res) {
        // A failed check is only logged, and the user sees no dialog.
        Logger.info(res);

    }

}
