/*
 * Public-field holder in which file keeps the URL as a String.
 */
package cn.com.calladex.pchkapps.Models;

/**
 * A PDF attached to a discount card: its label and file URL.
 */
public class PDFModel {
    public String title;

    public String file;
}
