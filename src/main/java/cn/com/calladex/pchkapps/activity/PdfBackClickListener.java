/*
 * Toolbar back handler for PdfActivity; it routes the click to onBackPressed so it behaves like
 * the system back button.
 */
package cn.com.calladex.pchkapps.activity;

import android.view.View;

class PdfBackClickListener implements View.OnClickListener
{
    final PdfActivity activity;

    PdfBackClickListener(final PdfActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.onBackPressed();
    }
}
