/*
 * One sampling step producing a T; because it may throw any Throwable, callers have to catch
 * Throwable, not just Exception.
 */
package com.cyrarix.sdk.core.sampler;

public interface Sampler<T> {

    T doSampling() throws Throwable;

}
