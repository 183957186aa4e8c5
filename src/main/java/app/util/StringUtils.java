/*
 * Treats null and any string that trims to empty, such as "  ", as blank.
 */
package app.util;

public class StringUtils {

    public static boolean isBlank(String str)
    {
        return (str == null || str.trim().length() == 0);
    }

}
