/*
 * Drives a listing owner's card on the details screen as a signed-in tenant. Each option of the
 * contact sheet is checked by the activity or intent it starts. A first message is checked through
 * the landlord's own view of the API. The Contact button is tapped again before each option, so
 * that clickSheetItem, which reads the latest dialog, finds a fresh sheet.
 */
package com.lanvinix.android.listing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lanvinix.android.R;
import com.lanvinix.android.model.support.AppUserType;
import com.lanvinix.android.screens.apartment.ApartmentDetailActivity;
import com.lanvinix.android.screens.messages.chat.ChatActivity;

import org.junit.Test;

/** Job 28: contact the owner from the owner card: message, call or e-mail. */
public class ContactOwnerTest extends ListingTest {

    @Test
    public void ownerCardOpensTheConversationAndOffersCallAndMail() throws Exception {
        signIn(TENANT, TENANT_PASSWORD, AppUserType.TENANT);
        ApartmentDetailActivity detail = openFromSearch(launch(), "245 West 23rd Street", "Spacious 1-bedroom condo in Chelsea");
        // The owner card shows the owner's role, name and e-mail before any contact option is
        // tried.
        assertShown(detail, "Landlord");
        assertShown(detail, "Larry Landlord");
        assertShown(detail, "landlord@example.com");

        // Message: the tenant's conversation about this listing opens, with its messages.
        click(detail.findViewById(R.id.btn_contact));
        clickSheetItem("Send message");
        ChatActivity chat = startNext(detail);
        waitForText(chat, "Yes, it is. Would you like to see it this week?");

        click(detail.findViewById(R.id.btn_contact));
        clickSheetItem("Call");
        // Robolectric's getNextStartedActivity takes the next started intent off the screen's
        // queue, so each check reads the intent of the option just tapped.
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL only fills in the dialer, and the number arrives as plain digits.
        assertEquals("tel:13105550123", dial.getDataString());

        click(detail.findViewById(R.id.btn_contact));
        clickSheetItem("Send email");
        Intent mail = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:landlord@example.com", mail.getDataString());
    }

    /** A listing the tenant never wrote about gets a new conversation with its owner. */
    @Test
    public void firstMessageStartsAConversation() throws Exception {
        signIn(TENANT, TENANT_PASSWORD, AppUserType.TENANT);
        ApartmentDetailActivity detail = openByLink(101, "Sunny studio in Tribeca");

        click(detail.findViewById(R.id.btn_contact));
        clickSheetItem("Send message");
        ChatActivity chat = startNext(detail);
        // The partner's name appearing shows the new chat screen has loaded before anything is
        // typed.
        waitForText(chat, "Larry");
        ((EditText) chat.findViewById(R.id.edit_message)).setText("Is the studio still free?");
        click(chat.findViewById(R.id.btn_send));

        // The landlord finds it in a conversation about this listing, with the tenant.
        String landlord = token("landlord@example.com", "landlord-pass1");
        // The send is not awaited by the click, so the landlord's conversation list is polled
        // until it contains the message text.
        waitUntil("landlord's conversation", () -> call("GET", "messages/homeowner?page=1&limit=20", landlord, null)
                .contains("Is the studio still free?"));
        // The first item of the list is taken as the conversation just started.
        JsonObject conversation = json(call("GET", "messages/homeowner?page=1&limit=20", landlord, null))
                .getAsJsonObject("body").getAsJsonArray("items").get(0).getAsJsonObject();
        assertEquals("Is the studio still free?", conversation.getAsJsonObject("lastMessage").get("body").getAsString());
        // Seen from the landlord's side, the partner is the tenant, user 1.
        assertEquals(1, conversation.getAsJsonObject("partner").get("id").getAsLong());
        assertTrue(conversation.get("apartmentUrl").getAsString().startsWith("/apartment/101/"));
    }
}
