/*
 * Describes an HTTP response linked to a request by requestUid, holding code, message, body bytes,
 * headers and tookMs. All fields are final and are set once by the nested Builder. withBody
 * rebuilds the response with a different body. equals and hashCode cover all six fields and
 * compare the body by content.
 */
package com.cyrarix.sdk.monitors.http;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class HttpResponse {

    private final String requestUid;
    private final int code;
    private final String message;
    private final byte[] body;
    private final Map<String, String> headers;
    private final long tookMs;

    private HttpResponse(String requestUid, int code, String message, byte[] body, Map<String,
            String> headers, long tookMs) {
        this.requestUid = requestUid;
        this.code = code;
        this.message = message;
        this.body = body;
        this.headers = headers;
        this.tookMs = tookMs;
    }


    public String getRequestUid() {
        return requestUid;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public byte[] getBody() {
        return body;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public long getTookMs() {
        return tookMs;
    }

    /**
     * Copies every field except body into a fresh Builder. The headers go through putAll, so the
     * copy owns a new map.
     */
    HttpResponse withBody(byte[] body) {
        return new Builder()
                .requestUid(requestUid)
                .code(code)
                .message(message)
                .addHeaders(headers)
                .body(body)
                .tookMs(tookMs)
                .build();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        HttpResponse that = (HttpResponse) o;

        if (code != that.code) return false;
        if (tookMs != that.tookMs) return false;
        if (requestUid != null ? !requestUid.equals(that.requestUid) : that.requestUid != null)
            return false;
        if (message != null ? !message.equals(that.message) : that.message != null) return false;
        if (!Arrays.equals(body, that.body)) return false;
        return headers != null ? headers.equals(that.headers) : that.headers == null;

    }

    @Override
    public int hashCode() {
        int result = requestUid != null ? requestUid.hashCode() : 0;
        // code is added as its own hash value.
        result = 31 * result + code;
        result = 31 * result + (message != null ? message.hashCode() : 0);
        result = 31 * result + Arrays.hashCode(body);
        result = 31 * result + (headers != null ? headers.hashCode() : 0);
        // Folds the 64-bit tookMs into an int by XORing its high and low halves. For example,
        // tookMs = 1L << 32 gives (2^32 ^ 1) cast to int, which is 1.
        result = 31 * result + (int) (tookMs ^ (tookMs >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "HttpResponse{" +
                "requestUid='" + requestUid + '\'' +
                ", code=" + code +
                ", message='" + message + '\'' +
                ", body=" + Arrays.toString(body) +
                ", headers=" + headers +
                ", tookMs=" + tookMs +
                '}';
    }

    public static final class Builder {
        private final Map<String, String> headers;
        private String requestUid;
        /**
         * code and tookMs stay 0 if never set, and body starts as an empty array.
         */
        private int code;
        private String message;
        private byte[] body = new byte[0];
        private long tookMs;

        public Builder() {
            headers = new HashMap<>();
        }

        public Builder requestUid(String requestUid) {
            this.requestUid = requestUid;
            return this;
        }

        /**
         * Copies only the request's uid at this moment, so a later setUid on the request is not
         * reflected. A null request throws NullPointerException.
         */
        public Builder request(HttpRequest request) {
            this.requestUid = request .getUid();
            return this;
        }

        public Builder code(int code) {
            this.code = code;
            return this;
        }

        public Builder message(String message) {
            this.message = message;
            return this;
        }

        public Builder addHeader(String name, String value) {
            headers.put(name, value);
            return this;
        }

        public Builder addHeaders(Map<String, String> headers) {
            this.headers.putAll(headers);
            return this;
        }

        public Builder removeHeader(String name) {
            headers.remove(name);
            return this;
        }

        /**
         * Null is accepted and replaces the empty-array default; equals and hashCode handle a null
         * body through Arrays.
         */
        public Builder body(byte[] body) {
            this.body = body;
            return this;
        }

        public Builder tookMs(long tookMs) {
            this.tookMs = tookMs;
            return this;
        }


        public HttpResponse build() {
            // Hands over this Builder's headers map and body array by reference, so later changes
            // to this Builder show up in the built response.
            return new HttpResponse(requestUid, code, message, body, headers, tookMs);
        }

    }

}
