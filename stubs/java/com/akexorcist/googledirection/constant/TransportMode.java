// Stand-in for GoogleDirectionLibrary (akexorcist): constant.TransportMode.
package com.akexorcist.googledirection.constant;

/**
 * Ways of travel.
 */
public class TransportMode {
    public static final String DRIVING = "driving";
}
