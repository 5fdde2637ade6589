package com.cyrarix.sdk.monitors.http;

import android.support.annotation.Nullable;

/**
 * Each method may return a changed copy, the input unchanged, or null to drop that request or
 * response.
 */
public interface HTTPFilter {

    /**
     * Filter request
     *
     * @param request
     * @return HttpRequest that will be sent if it return nil the request will not be sent
     */
    @Nullable
    HttpRequest filter(HttpRequest request);

    /**
     * Filter response
     *
     * @param response
     * @return HttpResponse that will be sent if it return nil the response will not be sent
     */
    @Nullable
    HttpResponse filter(HttpResponse response);

}
