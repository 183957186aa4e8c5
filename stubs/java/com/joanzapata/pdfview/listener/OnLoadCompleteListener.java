// Stand-in for android-pdfview (JoanZapata): listener.OnLoadCompleteListener.
package com.joanzapata.pdfview.listener;

/**
 * Told the page count once a document is loaded.
 */
public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
