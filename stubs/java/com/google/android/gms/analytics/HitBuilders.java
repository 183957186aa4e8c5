// Stand-in for Google Analytics (Play services): HitBuilders.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds hits as parameter maps.
 */
public class HitBuilders {
    private HitBuilders() {
    }

    /**
     * A screen view hit ("&t" = "screenview").
     */
    public static class ScreenViewBuilder {
        public ScreenViewBuilder() {
        }

        public Map<String, String> build() {
            Map<String, String> hit = new HashMap<>();
            hit.put("&t", "screenview");
            return hit;
        }
    }
}
