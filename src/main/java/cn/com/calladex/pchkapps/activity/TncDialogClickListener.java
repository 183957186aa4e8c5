/*
 * Serves as the close-button listener for the terms dialog and does nothing on click; AlertDialog
 * dismisses the dialog by itself.
 */
package cn.com.calladex.pchkapps.activity;

import android.content.DialogInterface;

class TncDialogClickListener implements DialogInterface.OnClickListener {
    final DiscountCardItemClickListener itemClickListener;

    TncDialogClickListener(DiscountCardItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
