/*
 * Robolectric tests for the landlord identity check, reached from the Verification card of a new
 * listing by the landlord who is not yet verified. identify() steps through names and phone
 * confirmation, then document type and the photo guide. uploadPhotos() then takes the front, the
 * back and a selfie and starts the check. Results are read from the server's verification records
 * and from the state of the create screen. The server is set up to reject a short name, to have
 * the review turn the documents down, or to stop while a check is pending.
 */
package com.lanvinix.android.landlord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Button;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanvinix.android.R;
import com.lanvinix.android.screens.landlord.create.CreateApartmentActivity;
import com.lanvinix.android.screens.landlord.create.verification.VerifyStepsActivity;
import com.lanvinix.android.support.Backend;

import org.junit.Test;

import java.util.List;

/** Job 49: a landlord verifies the identity (from the Verification card of a new listing). */
public class VerifyIdentityTest extends LandlordTest {

    /** Signs in as the landlord who is not verified yet and opens the Verification card of a new listing. */
    private VerifyStepsActivity openVerification(CreateApartmentActivity[] create) throws Exception {
        // The caller's one-element array receives the create screen, because the method returns
        // the steps screen but tests still need to inspect the listing behind it.
        Activity main = launchAs("newlandlord@example.com", "newland-pass1");
        create[0] = startListing(main);
        waitForText(create[0], "Verification");
        tap(create[0], "Verification");
        return startNext(create[0]);
    }

    /** Names, the phone confirmed by the code sent to it (once), the ID (passport), the guide. */
    private void identify(VerifyStepsActivity steps, String firstName, boolean confirmPhone) throws Exception {
        waitForText(steps, "Verify your identity");
        type(steps.findViewById(R.id.field_first_name), firstName);
        type(steps.findViewById(R.id.field_last_name), "Newowner");
        // The SMS code is only sent and confirmed on the first pass; a repeat after Try again
        // passes false, since the phone was already confirmed in that session.
        if (confirmPhone) {
            assertFalse("Next before the phone is confirmed", nextEnabled(steps));
            type(steps.findViewById(R.id.phoneValueView), "+12125550111");
            press(steps.findViewById(R.id.verifyButton));
            waitForText(steps, "We sent a code to");
            // The code is read back from the stub server's record of the SMS sent to that number.
            type(steps.findViewById(R.id.verificationCodeView), server.lastSmsCode(12125550111L));
            press(steps.findViewById(R.id.sendCodeButton));
        }
        // Next enables once the phone confirmation completes, so this waits instead of asserting
        // right away.
        waitUntil("the names and the confirmed phone", () -> nextEnabled(steps));
        next(steps);

        waitForText(steps, "Choose your ID document");
        waitForText(steps, "United States");
        // The country is filled in, but Next stays disabled until a document type such as Passport
        // is chosen.
        assertFalse("Next before a document type", nextEnabled(steps));
        tap(steps, "Passport");
        next(steps);

        waitForText(steps, "Photograph your ID");
        // The guide step reuses the Next button with the label Got it, and pressing it leads to
        // the upload step.
        assertEquals("Got it", ((Button) steps.findViewById(R.id.btn_next)).getText().toString());
        next(steps);
    }

    /** The document's two sides and the selfie, each taken with the camera; then the check starts. */
    private void uploadPhotos(VerifyStepsActivity steps) throws Exception {
        waitForText(steps, "Upload your ID");
        // Each photo slot opens a chooser dialog; Take photo is followed by camera(), which serves
        // the camera result for that slot.
        press(steps.findViewById(R.id.view_upload_front).findViewById(R.id.btn_add_photo));
        tap(dialogRoot(), "Take photo");
        camera(steps);
        waitUntil("the front", () -> steps.findViewById(R.id.view_upload_front).findViewById(R.id.image_main).isShown());
        // One side is not enough; Next waits for the back as well.
        assertFalse("Next without the back", nextEnabled(steps));
        press(steps.findViewById(R.id.view_upload_back).findViewById(R.id.btn_add_photo));
        tap(dialogRoot(), "Take photo");
        camera(steps);
        waitUntil("both sides", () -> nextEnabled(steps));
        next(steps);

        waitForText(steps, "Upload a photo of yourself");
        assertFalse("Next without a selfie", nextEnabled(steps));
        press(steps.findViewById(R.id.view_upload_photo).findViewById(R.id.btn_add_photo));
        tap(dialogRoot(), "Take photo");
        camera(steps);
        waitUntil("the selfie", () -> nextEnabled(steps));
        // A removed selfie has to be taken again.
        press(steps.findViewById(R.id.view_upload_photo).findViewById(R.id.btn_remove));
        assertFalse("Next after the selfie is removed", nextEnabled(steps));
        press(steps.findViewById(R.id.view_upload_photo).findViewById(R.id.btn_add_photo));
        tap(dialogRoot(), "Take photo");
        camera(steps);
        waitUntil("the selfie again", () -> nextEnabled(steps));
        next(steps);
        // Once the check starts, Next is hidden so the documents cannot be sent twice.
        assertFalse("no Next while checking", steps.findViewById(R.id.btn_next).isShown());
    }

    /**
     * Parses the newest verification record from the server, or returns null when no check has
     * been recorded yet.
     */
    private JsonObject verification() {
        List<String> records = server.getRecords("verifications");
        return records.isEmpty() ? null : new JsonParser().parse(records.get(records.size() - 1)).getAsJsonObject();
    }

    @Test
    public void verifyIdentity() throws Exception {
        CreateApartmentActivity[] create = new CreateApartmentActivity[1];
        VerifyStepsActivity steps = openVerification(create);
        identify(steps, "Nora", true);
        uploadPhotos(steps);
        waitForText(steps, "Checking your documents");

        // The check is pending at the first poll; the app asks again until the review approves it.
        waitUntil("the approval", steps::isFinishing);
        JsonObject check = verification();
        assertEquals("approved", check.get("status").getAsString());
        // Two polls: the first saw the check pending, the second saw it approved, after which the
        // steps screen finished.
        assertEquals(2, check.get("polls").getAsInt());
        assertEquals("passport", check.get("documentType").getAsString());
        assertEquals("USA", check.get("countryCode").getAsString());
        // The server recorded the uploads in the order image, faceImage, backImage.
        assertEquals("[\"image\",\"faceImage\",\"backImage\"]", check.get("files").toString());

        // The refreshed profile is verified: the listing no longer asks for the Verification card.
        waitUntil("the Verification card gone", () -> findText(root(create[0]), "Verification") == null);
    }

    @Test
    public void rejectedOrFailedCheckShowsWhyAndStartsAgain() throws Exception {
        CreateApartmentActivity[] create = new CreateApartmentActivity[1];
        VerifyStepsActivity steps = openVerification(create);

        // The server rejects a one-letter first name: its reason is shown, and Try again starts over.
        identify(steps, "N", true);
        uploadPhotos(steps);
        waitForText(steps, "This value is too short. It should have 2 characters or more.");
        // The server refused the name before any check began, so no verification record exists.
        assertNull("no check started", verification());
        press(steps.findViewById(R.id.btn_try_again));
        waitForText(steps, "Verify your identity");
        // Try again goes back to the first step with Next visible, ready for a new attempt on the
        // same screen.
        assertTrue(steps.findViewById(R.id.btn_next).isShown());

        // The review turns the documents down: the failure is shown, nothing is verified.
        server.setVerification(0, 0, "not_approved");
        // The phone is not confirmed again; the first attempt already did that.
        identify(steps, "Nora", false);
        uploadPhotos(steps);
        waitUntil("the failure", () -> steps.findViewById(R.id.btn_try_again).isShown());
        assertFalse(steps.isFinishing());
        assertEquals("not_approved", verification().get("status").getAsString());
        assertNotNull(findText(root(create[0]), "Verification"));
    }

    @Test
    public void aStatusCheckThatFailsEndsTheCheckingWithTheFailure() throws Exception {
        // Set up before the check starts so that at least one poll is recorded before the server
        // is stopped.
        server.setVerification(1000, 600000, "approved");
        CreateApartmentActivity[] create = new CreateApartmentActivity[1];
        VerifyStepsActivity steps = openVerification(create);
        identify(steps, "Nora", true);
        uploadPhotos(steps);
        // Waits for a recorded poll, so stopping the server hits a later status request and not
        // the upload.
        waitUntil("the first check", () -> verification() != null && verification().get("polls").getAsInt() > 0);

        // The server is gone while the documents are pending: the next check fails and says so.
        server.stop();
        // The failed status request ends the checking step with the Try again button, and the
        // screen stays open.
        waitUntil("the failure", () -> steps.findViewById(R.id.btn_try_again).isShown());
        assertFalse(steps.isFinishing());
    }

    @Test
    public void anUnverifiedLandlordPublishesOnceVerified() throws Exception {
        Activity main = launchAs("newlandlord@example.com", "newland-pass1");
        CreateApartmentActivity create = startListing(main);
        fillBasic(create, "Brooklyn, NY, USA");
        fillOverview(create, "Garden flat in Brooklyn");
        fillLease(create, "2400");
        // The listing is complete, yet Publish stays hidden while the owner is unverified.
        assertFalse("no Publish before the identity is verified", create.findViewById(R.id.btn_publish).isShown());

        tap(create, "Verification");
        VerifyStepsActivity steps = startNext(create);
        identify(steps, "Nora", true);
        uploadPhotos(steps);
        waitUntil("the approval", steps::isFinishing);
        waitUntil("Publish", () -> create.findViewById(R.id.btn_publish).isShown());
        press(create.findViewById(R.id.btn_publish));
        // A newly started activity after pressing Publish is taken as the complete screen opening.
        waitUntil("the complete screen", () -> org.robolectric.Shadows.shadowOf(create).peekNextStartedActivity() != null);
        Backend owner = Backend.as(server, "newlandlord@example.com", "newland-pass1");
        // Read on the server as the same owner: the published listing is among the owner's active
        // apartments.
        assertTrue(owner.get("apartment?active=1").toString().contains("Garden flat in Brooklyn"));
    }
}
