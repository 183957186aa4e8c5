/*
 * Public-field holder in which card_number is text, not a number type.
 */
package cn.com.calladex.pchkapps.Models;

/**
 * The logged-in member's card.
 */
public class MemberModel {
    public String card_type;

    public String card_number;

    public String client_name;
}
