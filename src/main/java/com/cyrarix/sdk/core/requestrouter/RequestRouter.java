/*
 * Registers handlers per request class. AnsRequestHandler is the answering kind and RequestHandler
 * the plain kind, matching Monitor's two on overloads. routeRequest delivers an incoming
 * Message.Request to those handlers.
 */
package com.cyrarix.sdk.core.requestrouter;

import android.support.annotation.NonNull;

import com.cyrarix.sdk.core.message.Message;

public interface RequestRouter {

    <T, R> void subscribe(@NonNull Class<T> requestType,
                          @NonNull AnsRequestHandler<T, R> handler);

    <T> void subscribe(@NonNull Class<T> requestType,
                       @NonNull RequestHandler<T> handler);

    void routeRequest(@NonNull Message.Request request);
}
