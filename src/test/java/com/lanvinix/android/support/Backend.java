package com.lanvinix.android.support;

import com.google.gson.JsonArray;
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
 * Calls to the stand-in backend as another client of its API would make them (the other side of a job,
 * e.g. the tenant or the landlord, or what the server stored), outside the app under test.
 */
public final class Backend {

    /** What the backend answered: the HTTP status and the text of the answer. */
    public static final class Call {
        public final int status;
        public final String body;

        Call(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }

    private static final String FORM = "application/x-www-form-urlencoded";

    private final StubServer server;
    private final String token;

    private Backend(StubServer server, String token) {
        this.server = server;
        this.token = token;
    }

    /** Signs in with e-mail and password (POST auth/token). */
    public static Backend as(StubServer server, String email, String password) throws Exception {
        JsonObject body = new Backend(server, null).post("auth/token", "username=" + enc(email) + "&plainPassword=" + enc(password))
                .getAsJsonObject();
        return new Backend(server, body.get("auth_token").getAsString());
    }

    /** One call (path relative to the API's base), with the token when there is one and a body when there is one. */
    public static Call send(StubServer server, String method, String path, String token, String contentType, byte[] body)
            throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("x-auth-token", token);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", contentType);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body);
            }
        }
        int status = c.getResponseCode();
        InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        if (in != null) {
            try (InputStream stream = in) {
                stream.transferTo(bytes);
            }
        }
        c.disconnect();
        return new Call(status, bytes.toString("UTF-8"));
    }

    /** A form-encoded call. */
    public static Call send(StubServer server, String method, String path, String token, String form) throws Exception {
        return send(server, method, path, token, FORM, form == null ? null : form.getBytes(StandardCharsets.UTF_8));
    }

    /** The envelope's body of the answer to GET path; fails unless the answer is a success (2xx). */
    public JsonElement get(String path) throws Exception {
        return body("GET", path, null, null);
    }

    public JsonElement post(String path, String form) throws Exception {
        return body("POST", path, FORM, form);
    }

    public JsonElement post(String path, JsonObject json) throws Exception {
        return body("POST", path, "application/json; charset=UTF-8", json.toString());
    }

    public JsonElement put(String path, String form) throws Exception {
        return body("PUT", path, FORM, form);
    }

    public JsonElement put(String path, JsonObject json) throws Exception {
        return body("PUT", path, "application/json; charset=UTF-8", json.toString());
    }

    public JsonElement delete(String path) throws Exception {
        return body("DELETE", path, null, null);
    }

    /** A file as the one part of a multipart form. */
    public JsonElement upload(String path, String field, String fileName, String contentType, byte[] data) throws Exception {
        String boundary = "BackendBoundary" + System.nanoTime();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + field + "\"; filename=\"" + fileName
                + "\"\r\nContent-Type: " + contentType + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        body.write(data);
        body.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        return envelope("POST", path, send(server, "POST", path, token, "multipart/form-data; boundary=" + boundary, body.toByteArray()));
    }

    /** The HTTP status of a call without a body (for downloads and calls expected to fail). */
    public int status(String method, String path) throws Exception {
        return send(server, method, path, token, null).status;
    }

    /**
     * A complete application made as this user, the way the app sends it: the offer, the move-in,
     * the applicant's form and its submission. Returns the application's id.
     */
    public long applyAndSubmit(long apartmentId, int price, long... proofIds) throws Exception {
        long applyId = post("apartment/apply", "apartmentId=" + apartmentId + "&price=" + price + "&deposit=" + price)
                .getAsJsonObject().get("id").getAsLong();
        post("apartment/apply/confirm/" + applyId, "moveIn=" + (System.currentTimeMillis() / 1000 + 86400 * 30) + "&term=12");
        JsonObject form = new JsonObject();
        form.addProperty("apartmentApplyId", applyId);
        form.addProperty("employmentType", "employed");
        form.addProperty("employmentName", "Acme Corp");
        form.addProperty("employmentTitle", "Designer");
        form.addProperty("employmentIncome", 84000);
        JsonArray proofs = new JsonArray();
        for (long id : proofIds) {
            JsonObject proof = new JsonObject();
            proof.addProperty("id", id);
            proofs.add(proof);
        }
        form.add("proofIncomes", proofs);
        long applicantId = post("applicant", form).getAsJsonObject().get("id").getAsLong();
        put("applicant/" + applicantId, new JsonObject());
        return applyId;
    }

    /** Signs a contract on the e-sign page's Sign link, as this user's browser would (the mails' links carry the key). */
    public int signOnPage(long contractId) throws Exception {
        return page("/sign-contract/" + contractId + "/sign?key=" + enc(token));
    }

    /** The status of a plain GET of a page of the server (not the API), following no redirect. */
    public int page(String pathAndQuery) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.getOrigin() + pathAndQuery).openConnection();
        c.setInstanceFollowRedirects(false);
        try {
            return c.getResponseCode();
        } finally {
            c.disconnect();
        }
    }

    public static String enc(String s) throws Exception {
        return URLEncoder.encode(s, "UTF-8");
    }

    private JsonElement body(String method, String path, String contentType, String text) throws Exception {
        return envelope(method, path, send(server, method, path, token, contentType,
                text == null ? null : text.getBytes(StandardCharsets.UTF_8)));
    }

    private static JsonElement envelope(String method, String path, Call call) {
        if (call.status >= 300) throw new AssertionError(method + " " + path + " answered " + call.status + ": " + call.body);
        return new JsonParser().parse(call.body).getAsJsonObject().get("body");
    }
}
