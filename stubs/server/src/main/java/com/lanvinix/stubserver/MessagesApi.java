// Part of the stand-in for the app's backend (stubs/server): conversations between a tenant and
// the owner of an apartment, their messages, and the push the other party gets for each message.
package com.lanvinix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class MessagesApi {
    private final Store s;
    private final Views v;

    MessagesApi(Store s, Views v) {
        this.s = s;
        this.v = v;
    }

    void register(Http.Router r) {
        r.add("PUT", "messages/apartment/#id", this::byApartment);
        r.add("GET", "messages/tenant", q -> list(q, true));
        r.add("GET", "messages/homeowner", q -> list(q, false));
        r.add("GET", "messages/conversation/#id", q -> {
            Store.User u = s.me(q);
            return v.conversation(conversation(q, u), u);
        });
        r.add("GET", "messages/#id", this::messages);
        r.add("POST", "messages/#id", this::send);
    }

    private Store.Conversation conversation(Http.Req q, Store.User u) {
        Store.Conversation c = s.conversations.get(q.id("id"));
        if (c == null) throw Http.notFound("Conversation");
        if (c.tenantId != u.id && c.ownerId != u.id) throw Http.forbidden("This is not your conversation.");
        return c;
    }

    private Object byApartment(Http.Req q) {
        Store.User u = s.me(q);
        Store.Apartment a = s.apartment(q.id("id"));
        long tenantId;
        if (a.ownerId == u.id) {
            Long userId = q.fLong("userId");
            if (userId == null) throw Http.bad("Choose the tenant to write to.");
            tenantId = s.user(userId).id;
        } else {
            tenantId = u.id;
        }
        if (tenantId == a.ownerId) throw Http.bad("You cannot write to yourself.");
        for (Store.Conversation c : s.conversations.values()) {
            if (c.apartmentId == a.id && c.tenantId == tenantId) return Json.obj("id", c.id, "apartmentId", a.id);
        }
        Store.Conversation c = new Store.Conversation();
        c.id = s.nextId();
        c.apartmentId = a.id;
        c.tenantId = tenantId;
        c.ownerId = a.ownerId;
        s.conversations.put(c.id, c);
        return Json.obj("id", c.id, "apartmentId", a.id);
    }

    private long lastTime(Store.Conversation c) {
        long t = -1;
        for (Store.Message m : s.messages.values()) if (m.conversationId == c.id) t = Math.max(t, m.createdAt);
        return t;
    }

    private Object list(Http.Req q, boolean asTenant) {
        Store.User u = s.me(q);
        List<Store.Conversation> mine = new ArrayList<>();
        for (Store.Conversation c : s.conversations.values()) {
            if ((asTenant ? c.tenantId : c.ownerId) == u.id && lastTime(c) >= 0) mine.add(c);
        }
        mine.sort((x, y) -> Long.compare(lastTime(y), lastTime(x)));
        List<JsonObject> items = new ArrayList<>();
        for (Store.Conversation c : mine) items.add(v.conversation(c, u));
        return Views.page(items, q.qInt("page", 1), q.qInt("limit", 20));
    }

    private Object messages(Http.Req q) {
        Store.User u = s.me(q);
        Store.Conversation c = conversation(q, u);
        Long before = q.q("before") == null ? null : Long.parseLong(q.q("before"));
        int limit = q.qInt("limit", 20);
        List<Store.Message> all = new ArrayList<>();
        for (Store.Message m : s.messages.values()) {
            if (m.conversationId == c.id && (before == null || m.id < before)) all.add(m);
        }
        all.sort((x, y) -> Long.compare(x.id, y.id));
        List<Store.Message> page = all.subList(Math.max(0, all.size() - limit), all.size());
        JsonArray out = new JsonArray();
        for (Store.Message m : page) {
            out.add(v.message(m));
            if (m.userId != u.id) m.readed = m.viewed = true;
        }
        return Json.obj("messages", out, "hasMessagesBefore", all.size() > page.size());
    }

    private Object send(Http.Req q) {
        Store.User u = s.me(q);
        Store.Conversation c = conversation(q, u);
        String body = q.f("body");
        if (AuthApi.blank(body)) throw Http.ApiError.form().field("body", "Please write a message.");
        Store.Message m = new Store.Message();
        m.id = s.nextId();
        m.conversationId = c.id;
        m.userId = u.id;
        m.body = body;
        m.createdAt = s.now();
        s.messages.put(m.id, m);
        long partner = u.id == c.tenantId ? c.ownerId : c.tenantId;
        s.push(partner, "messageUnread", u.fullName(), body, "conversationId", c.id);
        m.notified = true;
        return v.message(m);
    }
}
