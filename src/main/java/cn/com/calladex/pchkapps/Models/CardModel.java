/*
 * Public-field data holder; its pdfs list nests PDFModel entries, so one card can carry any number
 * of files.
 */
package cn.com.calladex.pchkapps.Models;

import java.util.List;

/**
 * A discount card with its text, image, PDF files and terms.
 */
public class CardModel {
    public String card_id;

    public String title;

    public String image_mobile;

    public String mobile_content;

    public String tnc_title;

    public String tnc_file;

    public String tnc_content_mobile;

    public List<PDFModel> pdfs;
}
