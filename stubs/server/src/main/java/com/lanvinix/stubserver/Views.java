// Part of the stand-in for the app's backend (stubs/server): the JSON shapes of the models the app
// reads (model/api/**), built from the state for the user who asks.
package com.lanvinix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class Views {
    private final Store s;

    Views(Store s) {
        this.s = s;
    }

    // ---- users

    JsonObject thumbs(Store.User u) {
        if (u.photoVersion == 0) return null;
        String path = "user/" + u.id + "/v" + u.photoVersion + "/";
        return Json.obj("user_small", s.img(path + "small"), "user_medium", s.img(path + "medium"));
    }

    JsonObject profile(Store.User u, String token) {
        JsonArray providers = new JsonArray();
        for (Store.OauthLink l : u.oauth) {
            providers.add(Json.obj("id", l.id, "user", String.valueOf(u.id), "provider", "facebook",
                    "providerId", l.facebookId, "connectId", l.facebookId, "nameFirst", l.nameFirst,
                    "nameLast", l.nameLast, "pictureUrl", s.img("facebook/" + l.facebookId)));
        }
        return Json.obj("id", u.id, "authToken", token, "nameFirst", u.nameFirst, "nameLast", u.nameLast,
                "phone", u.phone, "phoneCountryCode", u.phoneCountryCode,
                "birthday", u.birthday == null ? null : u.birthday * 1000, "roles", u.roles, "username", u.email,
                "bio", u.bio, "verified", u.verified, "profilePictureThumbs", thumbs(u), "oauthProviders", providers);
    }

    JsonObject user(Store.User u) {
        return Json.obj("id", u.id, "nameFirst", u.nameFirst, "nameLast", u.nameLast, "username", u.email,
                "phone", u.phone, "bio", u.bio, "birthday", u.birthday == null ? null : u.birthday * 1000,
                "companyName", u.companyName, "registered", true, "profilePictureThumbs", thumbs(u));
    }

    // ---- apartments

    JsonArray pictures(Store.Apartment a) {
        JsonArray list = new JsonArray();
        int order = 0;
        for (long id : a.pictureIds) list.add(picture(id, order++));
        return list;
    }

    JsonObject picture(long id, int order) {
        String path = "apartment/" + id + "/";
        return Json.obj("id", id, "imageThumbs", Json.obj("apartment_440", s.img(path + "440"),
                "apartment_1000", s.img(path + "1000"), "apartment_1920", s.img(path + "1920")),
                "order", order, "cover", order == 0);
    }

    JsonObject address(Store.Apartment a) {
        return Json.obj("city", a.city, "houseNumber", a.houseNumber, "shortAddress", a.shortAddress(),
                "street", a.street, "state", a.state == null ? null : Json.obj("id", a.stateId, "abbreviation", a.state),
                "apartmentNumber", a.unit, "latitude", String.valueOf(a.lat), "longitude", String.valueOf(a.lng),
                "place", a.placeId == null ? null : Json.obj("placeId", a.placeId));
    }

    String url(Store.Apartment a) {
        List<String> parts = new ArrayList<>();
        for (String part : new String[] {a.houseNumber, a.street, a.city}) if (part != null) parts.add(part);
        if (parts.isEmpty() && a.formatted != null) {
            // A listing the app publishes has only its formatted address ("20 W 34th St, New York, NY 10001,
            // USA"): what stands before the state and the country is the house number, street and city.
            List<String> formatted = Arrays.asList(a.formatted.split(","));
            parts.addAll(formatted.subList(0, Math.max(1, formatted.size() - 2)));
        }
        String slug = String.join("-", parts).toLowerCase().replaceAll("[^a-z0-9]+", "-");
        return "/apartment/" + a.id + "/" + slug.replaceAll("^-|-$", "");
    }

    /** DetailApartment. */
    JsonObject detail(Store.Apartment a, Store.User viewer) {
        JsonObject settings = s.countrySettingsFor(a.country);
        String status = s.listingStatus(a);
        List<Integer> prices = new ArrayList<>();
        List<Integer> deposits = new ArrayList<>();
        for (Store.Apply ap : s.activeApplies(a.id)) {
            prices.add(ap.price);
            deposits.add(ap.deposit);
        }
        deposits.sort((x, y) -> Integer.compare(y, x));
        Store.User owner = s.users.get(a.ownerId);
        JsonObject company = owner == null || owner.companyName == null ? null : Json.obj("name", owner.companyName,
                "phone", owner.companyPhone, "logoThumbs", Json.obj("company_picture_140", s.img("company/" + owner.id + "/140"),
                        "original", s.img("company/" + owner.id + "/original")));
        return Json.obj("id", a.id, "amenities", a.amenities, "description", a.description, "type", a.type,
                "space", a.space, "deposit", a.deposit, "price", a.price, "cat", a.cat, "address", address(a),
                "url", url(a), "bedrooms", a.bedrooms, "baths", a.baths, "name", a.name, "available", a.availableAt,
                "user", owner == null ? null : user(owner), "dog", a.dog, "active", status.equals("active"),
                "deleted", a.deleted, "rented", status.equals("rented"), "expired", status.equals("expired"),
                "currency", Json.str(settings, "currency"), "depositPet", a.depositPet,
                "previousHighestDeposit", deposits.size() > 1 ? deposits.get(1) : null,
                "depositHighest", deposits.isEmpty() ? null : deposits.get(0), "apartmentPictures", pictures(a),
                "priceHighest", prices.isEmpty() ? null : prices.get(0),
                "previousHighestPrice", prices.size() > 1 ? prices.get(1) : null,
                "isFavorited", s.isFavorite(viewer, a), "provider", a.provider, "providerType", a.providerType,
                "externalKey", a.externalKey, "actionType", a.actionType, "externalUrl", a.externalUrl != null ? a.externalUrl
                        : a.externalKey != null ? s.base + "/listing/" + a.provider + "/" + a.externalKey : null,
                "mls", "mls".equals(a.providerType) ? Json.obj("providerId", a.provider) : null,
                "listedAt", a.listedAt, "company", company, "listingStatus", status,
                "expireAt", status.equals("active") ? Math.max(0, (a.expireAt - s.now()) / 1000) : null);
    }

    /** Apartment (lists, favourites, a user's listings). */
    JsonObject apartment(Store.Apartment a, Store.User viewer) {
        JsonObject settings = s.countrySettingsFor(a.country);
        return Json.obj("id", a.id, "bedrooms", a.bedrooms, "baths", a.baths, "address", address(a), "price", a.price,
                "name", a.name, "lengthUnit", Json.str(settings, "lengthUnit"), "currency", Json.str(settings, "currency"),
                "type", a.type, "space", a.space, "url", url(a), "deleted", a.deleted,
                "isFavorited", s.isFavorite(viewer, a), "apartmentPictures", pictures(a));
    }

    JsonObject searchApartment(Store.Apartment a, Store.User viewer) {
        return Json.obj("id", a.id, "bedrooms", a.bedrooms, "externalKey", a.externalKey, "baths", a.baths,
                "address", Json.obj("formattedAddress", a.shortAddress(), "apartmentNumber", a.unit),
                "price", a.price, "name", a.name, "space", a.space, "url", url(a),
                "currency", Json.str(s.countrySettingsFor(a.country), "currency"), "apartmentPictures", pictures(a),
                "promoted", a.promoted, "isFavorited", s.isFavorite(viewer, a), "provider", a.provider,
                "providerType", a.providerType);
    }

    // ---- applies

    JsonObject applyFile(Store.ApplyFile f) {
        return Json.obj("id", f.id, "userId", f.userId, "applicantId", f.applicantId, "fileName", f.fileName,
                "updatedAt", f.updatedAt, "createdAt", f.createdAt);
    }

    /**
     * The applicant's list section with ids, e.g. rentalHistory or references. Numbers the app sent
     * as text (weight, price, term, phone) go back as numbers, the models' types.
     */
    private JsonArray section(Store.Applicant a, String name) {
        JsonArray out = new JsonArray();
        int i = 1;
        for (JsonElement e : Json.array(a.form, name)) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            for (String key : new String[]{"weight", "price", "term", "phone"}) {
                if (o.has(key)) {
                    Long number = Json.lng(o, key);
                    o.remove(key);
                    Json.put(o, key, number);
                }
            }
            o.addProperty("id", a.id * 100 + i++);
            o.addProperty("applicantId", a.id);
            out.add(o);
        }
        return out;
    }

    JsonObject applyApplicant(Store.Applicant a) {
        JsonArray proofs = new JsonArray();
        for (long id : a.proofIncomeIds) {
            Store.ApplyFile f = s.files.get(id);
            if (f != null) proofs.add(applyFile(f));
        }
        JsonObject f = a.form;
        return Json.obj("id", a.id, "user", user(s.users.get(a.userId)), "pets", section(a, "pets"),
                "proofIncomes", proofs, "active", a.submitted, "creator", true,
                "employmentType", Json.str(f, "employmentType"), "employmentName", Json.str(f, "employmentName"),
                "employmentTitle", Json.str(f, "employmentTitle"),
                "employmentSourceIncome", Json.str(f, "employmentSourceIncome"),
                "employmentIncome", Json.lng(f, "employmentIncome"), "rentalHistory", section(a, "rentalHistory"),
                "references", section(a, "references"));
    }

    JsonObject applicantCreation(Store.Applicant a) {
        return Json.obj("id", a.id, "apartmentApplyId", a.applyId, "user", user(s.users.get(a.userId)));
    }

    String applyStatus(Store.Apply ap) {
        if (ap.declined) return "declined";
        if (ap.deleted) return "withdrawn";
        return "active";
    }

    /** ApartmentApply. */
    JsonObject apply(Store.Apply ap, Store.User viewer) {
        Store.Apartment a = s.apartments.get(ap.apartmentId);
        Store.Applicant applicant = ap.applicantId == null ? null : s.applicants.get(ap.applicantId);
        JsonArray applicantsJson = new JsonArray();
        JsonArray roommates = new JsonArray();
        JsonArray pets = new JsonArray();
        if (applicant != null) {
            applicantsJson.add(applyApplicant(applicant));
            pets = section(applicant, "pets");
            int i = 1;
            for (JsonElement e : Json.array(applicant.form, "roommates")) {
                JsonObject r = e.getAsJsonObject();
                Store.User known = s.byEmail(Json.str(r, "email"));
                JsonObject u = known != null ? user(known) : Json.obj("nameFirst", Json.str(r, "nameFirst"),
                        "nameLast", Json.str(r, "nameLast"), "username", Json.str(r, "email"), "registered", false);
                roommates.add(Json.obj("id", applicant.id * 100 + 50 + i++, "user", u));
            }
        }
        JsonArray notifications = new JsonArray();
        for (Store.Notification n : ap.notifications) {
            notifications.add(Json.obj("id", n.id, "type", n.type, "readed", n.readed, "viewed", n.viewed));
        }
        return Json.obj("id", ap.id, "apartmentId", ap.apartmentId, "price", ap.price, "deposit", ap.deposit,
                "applicants", applicantsJson, "roommates", roommates, "declinedReason", ap.declinedReason,
                "showNotification", ap.isNew, "pets", pets, "apartment", a == null ? null : detail(a, viewer),
                "rented", ap.accepted, "accepted", ap.accepted, "declined", ap.declined, "deleted", ap.deleted,
                "active", ap.active(), "notes", applicant == null ? null : Json.str(applicant.form, "notes"),
                "moveIn", ap.moveIn == null ? null : ap.moveIn * 1000, "term", ap.term,
                "apartmentApplyNotifications", notifications, "apartmentApplyStatus", applyStatus(ap),
                "apartmentApplyWaitingFlag", false,
                "apartmentApplyPricingStatus", ap.active() && !ap.accepted ? s.pricingStatus(ap) : null);
    }

    JsonObject landlordApply(Store.Apply ap) {
        JsonArray list = new JsonArray();
        Store.Applicant applicant = ap.applicantId == null ? null : s.applicants.get(ap.applicantId);
        if (applicant != null) list.add(applicantCreation(applicant));
        boolean moveInPassed = ap.moveIn != null && ap.moveIn * 1000 < s.now();
        return Json.obj("id", ap.id, "apartmentId", ap.apartmentId, "applicants", list, "price", ap.price,
                "deposit", ap.deposit, "term", ap.term, "new", ap.isNew, "showNotification", ap.isNew,
                "accepted", ap.accepted, "declined", ap.declined, "expired", false, "moveInPassed", moveInPassed,
                "deleted", ap.deleted);
    }

    // ---- rentals and contracts

    JsonObject contract(Store.Contract c) {
        Store.Rental r = s.rentals.get(c.rentalId);
        JsonArray signatures = new JsonArray();
        boolean all = true;
        for (java.util.Map.Entry<Long, Boolean> e : c.signed.entrySet()) {
            signatures.add(Json.obj("isOwner", e.getKey() == r.ownerId, "status", e.getValue() ? "2" : "1", "userId", e.getKey()));
            all &= e.getValue();
        }
        return Json.obj("id", c.id, "contractSignatures", signatures, "name", c.name, "status", all ? "3" : "2",
                "updatedAt", c.updatedAt, "isEmail", c.isEmail);
    }

    JsonObject apartmentPlace(Store.Rental r, Store.User viewer) {
        int count = 0;
        int unviewed = 0;
        for (Store.Contract c : s.contracts.values()) {
            if (c.rentalId != r.id) continue;
            count++;
            if (!c.viewedByTenant) unviewed++;
        }
        return Json.obj("id", r.id, "apartment", detail(s.apartments.get(r.apartmentId), viewer),
                "apartmentApply", apply(s.applies.get(r.applyId), viewer),
                "counters", Json.obj("contracts", count, "unviewedContracts", unviewed));
    }

    // ---- messages

    JsonObject message(Store.Message m) {
        return Json.obj("id", m.id, "conversationId", m.conversationId, "userId", m.userId, "body", m.body,
                "readed", m.readed, "notified", m.notified, "createdAt", m.createdAt, "viewed", m.viewed);
    }

    JsonObject conversation(Store.Conversation c, Store.User viewer) {
        long partnerId = viewer.id == c.tenantId ? c.ownerId : c.tenantId;
        Store.Message last = null;
        int unread = 0;
        int unviewed = 0;
        for (Store.Message m : s.messages.values()) {
            if (m.conversationId != c.id) continue;
            if (last == null || m.createdAt >= last.createdAt) last = m;
            if (m.userId != viewer.id && !m.readed) unread++;
            if (m.userId != viewer.id && !m.viewed) unviewed++;
        }
        Store.Apartment a = s.apartments.get(c.apartmentId);
        return Json.obj("conversationId", c.id, "countUnreaded", unread, "countUnviewed", unviewed,
                "lastMessage", last == null ? null : message(last), "partner", user(s.users.get(partnerId)),
                "apartmentAddress", address(a), "apartmentUrl", url(a), "isViewed", unviewed == 0);
    }

    // ---- wallet

    JsonObject transaction(Store.WalletTx t) {
        return Json.obj("uuid", t.uuid, "type", t.type, "description", t.description, "gas", t.gas,
                "gasPrice", t.gasPrice, "to", t.to, "input", t.input, "tx", t.tx, "createdAt", t.createdAt,
                "updatedAt", t.updatedAt, "amount", t.amount, "currency", t.currency, "status", t.status);
    }

    // ---- pages

    /** PaginatedItems: one page of the list, with page and per_page echoed. */
    static JsonObject page(List<? extends JsonElement> all, int page, int perPage) {
        if (page < 1) page = 1;
        if (perPage < 1) perPage = 10;
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * perPage; i < all.size() && i < page * perPage; i++) items.add(all.get(i));
        return Json.obj("items", items, "page", page, "per_page", perPage, "total", all.size());
    }
}
