/*
 * Follows tenant applications on the detail screens. Other users move the backend through the
 * Backend helper, and the app reaches each screen the way a push or the applications tab would,
 * with ids read back from the pushes through lastPush. The withdraw tests share one path:
 * openApplication signs in the second tenant and opens the first listed application, and withdraw
 * goes through the overflow menu, its bottom sheet and the confirmation dialog.
 */
package com.lanvinix.android.apply;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanvinix.android.R;
import com.lanvinix.android.model.api.apply.LocalIngoingDocument;
import com.lanvinix.android.model.support.AppUserType;
import com.lanvinix.android.screens.apply.details.ApplyDetailActivity;
import com.lanvinix.android.screens.apply.details.RentedDetailActivity;
import com.lanvinix.android.support.Backend;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Jobs 37 and 39: following an application (outbid, declined, its files) and withdrawing it. */
public class ApplicationDetailTest extends TenantTest {

    @Test
    public void followAnApplication() throws Exception {
        // Another tenant offers more on the same listing, which outbids the signed-in tenant's
        // lower offer and sends the push that is opened next.
        Backend.as(server, "tenant@example.com", "tenant-pass1").post("apartment/apply", "apartmentId=101&price=3200&deposit=3000");
        signIn("tenant2@example.com", "tenant2-pass1", AppUserType.TENANT);

        // outbid: the push opens the application, which shows my offer in the warning colour under the highest
        ApplyDetailActivity outbid = openFromPush(ApplyDetailActivity.Companion.createIntent(app(), Long.parseLong(lastPush(3).get("applyId"))));
        waitForText(outbid, "New offer");
        // The tenant's own offer is drawn in the warning colour because it is no longer the
        // highest, and the higher offer is shown beside it.
        TextView mine = findText(outbid.findViewById(R.id.yourRentPrice), "US$3,100");
        assertEquals(ContextCompat.getColor(app(), R.color.rusty_text), mine.getCurrentTextColor());
        assertNotNull(findText(outbid.findViewById(R.id.nextRentPrice), "US$3,200"));
        // my data: the offer and move-in the form sent, and the landlord to contact
        assertNotNull(findText(outbid.findViewById(R.id.block1View), "US$3,100"));
        assertNotNull(findText(outbid.findViewById(R.id.block4View), "Move-in date"));
        assertNotNull(findText(root(outbid), "Larry Landlord"));

        // declined with a reason
        Backend.as(server, "landlord@example.com", "landlord-pass1").delete("apartment/apply/9001?declinedReason=Rented+to+a+relative");
        assertEquals("applicationDeclined", lastPush(3).get("action"));
        ApplyDetailActivity declined = openFromPush(ApplyDetailActivity.Companion.createIntent(app(), Long.parseLong(lastPush(3).get("applyId"))));
        waitForText(declined, "Declined");
        assertNotNull(findText(root(declined), "Reason: Rented to a relative"));
    }

    @Test
    public void applicationFilesDownload() throws Exception {
        Backend tenant = Backend.as(server, "tenant@example.com", "tenant-pass1");
        // The upload answers with the new file's JSON, and its id is attached when the application
        // is submitted.
        long proof = tenant.upload("applicant/proof-income", "proofIncomeFile", "payslip.pdf", "application/pdf",
                "%PDF-1.4 payslip of March".getBytes(StandardCharsets.UTF_8)).getAsJsonObject().get("id").getAsLong();
        long applyId = tenant.applyAndSubmit(102, 3300, proof);
        // Accepting the application turns it into a rental and sends the push whose rentalId is
        // opened below.
        Backend.as(server, "landlord@example.com", "landlord-pass1").put("apartment/apply/accept/" + applyId, new JsonObject());
        signIn("tenant@example.com", "tenant-pass1", AppUserType.TENANT);

        RentedDetailActivity rental = openFromPush(RentedDetailActivity.Companion.createIntent(app(), Long.parseLong(lastPush(1).get("rentalId"))));
        waitForText(rental, "payslip.pdf");
        // The click goes to the row that holds the file name, not to the text view itself.
        click((android.view.View) findText(rental.findViewById(R.id.filesView), "payslip.pdf").getParent());
        // Opening the file is asynchronous and ends in a view intent, which is peeked until it
        // appears and then taken.
        waitUntil("the file opened", () -> {
            Intent view = shadowOf(rental).peekNextStartedActivity();
            return view != null && Intent.ACTION_VIEW.equals(view.getAction());
        });
        Intent view = shadowOf(rental).getNextStartedActivity();
        // The view intent carries a content URI from the app's file provider, not a raw file path.
        assertEquals("com.lanvinix.android.fileprovider", view.getData().getAuthority());

        String[] path = new String[1];
        // The document is looked up on a separate thread that the test joins, so the lookup does
        // not run on the main thread; the one-element array carries the path out of the lambda.
        Thread dao = new Thread(() -> path[0] = app().getApplicationComponent().localIngoingDocument()
                .getDocument(LocalIngoingDocument.Companion.getDocumentKey(proof)).getPath());
        dao.start();
        dao.join();
        // The local copy the app opened holds exactly the bytes that were uploaded.
        assertEquals("%PDF-1.4 payslip of March", new String(Files.readAllBytes(new File(path[0]).toPath()), "UTF-8"));
    }

    @Test
    public void withdrawAnApplication() throws Exception {
        ApplyDetailActivity detail = openApplication();
        withdraw(detail);
        waitForText(detail, "You withdrew this application");

        JsonObject stored = Backend.as(server, "tenant2@example.com", "tenant2-pass1").get("apartment/apply/9001").getAsJsonObject();
        // The server keeps the withdrawn application and marks it deleted.
        assertTrue(stored.get("deleted").getAsBoolean());
    }

    /** Withdrawn from another device meanwhile: the server's refusal shows its own reason. */
    @Test
    public void aRefusedWithdrawalShowsTheServersReason() throws Exception {
        ApplyDetailActivity detail = openApplication();
        // The application is withdrawn through the backend first, so the app's own withdrawal is
        // refused.
        Backend.as(server, "tenant2@example.com", "tenant2-pass1").delete("apartment/apply/9001");
        withdraw(detail);
        waitForText(detail, "This application has already been withdrawn.");
    }

    private ApplyDetailActivity openApplication() throws Exception {
        signIn("tenant2@example.com", "tenant2-pass1", AppUserType.TENANT);
        AppCompatActivity main = openTab(2);
        waitForText(main, "350 Broadway, New York, NY");
        RecyclerView applications = main.findViewById(R.id.properties_applications).findViewById(R.id.recycler_view);
        click(applications.getChildAt(0));
        ApplyDetailActivity detail = startNext(main);
        waitForText(detail, "New offer");
        return detail;
    }

    private void withdraw(ApplyDetailActivity detail) {
        shadowOf(detail).clickMenuItem(R.id.action_more);
        // Lets queued work run so the bottom sheet is showing before it is read as the latest
        // dialog.
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        click(findText(sheet.getWindow().getDecorView(), "Withdraw application"));
        // The withdrawal asks for confirmation, and its positive button sends the request.
        click(((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }
}
