/*
 * Handles a choice in the language dialog, where index 0 maps to Traditional Chinese, 1 to
 * Simplified Chinese and 2 to English. When the choice differs from the current locale tag, it
 * applies the locale, starts MainActivity with clear-top and new-task flags, finishes the settings
 * screen and ends the process.
 */
package cn.com.calladex.pchkapps.activity;

import android.content.DialogInterface;
import android.content.Intent;

import cn.com.calladex.pchkapps.network.LocaleHelper;

import java.util.Locale;

class LanguageDialogClickListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;

    LanguageDialogClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Nothing to do when the chosen language is already active
        if ((which != 0 || !LocaleHelper.getLocaleTag().equals("zh-TW")) && ((which != 1 || !LocaleHelper.getLocaleTag().equals("zh-CN")) && (which != 2 || !LocaleHelper.getLocaleTag().equals("en-GB")))) {
            // For example, which 1 while the tag is "zh-TW" passes the check above and applies
            // Simplified Chinese.
            if (which == 0) {
                LocaleHelper.applyLocale(this.activity.getActivity(), Locale.TRADITIONAL_CHINESE);
            }
            if (which == 1) {
                LocaleHelper.applyLocale(this.activity.getActivity(), Locale.SIMPLIFIED_CHINESE);
            }
            if (which == 2) {
                LocaleHelper.applyLocale(this.activity.getActivity(), Locale.ENGLISH);
            }
            Intent intent = new Intent(this.activity.getActivity(), MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.activity.getActivity().startActivity(intent);
            this.activity.getActivity().finish();
            // exit(0) ends the whole process right after the start request, so no in-memory state
            // from before the change survives.
            Runtime.getRuntime().exit(0);
        }
    }
}
