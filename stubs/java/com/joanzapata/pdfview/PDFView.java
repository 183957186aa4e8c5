// Stand-in for android-pdfview (JoanZapata): PDFView, counting pages without rendering.
package com.joanzapata.pdfview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.joanzapata.pdfview.listener.OnLoadCompleteListener;
import com.joanzapata.pdfview.listener.OnPageChangeListener;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A blank view that loads a PDF file only to count its pages: the "/Type /Page" objects, not
 * "/Pages" (pages inside compressed object streams are not seen).
 */
public class PDFView extends View {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");

    private int pageCount;
    private int currentPage;

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public int getPageCount() {
        return pageCount;
    }

    /**
     * Reads the file at once; then, as the real view does, shows the default page (reporting it
     * to the page listener) and reports the count to the load listener.
     */
    private void load(File file, int defaultPage, OnLoadCompleteListener onLoad, OnPageChangeListener onPageChange) {
        String text;
        // The file is read and counted on the calling thread, so both listeners have fired before
        // load returns, while the real view decodes in a background task and reports later.
        try {
            text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        int count = 0;
        Matcher matcher = PAGE.matcher(text);
        while (matcher.find()) {
            count++;
        }
        pageCount = count;
        currentPage = Math.max(0, Math.min(defaultPage - 1, count - 1));
        if (onPageChange != null) {
            onPageChange.onPageChanged(currentPage + 1, pageCount);
        }
        if (onLoad != null) {
            onLoad.loadComplete(pageCount);
        }
    }

    /**
     * Options of one load; swipe and minimap are kept but change nothing here.
     */
    public class Configurator {
        private final File file;
        private int defaultPage = 1;
        private boolean showMinimap;
        private boolean enableSwipe = true;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnPageChangeListener onPageChangeListener;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator showMinimap(boolean showMinimap) {
            this.showMinimap = showMinimap;
            return this;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            this.enableSwipe = enableSwipe;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            this.onLoadCompleteListener = listener;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            this.onPageChangeListener = listener;
            return this;
        }

        public void load() {
            PDFView.this.load(file, defaultPage, onLoadCompleteListener, onPageChangeListener);
        }
    }
}
