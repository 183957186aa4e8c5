/*
 * Load-complete listener registered by PdfDownloadHandler; once the PDF view finishes loading the
 * file, it logs a warning-level message.
 */
package cn.com.calladex.pchkapps.activity;

import app.util.Logger;

import com.joanzapata.pdfview.listener.OnLoadCompleteListener;

class PdfLoadListener implements OnLoadCompleteListener
{
    final PdfDownloadHandler handler;

    PdfLoadListener(final PdfDownloadHandler handler)
    {
        this.handler = handler;
    }

    @Override
    public void loadComplete(int pageCount)
    {
        Logger.warning("load complete");
    }
}
