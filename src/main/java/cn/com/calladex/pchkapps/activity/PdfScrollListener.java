/*
 * Page-change listener registered by PdfDownloadHandler; onPageChanged receives the new page and
 * the total page count.
 */
package cn.com.calladex.pchkapps.activity;

import com.joanzapata.pdfview.listener.OnPageChangeListener;

class PdfScrollListener implements OnPageChangeListener
{
    final PdfDownloadHandler handler;

    PdfScrollListener(final PdfDownloadHandler handler)
    {
        this.handler = handler;
    }

    @Override
    public void onPageChanged(int page, int pageCount)
    {
    }
}
