/*
 * Handles taps on the rows built by the discount card adapter. Rows 0 and 1 (image and text) do
 * nothing, rows from 2 open the card's PDFs in order, and the row right after the last PDF opens
 * the terms. The terms open as an ACTION_VIEW link when tnc_file is set, and otherwise as a dialog
 * showing tnc_content_mobile.
 */
package cn.com.calladex.pchkapps.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;

import cn.com.calladex.pchkapps.Models.PDFModel;
import cn.com.calladex.pchkapps.R;

import fw.framework.Ui.FWTextView;

class DiscountCardItemClickListener implements AdapterView.OnItemClickListener {
    final DiscountCardActivity activity;

    DiscountCardItemClickListener(DiscountCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Subtracting the two header rows maps a row to a PDF index. With 3 PDFs, rows 2 to 4 open
        // pdfs 0 to 2 and row 5 opens the terms.
        if (position > 1) {
            // The row after the PDFs (the last row, shown only with a tnc_title) opens the terms.
            if (position - 2 == activity.card.pdfs.size()) {
                // 查看條款及細則

                if (activity.card.tnc_file.isEmpty()) {
                    LayoutInflater inflater = (LayoutInflater) activity.getActivity().getSystemService
                            (Context.LAYOUT_INFLATER_SERVICE);

                    View tncView = inflater.inflate(R.layout.tnc_content, null);
                    FWTextView content = (FWTextView) tncView.findViewById(R.id.content);
                    content.setText(activity.card.tnc_content_mobile);

                    AlertDialog.Builder builder = new AlertDialog.Builder(activity.getActivity());
                    builder.setIcon(R.drawable.cnpc_logo);
                    builder.setTitle(activity.card.tnc_title);
                    builder.setView(tncView);
                    // The close listener does nothing itself; the dialog still closes, because
                    // AlertDialog buttons dismiss it on press.
                    builder.setNegativeButton(activity.getString(R.string.close), new TncDialogClickListener(this));
                    builder.show();
                } else {
                    Intent tncIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.card.tnc_file));
                    activity.startActivity(tncIntent);
                }
            } else {
                PDFModel pdf = activity.card.pdfs.get(position - 2);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(pdf.file));
                activity.startActivity(intent);
            }
        }
    }
}
