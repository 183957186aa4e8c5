// Stand-in for GoogleDirectionLibrary (akexorcist): constant.Unit.
package com.akexorcist.googledirection.constant;

/**
 * Unit systems of the distance text.
 */
public class Unit {
    public static final String METRIC = "metric";
}
