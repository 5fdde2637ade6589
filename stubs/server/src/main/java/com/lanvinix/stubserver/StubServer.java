// Part of the stand-in for the app's backend (stubs/server): the app's REST API under /v3/ (see
// LanvinixService), its pictures, static pages and e-sign page, on one loopback host and port.
package com.lanvinix.stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One instance is one backend with its own state, seeded from seed.json when it is created.
 * Tests start it in process ({@code new StubServer().start(0)}); {@link #main} runs it as a process.
 */
public final class StubServer {
    public static final int DEFAULT_PORT = 8089;

    private final Store store = new Store();
    private final Views views = new Views(store);
    private final Http.Router api = new Http.Router();
    private final Http.Router pages = new Http.Router();
    private HttpServer http;
    private ExecutorService executor;

    public StubServer() {
        new AuthApi(store, views).register(api);
        new SearchApi(store, views).register(api);
        new ApartmentApi(store, views).register(api);
        new MessagesApi(store, views).register(api);
        new ApplyApi(store, views).register(api);
        new LandlordApi(store, views).register(api);
        new VerifyApi(store, views).register(api);
        new WalletApi(store, views).register(api);
        new Pages(store, views).register(pages);
    }

    /** Listens on 127.0.0.1; port 0 takes any free port. */
    public synchronized StubServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 50);
        executor = Executors.newFixedThreadPool(4);
        http.setExecutor(executor);
        http.createContext("/", this::exchange);
        http.start();
        store.base = "http://127.0.0.1:" + getPort();
        return this;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The Retrofit base URL, e.g. http://127.0.0.1:8089/v3/ */
    public String getBaseUrl() {
        return store.base + "/v3/";
    }

    /** The host the pages and pictures live on, e.g. http://127.0.0.1:8089 (no trailing slash). */
    public String getOrigin() {
        return store.base;
    }

    /** Arguments: [port (default 8089)] [minimum X-App-Version (default 0: any)]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        StubServer server = new StubServer();
        if (args.length > 1) server.setMinAppVersion(Integer.parseInt(args[1]));
        server.start(port);
        System.out.println("Backend stand-in listening on " + server.getBaseUrl());
        System.out.println("Outboxes: " + server.getOrigin() + "/outbox/sms, /outbox/mail, /outbox/push");
    }

    // ---- what tests read and control

    public List<Outbox.Mail> getMailOutbox() {
        return store.outbox.mail();
    }

    public List<Outbox.Push> getPushOutbox() {
        return store.outbox.push();
    }

    /** The push tokens of the devices linked to a user (registered with device, linked with device/link). */
    public List<String> getDeviceTokens(String email) {
        synchronized (store) {
            Store.User u = store.byEmail(email);
            List<String> tokens = new ArrayList<>();
            for (Store.Device d : store.devices.values()) {
                if (u != null && d.userId != null && d.userId == u.id) tokens.add(d.token);
            }
            return tokens;
        }
    }

    /** The code of the last text message sent to a phone number (digits with country code), or null. */
    public String lastSmsCode(long phone) {
        String code = null;
        for (Outbox.Sms s : store.outbox.sms()) {
            if (s.phone == phone) code = s.code;
        }
        return code;
    }

    /** Requests with a lower X-App-Version get HTTP 426. The default (0) accepts every version. */
    public void setMinAppVersion(int version) {
        synchronized (store) {
            store.minAppVersion = version;
        }
    }

    /** Text messages allowed per phone number and per client address in a day (defaults 3 and 10). */
    public void setSmsLimits(int perPhonePerDay, int perIpPerDay) {
        synchronized (store) {
            store.smsPerPhonePerDay = perPhonePerDay;
            store.smsPerIpPerDay = perIpPerDay;
        }
    }

    /** Listings on one page of a search answer (default 20). */
    public void setSearchPageSize(int size) {
        synchronized (store) {
            store.searchPageSize = size;
        }
    }

    /**
     * After documents are uploaded, the status check answers "pending" for this many polls (default 1)
     * or until pendingMillis have passed (default 10 s), whichever comes first, then the outcome.
     */
    public void setVerification(int pendingPolls, long pendingMillis, String outcome) {
        synchronized (store) {
            store.verificationPendingPolls = pendingPolls;
            store.verificationPendingMillis = pendingMillis;
            store.verificationOutcome = outcome;
        }
    }

    /**
     * A transaction the backend asks a user's wallet to sign (status "waiting"); pushes
     * transaction_data with its uuid to the user's devices. Returns the uuid.
     */
    public String createServerTransaction(String email, String to, String input, String amount,
                                          String currency, String description) {
        synchronized (store) {
            Store.User u = store.byEmail(email);
            if (u == null) throw new IllegalArgumentException("No user " + email);
            return WalletApi.serverTransaction(store, u, to, input, amount, currency, description).uuid;
        }
    }

    /** The wallet address the user registered with POST user/wallet/device, or null. */
    public String getWalletAddress(String email) {
        synchronized (store) {
            Store.User u = store.byEmail(email);
            Store.Wallet w = u == null ? null : store.wallets.get(u.id);
            return w == null ? null : w.address;
        }
    }

    /** A transaction for a user's wallet as the app reads it (status, the hash sent back), as JSON text, or null. */
    public String getWalletTransaction(String uuid) {
        synchronized (store) {
            Store.WalletTx t = store.transactions.get(uuid);
            return t == null ? null : views.transaction(t).toString();
        }
    }

    /**
     * What the backend recorded without answering with it: "events" (statistics), "complaints",
     * "inquiries", "maintenance", "signatures", "verifications". Each entry is one JSON text.
     */
    public List<String> getRecords(String kind) {
        synchronized (store) {
            List<String> out = new ArrayList<>();
            for (JsonObject o : Pages.records(store, kind)) out.add(o.toString());
            return out;
        }
    }

    /** The session cookies handed out with Set-Cookie that the client sent back later. */
    public Set<String> getCookiesSentBack() {
        synchronized (store) {
            return new LinkedHashSet<>(store.cookiesBack);
        }
    }

    // ---- the HTTP side

    private void exchange(HttpExchange ex) throws IOException {
        Http.Req r = new Http.Req();
        Http.Raw raw;
        try {
            r.method = ex.getRequestMethod().toUpperCase();
            String rawPath = ex.getRequestURI().getRawPath();
            Http.parseQuery(ex.getRequestURI().getRawQuery(), r.query);
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) r.headers.put(h.getKey(), h.getValue());
            r.ip = r.header("X-Forwarded-For") != null ? r.header("X-Forwarded-For")
                    : ex.getRemoteAddress().getAddress().getHostAddress();
            r.contentType = r.header("Content-Type") == null ? "" : r.header("Content-Type");
            r.body = readAll(ex.getRequestBody());
            r.parseBody();
            if (rawPath.startsWith("/v3/")) {
                r.path = trim(rawPath.substring(4));
                raw = api(r);
            } else {
                r.path = trim(rawPath.substring(1));
                raw = page(r);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            raw = envelope(500, new Http.ApiError(500, 500, "Internal error", String.valueOf(e)).envelope());
        }
        for (Map.Entry<String, String> h : raw.headers.entrySet()) ex.getResponseHeaders().add(h.getKey(), h.getValue());
        ex.getResponseHeaders().set("Content-Type", raw.contentType);
        ex.sendResponseHeaders(raw.status, raw.data.length == 0 ? -1 : raw.data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(raw.data);
        }
        ex.close();
    }

    private static String trim(String path) {
        return path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
    }

    private Http.Raw api(Http.Req r) {
        Http.Raw raw;
        String cookie = null;
        try {
            synchronized (store) {
                cookie = session(r);
                String version = r.header("X-App-Version");
                if (version != null && parseInt(version) < store.minAppVersion) {
                    throw new Http.ApiError(426, 426, "Update needed",
                            "This version of the app is no longer supported. Please update it.");
                }
                r.token = r.header("x-auth-token");
                r.user = store.userByToken(r.token);
                Http.Handler h = api.match(r);
                if (h == null) throw new Http.ApiError(404, 404, "No route found for " + r.method + " /v3/" + r.path);
                Object result = h.handle(r);
                if (result instanceof Http.Raw) {
                    raw = (Http.Raw) result;
                } else {
                    // Written by hand so that "body": null (no wallet yet) and "error": null stay in.
                    String json = "{\"body\":" + Json.GSON.toJson(result == null ? new JsonObject() : Json.tree(result))
                            + ",\"error\":null}";
                    raw = new Http.Raw(200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (Http.ApiError e) {
            raw = envelope(e.status, e.envelope());
        } catch (Exception e) {
            e.printStackTrace();
            raw = envelope(500, new Http.ApiError(500, 500, "Internal error", String.valueOf(e)).envelope());
        }
        if (cookie != null) raw.headers.put("Set-Cookie", "stubsid=" + cookie + "; Path=/; HttpOnly");
        return raw;
    }

    /** A new session cookie when the client sent none of ours; else records that it came back. */
    private String session(Http.Req r) {
        String header = r.header("cookie");
        if (header != null) {
            for (String c : header.split(";")) {
                c = c.trim();
                if (c.startsWith("stubsid=") && store.cookies.contains(c.substring(8))) {
                    store.cookiesBack.add(c.substring(8));
                    return null;
                }
            }
        }
        String value = store.randomHex(12);
        store.cookies.add(value);
        return value;
    }

    private Http.Raw page(Http.Req r) {
        try {
            synchronized (store) {
                r.user = store.userByToken(r.q("key"));
                Http.Handler h = pages.match(r);
                if (h == null) return Pages.notFound();
                return (Http.Raw) h.handle(r);
            }
        } catch (Http.ApiError e) {
            return envelope(e.status, e.envelope());
        } catch (Exception e) {
            e.printStackTrace();
            return envelope(500, new Http.ApiError(500, 500, "Internal error", String.valueOf(e)).envelope());
        }
    }

    private static Http.Raw envelope(int status, JsonObject o) {
        return new Http.Raw(status, "application/json; charset=utf-8", Json.GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
