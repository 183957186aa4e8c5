/*
 * Generic reply wrapper in which T is the payload type, such as IntroModel.
 */
package cn.com.calladex.pchkapps.Models;

/**
 * Reply envelope of every API call: a status, a message and the payload in data.
 */
public class ApiModel<T> {
    public String status;

    public String msg;

    public T data;
}
