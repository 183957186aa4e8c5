/*
 * Returns to MainActivity on click; when MainActivity is already in the task,
 * FLAG_ACTIVITY_CLEAR_TOP closes the activities above it, this thank-you screen included, so back
 * does not lead here.
 */
package cn.com.calladex.pchkapps.activity;

import android.content.Intent;
import android.view.View;

class ThankYouHomeClickListener implements View.OnClickListener {
    final ThankYouActivity activity;

    ThankYouHomeClickListener(ThankYouActivity thankYouActivity) {
        this.activity = thankYouActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity.getActivity(), MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.startActivity(intent);
    }
}
