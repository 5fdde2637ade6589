/*
 * Describes an HTTP request. url, method, body, headers and description are final, while uid can
 * be reassigned by setUid within the package. Instances come only from the nested Builder, which
 * defaults to GET with an empty body. withBody rebuilds a copy with a new body through that
 * Builder. equals and hashCode cover all six fields and compare the body by content.
 */
package com.cyrarix.sdk.monitors.http;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class HttpRequest {

    private final String url;
    private final String method;
    private final byte[] body;
    private final Map<String, String> headers;
    private final String description;
    /**
     * This field is not final: setUid changes it after construction, which also changes equals and
     * hashCode. A request stored as a hash key therefore should not have its uid changed.
     */
    private String uid;

    private HttpRequest(String uid, String url, String method, byte[] body, Map<String,
            String> headers, String description) {
        this.uid = uid;
        this.url = url;
        this.method = method;
        this.body = body;
        this.headers = headers;
        this.description = description;
    }

    void setUid(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public String getUrl() {
        return url;
    }

    public String getMethod() {
        return method;
    }

    public byte[] getBody() {
        return body;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Copies uid, url, description, method and headers into a new Builder. The headers go through
     * putAll, so the new request gets its own map and this one is left unchanged.
     */
    HttpRequest withBody(byte[] newBody) {
        return new Builder()
                .uid(uid)
                .url(url)
                .addHeaders(headers)
                .description(description)
                .method(method, newBody)
                .build();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        HttpRequest that = (HttpRequest) o;

        // Null-safe comparison: two null fields count as equal, and null never equals a non-null
        // value.
        if (uid != null ? !uid.equals(that.uid) : that.uid != null) return false;
        if (url != null ? !url.equals(that.url) : that.url != null) return false;
        if (method != null ? !method.equals(that.method) : that.method != null) return false;
        // Arrays.equals compares contents, so distinct arrays with the same bytes are equal, and
        // null equals only null.
        if (!Arrays.equals(body, that.body)) return false;
        if (headers != null ? !headers.equals(that.headers) : that.headers != null) return false;
        return description != null ? description.equals(that.description) : that.description == null;

    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, mixed with multiplier 31. If every field is null, each
        // step adds 0 and the result is 0. An empty body adds Arrays.hashCode of it, which is 1.
        int result = uid != null ? uid.hashCode() : 0;
        result = 31 * result + (url != null ? url.hashCode() : 0);
        result = 31 * result + (method != null ? method.hashCode() : 0);
        result = 31 * result + Arrays.hashCode(body);
        result = 31 * result + (headers != null ? headers.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Arrays.toString prints the body byte by byte, so a large body yields a very long string.
        return "HttpRequest{" +
                "uid='" + uid + '\'' +
                ", url='" + url + '\'' +
                ", method='" + method + '\'' +
                ", body=" + Arrays.toString(body) +
                ", headers=" + headers +
                ", description='" + description + '\'' +
                '}';
    }

    public static class Builder {

        private final Map<String, String> headers;
        private String uid;

        private String url;
        /**
         * With no method call, build gives a GET request with an empty, non-null body.
         */
        private String method = "GET";
        private String description;
        private byte[] body = new byte[0];

        public Builder() {
            headers = new HashMap<>();
        }


        public Builder uid(String uid) {
            this.uid = uid;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder addHeader(String name, String value) {
            headers.put(name, value);
            return this;
        }

        public Builder addHeaders(Map<String, String> headers) {
            // putAll throws NullPointerException for a null map, and on duplicate names the
            // incoming value wins.
            this.headers.putAll(headers);
            return this;
        }

        public Builder removeHeader(String name) {
            headers.remove(name);
            return this;
        }

        public Builder get() {
            // get and head set the body to null, replacing the empty-array default; delete() does
            // the same through delete(null).
            return method("GET", null);
        }

        public Builder head() {
            return method("HEAD", null);
        }

        public Builder post(byte[] body) {
            return method("POST", body);
        }

        public Builder delete(byte[] body) {
            return method("DELETE", body);
        }

        public Builder delete() {
            return delete(null);
        }

        public Builder put(byte[] body) {
            return method("PUT", body);
        }

        public Builder patch(byte[] body) {
            return method("PATCH", body);
        }

        /**
         * Sets method and body together, so a later call overwrites both: post(b) followed by
         * get() leaves GET with a null body. The method string is not validated.
         */
        public Builder method(String method, byte[] body) {
            this.method = method;
            this.body = body;
            return this;
        }

        public Builder description(String description) {
            this.description = description;
            return this;
        }

        public HttpRequest build() {
            // The Builder's own headers map and body array are passed by reference. Changing
            // headers on this Builder after build therefore also changes the built request.
            return new HttpRequest(uid, url, method, body, headers, description);
        }
    }

}
