/*
 * Opens the forget-password screen for the member type that LoginFragment held when it built this
 * listener. The login fragment is hidden rather than replaced, and the transaction goes on the
 * back stack, so going back shows the login screen again with its views kept.
 */
package cn.com.calladex.pchkapps.account;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import cn.com.calladex.pchkapps.R;

class ForgetPwButtonListener implements View.OnClickListener {
    final LoginFragment fragment;
    final String memberType;

    ForgetPwButtonListener(LoginFragment theFragment, String theMemberType) {
        fragment  = theFragment;
        memberType = theMemberType;
    }

    @Override
    public void onClick(View v) {
        ForgetPasswordFragment forgetPasswordFragment = new ForgetPasswordFragment();
        forgetPasswordFragment.setCardType(memberType);
        FragmentTransaction t = fragment.getActivity().getSupportFragmentManager().beginTransaction();
        t.hide(fragment);
        t.add(R.id.content, forgetPasswordFragment);
        t.addToBackStack(null);
        t.commit();
    }
}
