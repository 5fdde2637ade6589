// Part of the stand-in for the app's backend (stubs/server): listing details, favourites,
// complaints, provider logos, country settings, a user's listings, inquiries and statistics events.
package com.lanvinix.stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Maps listing routes onto handlers that read and change the shared Store and build JSON through
 * Views; register adds all of them to the given router. Refusals leave as thrown Http errors, not
 * returned values. Favourites are kept per user as a map from apartment id to favourite id and
 * listed in reverse of that map's order; a repeat complaint by one user about one target, an event
 * name outside EVENTS and an inquiry failing its field checks are refused, while a valid inquiry
 * is stored and mailed to the listing's owner.
 */
final class ApartmentApi {
    static final List<String> EVENTS = Arrays.asList("search_display", "details_viewed", "apply", "inquiry", "external",
            "gallery_viewed", "map_viewed", "added_to_favorites", "shared");

    private final Store s;
    private final Views v;

    ApartmentApi(Store s, Views v) {
        this.s = s;
        this.v = v;
    }

    void register(Http.Router r) {
        r.add("GET", "apartment/favorite", this::favorites);
        r.add("POST", "apartment/favorite", this::addFavorite);
        r.add("DELETE", "apartment/favorite/#id", this::removeFavorite);
        r.add("GET", "apartment/#id", q -> v.detail(s.apartment(q.id("id")), q.user));
        r.add("POST", "complain/apartment", q -> complain(q, "apartment"));
        r.add("POST", "complain/user", q -> complain(q, "user"));
        r.add("GET", "provider/configuration/{provider}", this::provider);
        r.add("POST", "country-settings", q -> SearchApi.settings(s.settingsForAddress(q.f("formattedAddress"))));
        r.add("GET", "user/#id/profile-apartment-list", this::userApartments);
        r.add("POST", "listing/#id/inquiry", this::inquiry);
        r.add("POST", "event/{event}", this::event);
    }

    private Object favorites(Http.Req q) {
        Store.User u = s.me(q);
        List<JsonObject> items = new ArrayList<>();
        Map<Long, Long> mine = s.favorites.get(u.id);
        if (mine != null) {
            for (Map.Entry<Long, Long> e : mine.entrySet()) {
                Store.Apartment a = s.apartments.get(e.getKey());
                // A deleted listing stays in the list without its apartment, as the app expects.
                items.add(0, Json.obj("id", e.getValue(), "apartment", a == null || a.deleted ? null : v.apartment(a, u)));
            }
        }
        return Views.page(items, q.qInt("page", 1), q.qInt("limit", 10));
    }

    private Object addFavorite(Http.Req q) {
        Store.User u = s.me(q);
        Long id = q.fLong("apartment");
        if (id == null) throw Http.ApiError.form().field("apartment", "This value should not be blank.");
        Store.Apartment a = s.apartment(id);
        Map<Long, Long> mine = s.favorites.computeIfAbsent(u.id, k -> new java.util.LinkedHashMap<>());
        if (mine.containsKey(a.id)) throw Http.bad("This apartment is already in your favourites.");
        mine.put(a.id, s.nextId());
        return new JsonObject();
    }

    private Object removeFavorite(Http.Req q) {
        Store.User u = s.me(q);
        Map<Long, Long> mine = s.favorites.get(u.id);
        if (mine == null || mine.remove(q.id("id")) == null) throw Http.bad("This apartment is not in your favourites.");
        return new JsonObject();
    }

    private Object complain(Http.Req q, String about) {
        Store.User u = s.me(q);
        Long id = q.fLong("toId");
        if (id == null) throw Http.ApiError.form().field("toId", "This value should not be blank.");
        if (about.equals("user")) s.user(id);
        else s.apartment(id);
        for (JsonObject c : s.complaints) {
            if (Json.str(c, "about").equals(about) && Json.lng(c, "toId") == id.longValue() && Json.lng(c, "fromId") == u.id) {
                throw Http.bad("You have already reported this " + about + ".");
            }
        }
        s.complaints.add(Json.obj("about", about, "toId", id, "fromId", u.id, "createdAt", s.now()));
        return new JsonObject();
    }

    private Object provider(Http.Req q) {
        String name = q.param("provider");
        if (!s.providers.contains(name)) throw Http.notFound("Provider");
        return Json.obj("logo", Json.obj("1x", s.img("provider/" + name + "/1x"), "2x", s.img("provider/" + name + "/2x")));
    }

    private Object userApartments(Http.Req q) {
        Store.User owner = s.user(q.id("id"));
        List<JsonObject> items = new ArrayList<>();
        for (Store.Apartment a : s.apartments.values()) {
            if (a.ownerId == owner.id && s.listed(a)) items.add(v.apartment(a, q.user));
        }
        return Views.page(items, q.qInt("page", 1), q.qInt("limit", 10));
    }

    private Object inquiry(Http.Req q) {
        Store.Apartment a = s.apartment(q.id("id"));
        JsonObject body = q.json();
        String name = Json.str(body, "name");
        String email = Json.str(body, "email");
        Long phone = Json.lng(body, "phone");
        Http.ApiError e = Http.ApiError.form();
        if (AuthApi.blank(name)) e.field("name", "Please enter your name.");
        AuthApi.checkEmail(e, email);
        if (phone == null || String.valueOf(phone).length() < 7) e.field("phone", "This value is not a valid phone number.");
        String message = Json.str(body, "message");
        if (message != null && message.length() > 2000) e.field("message", "This value is too long.");
        if (e.hasFields()) throw e;
        Store.User agent = s.users.get(a.ownerId);
        s.inquiries.add(Json.obj("apartmentId", a.id, "name", name, "email", email, "phone", phone, "message", message,
                "userId", q.user == null ? null : q.user.id, "createdAt", s.now()));
        s.outbox.mail(agent.email, "New inquiry for " + a.shortAddress(),
                name + " (" + email + ", " + phone + ") asks: " + (message == null ? "" : message), "inquiry");
        return new JsonObject();
    }

    private Object event(Http.Req q) {
        String event = q.param("event");
        if (!EVENTS.contains(event)) throw Http.bad("Unknown event " + event);
        s.events.add(Json.obj("event", event, "body", q.json(), "userId", q.user == null ? null : q.user.id,
                "createdAt", s.now()));
        return new JsonObject();
    }
}
