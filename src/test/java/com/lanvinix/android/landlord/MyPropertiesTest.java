/*
 * Robolectric tests for the landlord main screen's My properties sections and the paged list
 * behind See all. Seeded data gives nine listed apartments and two inactive ones. The first test
 * checks those counts, the hidden in-progress section and the hidden See all button, and that both
 * kinds of card open the listing screen. The second test reactivates the two inactive apartments
 * through the server first, so the list must load a second page and route the rented apartment to
 * its rental screen.
 */
package com.lanvinix.android.landlord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanvinix.android.R;
import com.lanvinix.android.screens.landlord.apartment.LandlordApartmentDetailsActivity;
import com.lanvinix.android.screens.landlord.rented.LandlordRentedApartmentActivity;
import com.lanvinix.android.screens.properties.list.landlord.LandlordPropertyListActivity;
import com.lanvinix.android.support.Backend;

import org.junit.Test;

/** Job 46: My properties (drafts in progress, listed, inactive) and the full list behind See all. */
public class MyPropertiesTest extends LandlordTest {

    /**
     * Each section includes the same layout, so the RecyclerView is found inside the section's own
     * view first; a plain search of the activity would return only one of them.
     */
    private static RecyclerView cards(Activity main, int section) {
        return main.findViewById(section).findViewById(R.id.recycler_view);
    }

    @Test
    public void myPropertiesShowListedAndInactiveListings() throws Exception {
        Activity main = launchAsLandlord();
        waitForText(main, "350 Broadway, New York, NY");
        // Nine listed (one rented), two inactive (one taken off the list, one expired), no drafts.
        assertEquals(9, cards(main, R.id.properties_listed).getAdapter().getItemCount());
        assertEquals(2, cards(main, R.id.properties_inactive).getAdapter().getItemCount());
        assertTrue(findText(root(main), "6500 Sunset Boulevard").isShown());
        assertFalse(main.findViewById(R.id.properties_in_progress).isShown());
        // With nine listed apartments the button stays hidden, and the message records the rule
        // that See all appears only above ten.
        assertFalse("See all only above ten", main.findViewById(R.id.properties_listed).findViewById(R.id.btn_see_all).isShown());

        // A listed card opens the listing's screen; an inactive one too.
        tap(main, "350 Broadway, New York, NY");
        Activity details = startNext(main);
        assertTrue(details instanceof LandlordApartmentDetailsActivity);
        waitForText(details, "Ben Bidder");
        tap(main, "6500 Sunset Boulevard");
        details = startNext(main);
        waitForText(details, "Listing inactive");
    }

    @Test
    public void seeAllListsEveryListedApartment() throws Exception {
        // The landlord lists the two inactive apartments again: eleven listed.
        Backend landlord = Backend.as(server, "landlord@example.com", "landlord-pass1");
        // PUT on apartments 202 and 302 lists them again, so the Listed row holds 9 + 2 = 11 and
        // the inactive section disappears.
        landlord.put("apartment/202", "");
        landlord.put("apartment/302", "");

        Activity main = launchAsLandlord();
        waitForText(main, "350 Broadway, New York, NY");
        assertFalse("no inactive listings", main.findViewById(R.id.properties_inactive).isShown());
        View seeAll = main.findViewById(R.id.properties_listed).findViewById(R.id.btn_see_all);
        press(seeAll);
        LandlordPropertyListActivity list = startNext(main);
        // The first page holds 10 items. Scrolling to position 9, the last loaded one, triggers
        // the next page, and the adapter grows to 11.
        waitUntil("the first page", () -> itemCount(list, R.id.recycler_view) == 10);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        rows.scrollToPosition(9);
        waitUntil("the second page", () -> itemCount(list, R.id.recycler_view) == 11);

        // The rented apartment opens its rental, the others their listing screen.
        for (int i = 0; i < 11 && findText(root(list), "1200 Brickell Avenue") == null; i++) {
            // Only rows near the visible area exist as views, so the loop scrolls one position at
            // a time until the rented apartment's text can be found and tapped.
            rows.scrollToPosition(i);
            idle();
        }
        tap(list, "1200 Brickell Avenue");
        assertTrue(startNext(list) instanceof LandlordRentedApartmentActivity);
    }
}
