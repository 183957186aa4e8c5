package cn.com.calladex.pchkapps.Models;

/**
 * Common superclass of the server data holders. It declares no members.
 */
public class BaseModel {
}
