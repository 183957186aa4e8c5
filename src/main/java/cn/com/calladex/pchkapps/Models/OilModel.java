/*
 * Public-field holder in which oil_id is an int and the text fields are Strings.
 */
package cn.com.calladex.pchkapps.Models;

/**
 * An oil product.
 */
public class OilModel {
    public int oil_id;

    public String title;

    public String mobile_content;
}
