package com.cyrarix.sdk.core.requestrouter;

/**
 * After unsubscribe() the subscribed request type is no longer handled.
 */
public interface RequestSubscription {

    /**
     * Disposes this subscription. After calling this method request to not handled anymore.
     */
    void unsubscribe();
}
