// Part of the stand-in for the app's backend (stubs/server): the wallet address a user keeps on
// the device, and the transactions the backend asks that wallet to sign.
package com.lanvinix.stubserver;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

final class WalletApi {
    static final Pattern ADDRESS = Pattern.compile("^0x[0-9a-fA-F]{40}$");
    static final Pattern HASH = Pattern.compile("^0x[0-9a-fA-F]{64}$");
    /** The token contract the app's wallet uses for BERRY. */
    static final String BERRY_CONTRACT = "0x6aeb95f06cda84ca345c2de0f3b7f96923a44f4c";

    private final Store s;
    private final Views v;

    WalletApi(Store s, Views v) {
        this.s = s;
        this.v = v;
    }

    void register(Http.Router r) {
        r.add("POST", "user/wallet/device", this::setWallet);
        r.add("GET", "user/wallet/device", this::getWallet);
        r.add("GET", "user/device-transaction", this::list);
        r.add("GET", "user/device-transaction/{uuid}", q -> v.transaction(mine(q, s.me(q))));
        r.add("POST", "user/device-transaction/{uuid}", this::sendHash);
    }

    private Object setWallet(Http.Req q) {
        Store.User u = s.me(q);
        String address = q.f("address");
        if (address == null || !ADDRESS.matcher(address.trim()).matches()) {
            throw Http.ApiError.form().field("address", "This is not a wallet address.");
        }
        Store.Wallet w = s.wallets.get(u.id);
        if (w == null) {
            w = new Store.Wallet();
            w.createdAt = s.now();
            s.wallets.put(u.id, w);
        }
        w.address = address.trim();
        w.updatedAt = s.now();
        return new JsonObject();
    }

    /** "body": null means the user has no wallet yet. */
    private Object getWallet(Http.Req q) {
        Store.Wallet w = s.wallets.get(s.me(q).id);
        return w == null ? JsonNull.INSTANCE : Json.obj("address", w.address, "createdAt", w.createdAt, "updatedAt", w.updatedAt);
    }

    private Object list(Http.Req q) {
        Store.User u = s.me(q);
        List<JsonObject> items = new ArrayList<>();
        for (Store.WalletTx t : s.transactions.values()) if (t.userId == u.id) items.add(0, v.transaction(t));
        return Views.page(items, q.qInt("page", 1), q.qInt("limit", 10));
    }

    private Store.WalletTx mine(Http.Req q, Store.User u) {
        Store.WalletTx t = s.transactions.get(q.param("uuid"));
        if (t == null || t.userId != u.id) throw Http.notFound("Transaction");
        return t;
    }

    private Object sendHash(Http.Req q) {
        Store.WalletTx t = mine(q, s.me(q));
        String hash = q.f("hash");
        if (hash == null || !HASH.matcher(hash.trim()).matches()) throw Http.ApiError.form().field("hash", "This is not a transaction hash.");
        if (!t.status.equals("waiting")) throw Http.bad("This transaction has already been sent.");
        t.tx = hash.trim();
        t.status = "pending";
        t.updatedAt = s.now();
        return v.transaction(t);
    }

    /**
     * A payment for the user's wallet to sign, by default a transfer of 10 BERRY out of the wallet;
     * pushes transaction_data with its uuid. The amount is given in tokens; the app reads amounts in
     * raw units (BERRY has 14 decimals, ETH 18) and a payment out of the wallet as a negative amount.
     */
    static Store.WalletTx serverTransaction(Store s, Store.User u, String to, String input, String amount,
                                            String currency, String description) {
        Store.WalletTx t = new Store.WalletTx();
        t.uuid = UUID.randomUUID().toString();
        t.userId = u.id;
        t.type = "payment";
        t.currency = currency == null ? "BERRY" : currency;
        String tokens = amount == null ? "10" : amount;
        t.amount = units(tokens, t.currency).negate().toString();
        t.to = to == null ? BERRY_CONTRACT : to;
        t.input = input == null ? transferInput("0x" + s.randomHex(20), units(tokens, "BERRY")) : input;
        t.description = description == null ? "Payment of " + tokens + " " + t.currency : description;
        t.gas = 100_000L;
        t.gasPrice = 1_000_000_000L;
        t.createdAt = t.updatedAt = s.now();
        s.transactions.put(t.uuid, t);
        s.push(u.id, "transaction_data", "Confirm a transaction", t.description, "transaction", t.uuid);
        return t;
    }

    /** Tokens in raw units: BERRY has 14 decimals (as the app shows it), ETH 18. */
    static java.math.BigInteger units(String tokens, String currency) {
        return new java.math.BigDecimal(tokens).movePointRight(currency.equals("ETHEREUM") ? 18 : 14).toBigInteger();
    }

    /** ERC-20 transfer(address,uint256) call data for an amount in raw units. */
    static String transferInput(String recipient, java.math.BigInteger value) {
        String address = recipient.substring(2).toLowerCase();
        return "0xa9059cbb" + pad(address) + pad(value.toString(16));
    }

    private static String pad(String hex) {
        StringBuilder sb = new StringBuilder();
        for (int i = hex.length(); i < 64; i++) sb.append('0');
        return sb.append(hex).toString();
    }
}
