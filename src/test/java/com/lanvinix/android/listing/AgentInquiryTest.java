/*
 * Robolectric tests for sending an inquiry to the agent of MLS listing 104 from its detail page. A
 * signed-out user passes through the auth screen, whose result is fed back, and then sends the
 * form prefilled from the profile. The checks cover the server's inquiry record, the mail to the
 * agent and the dial intent on the sent screen. The second test checks field validation, then
 * deletes the listing as the agent and expects the server's error in a dialog with no inquiry
 * saved.
 */
package com.lanvinix.android.listing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvinix.android.R;
import com.lanvinix.android.model.support.AppUserType;
import com.lanvinix.android.screens.apartment.ApartmentDetailActivity;
import com.lanvinix.android.screens.apply.agent.ApplyAgentActivity;
import com.lanvinix.android.screens.auth.AuthActivity;
import com.lanvinix.android.widgets.ProgressButton;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Job 29: send an inquiry to the agent of an MLS listing. */
public class AgentInquiryTest extends ListingTest {

    /**
     * Title of listing 104, used to find and confirm the listing when it is opened.
     */
    private static final String NAME = "Quiet 3-bedroom townhouse in Upper West Side";

    /**
     * The visible EditTexts in order; the tests use index 0 as name, 1 as email, 2 as phone and 3
     * as the message.
     */
    private List<EditText> fields(ApplyAgentActivity form) {
        return shown(root(form), EditText.class);
    }

    @Test
    public void signedOutUserSignsInAndSendsTheInquiry() throws Exception {
        ApartmentDetailActivity detail = openFromSearch(launch(), "520 Amsterdam Avenue", NAME);

        click(detail.findViewById(R.id.applyButton));
        // Keeps the intent that opened the auth screen, so after signing in, receiveResult can
        // deliver RESULT_OK to the detail page as if that screen had finished.
        Intent authIntent = shadowOf(detail).peekNextStartedActivity();
        signInOnAuthScreen(detail, TENANT, TENANT_PASSWORD);
        shadowOf(detail).receiveResult(authIntent, android.app.Activity.RESULT_OK, null);
        ApplyAgentActivity form = startNext(detail);

        // The form comes filled in from the profile.
        waitUntil("prefilled", () -> fields(form).size() == 4 && fields(form).get(1).getText().toString().equals(TENANT));
        // Waiting for four fields with the email filled means the profile has loaded before the
        // name is read and the message is typed.
        assertEquals("Tina Tenant", fields(form).get(0).getText().toString());
        fields(form).get(3).setText("Can I see it on Saturday?");
        click(shown(root(form), ProgressButton.class).get(0));

        waitForText(form, "Your message was sent");
        List<String> inquiries = server.getRecords("inquiries");
        assertEquals(1, inquiries.size());
        assertTrue(inquiries.get(0), inquiries.get(0).contains("\"apartmentId\":104")
                && inquiries.get(0).contains("\"email\":\"tenant@example.com\"")
                && inquiries.get(0).contains("Can I see it on Saturday?"));
        // The last mail in the outbox goes to the agent's address from the listing.
        assertEquals("agent@skyline-realty.example", server.getMailOutbox().get(server.getMailOutbox().size() - 1).to);

        // The sent screen offers the agent's phone to call.
        TextView description = form.findViewById(R.id.doneDescriptionView);
        clickSpan(description);
        Intent dial = shadowOf(form).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Every non-digit is stripped, so the check holds whatever formatting the tel: data uses,
        // as long as the digits are 12125550100.
        assertTrue(dial.getDataString(), dial.getDataString().replaceAll("[^0-9]", "").equals("12125550100"));
    }

    /**
     * The form checks its fields before sending; a listing taken down meanwhile gets the server's
     * answer in a dialog.
     */
    @Test
    public void invalidFieldsAndAListingTakenDownAreShown() throws Exception {
        signIn(TENANT, TENANT_PASSWORD, AppUserType.TENANT);
        ApartmentDetailActivity detail = openByLink(104, NAME);
        click(detail.findViewById(R.id.applyButton));
        ApplyAgentActivity form = startNext(detail);
        waitUntil("prefilled", () -> fields(form).size() == 4 && !fields(form).get(1).getText().toString().isEmpty());
        // Keeps the prefilled phone so a valid value can be restored after the invalid one is
        // rejected.
        String phone = fields(form).get(2).getText().toString();

        fields(form).get(1).setText("not-an-email");
        fields(form).get(2).setText("12");
        click(shown(root(form), ProgressButton.class).get(0));
        waitForText(form, "Enter a valid email");
        waitForText(form, "Enter a valid phone number");

        fields(form).get(1).setText(TENANT);
        fields(form).get(2).setText(phone);
        // The agent deletes the listing on the server while the form is open, so the next send
        // reaches a listing that no longer exists.
        call("DELETE", "apartment/104?delete=1", token("agent@skyline-realty.example", "agent-pass1"), null);
        click(shown(root(form), ProgressButton.class).get(0));
        waitUntil("error dialog", () -> ShadowDialog.getLatestDialog() != null
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Apartment not found") != null);
        // Neither the rejected fields nor the deleted listing left an inquiry record on the
        // server.
        assertTrue(server.getRecords("inquiries").isEmpty());
    }
}
