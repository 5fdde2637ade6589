package com.lanvinix.android.apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.lanvinix.android.R;
import com.lanvinix.android.model.support.AppUserType;
import com.lanvinix.android.screens.apply.ApplyActivity;
import com.lanvinix.android.screens.main.MainActivity;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class ApplicationFormTest extends TenantTest {

    @Test
    public void completeAndSubmitTheApplication() throws Exception {
        PickedFiles.install();
        signIn("tenant@example.com", "tenant-pass1", AppUserType.TENANT);
        ApplyActivity apply = offer("https://listings.example/101-sunny-studio", "3200", "3000");
        waitForText(apply, "Step 2 of 2");
        View form = apply.findViewById(R.id.infoFragmentContainer);
        waitUntil("the verified phone", () -> form.findViewById(R.id.verifiedImage).isShown());

        ((Spinner) form.findViewById(R.id.termSpinnerView)).setSelection(1);
        type(form.findViewById(R.id.employerEdit), "Acme Corp");
        type(form.findViewById(R.id.titleEdit), "Designer");
        type(form.findViewById(R.id.incomeEdit), "84000");

        // a proof of income, picked from another app and uploaded in the background
        click(section(form, R.id.applyInfoDocumentsAdding));
        click((View) form.findViewById(R.id.addFileImageView).getParent());
        Dialog sheet = ShadowDialog.getLatestDialog();
        click(findText(sheet.getWindow().getDecorView(), "Insert from Drive"));
        Uri picked = PickedFiles.write("payslip-march.pdf", "%PDF-1.4 payslip");
        Intent picker = shadowOf(apply).getNextStartedActivity();
        shadowOf(apply).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));
        waitUntil("the upload service", () -> shadowOf(app()).peekNextStartedService() != null);
        runUploads();
        waitForText(apply, "payslip-march.pdf");
        waitUntil("the upload", () -> !form.findViewById(R.id.progressBar).isShown());

        click(section(form, R.id.applyRentalHistoryAdding));
        type(field(form, R.id.applyRentalHistoryAdding, "Address"), "12 Elm Street");
        type(field(form, R.id.applyRentalHistoryAdding, "City"), "Boston");
        type(field(form, R.id.applyRentalHistoryAdding, "Monthly rent"), "1800");

        click(section(form, R.id.applyReferenceAdding));
        type(field(form, R.id.applyReferenceAdding, "Full name"), "Rita Reference");
        type(field(form, R.id.applyReferenceAdding, "Relationship"), "Former landlord");
        type(field(form, R.id.applyReferenceAdding, "Phone"), "16175550123");
        type(field(form, R.id.applyReferenceAdding, "Email"), "rita@example.com");

        click(section(form, R.id.applyRoommateAdding));
        type(field(form, R.id.applyRoommateAdding, "First name"), "Ben");
        type(field(form, R.id.applyRoommateAdding, "Last name"), "Bidder");
        type(field(form, R.id.applyRoommateAdding, "Email"), "tenant2@example.com");

        click(section(form, R.id.applyPetsAdding));
        type(field(form, R.id.applyPetsAdding, "Weight (pounds)"), "20");
        type(field(form, R.id.applyPetsAdding, "Description"), "Calm beagle");

        click(section(form, R.id.applyNotesAdding));
        type(form.findViewById(R.id.notesView), "I work from home.");

        click(form.findViewById(R.id.nextButton));
        waitForText(apply, "Your application was sent");
        assertNotNull(findText(apply.findViewById(R.id.doneScreenFragmentContainer), "350 Broadway, New York, NY"));

        Backend tenant = Backend.as(server, "tenant@example.com", "tenant-pass1");
        long applyId = tenant.get("apartment/apply").getAsJsonObject().getAsJsonArray("items").get(0).getAsJsonObject().get("id").getAsLong();
        JsonObject stored = tenant.get("apartment/apply/" + applyId).getAsJsonObject();
        assertEquals(12, stored.get("term").getAsInt());
        assertEquals("I work from home.", stored.get("notes").getAsString());
        JsonObject applicant = stored.getAsJsonArray("applicants").get(0).getAsJsonObject();
        assertEquals("Acme Corp", applicant.get("employmentName").getAsString());
        assertEquals(84000, applicant.get("employmentIncome").getAsInt());
        assertEquals("Boston", applicant.getAsJsonArray("rentalHistory").get(0).getAsJsonObject().get("city").getAsString());
        assertEquals("rita@example.com", applicant.getAsJsonArray("references").get(0).getAsJsonObject().get("email").getAsString());
        // the service uploads a copy of the picked file (a cache file of a random name)
        assertTrue(applicant.getAsJsonArray("proofIncomes").get(0).getAsJsonObject().get("fileName").getAsString().endsWith(".pdf"));
        assertEquals(20, stored.getAsJsonArray("pets").get(0).getAsJsonObject().get("weight").getAsInt());
        assertEquals(3, stored.getAsJsonArray("roommates").get(0).getAsJsonObject().getAsJsonObject("user").get("id").getAsLong());
        assertEquals("roommateRequest", lastPush(3).get("action"));

        click(apply.findViewById(R.id.doneButton));
        MainActivity main = startNext(apply);
        assertEquals(2, ((AHBottomNavigation) main.findViewById(R.id.bottomNavigation)).getCurrentItem());
        waitForText(main, "350 Broadway, New York, NY");
    }

    private static View section(View form, int id) {
        return form.findViewById(id).findViewById(R.id.switchButton);
    }

    /** The first field of a section whose label reads so. */
    private static View field(View form, int sectionId, String label) {
        View found = Screen.fieldByLabel(form.findViewById(sectionId), label);
        assertNotNull("field " + label, found);
        return found;
    }
}
