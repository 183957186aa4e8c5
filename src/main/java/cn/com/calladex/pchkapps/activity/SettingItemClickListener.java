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

/**
 * Uses the adapter's logical numbering: 0 logout, 2 language, 6 about, 7 share, 8 terms, 9
 * privacy. Other rows do nothing.
 */
class SettingItemClickListener implements AdapterView.OnItemClickListener {
    final SettingActivity activity;

    SettingItemClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        int i2 = FWApplication.member != null ? i : i + 1;
        Logger.debug(String.valueOf(i2));
        if (i2 == 0) {
            // The logout reply is not awaited. The member is cleared locally right away.
            MemberApi.logout(new SettingApiCallback(this));
            FWApplication.member = null;
            Intent intent = new Intent(this.activity.getActivity(), MainActivity.class);
            intent.addFlags(67108864);
            this.activity.startActivity(intent);
        } else if (i2 == 6) {
            Intent intent2 = new Intent(this.activity.getActivity(), WebActivity.class);
            Bundle bundle = new Bundle();
            // The title uses the raw position because menuItems holds only the rows shown.
            bundle.putString("title", (String) this.activity.menuItems.get(i));
            bundle.putString("url", ApiClient.getWebUrl() + this.activity.getString(R.string.about_link));
            intent2.putExtras(bundle);
            this.activity.startActivity(intent2);
        } else if (i2 == 7) {
            this.activity.share();
        } else if (i2 == 8) {
            Intent intent3 = new Intent(this.activity.getActivity(), WebActivity.class);
            Bundle bundle2 = new Bundle();
            bundle2.putString("title", (String) this.activity.menuItems.get(i));
            bundle2.putString("url", ApiClient.getWebUrl() + this.activity.getString(R.string.tnc_link));
            intent3.putExtras(bundle2);
            this.activity.startActivity(intent3);
        } else if (i2 == 9) {
            Intent intent4 = new Intent(this.activity.getActivity(), WebActivity.class);
            Bundle bundle3 = new Bundle();
            bundle3.putString("title", (String) this.activity.menuItems.get(i));
            bundle3.putString("url", ApiClient.getWebUrl() + this.activity.getString(R.string.privacy_link));
            intent4.putExtras(bundle3);
            this.activity.startActivity(intent4);
        } else if (i2 == 2) {
            Logger.debug("language change");
            this.activity.showLanguageDialog();
        }
    }
}
