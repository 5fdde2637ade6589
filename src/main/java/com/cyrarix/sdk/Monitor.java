/*
 * Base type for monitors. A subclass supplies getId and setup, then uses the protected helpers to
 * send errors and events to numbered routes, subscribe handlers per request class and schedule
 * periodic samplers. initialize receives the context, request router, event sender, sampling
 * scheduler and cache those helpers work with. start and stop are lifecycle hooks a subclass may
 * override.
 */
package com.cyrarix.sdk;

import android.content.Context;

import com.cyrarix.sdk.core.cache.Cache;
import com.cyrarix.sdk.core.message.AnsRequest;
import com.cyrarix.sdk.core.message.EventSender;
import com.cyrarix.sdk.core.requestrouter.AnsRequestHandler;
import com.cyrarix.sdk.core.requestrouter.RequestHandler;
import com.cyrarix.sdk.core.requestrouter.RequestRouter;
import com.cyrarix.sdk.core.sampler.Sampler;
import com.cyrarix.sdk.core.sampler.SamplingScheduler;

public abstract class Monitor {

    public abstract String getId();
    protected abstract void setup();

    protected void start() {
    }

    protected void stop() {
    }

    protected void sendError(String description, int... routeIds) {
    }

    /**
     * Only the throwable's message is forwarded, and it may be null; the stack trace is dropped. A
     * null e throws NullPointerException.
     */
    protected void sendError(Throwable e, int... routeIds) {
        sendError(e.getMessage(), routeIds);
    }


    protected <T> void sendEvent(T event, int... routeIds) {
    }

    protected <RT, T extends AnsRequest<RT>> void on(Class<T> commandClass, AnsRequestHandler<T, RT> handler) {
    }

    protected <T> void on(Class<T> commandClass, RequestHandler<T> handler) {
    }

    protected <T> void schedule(Class<T> clazz, Sampler<T> sampler, long periodMillis, int... routeIds) {
    }

    protected <T> void stopSheduler(Class<T> class1) {
    }

    protected void initialize(Context ctx, RequestRouter requestRouter, EventSender eventSender, SamplingScheduler sampler, Cache cache) {
    }

    protected Context getContext() {
        return null;
    }

    protected Cache getCache() {
        return null;
    }

}
