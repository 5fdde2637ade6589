/*
 * Drives the chat screen of the seeded conversation under Robolectric as the signed-in tenant,
 * reached each time through openChat: sign-in, the Messages tab, then a tap on the partner's row.
 * The tests check which side each bubble sits on, the title and subtitle, and sending with its
 * copy on the server and its entry in the push outbox. They also cover paging in older messages,
 * new messages arriving while the screen is open, and the state after a failed send. Read state is
 * checked on the server through the tenant's counters, and in the app's own Message table through
 * readLocally, which the tests poll only after pausing or leaving the chat.
 */
package com.lanvinix.android.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanvinix.android.R;
import com.lanvinix.android.model.support.AppUserType;
import com.lanvinix.android.screens.messages.chat.MessagesAdapter;
import com.lanvinix.stubserver.Outbox;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** Job 45: the chat pages its messages from the local table, sends, refreshes and marks what was shown read. */
public class ChatTest extends MessagesSupport {

    /** From the start to the chat of the seeded conversation, through the Messages tab. */
    private ActivityController<Activity> openChat() throws Exception {
        signIn("tenant@example.com", "tenant-pass1", AppUserType.TENANT);
        Activity main = launch();
        openTab(main, "Messages");
        click(clickable(waitForText(main, "Larry Landlord")));
        // startNextControlled builds the chat from the intent the row tap fired and returns its
        // controller, so a test can later pause, stop and destroy the screen as the user would.
        return startNextControlled(main);
    }

    /** Whether the bubble showing the text sits at the start of its row (incoming) rather than the end. */
    private static boolean isIncoming(View text) {
        // Climbs from the text view until its grandparent is the RecyclerView, so the loop stops
        // at the child of the row, the bubble; a view outside the list runs out of parents and
        // fails with a null parent.
        View bubble = text;
        while (!(bubble.getParent().getParent() instanceof RecyclerView)) bubble = (View) bubble.getParent();
        // The cast expects each row to be a FrameLayout, and START gravity puts the bubble at the
        // row's start, which the tests treat as incoming.
        return ((FrameLayout.LayoutParams) bubble.getLayoutParams()).gravity == Gravity.START;
    }

    /**
     * Reads the readed flag with raw SQL through Room's open helper; a missing row or any value
     * other than 1 gives false, so waitUntil keeps polling rather than failing at once. The cursor
     * is closed by try-with-resources.
     */
    private boolean readLocally(long messageId) {
        try (Cursor c = app().getApplicationComponent().persistenceDatabase().getOpenHelper().getReadableDatabase()
                .query("SELECT readed FROM Message WHERE id = ?", new Object[]{messageId})) {
            return c.moveToFirst() && c.getInt(0) == 1;
        }
    }

    @Test
    public void tenantReadsAndAnswersTheLandlord() throws Exception {
        ActivityController<Activity> controller = openChat();
        Activity chat = controller.get();
        // Waiting on the incoming reply makes sure the list has loaded, because findText on the
        // next line looks only once.
        TextView incoming = waitForText(chat, "Yes, it is. Would you like to see it this week?");
        TextView outgoing = findText(root(chat), "Hi, is the apartment still available?");
        assertTrue(isIncoming(incoming));
        assertFalse(isIncoming(outgoing));
        Toolbar toolbar = chat.findViewById(R.id.toolbar_base);
        assertEquals("Larry Landlord", chat.getTitle().toString());
        assertTrue(toolbar.getSubtitle().toString().contains("West 23rd Street"));

        View send = chat.findViewById(R.id.btn_send);
        // With the input box empty the send button starts out disabled.
        assertFalse(send.isEnabled());
        EditText edit = chat.findViewById(R.id.edit_message);
        edit.setText("Yes please, Thursday evening?");
        click(send);
        // Waits for both the echo in the list and the cleared input, since the input is emptied
        // only once the send has gone through.
        waitUntil("the sent message in the list", () -> findText(root(chat), "Yes please, Thursday evening?") != null
                && edit.getText().length() == 0);
        assertFalse(isIncoming(findText(root(chat), "Yes please, Thursday evening?")));

        // Stored on the server for the landlord, who gets a push.
        Party landlord = new Party("landlord@example.com", "landlord-pass1");
        // The landlord's own client reads the conversation from the server, and the last element
        // is the newest, the message just sent.
        JsonArray messages = landlord.get("messages/" + CONVERSATION).getAsJsonArray("messages");
        JsonObject last = messages.get(messages.size() - 1).getAsJsonObject();
        assertEquals("Yes please, Thursday evening?", last.get("body").getAsString());
        // The sender is user 1, the tenant, and the push goes to user 2, the chat partner checked
        // in the conversations tests.
        assertEquals(1, last.get("userId").getAsLong());
        Outbox.Push push = lastPush();
        assertEquals(2, push.userId);
        assertEquals("messageUnread", push.data.get("action"));
        assertEquals(String.valueOf(CONVERSATION), push.data.get("conversationId"));

        // What was shown is read: on the server, and in the local table once the chat is left.
        Party tenant = new Party("tenant@example.com", "tenant-pass1");
        // A zero tenant counter shows that opening the chat already reported the shown reply as
        // read on the server.
        assertEquals(0, tenant.get("auth").getAsJsonObject("counters").get("messagesTenant").getAsInt());
        // Index 1 is the second seeded message, the landlord's reply; index 0 is the tenant's own
        // question.
        long incomingId = messages.get(1).getAsJsonObject().get("id").getAsLong();
        // Leaving and destroying the chat is what lets the read mark reach the local table, so the
        // check polls only afterwards.
        chat.onBackPressed();
        controller.pause().stop().destroy();
        waitUntil("the shown message marked read", () -> readLocally(incomingId));
    }

    @Test
    public void olderMessagesPageInNewOnesArriveAndShownOnesAreMarkedRead() throws Exception {
        Party landlord = new Party("landlord@example.com", "landlord-pass1");
        // Thirty notes on top of the two seeded messages make 32 in all, more than one page.
        for (int i = 1; i <= 30; i++) landlord.write(CONVERSATION, "Note number " + i);
        ActivityController<Activity> controller = openChat();
        Activity chat = controller.get();
        RecyclerView list = chat.findViewById(R.id.recycler_chat_messages);
        waitForText(chat, "Note number 30");
        // One page of 20: the seeded messages are older.
        assertEquals(20, list.getAdapter().getItemCount());

        // Scrolling to the last loaded row, index 19, asks for the next page; only 12 remain,
        // giving 20 + 12 = 32.
        list.scrollToPosition(19);
        waitUntil("the older page", () -> list.getAdapter().getItemCount() == 32);
        // Position 31 holds the oldest message, the tenant's question, because the newest sit at
        // position 0.
        list.scrollToPosition(31);
        waitForText(chat, "Hi, is the apartment still available?");

        // While the chat is open, what the landlord writes shows up without a tap, and is read once shown.
        landlord.write(CONVERSATION, "Are you still there?");
        waitUntil("the new message", () -> {
            // Scrolling on every poll binds position 0, so a row that has just arrived gets shown
            // and can be found.
            list.scrollToPosition(0);
            return findText(root(chat), "Are you still there?") != null;
        });
        // A limit of 100 fetches all 33 messages at once, and the last element is the note just
        // written.
        JsonArray all = landlord.get("messages/" + CONVERSATION + "?limit=100").getAsJsonArray("messages");
        long newest = all.get(all.size() - 1).getAsJsonObject().get("id").getAsLong();
        // getReadedIds collects the ids of shown messages that are to be marked read.
        List<Long> shownUnread = ((MessagesAdapter) list.getAdapter()).getReadedIds();
        assertTrue(shownUnread.contains(newest));
        // The tenant's own message (the oldest) is never among them.
        assertFalse(shownUnread.contains(all.get(0).getAsJsonObject().get("id").getAsLong()));
        // Pausing alone, without leaving the chat, is enough for the shown message to be marked
        // read locally.
        controller.pause();
        waitUntil("the shown message marked read", () -> readLocally(newest));
    }

    @Test
    public void aFailedSendKeepsTheTextAndOffersRetry() throws Exception {
        Activity chat = openChat().get();
        waitForText(chat, "Yes, it is. Would you like to see it this week?");
        View send = chat.findViewById(R.id.btn_send);
        EditText edit = chat.findViewById(R.id.edit_message);
        // Text of only spaces still counts as empty, so the button stays disabled.
        edit.setText("   ");
        assertFalse(send.isEnabled());

        // With the server stopped the send must fail.
        server.stop();
        edit.setText("See you Thursday");
        assertTrue(send.isEnabled());
        click(send);
        waitForText(chat, "Something went wrong. Please try again");
        assertNotNull(findText(root(chat), "Retry"));
        assertEquals("See you Thursday", edit.getText().toString());
        // After the failure the send button stays visible and the typed text is kept for the
        // retry.
        assertEquals(View.VISIBLE, send.getVisibility());
    }
}
