/*
 * Leaves the splash screen for MainActivity: starts it, finishes the splash activity so back does
 * not return to it, and passes 0, 0 to overridePendingTransition so the switch has no animation.
 */
package cn.com.calladex.pchkapps.activity;

import android.content.Intent;

class SplashNavigateRunnable implements Runnable {
    final SplashingActivity activity;

    SplashNavigateRunnable(SplashingActivity splashingActivity) {
        this.activity = splashingActivity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(this.activity.getActivity(), MainActivity.class);
        this.activity.startActivity(intent);
        this.activity.finish();
        this.activity.overridePendingTransition(0, 0);
    }
}
