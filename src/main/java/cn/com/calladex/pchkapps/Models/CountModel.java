/*
 * Public-field holder of four counts, one per section.
 */
package cn.com.calladex.pchkapps.Models;

/**
 * Number of items in each news section.
 */
public class CountModel {
    public int coupon;

    public int event;

    public int gift;

    public int store;
}
