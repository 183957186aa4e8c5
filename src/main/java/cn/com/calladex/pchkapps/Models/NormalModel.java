/*
 * Single-field holder; the reply's other content has no field here.
 */
package cn.com.calladex.pchkapps.Models;

/**
 * Reply read only for its message, e.g. to detect "LOGIN_REQUEST".
 */
public class NormalModel {
    public String msg;
}
