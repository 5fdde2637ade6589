/*
 * Stand-in for io.fabric.sdk.android.Kit (the Fabric SDK; no registry serves it): a library that
 * Fabric.with starts, such as Crashlytics.
 */
package io.fabric.sdk.android;

public abstract class Kit {
}
