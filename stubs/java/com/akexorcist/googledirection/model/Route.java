// Stand-in for GoogleDirectionLibrary (akexorcist): model.Route.
package com.akexorcist.googledirection.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One route of a reply.
 */
public class Route {
    @SerializedName("legs")
    private List<Leg> legList;

    public List<Leg> getLegList() {
        return legList;
    }
}
