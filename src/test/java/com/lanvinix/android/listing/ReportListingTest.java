/*
 * Reports a listing from the more menu of its details screen and checks the server's complaint
 * records. A signed-in tenant's first report is stored and confirmed, and a repeat is refused. A
 * signed-out user is sent to sign in with nothing stored.
 */
package com.lanvinix.android.listing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lanvinix.android.R;
import com.lanvinix.android.model.support.AppUserType;
import com.lanvinix.android.screens.apartment.ApartmentDetailActivity;
import com.lanvinix.android.screens.auth.AuthActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Job 25: report a listing (login needed). */
public class ReportListingTest extends ListingTest {

    @Test
    public void reportIsStoredAndConfirmed() throws Exception {
        signIn(TENANT, TENANT_PASSWORD, AppUserType.TENANT);
        ApartmentDetailActivity detail = openFromSearch(launch(), "350 Broadway", "Sunny studio in Tribeca");

        clickMenu(detail, R.id.action_more);
        clickSheetItem("Report listing");

        waitUntil("confirmation", () -> ShadowDialog.getLatestDialog() != null
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Listing reported") != null);
        // There is exactly one record, naming listing 101 as the target and the tenant, user 1, as
        // the sender.
        assertEquals(1, server.getRecords("complaints").size());
        String complaint = server.getRecords("complaints").get(0);
        assertTrue(complaint, complaint.contains("\"about\":\"apartment\"") && complaint.contains("\"toId\":101")
                && complaint.contains("\"fromId\":1"));

        // A second report of the same listing is refused, and the app says so.
        clickMenu(detail, R.id.action_more);
        clickSheetItem("Report listing");
        // The refusal is found on the details screen itself, not in a confirmation dialog.
        waitForText(detail, "You have already reported this listing");
        assertEquals(1, server.getRecords("complaints").size());
    }

    @Test
    public void signedOutUserIsSentToSignIn() throws Exception {
        // There is no signIn call here, so the user stays signed out while the listing opens by
        // its link.
        ApartmentDetailActivity detail = openByLink(101, "Sunny studio in Tribeca");

        clickMenu(detail, R.id.action_more);
        clickSheetItem("Report listing");

        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), next.getComponent().getClassName());
        // The empty complaint list shows no report was sent before sign-in.
        assertTrue(server.getRecords("complaints").isEmpty());
    }
}
