/*
 * Registered on a window transition; only the end event acts, calling animateRevealShow on the
 * stored view group, and the other four callbacks do nothing.
 */
package cn.com.calladex.pchkapps.activity;

import android.transition.Transition;
import android.view.ViewGroup;

/**
 * Once the window's enter transition ends, reveals the screen's root view with a growing circle.
 */
class EnterTransitionListener implements Transition.TransitionListener {
    final BaseActivity activity;
    final ViewGroup viewGroup;

    EnterTransitionListener(BaseActivity baseActivity, ViewGroup viewGroup) {
        this.activity = baseActivity;
        this.viewGroup = viewGroup;
    }

    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        // The reveal waits for this point so that it doesn't run while the window is still
        // animating in.
        activity.animateRevealShow(viewGroup);
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }
}
