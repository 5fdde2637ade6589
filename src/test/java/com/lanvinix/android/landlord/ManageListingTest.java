/*
 * Robolectric tests for the landlord's screen for listing 101, driven from the main screen and
 * checked against the stub server through a landlord Backend client. The first test walks one
 * listing through its whole life. It reads the applicants, deactivates the listing and activates
 * it again, and opens the public page. It then deactivates the listing again and deletes it, and
 * finally sees the main screen's Listed row shrink. The second test stops the server after a first
 * visit, so the screen must cope with applicants that fail to load.
 */
package com.lanvinix.android.landlord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;

import com.lanvinix.android.R;
import com.lanvinix.android.screens.apartment.ApartmentDetailActivity;
import com.lanvinix.android.support.Backend;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Job 50: one listing's screen: its applicants, deactivate and activate, delete. */
public class ManageListingTest extends LandlordTest {

    /**
     * Takes the most recent dialog Robolectric recorded and fails the test unless it is an
     * AlertDialog that is still showing, so a stale or dismissed dialog is never clicked.
     */
    private static AlertDialog alert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AlertDialog && dialog.isShowing());
        return (AlertDialog) dialog;
    }

    /**
     * Reads listingStatus from the server's copy of the apartment, so checks see what was saved
     * and not only what the screen shows.
     */
    private String status(Backend landlord, long id) throws Exception {
        return landlord.get("apartment/" + id).getAsJsonObject().get("listingStatus").getAsString();
    }

    @Test
    public void manageOneListing() throws Exception {
        Backend landlord = Backend.as(server, "landlord@example.com", "landlord-pass1");
        Activity main = launchAsLandlord();
        waitForText(main, "350 Broadway, New York, NY");
        tap(main, "350 Broadway, New York, NY");
        Activity listing = startNext(main);

        // The applicants: tenant2's offer above the asking rent.
        waitForText(listing, "Ben Bidder");
        waitForText(listing, "US$3,100");
        assertTrue(findText(root(listing), "Active for 29 more days").isShown());

        // Deactivate (after confirming), then activate again.
        SwitchCompat listed = listing.findViewById(R.id.landlordListingSwitcher);
        assertTrue(listed.isChecked());
        // Turning the switch off opens a confirmation dialog, and the deactivation only goes
        // through after its positive button is clicked.
        press(listed);
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The switch state alone is not enough: this waits until the server reports the listing as
        // inactive.
        waitUntil("inactive on the server", () -> status(landlord, 101).equals("inactive"));
        waitForText(listing, "Listing inactive");
        assertFalse(((RecyclerView) listing.findViewById(R.id.recyclerView)).isShown());
        // Turning the listing back on is pressed without clicking any dialog, so reactivation
        // needs no confirmation.
        press(listed);
        waitUntil("active on the server", () -> status(landlord, 101).equals("active"));
        waitForText(listing, "Ben Bidder");

        // The public page of the listing.
        shadowOfMenu(listing);
        tap(dialogRoot(), "View property");
        assertTrue(startNext(listing) instanceof ApartmentDetailActivity);

        // Only an inactive listing can be deleted: deactivate, then delete it.
        shadowOfMenu(listing);
        // While the listing is active the overflow menu has no delete entry; Cancel closes that
        // menu before the switch is pressed again.
        assertNull(findText(dialogRoot(), "Delete property"));
        tap(dialogRoot(), "Cancel");
        press(listed);
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForText(listing, "Listing inactive");
        shadowOfMenu(listing);
        tap(dialogRoot(), "Delete property");
        assertEquals("Delete property?", ((android.widget.TextView) alert().findViewById(R.id.alertTitle)).getText().toString());
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("the screen closes", listing::isFinishing);
        // Joins the inactive and active listing pages and searches for "id":101 followed by a
        // comma, so an id such as 1010 cannot match by accident.
        String mine = landlord.get("apartment?active=0&limit=50").toString() + landlord.get("apartment?active=1&limit=50");
        assertFalse("deleted from the landlord's listings", mine.contains("\"id\":101,"));

        main = backToMain();
        final RecyclerView cards = main.findViewById(R.id.properties_listed).findViewById(R.id.recycler_view);
        // The main screen started with nine listed cards, and one was deleted, so the Listed row
        // must settle at eight.
        waitUntil("8 listed", () -> cards.getAdapter().getItemCount() == 8);
    }

    /**
     * Clicks the overflow action and idles the looper so the menu dialog is showing before
     * dialogRoot() is searched.
     */
    private void shadowOfMenu(Activity listing) {
        org.robolectric.Shadows.shadowOf(listing).clickMenuItem(R.id.action_more);
        idle();
    }

    @Test
    public void applicantsThatFailToLoadOfferToLoadThemAgain() throws Exception {
        Activity main = launchAsLandlord();
        waitForText(main, "350 Broadway, New York, NY");
        tap(main, "350 Broadway, New York, NY");
        Activity seen = startNext(main);
        waitForText(seen, "Ben Bidder");
        seen.finish();

        // Opened again without the server: the listing is the stored one, its applicants fail.
        server.stop();
        tap(main, "350 Broadway, New York, NY");
        Activity listing = startNext(main);
        waitForText(listing, "Something went wrong. Please try again");
        assertNotNull(findText(root(listing), "Retry"));
        assertFalse(listing.findViewById(R.id.progressView).isShown());
    }
}
