package com.cyrarix.sdk.core.requestrouter;

/**
 * Handles requests of type T that need no answer.
 */
public interface RequestHandler<T> {
}
