/*
 * Maps a tap in the settings list to an action. The position becomes a logical row by adding one
 * when no member is logged in, since the logout row is then absent. Row 0 logs out, 2 opens the
 * language dialog, 6, 8 and 9 open pages under ApiClient.getWebUrl, and 7 shares. Other rows,
 * including section titles and the notification switch row, do nothing here.
 */
package cn.com.calladex.pchkapps.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import app.util.Logger;

import cn.com.calladex.pchkapps.FWApplication;
import cn.com.calladex.pchkapps.R;
import cn.com.calladex.pchkapps.api.ApiClient;
import cn.com.calladex.pchkapps.api.MemberApi;

class SettingItemClickListener implements AdapterView.OnItemClickListener {
    final SettingActivity activity;

    SettingItemClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Example: logged out, position 5 becomes row 6 and opens the about page; logged in, the
        // same position is row 5, a section title.
        int row = FWApplication.member != null ? position : position + 1;
        Logger.debug(String.valueOf(row));
        if (row == 0) {
            // The request is sent and the member cleared at once, before any server reply; the
            // clear-top intent then returns to MainActivity, closing the screens above it when it
            // is already in the task.
            MemberApi.logout(new SettingApiCallback(this));
            FWApplication.member = null;
            Intent intent = new Intent(this.activity.getActivity(), MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.activity.startActivity(intent);
        } else if (row == 6) {
            Intent intent = new Intent(this.activity.getActivity(), WebActivity.class);
            Bundle bundle = new Bundle();
            // The title uses the raw position because menuItems holds only the rows shown.
            bundle.putString("title", this.activity.menuItems.get(position));
            bundle.putString("url", ApiClient.getWebUrl() + this.activity.getString(R.string.about_link));
            intent.putExtras(bundle);
            this.activity.startActivity(intent);
        } else if (row == 7) {
            this.activity.share();
        } else if (row == 8) {
            Intent intent = new Intent(this.activity.getActivity(), WebActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("title", this.activity.menuItems.get(position));
            bundle.putString("url", ApiClient.getWebUrl() + this.activity.getString(R.string.tnc_link));
            intent.putExtras(bundle);
            this.activity.startActivity(intent);
        } else if (row == 9) {
            Intent intent = new Intent(this.activity.getActivity(), WebActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("title", this.activity.menuItems.get(position));
            bundle.putString("url", ApiClient.getWebUrl() + this.activity.getString(R.string.privacy_link));
            intent.putExtras(bundle);
            this.activity.startActivity(intent);
        } else if (row == 2) {
            Logger.debug("language change");
            this.activity.showLanguageDialog();
        }
    }
}
