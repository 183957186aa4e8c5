/*
 * Public-field holder shared by all three kinds, with every field a String, including news_id and
 * is_read.
 */
package cn.com.calladex.pchkapps.Models;

/**
 * A news item, event or gift.
 */
public class NewsModel {
    public String news_id;

    public String type;

    public String title;

    public String mobile_content;

    public String share_url;

    public String mobile_image;

    public String is_read;
}
