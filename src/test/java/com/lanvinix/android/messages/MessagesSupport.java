package com.lanvinix.android.messages;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.lanvinix.android.support.AppTest;
import com.lanvinix.android.support.Backend;
import com.lanvinix.stubserver.Outbox;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

/** Helpers of the messages and push tests: tabs and rows, the other party's client, the push service. */
abstract class MessagesSupport extends AppTest {

    static final long CONVERSATION = 7001;

    /** The nearest clickable view holding the view (a row, a tab). */
    static View clickable(View view) {
        View v = view;
        while (!v.isClickable()) v = (View) v.getParent();
        return v;
    }

    /** Taps the bottom tab with the given title. */
    void openTab(Activity main, String title) {
        View tab = findText(root(main), title);
        assertNotNull("tab " + title, tab);
        click(clickable(tab));
    }

    /**
     * Like startNext, but hands back the controller, for tests that leave the started screen
     * (pause, stop) as the user does.
     */
    @SuppressWarnings("unchecked")
    <T extends Activity> ActivityController<T> startNextControlled(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity was started from " + from.getClass().getSimpleName(), next);
        Class<T> cls = (Class<T>) Class.forName(next.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(cls, next).setup();
        idle();
        return controller;
    }

    /** The other party's own client: signs in and calls the backend over HTTP. */
    final class Party {
        final Backend backend;

        Party(String email, String password) throws Exception {
            backend = Backend.as(server, email, password);
        }

        /** Opens (or finds) the conversation about an apartment and writes in it. */
        void contact(long apartmentId, String body) throws Exception {
            write(backend.put("messages/apartment/" + apartmentId, "").getAsJsonObject().get("id").getAsLong(), body);
        }

        void write(long conversationId, String body) throws Exception {
            backend.post("messages/" + conversationId, "body=" + Backend.enc(body));
        }

        JsonObject get(String path) throws Exception {
            return backend.get(path).getAsJsonObject();
        }
    }

    /** FCM hands the app a (new) registration token. */
    void newToken(String token) {
        startFcm(app(), new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", token));
    }

    /** FCM delivers a data push: its data become the intent's extras. */
    void deliver(Map<String, String> data) {
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT");
        for (Map.Entry<String, String> e : data.entrySet()) intent.putExtra(e.getKey(), e.getValue());
        startFcm(app(), intent);
    }

    Outbox.Push lastPush() {
        java.util.List<Outbox.Push> all = server.getPushOutbox();
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }
}
