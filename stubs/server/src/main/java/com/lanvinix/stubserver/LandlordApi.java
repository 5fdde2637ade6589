// Part of the stand-in for the app's backend (stubs/server): a landlord's listings (publish, update,
// pictures, activate, deactivate, delete), their applicants, and accepting an application.
package com.lanvinix.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class LandlordApi {
    static final List<String> TYPES = Arrays.asList("apartment", "house", "condo", "townhouse", "duplex", "loft", "room");
    static final List<String> AMENITIES = Arrays.asList("washerUnit", "pool", "gym", "elevator", "parking", "fireplace",
            "airConditioning", "doorman", "dishwasher", "roofDeck", "storage", "wheelchairAccessible", "hardwoodFloors",
            "garden", "balcony", "furnished", "beachView", "studentFriendly", "highRise", "utilitiesIncluded");

    private final Store s;
    private final Views v;

    LandlordApi(Store s, Views v) {
        this.s = s;
        this.v = v;
    }

    void register(Http.Router r) {
        r.add("GET", "apartment", this::list);
        r.add("POST", "apartment", q -> save(q, null));
        r.add("POST", "apartment/pictures", this::uploadPicture);
        r.add("DELETE", "apartment/pictures/#id", this::deletePicture);
        r.add("POST", "apartment/#id", q -> save(q, q.id("id")));
        r.add("DELETE", "apartment/#id", this::deleteOrDeactivate);
        r.add("PUT", "apartment/#id", this::activate);
        r.add("GET", "apartment/apply/apartment/#id", this::appliers);
        r.add("PUT", "apartment/apply/accept/#id", this::accept);
    }

    private Store.Apartment mine(Http.Req q, Store.User u, long id) {
        Store.Apartment a = s.apartment(id);
        if (a.ownerId != u.id) throw Http.forbidden("This is not your apartment.");
        return a;
    }

    private Object list(Http.Req q) {
        Store.User u = s.me(q);
        boolean listed = !"0".equals(q.q("active"));
        List<Store.Apartment> list = new ArrayList<>();
        for (Store.Apartment a : s.apartments.values()) {
            if (a.ownerId != u.id || a.deleted) continue;
            String status = s.listingStatus(a);
            boolean isListed = status.equals("active") || status.equals("rented");
            if (isListed == listed) list.add(a);
        }
        list.sort((x, y) -> Long.compare(y.listedAt, x.listedAt));
        List<JsonObject> items = new ArrayList<>();
        for (Store.Apartment a : list) {
            int applications = 0;
            int unseen = 0;
            for (Store.Apply ap : s.applies.values()) {
                if (ap.apartmentId != a.id || !submitted(ap) || !ap.active()) continue;
                applications++;
                if (ap.isNew) unseen++;
            }
            Store.Rental rental = s.rentalOf(a);
            items.add(Json.obj("rentalId", rental == null ? null : rental.id, "apartment", v.detail(a, u),
                    "counters", Json.obj("applications", applications, "notificationCount", unseen, "notifications", unseen,
                            "notificationsUnViewed", unseen, "viewed", unseen == 0)));
        }
        return Views.page(items, q.qInt("page", 1), q.qInt("limit", 10));
    }

    private boolean submitted(Store.Apply ap) {
        Store.Applicant a = ap.applicantId == null ? null : s.applicants.get(ap.applicantId);
        return a != null && a.submitted;
    }

    // ---- publish and update

    private Object save(Http.Req q, Long id) {
        Store.User u = s.me(q);
        Store.Apartment a = id == null ? new Store.Apartment() : mine(q, u, id);
        if (!u.verified) {
            throw new Http.ApiError(403, 403, "Please verify your identity before publishing a listing.", "Not verified");
        }
        JsonObject d = q.json();
        Http.ApiError e = Http.ApiError.form();
        String name = Json.str(d, "name");
        if (AuthApi.blank(name)) e.field("name", "Please give the listing a title.");
        else if (name.trim().length() < 5) e.field("name", "This value is too short. It should have 5 characters or more.");
        Long bedrooms = Json.lng(d, "bedrooms");
        if (bedrooms == null || bedrooms < 0 || bedrooms > 20) e.field("bedrooms", "Please choose the number of bedrooms.");
        Double baths = Json.dbl(d, "baths");
        if (baths == null || baths <= 0 || baths > 20) e.field("baths", "Please choose the number of bathrooms.");
        String type = Json.str(d, "type");
        if (type == null || !TYPES.contains(type)) e.field("type", "Please choose the type of home.");
        Long space = Json.lng(d, "space");
        if (space == null || space <= 0) e.field("space", "Please enter the floor space.");
        Double price = Json.dbl(d, "price");
        if (price == null || price <= 0) e.field("price", "Please enter the monthly rent.");
        Long deposit = Json.lng(d, "deposit");
        if (deposit == null || deposit < 0) e.field("deposit", "Please enter the security deposit.");
        Boolean dog = Json.bool(d, "dog");
        Boolean cat = Json.bool(d, "cat");
        Long depositPet = Json.lng(d, "depositPet");
        if (depositPet != null && depositPet < 0) e.field("depositPet", "The pet deposit cannot be negative.");
        else if (depositPet == null && (Boolean.TRUE.equals(dog) || Boolean.TRUE.equals(cat))) {
            e.field("depositPet", "Please enter the pet deposit.");
        }
        String description = Json.str(d, "description");
        if (description == null || description.trim().length() < 20) {
            e.field("description", "Please describe the apartment in 20 characters or more.");
        }
        Long available = Json.lng(d, "available");
        if (available == null || available <= 0) e.field("available", "Please choose the date it is available from.");
        List<String> amenities = new ArrayList<>();
        for (JsonElement x : Json.array(d, "amenities")) {
            if (AMENITIES.contains(x.getAsString())) amenities.add(x.getAsString());
            else e.field("amenities", "Unknown amenity " + x.getAsString() + ".");
        }
        List<Long> pictureIds = new ArrayList<>();
        for (JsonElement x : Json.array(d, "apartmentPictures")) {
            Long pictureId = Json.lng(x.getAsJsonObject(), "id");
            Store.Picture p = pictureId == null ? null : s.pictures.get(pictureId);
            if (p == null || p.ownerId != u.id) e.field("apartmentPictures", "A picture was not uploaded. Please add it again.");
            else pictureIds.add(pictureId);
        }
        if (pictureIds.isEmpty()) e.field("apartmentPictures", "Please add at least one picture.");
        JsonObject address = Json.object(d, "address");
        Double lat = Json.dbl(address, "latitude");
        Double lng = Json.dbl(address, "longitude");
        if (lat == null || lng == null) e.errors.add("Please choose the address of the apartment.");
        if (e.hasFields() || !e.errors.isEmpty()) throw e;

        a.name = name.trim();
        a.bedrooms = bedrooms.intValue();
        a.baths = baths;
        a.type = type;
        a.space = space.intValue();
        a.price = price;
        a.deposit = deposit.intValue();
        a.depositPet = depositPet == null ? null : depositPet.intValue();
        a.dog = dog;
        a.cat = cat;
        a.description = description.trim();
        a.availableAt = available;
        a.amenities = amenities;
        a.lat = lat;
        a.lng = lng;
        a.city = Json.str(address, "city");
        a.street = Json.str(address, "street");
        a.houseNumber = Json.str(address, "houseNumber");
        a.unit = Json.str(address, "apartmentNumber");
        a.formatted = Json.str(address, "shortAddress");
        JsonObject state = Json.object(address, "state");
        a.state = Json.str(state, "abbreviation");
        a.stateId = Json.lng(state, "id") == null ? null : Json.lng(state, "id").intValue();
        a.placeId = Json.str(Json.object(address, "place"), "placeId");
        a.country = Json.str(s.settingsForAddress(a.formatted), "country");
        for (long old : a.pictureIds) if (s.pictures.containsKey(old)) s.pictures.get(old).apartmentId = null;
        a.pictureIds.clear();
        a.pictureIds.addAll(pictureIds);
        if (id == null) {
            a.id = s.nextId();
            a.ownerId = u.id;
            a.listedAt = s.now();
            a.expireAt = a.listedAt + Store.LISTING_DAYS * Store.DAY;
            s.apartments.put(a.id, a);
            if (!u.roles.contains("ROLE_HOMEOWNER")) u.roles.add("ROLE_HOMEOWNER");
        }
        for (long pictureId : pictureIds) s.pictures.get(pictureId).apartmentId = a.id;
        return v.detail(a, u);
    }

    private Object uploadPicture(Http.Req q) {
        Store.User u = s.me(q);
        Http.Part part = q.files.get("imageFile");
        String name = part == null || part.fileName == null ? "" : part.fileName.toLowerCase();
        if (part == null || part.data.length == 0 || !((part.contentType != null && part.contentType.startsWith("image/"))
                || name.matches(".*\\.(png|jpe?g|gif|webp|bmp|heic)$"))) {
            throw Http.ApiError.form().field("imageFile", "Please upload a picture (PNG or JPEG).");
        }
        Store.Picture p = new Store.Picture();
        p.id = s.nextId();
        p.ownerId = u.id;
        s.pictures.put(p.id, p);
        return v.picture(p.id, 0);
    }

    private Object deletePicture(Http.Req q) {
        Store.User u = s.me(q);
        Store.Picture p = s.pictures.get(q.id("id"));
        if (p == null || p.ownerId != u.id) throw Http.notFound("Picture");
        s.pictures.remove(p.id);
        if (p.apartmentId != null && s.apartments.containsKey(p.apartmentId)) {
            s.apartments.get(p.apartmentId).pictureIds.remove(p.id);
        }
        return new JsonObject();
    }

    // ---- listing state

    private Object deleteOrDeactivate(Http.Req q) {
        Store.User u = s.me(q);
        Store.Apartment a = mine(q, u, q.id("id"));
        if (s.rentalOf(a) != null) throw Http.bad("A rented apartment cannot be taken off the list.");
        if ("1".equals(q.q("delete"))) a.deleted = true;
        else a.status = "inactive";
        return new JsonObject();
    }

    private Object activate(Http.Req q) {
        Store.User u = s.me(q);
        Store.Apartment a = mine(q, u, q.id("id"));
        if (s.rentalOf(a) != null) throw Http.bad("This apartment is rented.");
        a.status = "active";
        a.expireAt = s.now() + Store.LISTING_DAYS * Store.DAY;
        return new JsonObject();
    }

    // ---- applicants

    private Object appliers(Http.Req q) {
        Store.User u = s.me(q);
        Store.Apartment a = mine(q, u, q.id("id"));
        List<Store.Apply> list = new ArrayList<>();
        for (Store.Apply ap : s.applies.values()) {
            if (ap.apartmentId == a.id && submitted(ap)) list.add(ap);
        }
        list.sort((x, y) -> x.price != y.price ? Integer.compare(y.price, x.price) : Long.compare(x.createdAt, y.createdAt));
        List<JsonObject> items = new ArrayList<>();
        for (Store.Apply ap : list) items.add(v.landlordApply(ap));
        return Views.page(items, q.qInt("page", 1), q.qInt("limit", 10));
    }

    private Object accept(Http.Req q) {
        Store.User u = s.me(q);
        Store.Apply ap = s.applies.get(q.id("id"));
        if (ap == null) throw Http.notFound("Application");
        Store.Apartment a = mine(q, u, ap.apartmentId);
        if (!ap.active() || ap.accepted) throw Http.bad("This application can no longer be accepted.");
        if (!submitted(ap)) throw Http.bad("The applicant has not finished the application.");
        if (s.rentalOf(a) != null) throw Http.bad("This apartment is already rented.");
        ap.accepted = true;
        ap.isNew = false;
        Store.Rental rental = s.newRental(ap);
        Store.Notification n = new Store.Notification();
        n.id = s.nextId();
        n.type = ApplyApi.APPROVED;
        ap.notifications.add(n);
        s.push(ap.userId, "applicationApproved", "Application approved",
                "Your application for " + a.shortAddress() + " was approved.", "rentalId", rental.id);
        return Json.obj("id", rental.id, "apartmentApply", v.apply(ap, u));
    }
}
