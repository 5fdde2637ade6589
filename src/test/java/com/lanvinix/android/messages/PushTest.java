/*
 * Checks push handling: the FCM token registered and linked to the signed-in user, data pushes
 * turned into notifications, and the screen each notification opens when tapped. Pushes reach the
 * app through deliver, with data either taken from the stub server's push outbox or built by push.
 * notify then polls Robolectric's notification manager until the count grows and returns the
 * active notification with the highest id. opened requires the tap target to start an activity and
 * returns the intent it holds.
 */
package com.lanvinix.android.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.service.notification.StatusBarNotification;

import com.lanvinix.android.model.support.AppUserType;
import com.lanvinix.android.screens.apply.details.ApplyDetailActivity;
import com.lanvinix.android.screens.apply.details.RentedDetailActivity;
import com.lanvinix.android.screens.main.MainActivity;
import com.lanvinix.android.screens.main.MainNavItem;
import com.lanvinix.android.screens.messages.chat.ChatActivity;
import com.lanvinix.android.screens.wallet.main.WalletActivity;
import com.lanvinix.stubserver.Outbox;

import org.junit.Test;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Job 12: the device's push token is registered and linked; pushes become notifications that open their screen. */
public class PushTest extends MessagesSupport {

    private ShadowNotificationManager notifications() {
        // Fetched anew on each call, so every count reads the manager's current state.
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /** Delivers a push and waits for the notification it posts. */
    private Notification notify(Map<String, String> data) throws Exception {
        // The count taken before delivery lets the wait notice the one new post.
        int before = notifications().size();
        deliver(data);
        waitUntil("a notification for " + data, () -> notifications().size() > before);
        StatusBarNotification newest = null;
        for (StatusBarNotification n : notifications().getActiveNotifications()) {
            // Picks the active notification with the highest id as the one just posted.
            if (newest == null || n.getId() > newest.getId()) newest = n;
        }
        return newest.getNotification();
    }

    private static Intent opened(Notification n) {
        assertNotNull("no tap target", n.contentIntent);
        // The content intent must start an activity, and getSavedIntent returns the intent that
        // activity would receive.
        assertTrue(shadowOf(n.contentIntent).isActivityIntent());
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    private static Map<String, String> push(String action, String key, String value) {
        Map<String, String> data = new HashMap<>();
        data.put("action", action);
        data.put("title", "Title of " + action);
        data.put("body", "Body of " + action);
        // A null key leaves the id out, for actions that need none and for pushes missing their
        // id.
        if (key != null) data.put(key, value);
        return data;
    }

    @Test
    public void landlordsMessageReachesTheTenantAndOpensTheChat() throws Exception {
        signIn("tenant@example.com", "tenant-pass1", AppUserType.TENANT);
        Activity main = launch();
        waitUntil("the unread badge", () -> ConversationsTest.badge(main, 1).equals("1"));
        // newToken hands the app a token as FCM would; the wait confirms the server links exactly
        // that one token to the tenant.
        newToken("fcm-token-1");
        waitUntil("the device linked to the tenant",
                () -> server.getDeviceTokens("tenant@example.com").equals(Collections.singletonList("fcm-token-1")));

        new Party("landlord@example.com", "landlord-pass1").write(CONVERSATION, "The keys are with the concierge.");
        // Writing to the conversation made the server queue a push, which went to the tenant's
        // only token.
        Outbox.Push push = lastPush();
        assertEquals(Collections.singletonList("fcm-token-1"), push.deviceTokens);
        Notification n = notify(push.data);
        // The notification title is the sender's name, matched against the name shown in the
        // conversation list.
        assertEquals("Larry Landlord", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("The keys are with the concierge.", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("newMessages", n.getChannelId());

        // The push refreshes the badges and the cached conversation.
        waitUntil("the badge counting two", () -> ConversationsTest.badge(main, 1).equals("2"));
        // Polls the local Conversation table until the cached last message is the new one.
        waitUntil("the conversation's new last message", () -> {
            try (Cursor c = app().getApplicationComponent().persistenceDatabase().getOpenHelper()
                    .getReadableDatabase().query("SELECT msg_body FROM Conversation WHERE conversationId = ?",
                            new Object[]{CONVERSATION})) {
                return c.moveToFirst() && "The keys are with the concierge.".equals(c.getString(0));
            }
        });

        Intent tap = opened(n);
        assertEquals(ChatActivity.class.getName(), tap.getComponent().getClassName());
        // Starting the tap intent opens the chat, which shows the new message.
        Activity chat = start(tap);
        waitForText(chat, "The keys are with the concierge.");
    }

    @Test
    public void aNewTokenReplacesTheOldOneAndStaysLinked() throws Exception {
        signIn("tenant@example.com", "tenant-pass1", AppUserType.TENANT);
        launch();
        newToken("fcm-token-1");
        waitUntil("the first token linked",
                () -> server.getDeviceTokens("tenant@example.com").equals(Collections.singletonList("fcm-token-1")));
        // A second token replaces the first on the server rather than being added, and the app
        // stores it in its config.
        newToken("fcm-token-2");
        waitUntil("the new token in its place, on the server and in the app",
                () -> server.getDeviceTokens("tenant@example.com").equals(Collections.singletonList("fcm-token-2"))
                        && "fcm-token-2".equals(app().getApplicationComponent().config().getPushToken()));
    }

    @Test
    public void eachActionOpensItsScreen() throws Exception {
        signIn("tenant@example.com", "tenant-pass1", AppUserType.TENANT);

        // The chat intent carries the conversation id and a parent intent that returns to the main
        // screen on its Messages tab.
        Intent chat = opened(notify(push("messageUnread", "conversationId", "7001")));
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(7001, chat.getLongExtra("com.lanvinix.android.extras.CONVERSATION_ID", 0));
        Intent parent = chat.getParcelableExtra("com.lanvinix.android.extras.PARENT_INTENT");
        assertEquals(MainActivity.class.getName(), parent.getComponent().getClassName());
        assertEquals(MainNavItem.ITEM_MESSAGES, parent.getSerializableExtra("com.lanvinix.android.extras.NAV_ITEM"));

        // These three actions each open the rental detail with the push's rentalId.
        for (String action : Arrays.asList("applicationApproved", "esign", "esignRemoved")) {
            Intent rental = opened(notify(push(action, "rentalId", "41")));
            assertEquals(action, RentedDetailActivity.class.getName(), rental.getComponent().getClassName());
            assertEquals(41, rental.getLongExtra("com.lanvinix.android.extras.EXTRA_RENTAL_ID", 0));
        }
        // These two actions open the application detail with the push's applyId.
        for (String action : Arrays.asList("applicationDeclined", "outbided")) {
            Intent apply = opened(notify(push(action, "applyId", "52")));
            assertEquals(action, ApplyDetailActivity.class.getName(), apply.getComponent().getClassName());
            assertEquals(52, apply.getLongExtra("com.lanvinix.android.extras.ID", 0));
        }
        // These actions need no id and open the main screen on its properties tab.
        for (String action : Arrays.asList("roommateApplied", "roommateRequest")) {
            Intent properties = opened(notify(push(action, null, null)));
            assertEquals(action, MainActivity.class.getName(), properties.getComponent().getClassName());
            assertEquals(MainNavItem.ITEM_PROPERTIES, properties.getSerializableExtra("com.lanvinix.android.extras.NAV_ITEM"));
        }
        // The wallet opens with the transaction's uuid as a string extra.
        Intent wallet = opened(notify(push("transaction_data", "transaction", "tx-uuid-1")));
        assertEquals(WalletActivity.class.getName(), wallet.getComponent().getClassName());
        assertEquals("tx-uuid-1", wallet.getStringExtra(WalletActivity.EXTRA_TRANSACTION_UUID));

        // Without its id a push still notifies, with nothing to open; an unknown action does not notify.
        assertNull(notify(push("messageUnread", null, null)).contentIntent);
        // The esign push after the unknown action serves as a marker: once its notification
        // appears, exactly one more than before shows the unknown action posted nothing.
        int shown = notifications().size();
        deliver(push("somethingNew", null, null));
        deliver(push("esign", "rentalId", "41"));
        waitUntil("the next push", () -> notifications().size() > shown);
        assertEquals(shown + 1, notifications().size());
    }
}
