/*
 * Opens WebActivity on the membership signup page with a fixed title. The page URL depends on the
 * locale: the tag "en-GB" gets the English page, and any other tag gets the zh-TW page.
 */
package cn.com.calladex.pchkapps.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.com.calladex.pchkapps.activity.WebActivity;
import cn.com.calladex.pchkapps.network.LocaleHelper;

class MembershipClickListener implements View.OnClickListener {
    final LoginFragment fragment;

    MembershipClickListener(LoginFragment theFragment) {
        fragment  = theFragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), WebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", "成為會員");
        // This is an exact string match, so a tag such as "en-US" gets the zh-TW page.
        if (LocaleHelper.getLocaleTag().equals("en-GB")) {
            bundle.putString("url", "http://www.member-portal.example/html/member/en/");
        } else {
            bundle.putString("url", "http://www.member-portal.example/html/member/zh-TW/");
        }
        intent.putExtras(bundle);
        fragment.startActivity(intent);
    }
}
