// Stand-in for GoogleDirectionLibrary (akexorcist): constant.AvoidType.
package com.akexorcist.googledirection.constant;

/**
 * Route features to avoid.
 */
public class AvoidType {
    public static final String FERRIES = "ferries";
    public static final String INDOOR = "indoor";
}
