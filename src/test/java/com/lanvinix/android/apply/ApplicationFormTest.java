/*
 * Fills the second step of the application form in four scenarios, then checks what the backend
 * stored, which errors the form shows, and how the queue of proof-of-income uploads behaves.
 * applicationForm must run first, because it sets the apply activity and the form view that all
 * the other helpers read. Files are picked through PickedFiles, and runUploads follows each pick
 * or delete before the test waits on the screen.
 */
package com.lanvinix.android.apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.gson.JsonObject;
import com.lanvinix.android.R;
import com.lanvinix.android.model.api.apply.LocalFileItemStatus;
import com.lanvinix.android.model.support.AppUserType;
import com.lanvinix.android.screens.apply.ApplyActivity;
import com.lanvinix.android.screens.main.MainActivity;
import com.lanvinix.android.support.Backend;
import com.lanvinix.android.support.PickedFiles;
import com.lanvinix.android.widgets.labeled.LabeledEditText;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;

/** Job 32: the application form, its checks, the server's field errors and the proof-of-income uploads. */
public class ApplicationFormTest extends TenantTest {

    /**
     * Set by applicationForm, and null until it has run.
     */
    private ApplyActivity apply;
    /**
     * The fragment container that holds the form's sections; every field lookup below searches
     * under it.
     */
    private View form;

    @Before
    public void pickableFiles() throws Exception {
        // Runs before each test, ahead of the PickedFiles.write that pickFile uses for its picked
        // files.
        PickedFiles.install();
    }

    /** Signed in as the tenant, an offer on a listing, then its application form with the verified phone. */
    private void applicationForm(String link) throws Exception {
        apply = offer(link, "3200", "3000");
        // The offer comes first, and the form is its second step, hence the wait for that step's
        // label.
        waitForText(apply, "Step 2 of 2");
        form = apply.findViewById(R.id.infoFragmentContainer);
        // Every test starts from a form that shows the phone as verified.
        waitUntil("the verified phone", () -> form.findViewById(R.id.verifiedImage).isShown());
    }

    private void employed(String employer, String title, String income) {
        type(form.findViewById(R.id.employerEdit), employer);
        type(form.findViewById(R.id.titleEdit), title);
        type(form.findViewById(R.id.incomeEdit), income);
    }

    private void section(int id) {
        // Each section is turned on or off by its switch, so a second call for the same section
        // turns it off again; the form-check test does this to drop sections.
        click(form.findViewById(id).findViewById(R.id.switchButton));
    }

    /** The first field of a section whose label reads so. */
    private LabeledEditText field(int sectionId, String label) {
        // A field is matched by its label text, and a server error replaces that text, so after a
        // failed send a field is looked up by its error message.
        View found = Screen.fieldByLabel(form.findViewById(sectionId), label);
        assertNotNull("field " + label, found);
        return (LabeledEditText) found;
    }

    /** The Documents section's add tile, its bottom sheet, and a file picked in the other app. */
    private void pickFile(String name, String content) throws Exception {
        // The click goes to the add tile's parent, the clickable tile.
        click((View) form.findViewById(R.id.addFileImageView).getParent());
        Dialog sheet = ShadowDialog.getLatestDialog();
        click(findText(sheet.getWindow().getDecorView(), "Insert from Drive"));
        Intent picker = shadowOf(apply).getNextStartedActivity();
        // The intent the sheet started is taken and answered with a URI to a file holding the
        // given content, as if the other app had returned it.
        shadowOf(apply).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(PickedFiles.write(name, content.getBytes(StandardCharsets.UTF_8))));
    }

    /** The bottom sheet of a file tile. */
    private View fileMenu(String fileName) throws Exception {
        click((View) findText(form.findViewById(R.id.documentGrid), fileName).getParent());
        // Waits until the latest dialog is the file's menu, recognised by its Delete entry, and
        // not an earlier sheet.
        waitUntil("the file's menu", () -> ShadowDialog.getLatestDialog().isShowing()
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Delete") != null);
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The server id of the session's uploaded file, as the upload service stored it. */
    private long uploadedId() throws Exception {
        long[] id = new long[1];
        // Queries the repository on a joined thread for the session's file in the LOADED state,
        // taking the session id from the form's intent extra; the one-element array carries the id
        // out of the lambda.
        Thread dao = new Thread(() -> id[0] = app().getApplicationComponent().apartmentApplyRepository()
                .getLocalFileByIdAndStatusFromDbSync(apply.getIntent().getStringExtra("com.lanvinix.android.extras.EXTRA_APPLY_SESSION_ID"),
                        LocalFileItemStatus.LOADED).getApplyFileId());
        dao.start();
        dao.join();
        return id[0];
    }

    @Test
    public void completeAndSubmitTheApplication() throws Exception {
        signIn("tenant@example.com", "tenant-pass1", AppUserType.TENANT);
        applicationForm("https://listings.example/101-sunny-studio");

        ((Spinner) form.findViewById(R.id.termSpinnerView)).setSelection(1);
        employed("Acme Corp", "Designer", "84000");

        // a proof of income, picked from another app and uploaded in the background
        section(R.id.applyInfoDocumentsAdding);
        pickFile("payslip-march.pdf", "%PDF-1.4 payslip");
        // The upload is run explicitly, and the hidden progress bar then marks it finished.
        runUploads();
        waitForText(apply, "payslip-march.pdf");
        waitUntil("the upload", () -> !form.findViewById(R.id.progressBar).isShown());

        section(R.id.applyRentalHistoryAdding);
        type(field(R.id.applyRentalHistoryAdding, "Address"), "12 Elm Street");
        type(field(R.id.applyRentalHistoryAdding, "City"), "Boston");
        type(field(R.id.applyRentalHistoryAdding, "Monthly rent"), "1800");

        section(R.id.applyReferenceAdding);
        type(field(R.id.applyReferenceAdding, "Full name"), "Rita Reference");
        type(field(R.id.applyReferenceAdding, "Relationship"), "Former landlord");
        type(field(R.id.applyReferenceAdding, "Phone"), "16175550123");
        type(field(R.id.applyReferenceAdding, "Email"), "rita@example.com");

        section(R.id.applyRoommateAdding);
        type(field(R.id.applyRoommateAdding, "First name"), "Ben");
        type(field(R.id.applyRoommateAdding, "Last name"), "Bidder");
        // The roommate's e-mail belongs to an existing tenant, so the backend links that account
        // and pushes a roommate request, as asserted below.
        type(field(R.id.applyRoommateAdding, "Email"), "tenant2@example.com");

        section(R.id.applyPetsAdding);
        type(field(R.id.applyPetsAdding, "Weight (pounds)"), "20");
        type(field(R.id.applyPetsAdding, "Description"), "Calm beagle");

        section(R.id.applyNotesAdding);
        type(form.findViewById(R.id.notesView), "I work from home.");

        click(form.findViewById(R.id.nextButton));
        waitForText(apply, "Your application was sent");
        assertNotNull(findText(apply.findViewById(R.id.doneScreenFragmentContainer), "350 Broadway, New York, NY"));

        Backend tenant = Backend.as(server, "tenant@example.com", "tenant-pass1");
        // The first item in the tenant's list is taken as the application just sent.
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
        // Done returns to the main screen on tab 2, where the new application is listed.
        assertEquals(2, ((AHBottomNavigation) main.findViewById(R.id.bottomNavigation)).getCurrentItem());
        waitForText(main, "350 Broadway, New York, NY");
    }

    /** The form's own checks: nothing is sent while a required field or an enabled section is empty. */
    @Test
    public void formChecksBeforeSending() throws Exception {
        signIn("tenant@example.com", "tenant-pass1", AppUserType.TENANT);
        applicationForm("https://listings.example/101-sunny-studio");
        section(R.id.applyInfoDocumentsAdding);
        section(R.id.applyNotesAdding);
        section(R.id.applyRoommateAdding);
        type(field(R.id.applyRoommateAdding, "First name"), "Ben");
        type(field(R.id.applyRoommateAdding, "Last name"), "Bidder");
        // The incomplete address makes the roommate's e-mail fail while the names pass.
        type(field(R.id.applyRoommateAdding, "Email"), "ben@");

        click(form.findViewById(R.id.nextButton));
        // No wait is needed here, because the checks run in the app before any request, so the
        // errors are already set.
        assertTrue(((LabeledEditText) form.findViewById(R.id.employerEdit)).isInErrorState());
        assertTrue(((LabeledEditText) form.findViewById(R.id.titleEdit)).isInErrorState());
        assertTrue(field(R.id.applyRoommateAdding, "Email").isInErrorState());
        assertNotNull(findText(form.findViewById(R.id.applyRoommateAdding), "Enter a valid email"));
        ImageView addFile = form.findViewById(R.id.addFileImageView);
        // The Documents section is enabled and holds no file, so its add tile shows the error
        // drawable.
        assertEquals(R.drawable.ic_document_add_error, shadowOf(addFile.getDrawable()).getCreatedFromResId());
        assertFalse(field(R.id.applyRoommateAdding, "First name").isInErrorState());

        // unemployed needs the income only; a disabled section is dropped, not checked
        click(form.findViewById(R.id.unemployedRadio));
        type(form.findViewById(R.id.incomeEdit), "12000");
        // Toggling the three sections again turns them off, and disabled sections are neither
        // checked nor sent, so no roommate is stored.
        section(R.id.applyRoommateAdding);
        section(R.id.applyNotesAdding);
        section(R.id.applyInfoDocumentsAdding);
        click(form.findViewById(R.id.nextButton));
        waitForText(apply, "Your application was sent");
        JsonObject stored = Backend.as(server, "tenant@example.com", "tenant-pass1").get("apartment/apply").getAsJsonObject()
                .getAsJsonArray("items").get(0).getAsJsonObject();
        JsonObject applicant = stored.getAsJsonArray("applicants").get(0).getAsJsonObject();
        assertEquals("unemployed", applicant.get("employmentType").getAsString());
        assertEquals(0, stored.getAsJsonArray("roommates").size());
    }

    /** The server's errors for section entries show on their fields; the employment of a sent form is remembered. */
    @Test
    public void serverErrorsShowOnTheirFields() throws Exception {
        signIn("tenant@example.com", "tenant-pass1", AppUserType.TENANT);
        applicationForm("https://listings.example/101-sunny-studio");
        employed("Acme Corp", "Designer", "84000");
        section(R.id.applyRentalHistoryAdding);
        type(field(R.id.applyRentalHistoryAdding, "Address"), "12 Elm Street");
        type(field(R.id.applyRentalHistoryAdding, "City"), "Boston");
        section(R.id.applyPetsAdding);
        ((Spinner) field(R.id.applyPetsAdding, "Type of pet").findViewById(R.id.spinnerView)).setSelection(2);
        type(field(R.id.applyPetsAdding, "Weight (pounds)"), "9");

        click(form.findViewById(R.id.nextButton));
        // The server's message replaces the rent field's label, so the test waits until a field
        // with that label exists.
        waitUntil("the rent's error", () -> Screen.fieldByLabel(form, "Please enter the rent you paid.") != null);
        LabeledEditText rent = field(R.id.applyRentalHistoryAdding, "Please enter the rent you paid.");
        assertTrue(rent.isInErrorState());
        assertTrue(field(R.id.applyPetsAdding, "Please describe your pet.").isInErrorState());
        // Only the fields the server named are marked, and the city stays out of the error state.
        assertFalse(field(R.id.applyRentalHistoryAdding, "City").isInErrorState());
        // A failed send does not move on to the done screen.
        assertNull(findText(root(apply), "Your application was sent"));

        type(rent, "1800");
        type(field(R.id.applyPetsAdding, "Description"), "A tortoise");
        click(form.findViewById(R.id.nextButton));
        waitForText(apply, "Your application was sent");

        // the next application starts with the employment sent last
        applicationForm("https://listings.example/102-spacious-condo");
        // The second listing's form starts with the employer sent in the first application.
        assertEquals("Acme Corp", Screen.text(form.findViewById(R.id.employerEdit), R.id.editText));
    }

    /** The upload queue: a failed upload offers retry and delete; deleting an uploaded file deletes it on the server. */
    @Test
    public void uploadQueue() throws Exception {
        signIn("tenant@example.com", "tenant-pass1", AppUserType.TENANT);
        applicationForm("https://listings.example/101-sunny-studio");
        section(R.id.applyInfoDocumentsAdding);

        // An empty file fails to upload, and its tile then offers Retry as well as Delete.
        pickFile("empty.pdf", "");
        runUploads();
        waitForText(apply, "empty.pdf");
        waitUntil("the failed upload", () -> !form.findViewById(R.id.progressBar).isShown());
        View menu = fileMenu("empty.pdf");
        assertNotNull(findText(menu, "Retry"));
        click(findText(menu, "Delete"));
        // Deleting is queued work too, so it is run before waiting for the tile to go.
        runUploads();
        waitUntil("the failed file gone", () -> findText(form.findViewById(R.id.documentGrid), "empty.pdf") == null);

        pickFile("lease.pdf", "%PDF-1.4 former lease");
        runUploads();
        waitUntil("the upload", () -> findText(form.findViewById(R.id.documentGrid), "lease.pdf") != null
                && !form.findViewById(R.id.progressBar).isShown());
        // The server id is read from the local record and used to download the file directly:
        // status 200 while the file exists, 404 once the app has deleted it.
        long uploaded = uploadedId();
        Backend tenant = Backend.as(server, "tenant@example.com", "tenant-pass1");
        assertEquals(200, tenant.status("GET", "applicant/proof-income/download/" + uploaded));
        click(findText(fileMenu("lease.pdf"), "Delete"));
        runUploads();
        waitUntil("the file gone", () -> findText(form.findViewById(R.id.documentGrid), "lease.pdf") == null);
        // The server delete follows the local one, hence the wait.
        waitUntil("the file deleted on the server", () -> tenant.status("GET", "applicant/proof-income/download/" + uploaded) == 404);
    }
}
