package cn.com.calladex.pchkapps.activity;

import android.content.DialogInterface;
import android.content.Intent;

import cn.com.calladex.pchkapps.network.LocaleHelper;

import java.util.Locale;

/**
 * Choices 0, 1 and 2 select Traditional Chinese, Simplified Chinese and English.
 */
class LanguageDialogClickListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;

    LanguageDialogClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Nothing to do when the chosen language is already active
        if ((i != 0 || !LocaleHelper.getLocaleTag().equals("zh-TW")) && ((i != 1 || !LocaleHelper.getLocaleTag().equals("zh-CN")) && (i != 2 || !LocaleHelper.getLocaleTag().equals("en-GB")))) {
            if (i == 0) {
                LocaleHelper.applyLocale(this.activity.getActivity(), Locale.TRADITIONAL_CHINESE);
            }
            if (i == 1) {
                LocaleHelper.applyLocale(this.activity.getActivity(), Locale.SIMPLIFIED_CHINESE);
            }
            if (i == 2) {
                LocaleHelper.applyLocale(this.activity.getActivity(), Locale.ENGLISH);
            }
            // After opening the main screen, the whole process exits. This drops all in-memory
            // state, including the logged-in member, so every screen is rebuilt in the new
            // language.
            Intent intent = new Intent(this.activity.getActivity(), MainActivity.class);
            intent.addFlags(67108864);
            intent.addFlags(268435456);
            this.activity.getActivity().startActivity(intent);
            this.activity.getActivity().finish();
            Runtime.getRuntime().exit(0);
        }
    }
}
