/*
 * Public-field holder in which every field is a String, including the is_fav and is_read flags and
 * countDown.
 */
package cn.com.calladex.pchkapps.Models;

/**
 * One coupon, as listed and as shown on the detail and redeem screens.
 */
public class CouponModel {
    public String coupon_id;

    public String title;

    public String sub_title;

    public String content;

    public String display_date;

    public String status;

    public String is_fav;

    public String is_read;

    public String countDown;

    public String thankyou;
}
