// Part of the stand-in for the app's backend (stubs/server): what the backend would have sent out
// (text messages, e-mails, pushes), kept for tests and for a person to read.
package com.lanvinix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Outbox {
    /** A text message with a phone verification code. */
    public static final class Sms {
        public final long phone;
        public final String code;
        public final String text;
        public final long createdAt;

        Sms(long phone, String code, String text, long createdAt) {
            this.phone = phone;
            this.code = code;
            this.text = text;
            this.createdAt = createdAt;
        }
    }

    /** An e-mail (password recovery, welcome, inquiry, invite, maintenance, ...). */
    public static final class Mail {
        public final String to;
        public final String subject;
        public final String body;
        public final String kind;
        public final long createdAt;

        Mail(String to, String subject, String body, String kind, long createdAt) {
            this.to = to;
            this.subject = subject;
            this.body = body;
            this.kind = kind;
            this.createdAt = createdAt;
        }
    }

    /** A data-only push for one user, with the device tokens linked to that user when it was sent. */
    public static final class Push {
        public final long userId;
        public final List<String> deviceTokens;
        public final Map<String, String> data;
        public final long createdAt;

        Push(long userId, List<String> deviceTokens, Map<String, String> data, long createdAt) {
            this.userId = userId;
            this.deviceTokens = Collections.unmodifiableList(new ArrayList<>(deviceTokens));
            this.data = Collections.unmodifiableMap(new LinkedHashMap<>(data));
            this.createdAt = createdAt;
        }
    }

    private final List<Sms> sms = new ArrayList<>();
    private final List<Mail> mail = new ArrayList<>();
    private final List<Push> push = new ArrayList<>();

    synchronized void sms(long phone, String code, String text) {
        sms.add(new Sms(phone, code, text, System.currentTimeMillis()));
    }

    synchronized void mail(String to, String subject, String body, String kind) {
        mail.add(new Mail(to, subject, body, kind, System.currentTimeMillis()));
    }

    synchronized void push(long userId, List<String> deviceTokens, Map<String, String> data) {
        push.add(new Push(userId, deviceTokens, data, System.currentTimeMillis()));
    }

    public synchronized List<Sms> sms() {
        return new ArrayList<>(sms);
    }

    public synchronized List<Mail> mail() {
        return new ArrayList<>(mail);
    }

    public synchronized List<Push> push() {
        return new ArrayList<>(push);
    }

    public synchronized void clear() {
        sms.clear();
        mail.clear();
        push.clear();
    }

    synchronized JsonArray json(String box) {
        JsonArray a = new JsonArray();
        if (box.equals("sms")) {
            for (Sms s : sms) a.add(Json.obj("phone", s.phone, "code", s.code, "text", s.text, "createdAt", s.createdAt));
        } else if (box.equals("mail")) {
            for (Mail m : mail) {
                a.add(Json.obj("to", m.to, "subject", m.subject, "body", m.body, "kind", m.kind, "createdAt", m.createdAt));
            }
        } else if (box.equals("push")) {
            for (Push p : push) {
                JsonObject o = Json.obj("userId", p.userId, "deviceTokens", p.deviceTokens, "data", p.data, "createdAt", p.createdAt);
                a.add(o);
            }
        } else {
            return null;
        }
        return a;
    }
}
