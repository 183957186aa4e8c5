/*
 * Public-field holder in which point and invoice_id are Strings, not numbers.
 */
package cn.com.calladex.pchkapps.Models;

/**
 * One transaction record of a discount card.
 */
public class RecordModel {
    public String invoice_id;

    public String display_date;

    public String station;

    public String content;

    public String point;
}
