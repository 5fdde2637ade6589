// Part of the stand-in for the app's backend (stubs/server): requests, errors and a small router.
package com.lanvinix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Parses and routes the stub server's requests: Req holds one request's headers, query, form
 * fields, multipart file parts and path parameters, and parseBody fills form and files from the
 * body according to its content type. Router.match walks the routes in the order add stored them
 * and returns the first handler whose verb and path segments fit, copying the path parameters into
 * the Req. ApiError carries an HTTP status and builds a JSON envelope holding the error object,
 * any field errors under form.children and an errors list, while Raw carries answers sent as bytes
 * without that envelope.
 */
final class Http {
    private Http() {
    }

    /** An error answer: HTTP status, the envelope's error object and, for forms, the field errors. */
    static final class ApiError extends RuntimeException {
        final int status;
        final int code;
        final String description;
        final JsonObject children = new JsonObject();
        final List<String> errors = new ArrayList<>();

        ApiError(int status, int code, String message, String description) {
            super(message);
            this.status = status;
            this.code = code;
            this.description = description;
        }

        ApiError(int status, int code, String message) {
            this(status, code, message, message);
        }

        static ApiError form() {
            return new ApiError(400, 400, "Validation Failed", "Please check the highlighted fields.");
        }

        /** Adds a field error as form.children.name.errors. */
        ApiError field(String name, String message) {
            JsonObject holder = children.getAsJsonObject(name);
            if (holder == null) {
                holder = Json.obj("errors", new JsonArray());
                children.add(name, holder);
            }
            holder.getAsJsonArray("errors").add(message);
            return this;
        }

        boolean hasFields() {
            return children.size() > 0;
        }

        JsonObject envelope() {
            JsonObject body = new JsonObject();
            if (hasFields()) body.add("form", Json.obj("children", children));
            List<String> all = new ArrayList<>(errors);
            if (all.isEmpty() && !hasFields()) all.add(getMessage());
            body.add("errors", Json.arr(all));
            JsonObject o = new JsonObject();
            o.add("body", body);
            o.add("error", Json.obj("code", code, "message", getMessage(), "description", description));
            return o;
        }
    }

    static ApiError notFound(String what) {
        return new ApiError(404, 404, what + " not found");
    }

    static ApiError forbidden(String message) {
        return new ApiError(403, 403, message);
    }

    static ApiError bad(String message) {
        return new ApiError(400, 400, message);
    }

    /** One part of a multipart body. */
    static final class Part {
        String name;
        String fileName;
        String contentType;
        byte[] data;

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    /** A raw answer (images, downloads, pages, redirects), sent without the envelope. */
    static final class Raw {
        final int status;
        final String contentType;
        final byte[] data;
        final Map<String, String> headers = new LinkedHashMap<>();

        Raw(int status, String contentType, byte[] data) {
            this.status = status;
            this.contentType = contentType;
            this.data = data;
        }

        static Raw html(String html) {
            return new Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }

        static Raw json(JsonElement json) {
            return new Raw(200, "application/json; charset=utf-8", Json.GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
        }

        static Raw redirect(String location) {
            Raw r = new Raw(302, "text/plain", new byte[0]);
            r.headers.put("Location", location);
            return r;
        }
    }

    /** A request as the handlers see it. */
    static final class Req {
        String method;
        String path;
        String ip;
        final Map<String, List<String>> headers = new LinkedHashMap<>();
        final Map<String, List<String>> query = new LinkedHashMap<>();
        final Map<String, List<String>> form = new LinkedHashMap<>();
        final Map<String, Part> files = new LinkedHashMap<>();
        final Map<String, String> params = new LinkedHashMap<>();
        byte[] body = new byte[0];
        String contentType = "";
        String token;
        Store.User user;

        String header(String name) {
            for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                if (e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) return e.getValue().get(0);
            }
            return null;
        }

        String q(String name) {
            List<String> v = query.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        int qInt(String name, int fallback) {
            try {
                String v = q(name);
                return v == null ? fallback : Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** A form field or a multipart text part. */
        String f(String name) {
            List<String> v = form.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        List<String> fAll(String name) {
            List<String> v = form.get(name);
            return v == null ? Collections.<String>emptyList() : v;
        }

        Long fLong(String name) {
            String v = f(name);
            if (v == null || v.trim().isEmpty()) return null;
            try {
                return Long.parseLong(v.trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }

        long id(String name) {
            return Long.parseLong(params.get(name));
        }

        String param(String name) {
            return params.get(name);
        }

        JsonObject json() {
            try {
                JsonElement e = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
                return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) {
                throw bad("The request body is not valid JSON");
            }
        }

        void parseBody() {
            String type = contentType.toLowerCase();
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseQuery(new String(body, StandardCharsets.UTF_8), form);
            } else if (type.startsWith("multipart/form-data")) {
                String boundary = null;
                for (String p : contentType.split(";")) {
                    p = p.trim();
                    if (p.toLowerCase().startsWith("boundary=")) boundary = unquote(p.substring(9));
                }
                if (boundary != null) parseMultipart(boundary);
            }
        }

        private void parseMultipart(String boundary) {
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delimiter, 0);
            while (pos >= 0) {
                int start = pos + delimiter.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2; // CRLF after the delimiter
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headerEnd < 0) break;
                int next = indexOf(body, delimiter, headerEnd + 4);
                if (next < 0) break;
                Part part = new Part();
                for (String line : new String(body, start, headerEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                    String lower = line.toLowerCase();
                    if (lower.startsWith("content-disposition:")) {
                        for (String p : line.substring(20).split(";")) {
                            p = p.trim();
                            if (p.startsWith("name=")) part.name = unquote(p.substring(5));
                            if (p.startsWith("filename=")) part.fileName = unquote(p.substring(9));
                        }
                    } else if (lower.startsWith("content-type:")) {
                        part.contentType = line.substring(13).trim();
                    }
                }
                int end = next - 2; // CRLF before the delimiter
                part.data = new byte[Math.max(0, end - (headerEnd + 4))];
                System.arraycopy(body, headerEnd + 4, part.data, 0, part.data.length);
                if (part.name != null) {
                    if (part.fileName != null) files.put(part.name, part);
                    else form.computeIfAbsent(part.name, k -> new ArrayList<>()).add(part.text());
                }
                pos = next;
            }
        }
    }

    static String unquote(String s) {
        s = s.trim();
        return s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"") ? s.substring(1, s.length() - 1) : s;
    }

    static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    static void parseQuery(String raw, Map<String, List<String>> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            into.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /**
     * Routes by verb and path pattern, in the order they were added. "{name}" matches any segment,
     * "#name" only a number, so "messages/tenant" and "messages/#id" never clash.
     */
    static final class Router {
        private final List<Object[]> routes = new ArrayList<>();

        void add(String verb, String pattern, Handler handler) {
            routes.add(new Object[]{verb, pattern.split("/"), handler});
        }

        /** The handler for a request, with its path parameters filled in; null when none matches. */
        Handler match(Req r) {
            String[] segments = r.path.split("/");
            for (Object[] route : routes) {
                if (!route[0].equals(r.method)) continue;
                String[] pattern = (String[]) route[1];
                if (pattern.length != segments.length) continue;
                Map<String, String> params = new LinkedHashMap<>();
                boolean ok = true;
                for (int i = 0; i < pattern.length && ok; i++) {
                    String p = pattern[i];
                    String s = decode(segments[i]);
                    if (p.startsWith("{")) params.put(p.substring(1, p.length() - 1), s);
                    else if (p.startsWith("#")) {
                        ok = s.matches("\\d{1,18}");
                        params.put(p.substring(1), s);
                    } else ok = p.equals(s);
                }
                if (ok) {
                    r.params.putAll(params);
                    return (Handler) route[2];
                }
            }
            return null;
        }
    }
}
