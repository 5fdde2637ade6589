package com.lanvinix.android.landlord;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanvinix.stubserver.StubServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Calls to the stand-in backend as another client of it would make them (the other side of a job,
 * e.g. the tenant, or what the server stored), outside the app under test.
 */
final class Api {
    private final StubServer server;
    private final String token;

    private Api(StubServer server, String token) {
        this.server = server;
        this.token = token;
    }

    /** Signs in with e-mail and password (POST auth/token). */
    static Api as(StubServer server, String email, String password) throws Exception {
        Api anonymous = new Api(server, null);
        JsonObject body = anonymous.call("POST", "auth/token", "username=" + enc(email) + "&plainPassword=" + enc(password))
                .getAsJsonObject();
        return new Api(server, body.get("auth_token").getAsString());
    }

    /** The envelope's body; fails on an HTTP error. */
    JsonElement get(String path) throws Exception {
        return call("GET", path, null);
    }

    /** Opens a page of the web site as this user (the links of the mails carry the key), e.g. the e-sign page. */
    int page(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.getOrigin() + path + "?key=" + enc(token)).openConnection();
        return c.getResponseCode();
    }

    /** The HTTP status of a call (for calls expected to fail). */
    int status(String method, String path) throws Exception {
        return open(method, path, null, null).getResponseCode();
    }

    JsonElement call(String method, String path, String form) throws Exception {
        return answer(method, path, open(method, path, form, "application/x-www-form-urlencoded"));
    }

    /** A JSON body. */
    JsonElement json(String method, String path, JsonObject body) throws Exception {
        return answer(method, path, open(method, path, body.toString(), "application/json; charset=UTF-8"));
    }

    /** A file as the one part of a multipart form. */
    JsonElement upload(String path, String field, String fileName, String contentType, byte[] data) throws Exception {
        String boundary = "ApiBoundary" + System.nanoTime();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + field + "\"; filename=\"" + fileName
                + "\"\r\nContent-Type: " + contentType + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        body.write(data);
        body.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("x-auth-token", token);
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toByteArray());
        }
        return answer("POST", path, c);
    }

    private static JsonElement answer(String method, String path, HttpURLConnection c) throws Exception {
        int code = c.getResponseCode();
        InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
        String text = read(in);
        if (code >= 400) throw new AssertionError(method + " " + path + " answered " + code + ": " + text);
        return new JsonParser().parse(text).getAsJsonObject().get("body");
    }

    private HttpURLConnection open(String method, String path, String form, String contentType) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("x-auth-token", token);
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", contentType);
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        return c;
    }

    static String enc(String s) throws Exception {
        return URLEncoder.encode(s, "UTF-8");
    }

    private static String read(InputStream in) throws Exception {
        if (in == null) return "";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        return out.toString("UTF-8");
    }
}
