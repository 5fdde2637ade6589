// Part of the stand-in for the app's backend (stubs/server): everything outside /v3/ (placeholder
// pictures, terms and privacy pages, the e-sign page, external listing pages, the outboxes) and a
// small control form for a person to create a wallet transaction.
package com.lanvinix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class Pages {
    private final Store s;
    private final Map<Integer, byte[]> pngs = new HashMap<>();

    Pages(Store s, Views v) {
        this.s = s;
    }

    void register(Http.Router r) {
        r.add("GET", "mobile-terms", q -> page("Terms of use", "<p>These are the terms of use of the rental service stand-in. "
                + "By using the app you agree to rent responsibly.</p>"));
        r.add("GET", "mobile-privacy", q -> page("Privacy policy", "<p>The stand-in keeps your data in memory only, "
                + "and forgets it when it stops.</p>"));
        r.add("GET", "sign-contract/#id", this::signPage);
        r.add("GET", "sign-contract/#id/sign", this::sign);
        r.add("POST", "sign-contract/#id/sign", this::sign);
        r.add("GET", "u/properties", q -> page("Signed", "<p>Thank you. Your signature has been recorded.</p>"));
        r.add("GET", "contract-error", q -> page("Contract error", "<p>This contract cannot be signed with this link.</p>"));
        r.add("GET", "listing/{provider}/{key}", q -> page("Listing " + q.param("key"),
                "<p>The listing " + q.param("key") + " on the site of " + q.param("provider") + ".</p>"));
        r.add("GET", "outbox/{box}", this::outbox);
        r.add("POST", "control/transaction", this::controlTransaction);
        for (int depth = 1; depth <= 6; depth++) {
            StringBuilder p = new StringBuilder("img");
            for (int i = 0; i < depth; i++) p.append("/{p").append(i).append("}");
            r.add("GET", p.toString(), q -> new Http.Raw(200, "image/png", png(q.path.hashCode())));
        }
    }

    static Http.Raw notFound() {
        Http.Raw raw = Http.Raw.html(html("Not found", "<p>There is nothing here.</p>"));
        return new Http.Raw(404, raw.contentType, raw.data);
    }

    private static Http.Raw page(String title, String body) {
        return Http.Raw.html(html(title, body));
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>";
    }

    // ---- e-sign

    private Store.Contract signable(Http.Req q) {
        Store.Contract c = s.contracts.get(q.id("id"));
        if (c == null || q.user == null || !c.signed.containsKey(q.user.id)) return null;
        return c;
    }

    private Object signPage(Http.Req q) {
        Store.Contract c = signable(q);
        if (c == null) return Http.Raw.redirect(s.base + "/contract-error");
        Store.Rental rental = s.rentals.get(c.rentalId);
        Store.Apartment a = s.apartments.get(rental.apartmentId);
        String link = s.base + "/sign-contract/" + c.id + "/sign?key=" + q.q("key");
        return page(c.name, "<p>" + c.name + " for " + a.shortAddress() + ", between "
                + s.users.get(rental.ownerId).fullName() + " (landlord) and " + s.users.get(rental.tenantId).fullName()
                + " (tenant).</p><p>Signing as " + q.user.fullName() + ".</p>"
                + "<p><a id=\"sign\" href=\"" + link + "\">Sign</a></p>");
    }

    private Object sign(Http.Req q) {
        Store.Contract c = signable(q);
        if (c == null) return Http.Raw.redirect(s.base + "/contract-error");
        c.signed.put(q.user.id, true);
        c.updatedAt = s.now();
        s.signatures.add(Json.obj("contractId", c.id, "userId", q.user.id, "signedAt", c.updatedAt));
        Store.Rental rental = s.rentals.get(c.rentalId);
        long other = q.user.id == rental.tenantId ? rental.ownerId : rental.tenantId;
        if (Boolean.FALSE.equals(c.signed.get(other))) {
            s.push(other, "esign", "Your signature is needed", q.user.fullName() + " signed " + c.name + ".",
                    "rentalId", rental.id);
        }
        return Http.Raw.redirect(s.base + "/u/properties");
    }

    // ---- outboxes and records

    static List<JsonObject> records(Store s, String kind) {
        switch (kind) {
            case "events":
                return s.events;
            case "complaints":
                return s.complaints;
            case "inquiries":
                return s.inquiries;
            case "maintenance":
                return s.maintenance;
            case "signatures":
                return s.signatures;
            case "verifications":
                List<JsonObject> list = new ArrayList<>();
                for (Map.Entry<Long, Store.Verification> e : s.verifications.entrySet()) {
                    Store.Verification v = e.getValue();
                    list.add(Json.obj("userId", e.getKey(), "transactionId", v.transactionId, "nameFirst", v.nameFirst,
                            "nameLast", v.nameLast, "countryCode", v.countryCode, "documentType", v.documentType,
                            "files", new ArrayList<>(v.files.keySet()), "status", v.status, "polls", v.polls));
                }
                return list;
            default:
                return null;
        }
    }

    private Object outbox(Http.Req q) {
        String box = q.param("box");
        JsonArray a = s.outbox.json(box);
        if (a == null) {
            List<JsonObject> list = records(s, box);
            if (list == null) return notFound();
            a = Json.arr(list);
        }
        return Http.Raw.json(a);
    }

    private Object controlTransaction(Http.Req q) {
        Store.User u = s.byEmail(q.f("email"));
        if (u == null) throw Http.notFound("User");
        Store.WalletTx t = WalletApi.serverTransaction(s, u, q.f("to"), q.f("input"), q.f("amount"),
                q.f("currency"), q.f("description"));
        return Http.Raw.json(Json.obj("uuid", t.uuid));
    }

    // ---- a solid PNG, its colour picked from the picture's path

    private byte[] png(int hash) {
        int[] palette = {0x8fb3d9, 0xa7c957, 0xf2b880, 0xc9a0dc, 0x7fc8a9, 0xe6a0a0, 0xb0b0b0, 0xf0d67a};
        int rgb = palette[Math.floorMod(hash, palette.length)];
        return pngs.computeIfAbsent(rgb, Pages::solidPng);
    }

    static byte[] solidPng(int rgb) {
        int width = 96;
        int height = 64;
        byte[] raw = new byte[height * (1 + width * 3)];
        for (int y = 0, i = 0; y < height; y++) {
            raw[i++] = 0; // no filter
            for (int x = 0; x < width; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) z.write(buffer, 0, deflater.deflate(buffer));
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        byte[] header = {0, 0, 0, (byte) width, 0, 0, 0, (byte) height, 8, 2, 0, 0, 0};
        chunk(out, "IHDR", header);
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(out, data.length);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }
}
