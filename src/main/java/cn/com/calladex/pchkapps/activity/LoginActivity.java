/*
 * Hosts the login screen. init sets up the toolbar with a back navigation listener and places a
 * LoginFragment, set to the "discount" member type, into the content container. openMemberZone
 * returns the user to MainActivity with an action string that MainActivity.init checks in order to
 * open MemberActivity.
 */
package cn.com.calladex.pchkapps.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import cn.com.calladex.pchkapps.R;
import cn.com.calladex.pchkapps.account.LoginFragment;

public class LoginActivity extends BaseActivity
{
    public void openMemberZone()
    {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        // If a MainActivity already exists in the task, the activities above it are finished
        // instead of another copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Must match the string that MainActivity.init compares against the intent action.
        intent.setAction("NEED_OPEN_MEMBER");
        startActivity(intent);
    }


    @Override
    protected void initView(Bundle savedInstanceState)
    {

    }

    @Override
    protected void init()
    {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setBarTitle(getString(R.string.member_zone));
        setNavBg(R.color.navigationBarColor);
        getActionBarToolbar().setNavigationOnClickListener(new LoginNavigationClickListener(this));
        toolbarTitle.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.white));

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        LoginFragment fragment = new LoginFragment();
        fragment.setMemberType("discount");
        // replace swaps out whatever is already in R.id.content. The transaction is not added to
        // the back stack.
        fragmentTransaction.replace(R.id.content, fragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        trackPage(getString(R.string.member_zone));
    }

    @Override
    protected int getLayoutResource()
    {
        return R.layout.activity_login;
    }
}
