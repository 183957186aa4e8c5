/*
 * Hides a view once its animator ends; animateRevealHide attaches it so the view disappears after
 * the shrinking reveal, and INVISIBLE keeps the view's layout space.
 */
package cn.com.calladex.pchkapps.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HideViewAnimatorListener extends AnimatorListenerAdapter {
    final BaseActivity activity;
    final View view;

    HideViewAnimatorListener(BaseActivity baseActivity, View view) {
        this.activity = baseActivity;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        this.view.setVisibility(View.INVISIBLE);
    }
}
