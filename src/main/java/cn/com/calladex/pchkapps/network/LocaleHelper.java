/*
 * Chooses and applies the app's display language among English, Traditional Chinese and Simplified
 * Chinese, and keeps the choice in AppPrefs. When nothing is saved, the saved code is seeded from
 * the system default locale. applyDefaultLocale maps the saved code to a Locale, and applyLocale
 * sets both the JVM default and the resource configuration. Because applyLocale saves
 * locale.toString(), the saved code and the JVM default stay in step.
 */
package cn.com.calladex.pchkapps.network;

import android.content.Context;
import android.content.res.Configuration;

import app.util.Logger;

import java.util.Locale;

public class LocaleHelper {

    public static void applyLocale(Context context, Locale locale) {
        // Set first so that currentLanguageIndex and getLocaleTag, which read the JVM default, see
        // the new language.
        Locale.setDefault(locale);

        Configuration config = new Configuration();
        config.locale = locale;
        context.getResources().updateConfiguration(config,
                context.getResources().getDisplayMetrics());
        Logger.info("locale.getDisplayLanguage()" + locale.toString() + Locale.getDefault());
        saveLanguage(locale.toString());
    }


    // 0 = English, 1 = Traditional Chinese, 2 = Simplified Chinese
    private static int languageIndex(String lang){
        int idx = 0;
        Logger.info("## " + lang);
        // lang must be non-null. zh_CN gives 2; any other code containing zh, such as zh_TW or
        // zh_HK, gives 1; everything else gives 0.
        if (!lang.equals("zh_CN")) {

            if (lang.contains("zh")) {
                idx = 1;
            }
        } else if (lang.equals("zh_CN")) {
            idx = 2;
        }
        Logger.warning("get language idx: " + idx);
        return idx;
    }

    public static int currentLanguageIndex(){

        Logger.info("getDefault " + Locale.getDefault());
        return languageIndex(Locale.getDefault().toString());
    }

    public static String getLanguage() {

        Logger.warning("apppref: " + AppPrefs.getLanguage());
        // First run example: a system default of zh_HK gives index 1, so zh_TW is saved.
        if (AppPrefs.getLanguage() == null) {
            int idx = languageIndex(Locale.getDefault().toString());
            saveLanguage(languageCodeFor(idx));
        }
        return AppPrefs.getLanguage();
    }

    public static void applyDefaultLocale(Context context) {
        // Matches case-insensitively against zh_TW and zh_CN; anything else, en included, falls
        // back to English.
        if (getLanguage().equalsIgnoreCase(Locale.TRADITIONAL_CHINESE.toString())) {
            Logger.warning("setAppDefault: " + getLanguage() + Locale.TRADITIONAL_CHINESE.toString());
            applyLocale(context, Locale.TRADITIONAL_CHINESE);
        } else if (getLanguage().equalsIgnoreCase(Locale.SIMPLIFIED_CHINESE.toString())) {
            applyLocale(context, Locale.SIMPLIFIED_CHINESE);
        } else {
            applyLocale(context, Locale.ENGLISH);
        }
    }

    public static String getLocaleTag(){
        int idx = currentLanguageIndex();

        switch(idx){
            case 0:
                return "en-GB";
            case 1:
                return "zh-TW";
            case 2:
                return "zh-CN";
            default:
                return "";
        }
    }


    public static String languageCodeFor(int position){
        String lang = "en";

        // Positions outside 0 to 2 keep the en fallback.
        switch (position) {
            case 0:
                lang = "en";
                break;
            case 1:
                lang = "zh_TW";
                break;
            case 2:
                lang = "zh_CN";
                break;
        }
        Logger.warning("getDisplayLanguage: " + lang);
        return lang;
    }

    public static void saveLanguage(String language) {
        AppPrefs.setLanguage(language);
    }
}
