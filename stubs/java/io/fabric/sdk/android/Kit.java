// Stand-in for Fabric (io.fabric.sdk.android): Kit.
package io.fabric.sdk.android;

/**
 * A module started by Fabric.with.
 */
public abstract class Kit {
}
