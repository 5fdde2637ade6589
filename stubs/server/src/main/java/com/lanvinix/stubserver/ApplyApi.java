// Part of the stand-in for the app's backend (stubs/server): a tenant's offers (applies) and the
// race between them, the application form and its proof-of-income files, rentals, lease contracts
// and maintenance requests.
package com.lanvinix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves a tenant's offers, the application form, proof-of-income files, maintenance requests,
 * rentals and contracts from the shared Store, refusing with thrown Http errors. Submitting,
 * editing or withdrawing an offer first snapshots the pricing status of the apartment's active
 * offers, then applies the change, and notifyOutbid notifies the bidder of each offer newly turned
 * outbided, so the snapshot must come first. createApplicant gathers every field and per-item
 * section error before storing anything, then keeps the body, minus the apply id and proof list,
 * as the form. Downloads go out as Http.Raw attachments, contracts as a one-page PDF from pdf.
 */
final class ApplyApi {
    static final List<String> TERMS = Arrays.asList("6", "12", "18", "24", "36");
    static final int OUTBIDED = 1;
    static final int DECLINED = 2;
    static final int APPROVED = 3;

    private final Store s;
    private final Views v;

    ApplyApi(Store s, Views v) {
        this.s = s;
        this.v = v;
    }

    void register(Http.Router r) {
        r.add("GET", "apartment/apply", this::list);
        r.add("POST", "apartment/apply", this::submit);
        r.add("POST", "apartment/apply/confirm/#id", this::confirmMoveIn);
        r.add("GET", "apartment/apply/#id", this::get);
        r.add("POST", "apartment/apply/#id", this::edit);
        r.add("DELETE", "apartment/apply/#id", this::delete);
        r.add("GET", "apartment/application/info/#id", this::info);
        r.add("GET", "apartment/#id/competitors", this::competitors);
        r.add("POST", "apartment/maintenance/#id", this::maintenance);
        r.add("POST", "applicant", this::createApplicant);
        r.add("PUT", "applicant/#id", this::submitApplicant);
        r.add("POST", "applicant/proof-income", this::uploadProof);
        r.add("DELETE", "applicant/proof-income/#id", this::deleteProof);
        r.add("GET", "applicant/proof-income/download/#id", this::downloadProof);
        r.add("GET", "rental", this::rentals);
        r.add("GET", "rental/#id", this::rental);
        r.add("GET", "contract/rental/#id", this::contracts);
        r.add("GET", "contract/#id/signatures", this::signatures);
        r.add("GET", "contract/download/#id", this::downloadContract);
        r.add("POST", "contract/invite/#id", this::invite);
    }

    private Store.Apply apply(Http.Req q) {
        Store.Apply a = s.applies.get(q.id("id"));
        if (a == null) throw Http.notFound("Application");
        return a;
    }

    private Store.Apply myApply(Http.Req q, Store.User u) {
        Store.Apply a = apply(q);
        if (a.userId != u.id) throw Http.forbidden("This is not your application.");
        return a;
    }

    // ---- offers

    private Object list(Http.Req q) {
        Store.User u = s.me(q);
        boolean archive = "1".equals(q.q("deleted"));
        List<Store.Apply> mine = new ArrayList<>();
        for (Store.Apply a : s.applies.values()) {
            if (a.userId == u.id && (archive ? a.deleted : !a.deleted && !a.accepted)) mine.add(a);
        }
        mine.sort((x, y) -> Long.compare(y.createdAt, x.createdAt));
        List<JsonObject> items = new ArrayList<>();
        for (Store.Apply a : mine) items.add(v.apply(a, u));
        return Views.page(items, q.qInt("page", 1), q.qInt("limit", 10));
    }

    private static Integer number(String value) {
        try {
            return value == null ? null : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private void checkPrices(Integer price, Integer deposit) {
        Http.ApiError e = Http.ApiError.form();
        if (price == null || price <= 0) e.field("price", "Please offer a monthly rent above zero.");
        if (deposit == null || deposit < 0) e.field("deposit", "Please offer a security deposit.");
        if (e.hasFields()) throw e;
    }

    private Object submit(Http.Req q) {
        Store.User u = s.me(q);
        Long apartmentId = q.fLong("apartmentId");
        if (apartmentId == null) throw Http.ApiError.form().field("apartmentId", "This value should not be blank.");
        Store.Apartment a = s.apartment(apartmentId);
        if (a.ownerId == u.id) throw Http.bad("You cannot make an offer for your own apartment.");
        if (!s.listed(a) || !"apply".equals(a.actionType)) throw Http.bad("This apartment does not take offers.");
        for (Store.Apply other : s.activeApplies(a.id)) {
            if (other.userId == u.id) throw Http.bad("You have already made an offer for this apartment.");
        }
        Integer price = number(q.f("price"));
        Integer deposit = number(q.f("deposit"));
        checkPrices(price, deposit);
        Map<Long, String> before = statuses(a.id);
        Store.Apply ap = new Store.Apply();
        ap.id = s.nextId();
        ap.apartmentId = a.id;
        ap.userId = u.id;
        ap.price = price;
        ap.deposit = deposit;
        ap.isNew = false; // the landlord sees it once the application is submitted
        s.applies.put(ap.id, ap);
        notifyOutbid(before);
        return v.apply(ap, u);
    }

    private Object edit(Http.Req q) {
        Store.User u = s.me(q);
        Store.Apply ap = myApply(q, u);
        if (!ap.active() || ap.accepted) throw Http.bad("This application can no longer be changed.");
        Integer price = number(q.f("price"));
        Integer deposit = number(q.f("deposit"));
        checkPrices(price, deposit);
        Map<Long, String> before = statuses(ap.apartmentId);
        ap.price = price;
        ap.deposit = deposit;
        notifyOutbid(before);
        return v.apply(ap, u);
    }

    private Map<Long, String> statuses(long apartmentId) {
        Map<Long, String> map = new LinkedHashMap<>();
        for (Store.Apply a : s.activeApplies(apartmentId)) map.put(a.id, s.pricingStatus(a));
        return map;
    }

    /** Those who led or matched the highest offer and now are below it get an "outbided" push. */
    private void notifyOutbid(Map<Long, String> before) {
        for (Map.Entry<Long, String> e : before.entrySet()) {
            Store.Apply a = s.applies.get(e.getKey());
            if (!e.getValue().equals("outbided") && s.pricingStatus(a).equals("outbided")) {
                notify(a, OUTBIDED);
                s.push(a.userId, "outbided", "You have been outbid",
                        "Someone offered more for " + s.apartments.get(a.apartmentId).shortAddress() + ".", "applyId", a.id);
            }
        }
    }

    void notify(Store.Apply a, int type) {
        Store.Notification n = new Store.Notification();
        n.id = s.nextId();
        n.type = type;
        a.notifications.add(n);
    }

    private Object get(Http.Req q) {
        Store.User u = s.me(q);
        Store.Apply ap = apply(q);
        Store.Apartment a = s.apartments.get(ap.apartmentId);
        if (ap.userId != u.id && a.ownerId != u.id) throw Http.forbidden("This is not your application.");
        JsonObject json = v.apply(ap, u);
        if (ap.userId == u.id) {
            for (Store.Notification n : ap.notifications) n.readed = n.viewed = true;
        } else {
            ap.isNew = false;
        }
        return json;
    }

    /** The applicant withdraws; the landlord declines (with an optional reason). */
    private Object delete(Http.Req q) {
        Store.User u = s.me(q);
        Store.Apply ap = apply(q);
        Store.Apartment a = s.apartments.get(ap.apartmentId);
        if (ap.accepted) throw Http.bad("This application has already been accepted.");
        if (a.ownerId == u.id) {
            if (ap.declined) throw Http.bad("This application has already been declined.");
            ap.declined = true;
            ap.declinedReason = q.q("declinedReason");
            ap.isNew = false;
            notify(ap, DECLINED);
            s.push(ap.userId, "applicationDeclined", "Application declined",
                    "Your application for " + a.shortAddress() + " was declined.", "applyId", ap.id);
        } else if (ap.userId == u.id) {
            if (ap.deleted) throw Http.bad("This application has already been withdrawn.");
            Map<Long, String> before = statuses(ap.apartmentId);
            ap.deleted = true;
            before.remove(ap.id);
            notifyOutbid(before);
        } else {
            throw Http.forbidden("This is not your application.");
        }
        return v.apply(ap, u);
    }

    private Object confirmMoveIn(Http.Req q) {
        Store.User u = s.me(q);
        Store.Apply ap = myApply(q, u);
        Long moveIn = q.fLong("moveIn");
        String term = q.f("term");
        Http.ApiError e = Http.ApiError.form();
        if (moveIn == null || moveIn * 1000 < s.now() - 2 * Store.DAY) e.field("moveIn", "Please choose a move-in date from today on.");
        if (term == null || !TERMS.contains(term.trim())) e.field("term", "Please choose a term of 6, 12, 18, 24 or 36 months.");
        if (e.hasFields()) throw e;
        ap.moveIn = moveIn;
        ap.term = Integer.parseInt(term.trim());
        return new JsonObject();
    }

    private Object info(Http.Req q) {
        Store.Apartment a = s.apartment(q.id("id"));
        List<Store.Apply> list = s.activeApplies(a.id);
        JsonObject stats = null;
        if (!list.isEmpty()) {
            int[] price = new int[list.size()];
            int[] deposit = new int[list.size()];
            int[] score = new int[list.size()];
            for (int i = 0; i < list.size(); i++) {
                price[i] = list.get(i).price;
                deposit[i] = list.get(i).deposit;
                score[i] = s.users.get(list.get(i).userId).creditScore;
            }
            stats = Json.obj("avgScore", avg(score), "minScore", min(score), "maxScore", max(score),
                    "avgPrice", avg(price), "minPrice", min(price), "maxPrice", max(price),
                    "avgDeposit", avg(deposit), "minDeposit", min(deposit), "maxDeposit", max(deposit));
        }
        return Json.obj("stats", stats, "applyCount", list.size(),
                "countrySettings", SearchApi.settings(s.countrySettingsFor(a.country)));
    }

    private static int avg(int[] values) {
        return (int) Math.round(Arrays.stream(values).average().orElse(0));
    }

    private static int min(int[] values) {
        return Arrays.stream(values).min().orElse(0);
    }

    private static int max(int[] values) {
        return Arrays.stream(values).max().orElse(0);
    }

    private Object competitors(Http.Req q) {
        Store.Apartment a = s.apartment(q.id("id"));
        List<JsonObject> items = new ArrayList<>();
        for (Store.Apply ap : s.activeApplies(a.id)) {
            Store.Applicant applicant = ap.applicantId == null ? null : s.applicants.get(ap.applicantId);
            JsonArray pets = new JsonArray();
            JsonArray roommates = new JsonArray();
            Long income = null;
            if (applicant != null) {
                for (JsonElement p : Json.array(applicant.form, "pets")) pets.add(Json.obj("type", Json.str(p.getAsJsonObject(), "type")));
                for (JsonElement r : Json.array(applicant.form, "roommates")) roommates.add(r);
                income = Json.lng(applicant.form, "employmentIncome");
            }
            JsonObject competitor = Json.obj("employmentIncome", income, "user", Json.obj("creditScore",
                    Json.obj("score", s.users.get(ap.userId).creditScore)), "pets", pets, "roommates", roommates);
            items.add(Json.obj("price", ap.price, "deposit", ap.deposit, "applicants", Json.arr(Arrays.asList(competitor)),
                    "currentUserApply", q.user != null && q.user.id == ap.userId));
        }
        return Views.page(items, q.qInt("page", 1), 10);
    }

    // ---- the application form

    private Object createApplicant(Http.Req q) {
        Store.User u = s.me(q);
        JsonObject body = q.json();
        Http.ApiError e = Http.ApiError.form();
        Long applyId = Json.lng(body, "apartmentApplyId");
        Store.Apply ap = applyId == null ? null : s.applies.get(applyId);
        if (ap == null || ap.userId != u.id || !ap.active()) {
            e.field("apartmentApplyId", "This application is not valid.");
            throw e;
        }
        String type = Json.str(body, "employmentType");
        Long income = Json.lng(body, "employmentIncome");
        if (type == null || !Arrays.asList("employed", "unemployed", "student").contains(type)) {
            e.field("employmentType", "Please choose your employment.");
        } else {
            if (income == null || income < 0) e.field("employmentIncome", "Please enter your monthly income.");
            if (type.equals("employed")) {
                if (AuthApi.blank(Json.str(body, "employmentName"))) e.field("employmentName", "Please enter your employer.");
                if (AuthApi.blank(Json.str(body, "employmentTitle"))) e.field("employmentTitle", "Please enter your job title.");
            } else {
                if (type.equals("student") && AuthApi.blank(Json.str(body, "employmentName"))) {
                    e.field("employmentName", "Please enter your university.");
                }
                String source = Json.str(body, "employmentSourceIncome");
                if (source == null || !Arrays.asList("loans", "savings", "parents", "other").contains(source)) {
                    e.field("employmentSourceIncome", "Please choose your source of income.");
                }
            }
        }
        section(e, body, "rentalHistory", (item, errors) -> {
            required(item, errors, "address", "Please enter the address.");
            required(item, errors, "city", "Please enter the city.");
            Long price = Json.lng(item, "price");
            if (price == null || price <= 0) put(errors, "price", "Please enter the rent you paid.");
            Long term = Json.lng(item, "term");
            if (term == null || term <= 0) put(errors, "term", "Please enter how many months you rented.");
        });
        section(e, body, "roommates", (item, errors) -> {
            required(item, errors, "nameFirst", "Please enter the first name.");
            required(item, errors, "nameLast", "Please enter the last name.");
            email(item, errors);
        });
        section(e, body, "pets", (item, errors) -> {
            if (!Arrays.asList("dog", "cat", "other").contains(String.valueOf(Json.str(item, "type")))) {
                put(errors, "type", "Please choose the kind of pet.");
            }
            Double weight = Json.dbl(item, "weight");
            if (weight == null || weight <= 0) put(errors, "weight", "Please enter the weight.");
            if ("other".equals(Json.str(item, "type"))) required(item, errors, "description", "Please describe your pet.");
        });
        section(e, body, "references", (item, errors) -> {
            required(item, errors, "name", "Please enter the name.");
            required(item, errors, "relationship", "Please enter the relationship.");
            email(item, errors);
            Long phone = Json.lng(item, "phone");
            if (phone == null || String.valueOf(phone).length() < 7) put(errors, "phone", "This value is not a valid phone number.");
        });
        List<Long> proofs = new ArrayList<>();
        for (JsonElement p : Json.array(body, "proofIncomes")) {
            Long id = Json.lng(p.getAsJsonObject(), "id");
            Store.ApplyFile f = id == null ? null : s.files.get(id);
            if (f == null || f.userId != u.id) e.field("proofIncomes", "A proof of income was not found. Please upload it again.");
            else proofs.add(id);
        }
        if (e.hasFields()) throw e;
        Store.Applicant a = ap.applicantId == null ? null : s.applicants.get(ap.applicantId);
        if (a == null) {
            a = new Store.Applicant();
            a.id = s.nextId();
            a.applyId = ap.id;
            a.userId = u.id;
            s.applicants.put(a.id, a);
            ap.applicantId = a.id;
        }
        body.remove("apartmentApplyId");
        body.remove("proofIncomes");
        a.form = body;
        a.proofIncomeIds.clear();
        a.proofIncomeIds.addAll(proofs);
        for (long id : proofs) s.files.get(id).applicantId = a.id;
        return v.applicantCreation(a);
    }

    interface ItemCheck {
        void check(JsonObject item, JsonObject errors);
    }

    /** Section errors as children.<section>.children[i].children.<field>.errors, as the app reads them. */
    private static void section(Http.ApiError e, JsonObject body, String name, ItemCheck check) {
        JsonArray items = new JsonArray();
        boolean any = false;
        for (JsonElement item : Json.array(body, name)) {
            JsonObject errors = new JsonObject();
            check.check(item.isJsonObject() ? item.getAsJsonObject() : new JsonObject(), errors);
            items.add(errors.size() == 0 ? new JsonObject() : Json.obj("children", errors));
            any |= errors.size() > 0;
        }
        if (any) e.children.add(name, Json.obj("children", items));
    }

    private static void put(JsonObject errors, String field, String message) {
        errors.add(field, Json.obj("errors", Arrays.asList(message)));
    }

    private static void required(JsonObject item, JsonObject errors, String field, String message) {
        if (AuthApi.blank(Json.str(item, field))) put(errors, field, message);
    }

    private static void email(JsonObject item, JsonObject errors) {
        String email = Json.str(item, "email");
        if (email == null || !AuthApi.EMAIL.matcher(email.trim()).matches()) put(errors, "email", "This value is not a valid email address.");
    }

    private Object submitApplicant(Http.Req q) {
        Store.User u = s.me(q);
        Store.Applicant a = s.applicants.get(q.id("id"));
        if (a == null || a.userId != u.id) throw Http.notFound("Applicant");
        Store.Apply ap = s.applies.get(a.applyId);
        a.submitted = true;
        ap.isNew = true;
        Store.Apartment apartment = s.apartments.get(ap.apartmentId);
        s.outbox.mail(s.users.get(apartment.ownerId).email, "New application for " + apartment.shortAddress(),
                u.fullName() + " applied with an offer of " + ap.price + " a month.", "application");
        for (JsonElement r : Json.array(a.form, "roommates")) {
            Store.User roommate = s.byEmail(Json.str(r.getAsJsonObject(), "email"));
            if (roommate != null && roommate.id != u.id) {
                s.push(roommate.id, "roommateRequest", "Apply together", u.fullName() + " added you as a roommate.", null, null);
            }
        }
        return new JsonObject();
    }

    // ---- proof of income files

    private Object uploadProof(Http.Req q) {
        Store.User u = s.me(q);
        Http.Part part = q.files.get("proofIncomeFile");
        if (part == null || part.data.length == 0) throw Http.ApiError.form().field("proofIncomeFile", "Please choose a file.");
        Store.ApplyFile f = new Store.ApplyFile();
        f.id = s.nextId();
        f.userId = u.id;
        f.fileName = part.fileName;
        f.contentType = part.contentType == null ? "application/octet-stream" : part.contentType;
        f.data = part.data;
        f.createdAt = f.updatedAt = s.now();
        s.files.put(f.id, f);
        return v.applyFile(f);
    }

    private Object deleteProof(Http.Req q) {
        Store.User u = s.me(q);
        Store.ApplyFile f = s.files.get(q.id("id"));
        if (f == null || f.userId != u.id) throw Http.notFound("File");
        s.files.remove(f.id);
        for (Store.Applicant a : s.applicants.values()) a.proofIncomeIds.remove(f.id);
        return new JsonObject();
    }

    private Object downloadProof(Http.Req q) {
        Store.User u = s.me(q);
        Store.ApplyFile f = s.files.get(q.id("id"));
        if (f == null) throw Http.notFound("File");
        boolean landlord = false;
        if (f.applicantId != null) {
            Store.Applicant a = s.applicants.get(f.applicantId);
            landlord = a != null && s.apartments.get(s.applies.get(a.applyId).apartmentId).ownerId == u.id;
        }
        if (f.userId != u.id && !landlord) throw Http.forbidden("You cannot open this file.");
        Http.Raw raw = new Http.Raw(200, f.contentType, f.data);
        raw.headers.put("Content-Disposition", "attachment; filename=\"" + f.fileName + "\"");
        return raw;
    }

    // ---- maintenance

    private Object maintenance(Http.Req q) {
        Store.User u = s.me(q);
        Store.Apartment a = s.apartment(q.id("id"));
        Long applyId = q.fLong("apartmentApplyId");
        Store.Apply ap = applyId == null ? null : s.applies.get(applyId);
        if (ap == null || ap.userId != u.id || ap.apartmentId != a.id || !ap.accepted) {
            throw Http.forbidden("Only the tenant of this apartment can ask for maintenance.");
        }
        String description = q.f("description");
        Long priority = q.fLong("priority");
        Http.ApiError e = Http.ApiError.form();
        if (AuthApi.blank(description)) e.field("description", "Please describe the problem.");
        if (priority == null) e.field("priority", "Please choose a priority.");
        if (e.hasFields()) throw e;
        s.maintenance.add(Json.obj("apartmentId", a.id, "apartmentApplyId", ap.id, "userId", u.id,
                "description", description, "priority", priority, "createdAt", s.now()));
        s.outbox.mail(s.users.get(a.ownerId).email, "Maintenance request for " + a.shortAddress(),
                "Priority " + priority + ": " + description, "maintenance");
        return new JsonObject();
    }

    // ---- rentals and contracts

    private Object rentals(Http.Req q) {
        Store.User u = s.me(q);
        List<JsonObject> items = new ArrayList<>();
        for (Store.Rental r : s.rentals.values()) {
            if (r.tenantId == u.id) items.add(0, v.apartmentPlace(r, u));
        }
        return Views.page(items, q.qInt("page", 1), q.qInt("limit", 10));
    }

    private Store.Rental rental(Http.Req q, Store.User u, long id) {
        Store.Rental r = s.rentals.get(id);
        if (r == null) throw Http.notFound("Rental");
        if (r.tenantId != u.id && r.ownerId != u.id) throw Http.forbidden("This is not your rental.");
        return r;
    }

    private Object rental(Http.Req q) {
        Store.User u = s.me(q);
        Store.Rental r = rental(q, u, q.id("id"));
        return Json.obj("id", r.id, "apartmentApply", v.apply(s.applies.get(r.applyId), u));
    }

    private Object contracts(Http.Req q) {
        Store.User u = s.me(q);
        Store.Rental r = rental(q, u, q.id("id"));
        List<JsonObject> items = new ArrayList<>();
        for (Store.Contract c : s.contracts.values()) {
            if (c.rentalId != r.id) continue;
            items.add(v.contract(c));
            if (r.tenantId == u.id) c.viewedByTenant = true;
        }
        return Views.page(items, 1, Math.max(10, items.size()));
    }

    private Store.Contract contract(Http.Req q, Store.User u) {
        Store.Contract c = s.contracts.get(q.id("id"));
        if (c == null) throw Http.notFound("Contract");
        rental(q, u, c.rentalId);
        return c;
    }

    private Object signatures(Http.Req q) {
        return v.contract(contract(q, s.me(q))).get("contractSignatures");
    }

    private Object downloadContract(Http.Req q) {
        Store.Contract c = contract(q, s.me(q));
        Store.Rental r = s.rentals.get(c.rentalId);
        String text = c.name + " - " + s.apartments.get(r.apartmentId).shortAddress() + " - landlord "
                + s.users.get(r.ownerId).fullName() + ", tenant " + s.users.get(r.tenantId).fullName();
        Http.Raw raw = new Http.Raw(200, "application/pdf", pdf(text));
        raw.headers.put("Content-Disposition", "attachment; filename=\"contract-" + c.id + ".pdf\"; filename*=UTF-8''contract-" + c.id + ".pdf");
        return raw;
    }

    /** The tenant asks the landlord to sign a lease online: a contract to sign for both. */
    private Object invite(Http.Req q) {
        Store.User u = s.me(q);
        Store.Rental r = rental(q, u, q.id("id"));
        if (r.tenantId != u.id) throw Http.forbidden("Only the tenant can invite the landlord.");
        Store.Contract open = null;
        for (Store.Contract c : s.contracts.values()) {
            if (c.rentalId == r.id && c.signed.containsValue(false)) open = c;
        }
        if (open == null) open = s.newContract(r, "Lease agreement");
        Store.Apartment a = s.apartments.get(r.apartmentId);
        s.outbox.mail(s.users.get(r.ownerId).email, "Sign the lease for " + a.shortAddress(),
                u.fullName() + " invites you to sign the lease online: " + s.base + "/sign-contract/" + open.id, "invite");
        s.push(r.tenantId, "esign", "A lease is ready to sign", open.name + " for " + a.shortAddress() + " is ready.",
                "rentalId", r.id);
        return new JsonObject();
    }

    static byte[] pdf(String text) {
        String safe = text.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
        String stream = "BT /F1 12 Tf 72 720 Td (" + safe + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = sb.length();
            sb.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = sb.length();
        sb.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) sb.append(String.format("%010d 00000 n \n", offset));
        sb.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
