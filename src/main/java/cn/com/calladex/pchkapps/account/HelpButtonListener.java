/*
 * Opens AccountHelpFragment for one help type on top of the login screen. Hiding the login
 * fragment and adding the transaction to the back stack lets back return to it. setHelpType runs
 * before commit, so the help fragment has its type when it builds its content.
 */
package cn.com.calladex.pchkapps.account;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import cn.com.calladex.pchkapps.R;

class HelpButtonListener implements View.OnClickListener {
    final LoginFragment fragment;
    final String helpType;

    HelpButtonListener (LoginFragment theFragment, String theHelpType) {
        fragment = theFragment;
        helpType = theHelpType;
    }

    @Override
    public void onClick(View v) {
        AccountHelpFragment accountHelpFragment = new AccountHelpFragment();
        accountHelpFragment.setHelpType(helpType);
        FragmentTransaction t = fragment.getActivity().getSupportFragmentManager().beginTransaction();
        t.hide(fragment);
        t.add(R.id.content, accountHelpFragment);
        t.addToBackStack(null);
        t.commit();
    }
}
