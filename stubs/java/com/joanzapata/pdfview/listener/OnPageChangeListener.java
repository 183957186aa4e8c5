// Stand-in for android-pdfview (JoanZapata): listener.OnPageChangeListener.
package com.joanzapata.pdfview.listener;

/**
 * Told the page shown (from 1) and the page count.
 */
public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
