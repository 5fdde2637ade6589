package com.lanvinix.android.landlord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanvinix.android.R;
import com.lanvinix.android.screens.landlord.rented.LandlordRentedApartmentActivity;
import com.lanvinix.android.support.Backend;

import org.junit.Test;

import java.time.Duration;

/** Job 52: the rented apartment (501, rented by tenant2) and its lease. */
public class RentedApartmentTest extends LandlordTest {

    /** My properties > the rented listing 501 (swiped to in the Listed row) > its rental. */
    private LandlordRentedApartmentActivity openRental(Activity main) throws Exception {
        RecyclerView listed = main.findViewById(R.id.properties_listed).findViewById(R.id.recycler_view);
        waitUntil("the listed apartments", () -> listed.getAdapter().getItemCount() == 9 && listed.isShown());
        for (int i = 0; i < 9 && findText(root(main), "1200 Brickell Avenue") == null; i++) {
            listed.scrollToPosition(i);
            idle();
        }
        tap(main, "1200 Brickell Avenue");
        LandlordRentedApartmentActivity rented = startNext(main);
        waitForText(rented, "Ben Bidder");
        return rented;
    }

    @Test
    public void rentedApartmentAndItsLease() throws Exception {
        Backend landlord = Backend.as(server, "landlord@example.com", "landlord-pass1");
        Activity main = launchAsLandlord();
        LandlordRentedApartmentActivity rented = openRental(main);
        for (String shown : new String[]{"1200 Brickell Avenue", "tenant2@example.com", "US$2,150"}) {
            assertNotNull(shown, findText(root(rented), shown));
        }
        // The lease waits for both signatures; the landlord has not signed it, so it is not listed yet.
        assertNull(findText(root(rented), "Lease agreement"));

        // The landlord signs it on the e-sign page (the link of the mail); then it is listed and opens.
        long rentalId = 0;
        for (JsonElement item : landlord.get("apartment?active=1&limit=50").getAsJsonObject().getAsJsonArray("items")) {
            JsonObject listing = item.getAsJsonObject();
            if (listing.getAsJsonObject("apartment").get("id").getAsLong() == 501) rentalId = listing.get("rentalId").getAsLong();
        }
        JsonObject lease = landlord.get("contract/rental/" + rentalId).getAsJsonObject().getAsJsonArray("items").get(0).getAsJsonObject();
        assertEquals(302, landlord.signOnPage(lease.get("id").getAsLong()));

        main = backToMain();
        final LandlordRentedApartmentActivity again = openRental(main);
        waitForText(again, "Lease agreement");
        tap(again, "Lease agreement");
        waitUntil("the viewer", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the app waits 500 ms
            return shadowOf(again).peekNextStartedActivity() != null;
        });
        Intent viewer = nextIntent(again);
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", again.getContentResolver().getType(viewer.getData()));
    }
}
