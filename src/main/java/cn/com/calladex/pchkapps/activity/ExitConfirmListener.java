/*
 * Confirm button handler that finishes the activity returned by getActivity and then stops the
 * process with status 0.
 */
package cn.com.calladex.pchkapps.activity;

import android.content.DialogInterface;

/**
 * Exit confirmation that ends the app.
 */
class ExitConfirmListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    ExitConfirmListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.getActivity().finish();
        // Ends the whole process after finishing the activity, not just this screen.
        System.exit(0);
    }

}
