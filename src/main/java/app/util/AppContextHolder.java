/*
 * Holds one static Context, set from the application's onCreate.
 */
package app.util;

import android.content.Context;

public class AppContextHolder {

    private static Context context;

    public static void setContext(Context contextTemp){context = contextTemp;}
}
