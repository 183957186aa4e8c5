// Stand-in for GoogleDirectionLibrary (akexorcist): model.Info.
package com.akexorcist.googledirection.model;

import com.google.gson.annotations.SerializedName;

/**
 * A distance or duration as text (e.g. "1.2 km") and value (metres or seconds).
 */
public class Info {
    @SerializedName("text")
    private String text;
    @SerializedName("value")
    private String value;

    public String getText() {
        return text;
    }
}
