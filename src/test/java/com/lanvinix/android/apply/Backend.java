package com.lanvinix.android.apply;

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

/** Asks the stand-in backend what it stored, as another client of its API would. */
final class Backend {
    private final StubServer server;
    private final String token;

    private Backend(StubServer server, String token) {
        this.server = server;
        this.token = token;
    }

    static Backend as(StubServer server, String email, String password) throws Exception {
        Backend anonymous = new Backend(server, null);
        String form = "username=" + URLEncoder.encode(email, "UTF-8") + "&plainPassword=" + URLEncoder.encode(password, "UTF-8");
        JsonObject body = anonymous.call("POST", server.getBaseUrl() + "auth/token", form).getAsJsonObject();
        return new Backend(server, body.get("auth_token").getAsString());
    }

    /** The body of the JSON answer to GET path (relative to the API's base). */
    JsonElement get(String path) throws Exception {
        return call("GET", server.getBaseUrl() + path, null);
    }

    JsonElement post(String path, String form) throws Exception {
        return call("POST", server.getBaseUrl() + path, form);
    }

    JsonElement delete(String path) throws Exception {
        return call("DELETE", server.getBaseUrl() + path, null);
    }

    JsonElement put(String path, JsonObject json) throws Exception {
        return call("PUT", server.getBaseUrl() + path, json);
    }

    JsonElement post(String path, JsonObject json) throws Exception {
        return call("POST", server.getBaseUrl() + path, json);
    }

    /** Uploads a proof of income as the app's upload service does (multipart part proofIncomeFile); returns its id. */
    long uploadProof(String fileName, String content) throws Exception {
        String boundary = "----proof" + System.nanoTime();
        String body = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"proofIncomeFile\"; filename=\"" + fileName
                + "\"\r\nContent-Type: application/pdf\r\n\r\n" + content + "\r\n--" + boundary + "--\r\n";
        HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + "applicant/proof-income").openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("x-auth-token", token);
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        return read(c, "POST proof").getAsJsonObject().get("id").getAsLong();
    }

    /**
     * A complete application made as this user, the way the app sends it: the offer, the move-in,
     * the applicant's form and its submission. Returns the application's id.
     */
    long applyAndSubmit(long apartmentId, int price, long... proofIds) throws Exception {
        long applyId = post("apartment/apply", "apartmentId=" + apartmentId + "&price=" + price + "&deposit=" + price)
                .getAsJsonObject().get("id").getAsLong();
        post("apartment/apply/confirm/" + applyId, "moveIn=" + (System.currentTimeMillis() / 1000 + 86400 * 30) + "&term=12");
        JsonObject form = new JsonObject();
        form.addProperty("apartmentApplyId", applyId);
        form.addProperty("employmentType", "employed");
        form.addProperty("employmentName", "Acme Corp");
        form.addProperty("employmentTitle", "Designer");
        form.addProperty("employmentIncome", 84000);
        com.google.gson.JsonArray proofs = new com.google.gson.JsonArray();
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

    /** Signs a contract on the e-sign page's Sign link, as this user's browser would. */
    int signOnPage(long contractId) throws Exception {
        return page("/sign-contract/" + contractId + "/sign?key=" + token);
    }

    /** The status of an API GET (downloads included). */
    int status(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
        c.setRequestProperty("x-auth-token", token);
        try {
            return c.getResponseCode();
        } finally {
            c.disconnect();
        }
    }

    /** The status of a plain GET of a page of the server (not the API), following no redirect. */
    int page(String pathAndQuery) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.getOrigin() + pathAndQuery).openConnection();
        c.setInstanceFollowRedirects(false);
        try {
            return c.getResponseCode();
        } finally {
            c.disconnect();
        }
    }

    private JsonElement call(String method, String url, Object body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("x-auth-token", token);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", body instanceof JsonObject ? "application/json" : "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        return read(c, method + " " + url);
    }

    private static JsonElement read(HttpURLConnection c, String what) throws Exception {
        int code = c.getResponseCode();
        InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
        c.disconnect();
        JsonObject envelope = new JsonParser().parse(bytes.toString("UTF-8")).getAsJsonObject();
        if (code >= 400) throw new AssertionError(what + " answered " + code + ": " + envelope);
        return envelope.get("body");
    }
}
