package com.lanvinix.android.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.lanvinix.android.R;

import org.junit.Test;

/** Jobs 17 and 18: the results on the map, the search of the map's area, the previews of a marker and a cluster. */
public class SearchOnMapTest extends SearchScreens {

    @Test
    public void movingTheMapSearchesItsArea() throws Exception {
        AppCompatActivity main = launchSearch();
        waitForSearch(main, "New York, NY, USA", "8 rentals");
        showPage(main, 1);
        assertEquals(40.7128, map(main).getCameraPosition().target.latitude, 1e-3);
        assertEquals(11f, map(main).getCameraPosition().zoom, 0.01);

        // Half a screen east: the area's listings, named after the nearest borough, on both pages
        dragMap(main, -160, 0);
        waitForSearch(main, "Brooklyn, NY, USA", "6 rentals");
        showPage(main, 0);
        RecyclerView list = main.findViewById(R.id.list);
        waitUntil("6 rows", () -> list.getAdapter().getItemCount() == 6);

        // The map's area is the search the next start replays
        main.finish();
        waitForSearch(launchSearch(), "Brooklyn, NY, USA", "6 rentals");
    }

    @Test
    public void aMarkerAndAClusterOpenTheirPreviews() throws Exception {
        AppCompatActivity main = launchSearch();
        waitForSearch(main, "New York, NY, USA", "8 rentals");
        showPage(main, 1);

        // One listing's price marker
        tapMap(main, new LatLng(40.7171, -73.9579));
        DialogFragment preview = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("ApartmentPreviewFragment");
        View sheet = preview.getDialog().getWindow().getDecorView();
        waitUntil("the preview", () -> findText(sheet, "181 Bedford Avenue") != null);
        assertTrue(texts(sheet).toString(), texts(sheet).contains("1 bed"));
        assertNotNull(findText(sheet, "2,925"));
        preview.dismiss();
        idle();

        // The cluster of two listings
        tapMap(main, new LatLng(40.7216, -73.9938));
        DialogFragment list = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("ApartmentListPreviewFragment");
        View listSheet = list.getDialog().getWindow().getDecorView();
        waitUntil("the listings", () -> findText(listSheet, "350 Broadway") != null
                && findText(listSheet, "88 East 7th Street") != null);
    }

    @Test
    public void anAreaOutsideTheServiceShowsAnEmptyResult() throws Exception {
        grantLocation();
        putDeviceAt(35.0, -40.0);
        AppCompatActivity main = launchSearch();
        waitForSearch(main, "New York, NY, USA", "8 rentals");
        showPage(main, 1);

        // The middle of the Atlantic: the server answers 13001, the app shows nothing found
        click(main.findViewById(R.id.ownLocation));
        waitForSearch(main, "", "0 rentals");
        assertTrue(main.findViewById(R.id.nothingFound).isShown());
        assertTrue(main.findViewById(R.id.layoutError).getVisibility() != View.VISIBLE);
    }
}
