package com.cyrarix.sdk.core.cache;

/**
 * Thrown by Cache's blocking reads and handed to Cache.Callback.onError.
 */
public class CacheException extends Exception {
}
