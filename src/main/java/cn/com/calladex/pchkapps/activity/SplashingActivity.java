/*
 * Splash screen without a toolbar that marks the app as opened from its root activity. One second
 * after init, it posts SplashNavigateRunnable through a Handler on the current thread.
 */
package cn.com.calladex.pchkapps.activity;

import android.os.Bundle;
import android.os.Handler;

import cn.com.calladex.pchkapps.R;

public class SplashingActivity extends BaseActivity {
    @Override
    protected int getLayoutResource() {
        BaseActivity.setAppOpenFromRootActivity(true);
        return R.layout.activity_splashing;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected boolean withToolBar() {
        return false;
    }

    @Override
    protected void init() {
        new Handler().postDelayed(new SplashNavigateRunnable(this), 1000);
    }
}
