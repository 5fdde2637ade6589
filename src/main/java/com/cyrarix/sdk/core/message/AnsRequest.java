package com.cyrarix.sdk.core.message;

/**
 * A request that is answered with a value of type R (see Monitor.on and RequestRouter.subscribe).
 */
public interface AnsRequest<R> {
}
