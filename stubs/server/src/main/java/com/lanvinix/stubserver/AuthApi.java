// Part of the stand-in for the app's backend (stubs/server): sign-in, sign-up, password recovery,
// the profile, phone verification, countries, push devices and Facebook log-in.
package com.lanvinix.stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Binds each route to a handler on the given Http.Router through register. Most handlers read form
 * or JSON fields, collect every field error in one Http.ApiError and throw it only after all
 * checks, then change the shared Store and render users through Views. Facebook log-in takes two
 * calls: facebookAuth answers showSignUpForm for an account linked to no user, and a POST to
 * auth/register with type=oauth and that facebookConnectId creates and links the user. A phone
 * code must be sent before it can be checked; a good check removes it. Sending is limited per
 * phone and per IP by send times older than a day being dropped first.
 */
final class AuthApi {
    static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    static final Pattern FACEBOOK_TOKEN = Pattern.compile("^EAA[A-Za-z0-9]{10,}$");
    static final int MIN_PASSWORD = 8;

    private final Store s;
    private final Views v;

    AuthApi(Store s, Views v) {
        this.s = s;
        this.v = v;
    }

    void register(Http.Router r) {
        r.add("POST", "auth/token", this::signIn);
        r.add("GET", "auth", this::authData);
        r.add("POST", "auth/register", this::signUp);
        r.add("POST", "auth/password", this::restorePassword);
        r.add("POST", "auth/register/phone-code", this::registerPhoneCode);
        r.add("POST", "auth/register/resend-code", this::registerResendCode);
        r.add("GET", "oauth/authorize/access-token", this::facebookAuth);
        r.add("DELETE", "oauth/disconnect/#id", this::facebookDisconnect);
        r.add("GET", "user", q -> v.profile(s.me(q), null));
        r.add("GET", "user/#id", q -> v.user(s.user(q.id("id"))));
        r.add("POST", "user", this::editProfile);
        r.add("POST", "user/picture", this::changePicture);
        r.add("POST", "user/phone", this::requestPhoneCode);
        r.add("POST", "user/phone/code", this::verifyPhoneCode);
        r.add("GET", "country", q -> Json.arr(s.countries));
        r.add("POST", "device", this::saveDevice);
        r.add("PUT", "device", this::saveDevice);
        r.add("PUT", "device/link", this::linkDevice);
        r.add("DELETE", "device", this::unlinkDevice);
    }

    static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }

    // ---- sessions

    private Object signIn(Http.Req q) {
        String username = q.f("username");
        String password = q.f("plainPassword");
        Http.ApiError e = Http.ApiError.form();
        if (blank(username)) e.field("username", "Please enter your e-mail.");
        if (blank(password)) e.field("plainPassword", "Please enter your password.");
        if (e.hasFields()) throw e;
        Store.User u = s.byEmail(username);
        if (u == null || u.password == null || !u.password.equals(password)) {
            throw new Http.ApiError(401, 401, "Bad credentials", "The e-mail or the password is not correct.");
        }
        if (u.blocked) {
            throw new Http.ApiError(405, 405, "Your account has been blocked. Please contact support.", "Account blocked");
        }
        return Json.obj("auth_token", s.issueToken(u));
    }

    private Object authData(Http.Req q) {
        Store.User u = s.me(q);
        return Json.obj("auth", true, "user", v.profile(u, null), "counters", counters(u));
    }

    JsonObject counters(Store.User u) {
        int messagesTenant = 0;
        int messagesHomeowner = 0;
        for (Store.Message m : s.messages.values()) {
            Store.Conversation c = s.conversations.get(m.conversationId);
            if (m.readed || m.userId == u.id) continue;
            if (c.tenantId == u.id) messagesTenant++;
            else if (c.ownerId == u.id) messagesHomeowner++;
        }
        int propertiesTenant = 0;
        int propertiesHomeowner = 0;
        for (Store.Apply a : s.applies.values()) {
            if (a.userId == u.id) {
                for (Store.Notification n : a.notifications) if (!n.readed) propertiesTenant++;
            }
            Store.Apartment apartment = s.apartments.get(a.apartmentId);
            Store.Applicant applicant = a.applicantId == null ? null : s.applicants.get(a.applicantId);
            if (apartment.ownerId == u.id && a.isNew && a.active() && applicant != null && applicant.submitted) {
                propertiesHomeowner++;
            }
        }
        for (Store.Contract c : s.contracts.values()) {
            if (s.rentals.get(c.rentalId).tenantId == u.id && !c.viewedByTenant) propertiesTenant++;
        }
        return Json.obj("messagesTenant", messagesTenant, "messagesHomeowner", messagesHomeowner,
                "propertiesTenant", propertiesTenant, "propertiesHomeowner", propertiesHomeowner, "screeningCounter", 0);
    }

    private Object signUp(Http.Req q) {
        if ("oauth".equals(q.q("type"))) return facebookConfirm(q);
        JsonObject body = q.json();
        String nameFirst = Json.str(body, "nameFirst");
        String nameLast = Json.str(body, "nameLast");
        String email = Json.str(body, "username");
        String password = Json.str(body, "plainPassword");
        Http.ApiError e = Http.ApiError.form();
        checkName(e, "nameFirst", nameFirst);
        checkName(e, "nameLast", nameLast);
        checkEmail(e, email);
        checkPassword(e, "plainPassword", password);
        if (e.hasFields()) throw e;
        if (s.byEmail(email) != null) {
            throw new Http.ApiError(400, 9002, "This e-mail is already registered.", "User already exists");
        }
        Store.User u = newUser(email.trim(), nameFirst.trim(), nameLast.trim());
        u.password = password;
        return v.profile(u, s.issueToken(u));
    }

    private Store.User newUser(String email, String nameFirst, String nameLast) {
        Store.User u = new Store.User();
        u.id = s.nextId();
        u.email = email;
        u.nameFirst = nameFirst;
        u.nameLast = nameLast;
        u.roles.add("ROLE_USER");
        s.users.put(u.id, u);
        s.outbox.mail(email, "Welcome", "Hello " + u.fullName() + ", your account is ready.", "welcome");
        return u;
    }

    static void checkName(Http.ApiError e, String field, String value) {
        if (blank(value)) e.field(field, "This value should not be blank.");
        else if (value.trim().length() < 2) e.field(field, "This value is too short. It should have 2 characters or more.");
    }

    static void checkEmail(Http.ApiError e, String email) {
        if (blank(email)) e.field("username", "Please enter your e-mail.");
        else if (!EMAIL.matcher(email.trim()).matches()) e.field("username", "This value is not a valid email address.");
    }

    static void checkPassword(Http.ApiError e, String field, String password) {
        if (blank(password)) e.field(field, "Please enter a password.");
        else if (password.length() < MIN_PASSWORD) {
            e.field(field, "This value is too short. It should have " + MIN_PASSWORD + " characters or more.");
        }
    }

    private Object restorePassword(Http.Req q) {
        String email = q.f("username");
        Http.ApiError e = Http.ApiError.form();
        checkEmail(e, email);
        if (e.hasFields()) throw e;
        Store.User u = s.byEmail(email);
        if (u == null) throw new Http.ApiError(401, 401, "User not found", "There is no account with this e-mail.");
        s.outbox.mail(u.email, "Reset your password",
                "Open " + s.base + "/reset-password/" + s.randomHex(16) + " to choose a new password.", "password");
        return new JsonObject();
    }

    // ---- phone verification (existing users, and the sign-up variant keyed by the session token)

    private Object requestPhoneCode(Http.Req q) {
        Store.User u = s.me(q);
        Long phone = q.fLong("phone");
        if (phone == null || String.valueOf(phone).length() < 8 || String.valueOf(phone).length() > 15
                || countryOf(phone) == null) {
            throw Http.ApiError.form().field("phone", "This value is not a valid phone number.");
        }
        sendCode(u, phone, q.ip);
        return new JsonObject();
    }

    private void sendCode(Store.User u, long phone, String ip) {
        long dayAgo = s.now() - Store.DAY;
        List<Long> byPhone = s.smsByPhone.computeIfAbsent(String.valueOf(phone), k -> new ArrayList<>());
        List<Long> byIp = s.smsByIp.computeIfAbsent(String.valueOf(ip), k -> new ArrayList<>());
        byPhone.removeIf(t -> t < dayAgo);
        byIp.removeIf(t -> t < dayAgo);
        if (byPhone.size() >= s.smsPerPhonePerDay) {
            throw new Http.ApiError(429, 9008, "You have reached today's limit of codes for this phone number. Please try again tomorrow.",
                    "SMS limit per phone exceeded");
        }
        if (byIp.size() >= s.smsPerIpPerDay) {
            throw new Http.ApiError(429, 9012, "Too many codes were requested from your network today. Please try again tomorrow.",
                    "SMS limit per IP exceeded");
        }
        int digits = 4 + s.random.nextInt(3);
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < digits; i++) code.append(s.random.nextInt(10));
        Store.PhoneCode pc = new Store.PhoneCode();
        pc.phone = phone;
        pc.code = code.toString();
        s.phoneCodes.put(u.id, pc);
        byPhone.add(s.now());
        byIp.add(s.now());
        s.outbox.sms(phone, pc.code, "Your verification code is " + pc.code);
    }

    private Object verifyPhoneCode(Http.Req q) {
        Store.User u = s.me(q);
        return checkCode(u, q.fLong("phone"), q.f("code"));
    }

    private Object checkCode(Store.User u, Long phone, String code) {
        Store.PhoneCode pc = s.phoneCodes.get(u.id);
        if (pc == null || (phone != null && pc.phone != phone) || code == null || !pc.code.equals(code.trim())) {
            throw new Http.ApiError(400, 9007, "The verification code is not valid.", "Invalid verify code");
        }
        s.phoneCodes.remove(u.id);
        u.phone = pc.phone;
        u.phoneCountryCode = Json.str(countryOf(pc.phone), "shortCode");
        return v.profile(u, null);
    }

    private Store.User byKey(Http.Req q) {
        Store.User u = s.userByToken(q.f("key"));
        if (u == null) throw new Http.ApiError(400, 400, "The key is not valid.");
        return u;
    }

    private Object registerPhoneCode(Http.Req q) {
        return checkCode(byKey(q), null, q.f("code"));
    }

    private Object registerResendCode(Http.Req q) {
        Store.User u = byKey(q);
        Store.PhoneCode pc = s.phoneCodes.get(u.id);
        if (pc == null) throw new Http.ApiError(400, 400, "No phone number is waiting for a code.");
        sendCode(u, pc.phone, q.ip);
        return new JsonObject();
    }

    /** The country whose dial code is the longest prefix of the number (the first listed wins a tie). */
    JsonObject countryOf(long phone) {
        String digits = String.valueOf(phone);
        JsonObject best = null;
        for (JsonObject c : s.countries) {
            String code = Json.str(c, "phone");
            if (digits.startsWith(code) && (best == null || code.length() > Json.str(best, "phone").length())) best = c;
        }
        return best;
    }

    // ---- profile

    private static boolean isImage(Http.Part p) {
        String name = p.fileName == null ? "" : p.fileName.toLowerCase();
        return (p.contentType != null && p.contentType.startsWith("image/"))
                || name.matches(".*\\.(png|jpe?g|gif|webp|bmp|heic)$");
    }

    private Object editProfile(Http.Req q) {
        Store.User u = s.me(q);
        Http.ApiError e = Http.ApiError.form();
        String nameFirst = q.f("nameFirst");
        String nameLast = q.f("nameLast");
        String email = q.f("username");
        String oldPassword = q.f("oldPassword");
        String plainPassword = q.f("plainPassword");
        Http.Part picture = q.files.get("profilePictureFile");
        if (nameFirst != null) checkName(e, "nameFirst", nameFirst);
        if (nameLast != null) checkName(e, "nameLast", nameLast);
        if (email != null) {
            checkEmail(e, email);
            Store.User other = s.byEmail(email);
            if (other != null && other.id != u.id) e.field("username", "This e-mail is already used by another account.");
        }
        if (plainPassword != null) {
            if (oldPassword == null || u.password == null || !u.password.equals(oldPassword)) {
                e = new Http.ApiError(400, 400, "The current password is not correct.", "Wrong password")
                        .field("oldPassword", "The current password is not correct.");
            }
            checkPassword(e, "plainPassword", plainPassword);
        }
        if (picture != null && !isImage(picture)) e.field("profilePictureFile", "Please upload a picture (PNG or JPEG).");
        if (e.hasFields()) throw e;
        if (nameFirst != null) u.nameFirst = nameFirst.trim();
        if (nameLast != null) u.nameLast = nameLast.trim();
        if (email != null) u.email = email.trim();
        if (q.fLong("birthday") != null) u.birthday = q.fLong("birthday");
        if (q.f("bio") != null) u.bio = q.f("bio");
        if (plainPassword != null) u.password = plainPassword;
        if (picture != null) u.photoVersion++;
        return v.profile(u, null);
    }

    private Object changePicture(Http.Req q) {
        Store.User u = s.me(q);
        Http.Part picture = q.files.get("profilePictureFile");
        if (picture == null || !isImage(picture)) {
            throw Http.ApiError.form().field("profilePictureFile", "Please upload a picture (PNG or JPEG).");
        }
        u.photoVersion++;
        return v.profile(u, null);
    }

    // ---- push devices

    private Object saveDevice(Http.Req q) {
        JsonObject body = q.json();
        String token = Json.str(body, "deviceToken");
        if (blank(token)) throw Http.ApiError.form().field("deviceToken", "This value should not be blank.");
        Store.Device d = null;
        // POST registers a device; PUT edits the caller's device (x-device-token), e.g. with a new token.
        String previous = q.method.equals("PUT") ? q.header("x-device-token") : null;
        if (previous != null && s.devices.containsKey(previous)) d = s.devices.remove(previous);
        if (s.devices.containsKey(token)) d = s.devices.get(token);
        if (d == null) d = new Store.Device();
        d.token = token;
        d.uuid = Json.str(body, "deviceUuid");
        d.model = Json.str(body, "model");
        d.type = Json.str(body, "type");
        Long version = Json.lng(body, "version");
        d.version = version == null ? null : version.intValue();
        s.devices.put(token, d);
        return Json.obj("deviceToken", d.token, "deviceUuid", d.uuid, "model", d.model, "type", d.type, "version", d.version);
    }

    private Store.Device device(Http.Req q) {
        String token = q.header("x-device-token");
        Store.Device d = token == null ? null : s.devices.get(token);
        if (d == null) throw Http.notFound("Device");
        return d;
    }

    private Object linkDevice(Http.Req q) {
        Store.User u = s.me(q);
        device(q).userId = u.id;
        return new JsonObject();
    }

    private Object unlinkDevice(Http.Req q) {
        device(q).userId = null;
        return new JsonObject();
    }

    // ---- Facebook

    /** The Facebook person behind an access token; a well-formed unknown token becomes a new one. */
    private Store.FbAccount facebookAccount(String token) {
        if (token == null || !FACEBOOK_TOKEN.matcher(token).matches()) {
            throw new Http.ApiError(400, 400, "Invalid OAuth access token.", "The Facebook token is not valid.");
        }
        for (Store.FbAccount f : s.facebook) {
            if (f.token.equals(token)) return f;
        }
        Store.FbAccount f = new Store.FbAccount();
        f.token = token;
        f.facebookId = String.valueOf(100000000000000L + Math.floorMod(token.hashCode(), 900000000L));
        f.nameFirst = "Facebook";
        f.nameLast = "User";
        s.facebook.add(f);
        return f;
    }

    private Store.User linkedUser(String facebookId) {
        for (Store.User u : s.users.values()) {
            for (Store.OauthLink l : u.oauth) if (l.facebookId.equals(facebookId)) return u;
        }
        return null;
    }

    private JsonObject facebookResponse(Store.FbAccount f, String action, String accessToken) {
        String fullName = (f.nameFirst + " " + f.nameLast).trim();
        return Json.obj("accessToken", accessToken, "userData", Json.obj("fullName", fullName, "nameFirst", f.nameFirst,
                "nameLast", f.nameLast, "username", f.email, "pictureUrl", s.img("facebook/" + f.facebookId)),
                "facebookConnectId", f.facebookId, "action", action);
    }

    private Object facebookAuth(Http.Req q) {
        Store.FbAccount f = facebookAccount(q.q("code"));
        Store.User linked = linkedUser(f.facebookId);
        if ("connect".equals(q.q("type"))) {
            Store.User u = s.me(q);
            if (linked != null && linked.id != u.id) {
                throw new Http.ApiError(400, 400, "This Facebook account is already connected to another user.", "Already connected");
            }
            if (linked == null) s.link(u, f.facebookId, f.nameFirst, f.nameLast);
            f.userId = u.id;
            return facebookResponse(f, "logIn", null);
        }
        if (linked == null) return facebookResponse(f, "showSignUpForm", null);
        if (linked.blocked) {
            throw new Http.ApiError(405, 405, "Your account has been blocked. Please contact support.", "Account blocked");
        }
        return facebookResponse(f, "logIn", s.issueToken(linked));
    }

    private Object facebookConfirm(Http.Req q) {
        String facebookId = q.f("facebookConnectId");
        Store.FbAccount f = null;
        for (Store.FbAccount x : s.facebook) if (x.facebookId.equals(facebookId)) f = x;
        if (f == null) throw new Http.ApiError(400, 400, "Please log in with Facebook again.", "Unknown facebookConnectId");
        if (linkedUser(f.facebookId) != null) {
            throw new Http.ApiError(400, 400, "This Facebook account is already connected to another user.", "Already connected");
        }
        String nameFirst = q.f("nameFirst");
        String nameLast = q.f("nameLast");
        String email = q.f("username");
        Http.ApiError e = Http.ApiError.form();
        checkName(e, "nameFirst", nameFirst);
        checkName(e, "nameLast", nameLast);
        checkEmail(e, email);
        if (!blank(email) && s.byEmail(email) != null) e.field("username", "This e-mail is already registered.");
        Http.Part picture = q.files.get("profilePictureFile");
        if (picture != null && !isImage(picture)) e.field("profilePictureFile", "Please upload a picture (PNG or JPEG).");
        if (e.hasFields()) throw e;
        Store.User u = newUser(email.trim(), nameFirst.trim(), nameLast.trim());
        s.link(u, f.facebookId, f.nameFirst, f.nameLast);
        f.userId = u.id;
        if (picture != null) u.photoVersion = 1;
        return v.profile(u, s.issueToken(u));
    }

    private Object facebookDisconnect(Http.Req q) {
        Store.User u = s.me(q);
        long id = q.id("id");
        for (Iterator<Store.OauthLink> it = u.oauth.iterator(); it.hasNext(); ) {
            Store.OauthLink l = it.next();
            if (l.id == id) {
                it.remove();
                for (Store.FbAccount f : s.facebook) if (f.facebookId.equals(l.facebookId)) f.userId = null;
                return new JsonObject();
            }
        }
        throw Http.notFound("Connected account");
    }
}
