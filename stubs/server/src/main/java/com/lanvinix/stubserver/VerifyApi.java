// Part of the stand-in for the app's backend (stubs/server): a landlord's identity check (start,
// upload of the documents, status polled until the check is done). Its rejections list each reason
// as {"error": message} in body.errors, the shape the app's checking step reads.
package com.lanvinix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.UUID;

final class VerifyApi {
    private final Store s;

    VerifyApi(Store s, Views v) {
        this.s = s;
    }

    void register(Http.Router r) {
        r.add("POST", "user/verify/verify-init", q -> reasons(this::init, q));
        r.add("POST", "user/verify/verify-by-documents", q -> reasons(this::documents, q));
        r.add("GET", "user/verify/verify-document-status", this::status);
    }

    /** Runs the handler; a rejection is answered with its reasons as objects in body.errors. */
    private static Object reasons(Http.Handler h, Http.Req q) throws Exception {
        try {
            return h.handle(q);
        } catch (Http.ApiError e) {
            JsonObject envelope = e.envelope();
            JsonArray reasons = new JsonArray();
            for (Map.Entry<String, JsonElement> field : e.children.entrySet()) {
                for (JsonElement message : field.getValue().getAsJsonObject().getAsJsonArray("errors")) {
                    reasons.add(Json.obj("error", message.getAsString()));
                }
            }
            for (JsonElement message : envelope.getAsJsonObject("body").getAsJsonArray("errors")) {
                reasons.add(Json.obj("error", message.getAsString()));
            }
            envelope.getAsJsonObject("body").add("errors", reasons);
            byte[] data = Json.GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
            return new Http.Raw(e.status, "application/json; charset=utf-8", data);
        }
    }

    private Object init(Http.Req q) {
        Store.User u = s.me(q);
        Http.ApiError e = Http.ApiError.form();
        AuthApi.checkName(e, "nameFirst", q.f("nameFirst"));
        AuthApi.checkName(e, "nameLast", q.f("nameLast"));
        if (e.hasFields()) throw e;
        Store.Verification v = new Store.Verification();
        v.transactionId = UUID.randomUUID().toString();
        v.nameFirst = q.f("nameFirst").trim();
        v.nameLast = q.f("nameLast").trim();
        s.verifications.put(u.id, v);
        return Json.obj("transactionId", v.transactionId);
    }

    private Object documents(Http.Req q) {
        Store.User u = s.me(q);
        Store.Verification v = s.verifications.get(u.id);
        if (v == null || !v.transactionId.equals(q.f("queryId"))) {
            throw Http.bad("Please start the verification again.");
        }
        String country = q.f("countryCode");
        String type = q.f("documentType");
        Http.ApiError e = Http.ApiError.form();
        boolean knownCountry = false;
        for (JsonObject c : s.countries) knownCountry |= Json.str(c, "longCode").equals(country);
        if (!knownCountry) e.field("countryCode", "Please choose the country that issued the document.");
        if (type == null || !Arrays.asList("driverLicense", "passport", "idCard").contains(type)) {
            e.field("documentType", "Please choose the kind of document.");
        }
        if (q.files.get("image") == null) e.field("image", "Please add a photo of the document.");
        if (q.files.get("faceImage") == null) e.field("faceImage", "Please add a photo of your face.");
        if (e.hasFields()) throw e;
        v.countryCode = country;
        v.documentType = type;
        v.files.clear();
        for (String name : new String[]{"image", "faceImage", "backImage"}) {
            if (q.files.get(name) != null) v.files.put(name, q.files.get(name).data);
        }
        v.status = "pending";
        v.submittedAt = s.now();
        v.polls = 0;
        return new JsonObject();
    }

    /** pending for the configured number of polls or time, then the configured outcome. */
    private Object status(Http.Req q) {
        Store.User u = s.me(q);
        Store.Verification v = s.verifications.get(u.id);
        if (v == null || v.status == null) return Json.obj("status", u.verified ? "approved" : "not_approved");
        if (v.status.equals("pending")) {
            v.polls++;
            if (v.polls > s.verificationPendingPolls || s.now() - v.submittedAt >= s.verificationPendingMillis) {
                v.status = s.verificationOutcome;
                if (v.status.equals("approved")) u.verified = true;
            }
        }
        return Json.obj("status", v.status, "transactionId", v.transactionId);
    }
}
