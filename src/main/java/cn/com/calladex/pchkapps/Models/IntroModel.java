/*
 * IntroContentCallback shows mobile_content and tracks the page under title.
 */
package cn.com.calladex.pchkapps.Models;

/**
 * An information page.
 */
public class IntroModel {
    public String mobile_content;

    public String title;
}
