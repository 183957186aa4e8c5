// Stand-in for Google Analytics (Play services): Tracker, keeping the hits sent.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each hit sent is kept, merged with the values set on the tracker (the screen name is "&cd");
 * getSentHits (not in the real API) lets a test read them.
 */
public class Tracker {
    private final Map<String, String> values = new HashMap<>();
    private final List<Map<String, String>> sentHits = new ArrayList<>();

    Tracker() {
    }

    public void setScreenName(String screenName) {
        values.put("&cd", screenName);
    }

    public void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(values);
        hit.putAll(params);
        // Stored in memory only; the library queues the hit for dispatch to Google Analytics.
        sentHits.add(hit);
    }

    /**
     * Test hook: the hits sent so far, oldest first.
     */
    public List<Map<String, String>> getSentHits() {
        return Collections.unmodifiableList(sentHits);
    }
}
