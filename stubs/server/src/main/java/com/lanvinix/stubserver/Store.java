// Part of the stand-in for the app's backend (stubs/server): the state, kept in memory and seeded
// from seed.json at start. Every handler runs while holding this object's lock.
package com.lanvinix.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Store {
    static final long DAY = 24L * 60 * 60 * 1000;
    static final long LISTING_DAYS = 30;

    static final class User {
        long id;
        String email;
        String password;
        String nameFirst;
        String nameLast;
        String bio;
        String companyName;
        Long companyPhone;
        Long phone;
        String phoneCountryCode;
        Long birthday; // seconds, as the app sends it
        boolean blocked;
        boolean verified;
        int creditScore = 680;
        int photoVersion; // 0 = no picture
        List<String> roles = new ArrayList<>();
        final List<OauthLink> oauth = new ArrayList<>();
        long registeredAt = System.currentTimeMillis();

        String fullName() {
            return ((nameFirst == null ? "" : nameFirst) + " " + (nameLast == null ? "" : nameLast)).trim();
        }
    }

    /** A Facebook account linked to a user (Profile.oauthProviders). */
    static final class OauthLink {
        long id;
        String facebookId;
        String nameFirst;
        String nameLast;
    }

    /** A Facebook person the stand-in knows by access token; userId null = no account yet. */
    static final class FbAccount {
        String token;
        String facebookId;
        String nameFirst;
        String nameLast;
        String email;
        Long userId;
    }

    static final class Device {
        String token;
        String uuid;
        String model;
        String type;
        Integer version;
        Long userId;
    }

    static final class Apartment {
        long id;
        long ownerId;
        String provider = "lanvinix";
        String providerType;
        String actionType = "apply";
        String externalKey;
        String externalUrl;
        String name;
        String description;
        String type;
        String city;
        String street;
        String houseNumber;
        String unit;
        String formatted; // the address the app sent for a listing it published
        String state;
        Integer stateId;
        String placeId;
        String country = "US";
        double lat;
        double lng;
        Double price;
        Integer deposit;
        Integer depositPet;
        Integer bedrooms;
        Double baths;
        Integer space;
        Boolean dog;
        Boolean cat;
        List<String> amenities = new ArrayList<>();
        final List<Long> pictureIds = new ArrayList<>();
        Long availableAt;
        long listedAt;
        long expireAt;
        String status = "active"; // active, inactive, expired (rented comes from the rentals)
        boolean deleted;
        boolean promoted;

        String shortAddress() {
            if (formatted != null) return formatted;
            String s = ((houseNumber == null ? "" : houseNumber + " ") + (street == null ? "" : street)).trim();
            return s + (city == null ? "" : ", " + city) + (state == null ? "" : ", " + state);
        }
    }

    static final class Picture {
        long id;
        long ownerId;
        Long apartmentId;
    }

    static final class Notification {
        long id;
        int type;
        boolean readed;
        boolean viewed;
    }

    static final class Apply {
        long id;
        long apartmentId;
        long userId;
        int price;
        int deposit;
        Long moveIn; // seconds
        Integer term;
        boolean deleted;
        boolean declined;
        boolean accepted;
        String declinedReason;
        boolean isNew = true; // not yet seen by the landlord
        long createdAt = System.currentTimeMillis();
        Long applicantId;
        final List<Notification> notifications = new ArrayList<>();

        boolean active() {
            return !deleted && !declined;
        }
    }

    static final class Applicant {
        long id;
        long applyId;
        long userId;
        JsonObject form = new JsonObject();
        final List<Long> proofIncomeIds = new ArrayList<>();
        boolean submitted;
    }

    static final class ApplyFile {
        long id;
        long userId;
        Long applicantId;
        String fileName;
        String contentType;
        byte[] data;
        long createdAt;
        long updatedAt;
    }

    static final class Rental {
        long id;
        long applyId;
        long apartmentId;
        long tenantId;
        long ownerId;
    }

    static final class Contract {
        long id;
        long rentalId;
        String name;
        boolean isEmail;
        long updatedAt;
        boolean viewedByTenant;
        final Map<Long, Boolean> signed = new LinkedHashMap<>(); // user id -> signed
    }

    static final class Conversation {
        long id;
        long apartmentId;
        long tenantId;
        long ownerId;
    }

    static final class Message {
        long id;
        long conversationId;
        long userId;
        String body;
        boolean readed;
        boolean viewed;
        boolean notified;
        long createdAt;
    }

    static final class Wallet {
        String address;
        long createdAt;
        long updatedAt;
    }

    static final class WalletTx {
        String uuid;
        long userId;
        String type;
        String description;
        String to;
        String input;
        String tx;
        String amount;
        String currency;
        String status = "waiting";
        Long gas;
        Long gasPrice;
        long createdAt;
        long updatedAt;
    }

    static final class Verification {
        String transactionId;
        String nameFirst;
        String nameLast;
        String countryCode;
        String documentType;
        final Map<String, byte[]> files = new LinkedHashMap<>();
        Long submittedAt;
        int polls;
        String status; // null until documents arrive, then pending, approved or not_approved
    }

    static final class PhoneCode {
        long phone;
        String code;
    }

    String base = "http://127.0.0.1";
    final Outbox outbox = new Outbox();
    final Places places = new Places();
    final SecureRandom random = new SecureRandom();
    private long seq = 100000;

    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, Long> tokens = new HashMap<>();
    final List<FbAccount> facebook = new ArrayList<>();
    final List<JsonObject> countries = new ArrayList<>();
    final List<JsonObject> countrySettings = new ArrayList<>();
    final List<JsonObject> cities = new ArrayList<>();
    final List<String> providers = new ArrayList<>();
    final Map<Long, Apartment> apartments = new LinkedHashMap<>();
    final Map<Long, Picture> pictures = new LinkedHashMap<>();
    final Map<Long, Map<Long, Long>> favorites = new HashMap<>(); // user -> apartment -> favourite id
    final Map<Long, Apply> applies = new LinkedHashMap<>();
    final Map<Long, Applicant> applicants = new LinkedHashMap<>();
    final Map<Long, ApplyFile> files = new LinkedHashMap<>();
    final Map<Long, Rental> rentals = new LinkedHashMap<>();
    final Map<Long, Contract> contracts = new LinkedHashMap<>();
    final Map<Long, Conversation> conversations = new LinkedHashMap<>();
    final Map<Long, Message> messages = new LinkedHashMap<>();
    final Map<String, Device> devices = new LinkedHashMap<>();
    final Map<Long, Wallet> wallets = new HashMap<>();
    final Map<String, WalletTx> transactions = new LinkedHashMap<>();
    final Map<Long, Verification> verifications = new HashMap<>();
    final Map<Long, PhoneCode> phoneCodes = new HashMap<>();
    final Map<String, List<Long>> smsByPhone = new HashMap<>();
    final Map<String, List<Long>> smsByIp = new HashMap<>();
    final List<JsonObject> complaints = new ArrayList<>();
    final List<JsonObject> inquiries = new ArrayList<>();
    final List<JsonObject> maintenance = new ArrayList<>();
    final List<JsonObject> events = new ArrayList<>();
    final List<JsonObject> signatures = new ArrayList<>();
    final Set<String> cookies = new LinkedHashSet<>();
    final Set<String> cookiesBack = new LinkedHashSet<>();

    // Settings the tests may change (StubServer has the setters).
    int minAppVersion = 0;
    int smsPerPhonePerDay = 3;
    int smsPerIpPerDay = 10;
    int verificationPendingPolls = 1;
    long verificationPendingMillis = 10_000;
    String verificationOutcome = "approved";
    int searchPageSize = SearchApi.PAGE_SIZE;

    Store() {
        seed();
    }

    long nextId() {
        return ++seq;
    }

    long now() {
        return System.currentTimeMillis();
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    String img(String path) {
        return base + "/img/" + path + ".png";
    }

    // ---- users and sessions

    User me(Http.Req r) {
        if (r.user == null) throw new Http.ApiError(401, 401, "Unauthorized", "Please sign in again.");
        return r.user;
    }

    User userByToken(String token) {
        Long id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    User byEmail(String email) {
        if (email == null) return null;
        for (User u : users.values()) {
            if (email.trim().equalsIgnoreCase(u.email)) return u;
        }
        return null;
    }

    User user(long id) {
        User u = users.get(id);
        if (u == null) throw Http.notFound("User");
        return u;
    }

    String issueToken(User u) {
        String token = randomHex(20);
        tokens.put(token, u.id);
        return token;
    }

    // ---- apartments

    Apartment apartment(long id) {
        Apartment a = apartments.get(id);
        if (a == null || a.deleted) throw Http.notFound("Apartment");
        return a;
    }

    Rental rentalOf(Apartment a) {
        for (Rental r : rentals.values()) {
            if (r.apartmentId == a.id) return r;
        }
        return null;
    }

    /** active, inactive, expired or rented. */
    String listingStatus(Apartment a) {
        if (rentalOf(a) != null) return "rented";
        if (a.status.equals("active") && a.expireAt < now()) return "expired";
        return a.status;
    }

    /** Shown in searches and open to offers. */
    boolean listed(Apartment a) {
        return !a.deleted && listingStatus(a).equals("active");
    }

    boolean isFavorite(User u, Apartment a) {
        return u != null && favorites.containsKey(u.id) && favorites.get(u.id).containsKey(a.id);
    }

    JsonObject countrySettingsFor(String country) {
        for (JsonObject s : countrySettings) {
            if (country != null && country.equals(Json.str(s, "country"))) return s;
        }
        return countrySettings.get(0);
    }

    /** The settings of the country an address names (its last part, e.g. "USA"); the first ones by default. */
    JsonObject settingsForAddress(String address) {
        if (address != null) {
            String[] parts = address.split(",");
            String last = parts[parts.length - 1].trim();
            for (JsonObject settings : countrySettings) {
                for (JsonElement name : settings.getAsJsonArray("names")) {
                    if (name.getAsString().equalsIgnoreCase(last)) return settings;
                }
            }
        }
        return countrySettings.get(0);
    }

    /** Applies still in the race for an apartment, highest offer first. */
    List<Apply> activeApplies(long apartmentId) {
        List<Apply> list = new ArrayList<>();
        for (Apply a : applies.values()) {
            if (a.apartmentId == apartmentId && a.active() && !a.accepted) list.add(a);
        }
        list.sort((x, y) -> y.price != x.price ? Integer.compare(y.price, x.price) : Long.compare(x.createdAt, y.createdAt));
        return list;
    }

    /** highest, matched or outbided, from the prices of the other active applies. */
    String pricingStatus(Apply apply) {
        int highestOther = -1;
        for (Apply a : activeApplies(apply.apartmentId)) {
            if (a.id != apply.id) highestOther = Math.max(highestOther, a.price);
        }
        if (apply.price > highestOther) return "highest";
        return apply.price == highestOther ? "matched" : "outbided";
    }

    // ---- pushes

    void push(long userId, String action, String title, String body, String key, Object value) {
        Map<String, String> data = new LinkedHashMap<>();
        data.put("action", action);
        data.put("title", title);
        data.put("body", body);
        if (key != null) data.put(key, String.valueOf(value));
        List<String> tokensOfUser = new ArrayList<>();
        for (Device d : devices.values()) {
            if (d.userId != null && d.userId == userId) tokensOfUser.add(d.token);
        }
        outbox.push(userId, tokensOfUser, data);
    }

    // ---- seed

    private void seed() {
        JsonObject seed;
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read seed.json", e);
        }
        long now = now();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.id = o.get("id").getAsLong();
            u.email = Json.str(o, "email");
            u.password = Json.str(o, "password");
            u.nameFirst = Json.str(o, "nameFirst");
            u.nameLast = Json.str(o, "nameLast");
            u.bio = Json.str(o, "bio");
            u.phone = Json.lng(o, "phone");
            u.phoneCountryCode = Json.str(o, "phoneCountryCode");
            u.birthday = Json.lng(o, "birthday");
            u.companyName = Json.str(o, "companyName");
            u.companyPhone = Json.lng(o, "companyPhone");
            u.blocked = Boolean.TRUE.equals(Json.bool(o, "blocked"));
            u.verified = Boolean.TRUE.equals(Json.bool(o, "verified"));
            u.photoVersion = Boolean.TRUE.equals(Json.bool(o, "photo")) ? 1 : 0;
            if (o.has("creditScore")) u.creditScore = o.get("creditScore").getAsInt();
            for (JsonElement r : Json.array(o, "roles")) u.roles.add(r.getAsString());
            u.registeredAt = now - 400 * DAY + u.id * DAY;
            users.put(u.id, u);
        }
        for (JsonElement e : seed.getAsJsonArray("facebook")) {
            JsonObject o = e.getAsJsonObject();
            FbAccount f = new FbAccount();
            f.token = Json.str(o, "accessToken");
            f.facebookId = Json.str(o, "facebookId");
            f.nameFirst = Json.str(o, "nameFirst");
            f.nameLast = Json.str(o, "nameLast");
            f.email = Json.str(o, "email");
            f.userId = Json.lng(o, "userId");
            facebook.add(f);
            if (f.userId != null) link(users.get(f.userId), f.facebookId, f.nameFirst, f.nameLast);
        }
        for (JsonElement e : seed.getAsJsonArray("countries")) countries.add(e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("countrySettings")) countrySettings.add(e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("cities")) cities.add(e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("providers")) providers.add(e.getAsString());
        for (JsonElement e : seed.getAsJsonArray("apartments")) {
            JsonObject o = e.getAsJsonObject();
            Apartment a = new Apartment();
            a.id = o.get("id").getAsLong();
            a.ownerId = o.get("owner").getAsLong();
            a.provider = Json.str(o, "provider");
            a.providerType = Json.str(o, "providerType");
            a.actionType = Json.str(o, "actionType");
            a.externalKey = Json.str(o, "externalKey");
            a.name = Json.str(o, "name");
            a.description = Json.str(o, "description");
            a.type = Json.str(o, "type");
            a.city = Json.str(o, "city");
            a.street = Json.str(o, "street");
            a.houseNumber = Json.str(o, "houseNumber");
            String unit = Json.str(o, "unit");
            a.unit = unit == null || unit.isEmpty() ? null : unit;
            for (JsonObject c : cities) {
                if (c.get("name").getAsString().equals(a.city)) {
                    a.state = Json.str(c, "state");
                    a.stateId = c.get("stateId").getAsInt();
                    a.placeId = Json.str(c, "placeId");
                    a.country = Json.str(c, "country");
                }
            }
            a.lat = o.get("lat").getAsDouble();
            a.lng = o.get("lng").getAsDouble();
            a.price = Json.dbl(o, "price");
            a.deposit = o.get("deposit").getAsInt();
            a.depositPet = o.get("depositPet").getAsInt();
            a.bedrooms = o.get("bedrooms").getAsInt();
            a.baths = Json.dbl(o, "baths");
            a.space = o.get("space").getAsInt();
            a.dog = Json.bool(o, "dog");
            a.cat = Json.bool(o, "cat");
            for (JsonElement x : Json.array(o, "amenities")) a.amenities.add(x.getAsString());
            a.promoted = Boolean.TRUE.equals(Json.bool(o, "promoted"));
            a.availableAt = startOfDay(now) + o.get("availableInDays").getAsLong() * DAY;
            a.listedAt = now - o.get("listedDaysAgo").getAsLong() * DAY;
            a.expireAt = a.listedAt + LISTING_DAYS * DAY;
            String status = Json.str(o, "listingStatus");
            if ("inactive".equals(status)) a.status = "inactive";
            if ("expired".equals(status)) a.expireAt = now - DAY;
            int count = o.get("pictures").getAsInt();
            for (int i = 1; i <= count; i++) {
                Picture p = new Picture();
                p.id = a.id * 10 + i;
                p.ownerId = a.ownerId;
                p.apartmentId = a.id;
                pictures.put(p.id, p);
                a.pictureIds.add(p.id);
            }
            apartments.put(a.id, a);
        }
        for (JsonElement e : seed.getAsJsonArray("favorites")) {
            JsonObject o = e.getAsJsonObject();
            favorites.computeIfAbsent(o.get("userId").getAsLong(), k -> new LinkedHashMap<>())
                    .put(o.get("apartmentId").getAsLong(), nextId());
        }
        for (JsonElement e : seed.getAsJsonArray("applies")) {
            JsonObject o = e.getAsJsonObject();
            Apply a = new Apply();
            a.id = o.get("id").getAsLong();
            a.userId = o.get("userId").getAsLong();
            a.apartmentId = o.get("apartmentId").getAsLong();
            a.price = o.get("price").getAsInt();
            a.deposit = o.get("deposit").getAsInt();
            a.moveIn = (startOfDay(now) + o.get("moveInDays").getAsLong() * DAY) / 1000;
            a.term = o.get("term").getAsInt();
            a.createdAt = now - 2 * DAY;
            applies.put(a.id, a);
            Applicant applicant = new Applicant();
            applicant.id = nextId();
            applicant.applyId = a.id;
            applicant.userId = a.userId;
            applicant.submitted = Boolean.TRUE.equals(Json.bool(o, "submitted"));
            for (String k : new String[]{"employmentType", "employmentName", "employmentTitle", "employmentIncome"}) {
                if (o.has(k)) applicant.form.add(k, o.get(k));
            }
            applicants.put(applicant.id, applicant);
            a.applicantId = applicant.id;
            if (Boolean.TRUE.equals(Json.bool(o, "accepted"))) {
                a.accepted = true;
                a.isNew = false;
                Rental rental = newRental(a);
                Contract c = newContract(rental, "Lease agreement");
                c.updatedAt = now - DAY;
            }
        }
        for (JsonElement e : seed.getAsJsonArray("conversations")) {
            JsonObject o = e.getAsJsonObject();
            Conversation c = new Conversation();
            c.id = o.get("id").getAsLong();
            c.apartmentId = o.get("apartmentId").getAsLong();
            c.tenantId = o.get("tenantId").getAsLong();
            c.ownerId = apartments.get(c.apartmentId).ownerId;
            conversations.put(c.id, c);
            for (JsonElement x : Json.array(o, "messages")) {
                JsonObject m = x.getAsJsonObject();
                Message msg = new Message();
                msg.id = nextId();
                msg.conversationId = c.id;
                msg.userId = m.get("from").getAsLong();
                msg.body = Json.str(m, "body");
                msg.readed = msg.viewed = msg.notified = Boolean.TRUE.equals(Json.bool(m, "readed"));
                msg.createdAt = now - m.get("minutesAgo").getAsLong() * 60_000;
                messages.put(msg.id, msg);
            }
        }
    }

    static long startOfDay(long millis) {
        return millis - millis % DAY;
    }

    OauthLink link(User u, String facebookId, String nameFirst, String nameLast) {
        OauthLink l = new OauthLink();
        l.id = nextId();
        l.facebookId = facebookId;
        l.nameFirst = nameFirst;
        l.nameLast = nameLast;
        u.oauth.add(l);
        return l;
    }

    Rental newRental(Apply apply) {
        Rental r = new Rental();
        r.id = nextId();
        r.applyId = apply.id;
        r.apartmentId = apply.apartmentId;
        r.tenantId = apply.userId;
        r.ownerId = apartments.get(apply.apartmentId).ownerId;
        rentals.put(r.id, r);
        return r;
    }

    Contract newContract(Rental rental, String name) {
        Contract c = new Contract();
        c.id = nextId();
        c.rentalId = rental.id;
        c.name = name;
        c.updatedAt = now();
        c.signed.put(rental.tenantId, false);
        c.signed.put(rental.ownerId, false);
        contracts.put(c.id, c);
        return c;
    }
}
