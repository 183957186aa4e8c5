/*
 * Public-field holder in which point and expire_date are both kept as Strings.
 */
package cn.com.calladex.pchkapps.Models;

/**
 * A discount card's points and their expiry date.
 */
public class PointModel {
    public String point;

    public String expire_date;
}
