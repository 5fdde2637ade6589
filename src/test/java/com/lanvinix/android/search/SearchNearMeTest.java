/*
 * Drives search by location: putDeviceAt gives the shadow LocationManager a GPS fix,
 * answerPermission plays the part of the system's permission dialog, and returnResult carries the
 * place screen's result back to the main activity. The first test grants the permission through
 * the place screen's Nearby button, then relies on that grant after a restart for the map's
 * own-location button. The second test covers a permission denied for good, and a granted
 * permission with no fix.
 */
package com.lanvinix.android.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;

import com.lanvinix.android.R;

import org.junit.Test;

/** Job 16: the place screen's "Nearby" (the Places stand-in's current place) and the map's own-location button. */
public class SearchNearMeTest extends SearchScreens {

    @Test
    public void nearbySearchesTheCurrentPlaceAndTheMapGoesToTheDevice() throws Exception {
        // Chicago's coordinates are set before the app starts, so Nearby resolves to the Chicago
        // search asserted below.
        putDeviceAt(41.89, -87.63);
        AppCompatActivity main = launchSearch();
        waitForSearch(main, "New York, NY, USA", "8 rentals");

        click(main.findViewById(R.id.searchBar));
        Activity place = startNext(main);
        click(place.findViewById(R.id.nearby));
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION,
                shadowOf(place).getLastRequestedPermission().requestedPermissions[0]);
        answerPermission(place, true);
        // The place screen finishes only after it has picked a place, so its result is ready for
        // returnResult.
        waitUntil("the nearby place picked", place::isFinishing);
        returnResult(main, place);
        waitForSearch(main, "Chicago, IL, USA", "7 rentals");

        // At the next start, with the permission granted, the map's button goes to the device
        main.finish();
        main = launchSearch();
        waitForSearch(main, "Chicago, IL, USA", "7 rentals");
        showPage(main, 1);
        // The device moves after the restart, so the own-location button must read this new fix
        // rather than the Chicago one.
        putDeviceAt(40.7171, -73.9579);
        click(main.findViewById(R.id.ownLocation));
        waitForSearch(main, "New York, NY, USA", "1 rental");
        assertEquals(40.7171, map(main).getCameraPosition().target.latitude, 1e-6);
        assertEquals(18f, map(main).getCameraPosition().zoom, 0.01);
    }

    @Test
    public void withoutPermissionOrLocationNothingIsSearched() throws Exception {
        AppCompatActivity main = launchSearch();
        waitForSearch(main, "New York, NY, USA", "8 rentals");

        // Denied for good: the place screen stays and offers the app's settings
        click(main.findViewById(R.id.searchBar));
        Activity place = startNext(main);
        click(place.findViewById(R.id.nearby));
        // A denial grants nothing, so the place screen stays open instead of finishing.
        answerPermission(place, false);
        assertFalse(place.isFinishing());
        assertNotNull(waitForText(place, "Allow location access to search near you"));
        click(waitForText(place, "Settings"));
        // Robolectric records the settings intent instead of starting it, so its action is checked
        // directly.
        Intent settings = shadowOf(place).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        place.finish();

        // Granted, but the device has no fix: the map says so and stays
        grantLocation();
        main.finish();
        main = launchSearch();
        showPage(main, 1);
        // The zoom is read before the click so the assertion below can show the camera did not
        // move when no fix was found.
        float zoom = map(main).getCameraPosition().zoom;
        click(main.findViewById(R.id.ownLocation));
        assertNotNull(waitForText(main, "Your location is not available right now"));
        assertEquals(zoom, map(main).getCameraPosition().zoom, 0.01);
    }
}
