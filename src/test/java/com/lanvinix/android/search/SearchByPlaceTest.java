/*
 * Checks the search tab's place selection end to end: typing in the place screen and picking a
 * suggestion, or picking a popular city, after which the search tab shows the place and its count
 * of rentals. It also covers the last search being restored at the next launch, the fallback to
 * New York when the stored params lack a place, and the error state with its retry while the
 * backend is down. Each pick goes through the search bar, startNext and returnResult, and
 * waitForSearch waits for the place title and count.
 */
package com.lanvinix.android.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import com.lanvinix.android.R;
import com.lanvinix.android.data.local.db.dao.SearchParamsDao;
import com.lanvinix.android.model.api.search.SearchParams;
import com.lanvinix.android.screens.search.place.SearchPlaceActivity;
import com.lanvinix.stubserver.StubServer;

import org.junit.Test;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

/** Job 15: the search bar, the place screen's suggestions and popular cities, the stored last search. */
public class SearchByPlaceTest extends SearchScreens {

    private SearchParamsDao dao() {
        // The DAO of the stored search params in the app's Room database.
        return app().getApplicationComponent().persistenceDatabase().getSearchParamsDao();
    }

    /** Room refuses the main thread. */
    private <T> T onDatabase(Callable<T> work) throws Exception {
        // Each call submits the work to a fresh single-thread executor and blocks on get, so a
        // failure inside the work is rethrown here wrapped.
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    @Test
    public void placeSearchIsShownAndRestoredAtTheNextStart() throws Exception {
        AppCompatActivity main = launchSearch();
        waitForSearch(main, "New York, NY, USA", "8 rentals");

        // A suggestion of the Places stand-in for the typed text
        click(main.findViewById(R.id.searchBar));
        Activity place = startNext(main);
        assertTrue(place instanceof SearchPlaceActivity);
        ((EditText) place.findViewById(R.id.etSearch)).setText("los an");
        // Advancing the clock by the screen's delay lets the deferred suggestion request for the
        // typed text go out.
        idleFor(SearchPlaceActivity.DELAY_BETWEEN_REQUESTS_MS);
        clickRow(place, "Los Angeles, CA, USA");
        // Picking a row finishes the place screen.
        assertTrue(place.isFinishing());
        // returnResult hands the finished screen's result back to the main screen, which runs the
        // new search.
        returnResult(main, place);
        waitForSearch(main, "Los Angeles, CA, USA", "7 rentals");

        // A popular city of raw/popular_cities
        click(main.findViewById(R.id.searchBar));
        place = startNext(main);
        clickRow(place, "Chicago, IL");
        returnResult(main, place);
        waitForSearch(main, "Chicago, IL, USA", "7 rentals");

        // The next start replays the last search
        main.finish();
        AppCompatActivity next = (AppCompatActivity) launch();
        waitForSearch(next, "Chicago, IL, USA", "7 rentals");
    }

    @Test
    public void storedParamsMissingAPlaceOrACornerFallBackToNewYork() throws Exception {
        // Only a map size is set, with no place and no corners.
        SearchParams noPlace = new SearchParams();
        noPlace.setMapWidth(320);
        noPlace.setMapHeight(268);
        // Corners are set, but the params are marked as not coming from a place.
        SearchParams noZoom = new SearchParams();
        noZoom.setPlaceParams(false);
        noZoom.setNwLatitude(41.95);
        noZoom.setNwLongitude(-87.6);
        noZoom.setSeLatitude(41.85);
        noZoom.setSeLongitude(-87.7);
        // Each stored row replaces the previous one, and every launch must fall back to New York
        // with 8 rentals.
        for (SearchParams stored : new SearchParams[] {noPlace, noZoom}) {
            onDatabase(() -> {
                dao().insertOrReplace(stored);
                return null;
            });
            AppCompatActivity main = launchSearch();
            waitForSearch(main, "New York, NY, USA", "8 rentals");
            // The fallback search is the one stored now
            assertEquals("ChIJOwg_06VPwokRYv534QaPC8g", onDatabase(() -> dao().get()).getGoogleId());
            main.finish();
        }
    }

    @Test
    public void aFailedPlaceSearchShowsTheErrorAndRetryRepeatsIt() throws Exception {
        AppCompatActivity main = launchSearch();
        waitForSearch(main, "New York, NY, USA", "8 rentals");
        // The port is kept so the new server listens where the app already sends its requests.
        int port = server.getPort();
        server.stop();

        click(main.findViewById(R.id.searchBar));
        Activity place = startNext(main);
        clickRow(place, "Chicago, IL");
        returnResult(main, place);
        View error = main.findViewById(R.id.layoutError);
        waitUntil("the error", error::isShown);
        assertTrue(findText(error, "The search failed") != null);

        // A new stub server on the same port, assigned to the shared field so the test support
        // uses it.
        server = new StubServer().start(port);
        // Retry repeats the failed Chicago search, which now succeeds and hides the error.
        click(main.findViewById(R.id.btnRetry));
        waitForSearch(main, "Chicago, IL, USA", "7 rentals");
        assertTrue(!error.isShown());
    }
}
