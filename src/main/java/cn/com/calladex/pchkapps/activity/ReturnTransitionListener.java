/*
 * Hooks BaseActivity's reveal-hide animation onto the window's return transition; only the start
 * event does anything, the other four callbacks are empty.
 */
package cn.com.calladex.pchkapps.activity;

import android.transition.Transition;
import android.view.ViewGroup;

/**
 * When the window's return fade starts, shrinks the screen's root view away with a closing circle.
 * The fade's start delay leaves time for the circle to close first.
 */
class ReturnTransitionListener implements Transition.TransitionListener {
    final BaseActivity activity;
    final ViewGroup viewGroup;

    /**
     * viewGroup is the view the closing circle is run on.
     */
    ReturnTransitionListener(BaseActivity baseActivity, ViewGroup viewGroup) {
        this.activity = baseActivity;
        this.viewGroup = viewGroup;
    }

    @Override
    public void onTransitionStart(Transition transition) {
        // Runs once per transition start; a cancelled or paused transition does not undo the hide,
        // because those callbacks are empty.
        activity.animateRevealHide(viewGroup);
    }

    @Override
    public void onTransitionEnd(Transition transition) {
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
