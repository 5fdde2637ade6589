/*
 * Checks the Messages tab of the main screen for both roles against the stub backend. It covers
 * the unread badge, and each row's partner, apartment, bold last message and unread count. It also
 * covers the intent a row tap fires, loading more rows at the end of the list, and the empty state
 * with its prompt to turn on notifications. Each test signs in, launches the main screen, opens
 * the tab and waits for its rows; the static badge helper is shared with the push tests.
 */
package com.lanvinix.android.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.lanvinix.android.R;
import com.lanvinix.android.model.api.general.User;
import com.lanvinix.android.model.support.AppUserType;
import com.lanvinix.android.screens.messages.chat.ChatActivity;

import org.junit.Test;

/** Job 44: the Messages tab lists the conversations of the role, with their unread state. */
public class ConversationsTest extends MessagesSupport {

    /**
     * Reads the notification text the bottom navigation library places inside the tab view at the
     * given position; the push tests call it as well.
     */
    static String badge(Activity main, int tab) {
        AHBottomNavigation nav = main.findViewById(R.id.bottomNavigation);
        TextView badge = nav.getViewAtPosition(tab)
                .findViewById(com.aurelhubert.ahbottomnavigation.R.id.bottom_navigation_notification);
        return badge.getText().toString();
    }

    @Test
    public void tenantSeesTheConversationAndOpensIt() throws Exception {
        signIn("tenant@example.com", "tenant-pass1", AppUserType.TENANT);
        Activity main = launch();
        // The badge shows the single unread reply before the tab is even opened.
        waitUntil("the unread badge", () -> badge(main, 1).equals("1"));

        openTab(main, "Messages");
        TextView partner = waitForText(main, "Larry Landlord");
        assertNotNull(findText(root(main), "West 23rd Street"));
        TextView last = findText(root(main), "Yes, it is. Would you like to see it this week?");
        assertNotNull(last);
        // A bold last message marks the conversation as unread.
        assertEquals(android.graphics.Typeface.BOLD, last.getTypeface().getStyle());
        TextView unread = clickable(partner).findViewById(R.id.text_unread);
        assertEquals("1", unread.getText().toString());

        click(clickable(partner));
        // getNextStartedActivity only reads the intent the tap fired; the chat itself is not
        // started here.
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The default of 0 makes a missing extra fail the comparison.
        assertEquals(CONVERSATION, chat.getLongExtra("com.lanvinix.android.extras.CONVERSATION_ID", 0));
        assertEquals(Long.valueOf(2), ((User) chat.getParcelableExtra("com.lanvinix.android.extras.PARTNER")).getId());
    }

    @Test
    public void landlordListsTheSameConversationFromTheOtherSide() throws Exception {
        signIn("landlord@example.com", "landlord-pass1", AppUserType.LANDLORD);
        Activity main = launch();
        openTab(main, "Messages");
        TextView partner = waitForText(main, "Tina Tenant");
        // Each row names the other party only, so the landlord never sees their own name.
        assertNull(findText(root(main), "Larry Landlord"));
        // The landlord wrote the last message: nothing unread on this side.
        assertEquals(android.view.View.GONE, clickable(partner).findViewById(R.id.text_unread).getVisibility());
    }

    @Test
    public void moreConversationsLoadAtTheEndOfTheList() throws Exception {
        Party tenant = new Party("tenant@example.com", "tenant-pass1");
        long[] apartments = {101, 103, 104, 105, 106, 107, 108, 201, 202, 203, 204, 205, 206,
                207, 208, 301, 302, 303, 304, 305, 306, 307, 308, 401, 402};
        // Each of the 25 apartments opens a new conversation with the tenant's question, so with
        // the seeded one there are 26.
        for (long id : apartments) tenant.contact(id, "Question about listing " + id);
        signIn("tenant@example.com", "tenant-pass1", AppUserType.TENANT);
        Activity main = launch();
        openTab(main, "Messages");
        RecyclerView list = main.findViewById(R.id.recycler_view);
        // Its load has ended too, as the list asks for more only once it knows the total.
        android.view.View progress = ((android.view.View) list.getParent()).findViewById(R.id.progress);
        // The first page holds 20 rows.
        waitUntil("the first page", () -> list.getAdapter().getItemCount() == 20
                && progress.getVisibility() == android.view.View.GONE);
        // The seeded conversation is left out of the first page because its last message is the
        // oldest.
        assertNull(findText(root(main), "Yes, it is. Would you like to see it this week?"));

        list.scrollToPosition(19);
        // 25 new conversations plus the seeded one give 26 rows once the second page is in.
        waitUntil("the whole list", () -> list.getAdapter().getItemCount() == apartments.length + 1);
        // Position 25 is the last row, where the seeded conversation ends up.
        list.scrollToPosition(apartments.length);
        // The seeded conversation has the oldest last message.
        waitForText(main, "Yes, it is. Would you like to see it this week?");
    }

    @Test
    public void emptyListAndThePromptToTurnNotificationsOn() throws Exception {
        // This tenant has no conversations, so the empty state is shown.
        signIn("tenant2@example.com", "tenant2-pass1", AppUserType.TENANT);
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications are turned off for the app so that the prompt appears.
        shadowOf(nm).setNotificationsEnabled(false);
        Activity main = launch();
        openTab(main, "Messages");
        waitForText(main, "No conversations yet");
        assertNotNull(findText(root(main), "Turn on notifications so you do not miss new messages."));

        click(main.findViewById(R.id.btn_turn_on));
        Intent settings = shadowOf(main).getNextStartedActivity();
        // The button opens the system's notification settings for this app's package.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(app().getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        // After the tap the prompt is gone from the screen.
        assertNull(findText(root(main), "Turn on notifications"));
    }
}
