// Stand-in for Fabric (io.fabric.sdk.android): Fabric, a start that does nothing.
package io.fabric.sdk.android;

import android.content.Context;

/**
 * Accepts the kits and starts none of them.
 */
public class Fabric {
    private static Fabric singleton;

    private Fabric() {
    }

    public static synchronized Fabric with(Context context, Kit... kits) {
        if (singleton == null) {
            singleton = new Fabric();
        }
        return singleton;
    }
}
