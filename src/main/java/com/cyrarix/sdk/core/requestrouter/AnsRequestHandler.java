package com.cyrarix.sdk.core.requestrouter;

/**
 * Handles requests of type T that are answered with a value of type R.
 */
public interface AnsRequestHandler<T, R> {
}
