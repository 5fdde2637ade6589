package com.lanvinix.android.wallet;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The local Ethereum node of the wallet tests: stubs/ethereum/node.js (the served ganache with funded
 * accounts and the BERRY token), one process per test JVM, its chain set back to the start for each test.
 * Account 0 holds 1,000,000 BERRY; accounts are unlocked, so the tests move funds with eth_sendTransaction.
 */
final class EthereumNode {

    static final String BERRY = "0x6aeb95f06cda84ca345c2de0f3b7f96923a44f4c";
    /** The app shows BERRY amounts as raw units / 10^14, ETH as wei / 10^18. */
    static final BigInteger BERRY_UNIT = BigInteger.TEN.pow(14);
    static final BigInteger ETHER = BigInteger.TEN.pow(18);

    private static EthereumNode running;

    final String url;
    /** The funded accounts (account 0 also holds the BERRY supply). */
    final String[] accounts;
    private String snapshot;

    private EthereumNode(String url) throws IOException {
        this.url = url;
        JsonArray list = call("eth_accounts").getAsJsonArray();
        accounts = new String[list.size()];
        for (int i = 0; i < list.size(); i++) accounts[i] = list.get(i).getAsString();
        snapshot = call("evm_snapshot").getAsString();
    }

    /** The node, started on first use; every later call sets its chain back to how it started. */
    static synchronized EthereumNode get() throws Exception {
        if (running == null) {
            running = start();
        } else {
            running.call("miner_start");
            running.call("evm_revert", running.snapshot);
            running.snapshot = running.call("evm_snapshot").getAsString();
        }
        return running;
    }

    private static EthereumNode start() throws Exception {
        File dir = folder();
        if (!new File(dir, "node_modules/ganache").isDirectory()) {
            Process npm = new ProcessBuilder("npm", "ci", "--no-audit", "--no-fund").directory(dir).inheritIO().start();
            if (!npm.waitFor(5, TimeUnit.MINUTES) || npm.exitValue() != 0) {
                throw new IllegalStateException("npm ci in " + dir + " failed");
            }
        }
        Process node = new ProcessBuilder("node", "node.js", "0", "--exit-with-stdin")
                .directory(dir).redirectErrorStream(true).start();
        Runtime.getRuntime().addShutdownHook(new Thread(node::destroy));
        BufferedReader out = new BufferedReader(new InputStreamReader(node.getInputStream(), StandardCharsets.UTF_8));
        Pattern ready = Pattern.compile("Ethereum node on (http://\\S+)");
        StringBuilder seen = new StringBuilder();
        for (String line; (line = out.readLine()) != null; ) {
            Matcher m = ready.matcher(line);
            if (m.find()) {
                Thread drain = new Thread(() -> {
                    try {
                        while (out.readLine() != null) {
                            // the node's further output is not needed
                        }
                    } catch (IOException ignored) {
                        // the node stopped
                    }
                });
                drain.setDaemon(true);
                drain.start();
                return new EthereumNode(m.group(1));
            }
            seen.append(line).append('\n');
        }
        throw new IllegalStateException("the Ethereum node did not start:\n" + seen);
    }

    /** stubs/ethereum of the checkout (the tests run in app/). */
    private static File folder() {
        for (File d = new File("").getAbsoluteFile(); d != null; d = d.getParentFile()) {
            File f = new File(d, "stubs/ethereum");
            if (new File(f, "node.js").isFile()) return f;
        }
        throw new IllegalStateException("stubs/ethereum not found above " + new File("").getAbsolutePath());
    }

    /** One JSON-RPC call; a JSON-RPC error fails it. */
    JsonElement call(String method, Object... params) throws IOException {
        JsonObject reply = request(method, params);
        if (reply.has("error")) {
            throw new IllegalStateException(method + ": " + reply.getAsJsonObject("error").get("message").getAsString());
        }
        return reply.get("result");
    }

    JsonObject request(String method, Object... params) throws IOException {
        JsonObject req = new JsonObject();
        req.addProperty("jsonrpc", "2.0");
        req.addProperty("id", 1);
        req.addProperty("method", method);
        JsonArray list = new JsonArray();
        for (Object p : params) {
            if (p instanceof JsonElement) list.add((JsonElement) p);
            else list.add(String.valueOf(p));
        }
        req.add("params", list);
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream o = c.getOutputStream()) {
            o.write(req.toString().getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            in.transferTo(bytes);
        }
        return new JsonParser().parse(bytes.toString("UTF-8")).getAsJsonObject();
    }

    BigInteger berryBalance(String address) throws IOException {
        JsonObject tx = new JsonObject();
        tx.addProperty("to", BERRY);
        tx.addProperty("data", "0x70a08231" + word(address));
        return quantity(call("eth_call", tx, "latest"));
    }

    /** Sends ETH (in wei) from an unlocked account; returns the transaction hash. */
    String sendEth(String from, String to, BigInteger wei) throws IOException {
        JsonObject tx = new JsonObject();
        tx.addProperty("from", from);
        tx.addProperty("to", to);
        tx.addProperty("value", "0x" + wei.toString(16));
        return call("eth_sendTransaction", tx).getAsString();
    }

    /** Transfers BERRY (raw units) from an unlocked account; returns the transaction hash. */
    String sendBerry(String from, String to, BigInteger units) throws IOException {
        JsonObject tx = new JsonObject();
        tx.addProperty("from", from);
        tx.addProperty("to", BERRY);
        tx.addProperty("data", transferData(to, units));
        return call("eth_sendTransaction", tx).getAsString();
    }

    /** Funds an address from account 0. */
    void fund(String address, BigInteger wei, BigInteger berryUnits) throws IOException {
        if (wei.signum() > 0) sendEth(accounts[0], address, wei);
        if (berryUnits.signum() > 0) sendBerry(accounts[0], address, berryUnits);
    }

    /** Holds new transactions in the pool (no receipt) until mine(). */
    void holdTransactions() throws IOException {
        call("miner_stop");
    }

    /** Mines what is held and goes back to mining each transaction at once. */
    void mine() throws IOException {
        call("miner_start");
    }

    JsonObject receipt(String hash) throws IOException {
        JsonElement r = call("eth_getTransactionReceipt", hash);
        return r.isJsonNull() ? null : r.getAsJsonObject();
    }

    JsonObject transaction(String hash) throws IOException {
        JsonElement t = call("eth_getTransactionByHash", hash);
        return t.isJsonNull() ? null : t.getAsJsonObject();
    }

    static String transferData(String to, BigInteger units) {
        return "0xa9059cbb" + word(to) + word(units.toString(16));
    }

    static BigInteger quantity(JsonElement hex) {
        String s = hex.getAsString().substring(2);
        return s.isEmpty() ? BigInteger.ZERO : new BigInteger(s, 16);
    }

    private static String word(String hex) {
        String h = hex.startsWith("0x") ? hex.substring(2) : hex;
        StringBuilder sb = new StringBuilder();
        for (int i = h.length(); i < 64; i++) sb.append('0');
        return sb.append(h.toLowerCase()).toString();
    }
}
