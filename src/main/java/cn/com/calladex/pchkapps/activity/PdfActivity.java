/*
 * Shows a monthly invoice PDF. init reads the file path and month from the intent, then sets a
 * white-titled bar with a back listener. loadPdf opens the loading dialog and asks MemberApi to
 * download that path, passing this activity twice to a PdfDownloadHandler. initView binds the
 * PDFView.
 */
package cn.com.calladex.pchkapps.activity;

import android.os.Bundle;

import androidx.core.content.ContextCompat;

import app.util.Logger;

import cn.com.calladex.pchkapps.R;
import cn.com.calladex.pchkapps.api.MemberApi;

import com.joanzapata.pdfview.PDFView;

public class PdfActivity extends BaseActivity {

    private String path;
    private String month;
    PDFView pdfView;

    @Override
    protected void init() {
        Bundle bundle = this.getIntent().getExtras();
        // The path is passed unchanged to MemberApi.downloadFile and logged first.
        this.path = bundle.getString("path");
        this.month = bundle.getString("month");

        Logger.debug(this.path);

        this.setBarTitle(this.getString(R.string.monthly_invoice));
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        this.setNavBg(R.color.navigationBarColor);
        this.getActionBarToolbar().setNavigationOnClickListener(new PdfBackClickListener(this));
        this.toolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.white));

        this.loadPdf();

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        this.pdfView = (PDFView) this.findViewById(R.id.pdf_view);
    }

    private void loadPdf(){
        // The dialog is opened before the download starts, and this method does not close it.
        this.showLoadingDialog(true);
        MemberApi.downloadFile(this.path,new PdfDownloadHandler(this,this));
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_pdf;
    }
}
