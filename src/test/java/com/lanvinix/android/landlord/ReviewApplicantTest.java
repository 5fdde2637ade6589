/*
 * Robolectric tests for the landlord's review of the application with id 9001 on listing 101. The
 * listing and applicant screens are opened from the main screen. A tenant Backend client prepares
 * data and later reads the tenant's side of the application, and the server's push outbox shows
 * what the tenant was told. One test adds a proof-of-income file, checks the shown details and the
 * file download, and accepts the application. Another declines it with a reason. A third stops the
 * server before the application loads.
 */
package com.lanvinix.android.landlord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanvinix.android.R;
import com.lanvinix.android.screens.landlord.apply.LandlordApplicantActivity;
import com.lanvinix.android.screens.landlord.rented.LandlordRentedApartmentActivity;
import com.lanvinix.android.support.Backend;
import com.lanvinix.stubserver.Outbox;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/** Job 51: the landlord reviews tenant2's application for listing 101, then accepts or declines it. */
public class ReviewApplicantTest extends LandlordTest {

    /**
     * Set by openListing() and reused later, so declineWithAReason can open the application a
     * second time from the same listing screen.
     */
    private Activity listing;

    /** Main screen > listing 101, with Ben Bidder among its applicants. */
    private void openListing() throws Exception {
        Activity main = launchAsLandlord();
        waitForText(main, "350 Broadway, New York, NY");
        tap(main, "350 Broadway, New York, NY");
        listing = startNext(main);
        waitForText(listing, "Ben Bidder");
    }

    /** Main screen > listing 101 > Ben Bidder's application. */
    private LandlordApplicantActivity openApplication() throws Exception {
        openListing();
        tap(listing, "Ben Bidder");
        LandlordApplicantActivity applicant = startNext(listing);
        waitForText(applicant, "Application");
        return applicant;
    }

    /**
     * The tenant's own view of application 9001, read to confirm that acceptance or decline
     * reached the server.
     */
    private JsonObject tenantsView(Backend tenant) throws Exception {
        return tenant.get("apartment/apply/9001").getAsJsonObject();
    }

    /**
     * Walks the whole push outbox and keeps the last push for the user, or null when none matched,
     * which would make a caller's .data access fail the test.
     */
    private Outbox.Push lastPushTo(long userId) {
        Outbox.Push last = null;
        for (Outbox.Push push : server.getPushOutbox()) if (push.userId == userId) last = push;
        return last;
    }

    @Test
    public void reviewTheApplicationAndAcceptIt() throws Exception {
        // tenant2 attaches a proof of income to the application.
        Backend tenant = Backend.as(server, "tenant2@example.com", "tenant2-pass1");
        // Uploads a small PDF body as tenant2 and keeps the server's file id, which the
        // application form below refers to.
        long proof = tenant.upload("applicant/proof-income", "proofIncomeFile", "payslip.pdf", "application/pdf",
                "%PDF-1.4 payslip".getBytes("UTF-8")).getAsJsonObject().get("id").getAsLong();
        JsonObject form = new JsonObject();
        form.addProperty("apartmentApplyId", 9001);
        form.addProperty("employmentType", "employed");
        form.addProperty("employmentName", "Acme Corp");
        form.addProperty("employmentTitle", "Engineer");
        form.addProperty("employmentIncome", 9500);
        JsonArray proofs = new JsonArray();
        JsonObject file = new JsonObject();
        file.addProperty("id", proof);
        proofs.add(file);
        form.add("proofIncomes", proofs);
        // Posting the applicant form ties the uploaded proof to application 9001 before the
        // landlord opens it, so the file name can appear on the screen.
        tenant.post("applicant", form);

        LandlordApplicantActivity applicant = openApplication();
        for (String shown : new String[]{"US$3,100", "+US$14,100 per year", "Unit 4B", "1 year", "US$3,000",
                "+ 1 (312) 555-0188", "tenant2@example.com", "Acme Corp", "Engineer"}) {
            assertNotNull(shown, findText(root(applicant), shown));
        }

        // The document opens through the download screen, then in a viewer app.
        waitForText(applicant, "payslip.pdf");
        tap(applicant, "payslip.pdf");
        // Each poll advances the main looper by 100 ms, so about five polls cover the app's 500 ms
        // wait before it starts the viewer.
        waitUntil("the viewer", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the app waits 500 ms
            return shadowOf(applicant).peekNextStartedActivity() != null;
        });
        Intent viewer = nextIntent(applicant);
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        // The viewer's URI names a file in the app cache. Its bytes must equal the uploaded body,
        // which shows that the document really was downloaded.
        File downloaded = new File(app().getCacheDir(), viewer.getData().getLastPathSegment());
        assertEquals("%PDF-1.4 payslip", new String(Files.readAllBytes(downloaded.toPath()), "UTF-8"));

        // Accept: the rented apartment screen replaces this one, and the tenant hears of it.
        press(applicant.findViewById(R.id.applyButton));
        assertNotNull(findText(dialogRoot(), "Accept the application of Ben Bidder?"));
        // Accepting is two steps: the apply button opens a confirmation dialog, and only its
        // confirm button sends the acceptance.
        press(dialogRoot().findViewById(R.id.applyConfirmButton));
        waitUntil("the rented apartment", applicant::isFinishing);
        LandlordRentedApartmentActivity rented = startNext(applicant);
        waitForText(rented, "Ben Bidder");
        assertTrue(tenantsView(tenant).get("accepted").getAsBoolean());
        // User 3 receives the push; it is the user these tests expect to hear about the
        // application.
        assertEquals("applicationApproved", lastPushTo(3).data.get("action"));

        // Back leads to My properties, where the listing is now rented.
        rented.onBackPressed();
        // Back from the rental screen starts the main activity anew, and the refreshed list marks
        // the listing as Rented.
        Activity main = startNext(rented);
        waitForText(main, "350 Broadway, New York, NY");
        waitForText(main, "Rented");
    }

    @Test
    public void anApplicationThatFailsToLoadOffersToLoadItAgain() throws Exception {
        openListing();
        // The listing and its applicants are already on screen, so only the application's own
        // request meets the stopped server.
        server.stop();
        tap(listing, "Ben Bidder");
        LandlordApplicantActivity applicant = startNext(listing);
        waitForText(applicant, "Something went wrong. Please try again");
        assertNotNull(findText(root(applicant), "Retry"));
    }

    @Test
    public void declineWithAReason() throws Exception {
        Backend tenant = Backend.as(server, "tenant2@example.com", "tenant2-pass1");
        LandlordApplicantActivity applicant = openApplication();

        press(applicant.findViewById(R.id.declineButton));
        View sheet = dialogRoot();
        // The decline button in the sheet stays disabled until a reason is chosen by tapping one
        // of the offered texts.
        assertFalse("Decline before a reason", sheet.findViewById(R.id.applyDeclineButton).isEnabled());
        tap(sheet, "The offer is too low");
        press(sheet.findViewById(R.id.applyDeclineButton));
        waitUntil("the screen closes", applicant::isFinishing);

        JsonObject seen = tenantsView(tenant);
        assertTrue(seen.get("declined").getAsBoolean());
        assertEquals("The offer is too low", seen.get("declinedReason").getAsString());
        assertEquals("applicationDeclined", lastPushTo(3).data.get("action"));

        // Opened again, the application shows the reason and no more buttons.
        tap(listing, "Ben Bidder");
        LandlordApplicantActivity again = startNext(listing);
        waitForText(again, "Declined: The offer is too low");
        assertFalse(again.findViewById(R.id.applyButton).isShown());
    }
}
