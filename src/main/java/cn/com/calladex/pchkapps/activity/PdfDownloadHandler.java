/*
 * Receives the PDF download as a file. On failure it logs the status and turns the loading dialog
 * off. On success it turns the dialog off and loads the file into PdfActivity's pdfView, starting
 * at page 1 with swiping on and no minimap. The load and page-change listeners both receive this
 * handler.
 */
package cn.com.calladex.pchkapps.activity;

import android.content.Context;

import app.util.Logger;

import com.joanzapata.pdfview.PDFView;
import com.loopj.android.http.FileAsyncHttpResponseHandler;

import java.io.File;

import org.apache.http.Header;

class PdfDownloadHandler extends FileAsyncHttpResponseHandler
{
    final PdfActivity activity;

    PdfDownloadHandler(final PdfActivity activity, final Context context)
    {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onFailure(int status, Header[] headers, Throwable throwable, File file)
    {
        // Only the HTTP status is logged; the throwable and any partial file are not used.
        Logger.info(String.valueOf(status));
        activity.showLoadingDialog(false);
    }

    @Override
    public void onSuccess(int status, Header[] headers, File file)
    {
        activity.showLoadingDialog(false);
        PDFView.Configurator configurator = activity.pdfView.fromFile(file);
        configurator.defaultPage(1);
        configurator.showMinimap(false);
        configurator.enableSwipe(true);
        configurator.onLoad(new PdfLoadListener(this));
        configurator.onPageChange(new PdfScrollListener(this));
        configurator.load();
    }
}
