/*
 * Public-field holder that pairs a month label with file_path.
 */
package cn.com.calladex.pchkapps.Models;

/**
 * A monthly invoice and the URL of its PDF.
 */
public class MonthModel {
    public String month;

    public String file_path;
}
