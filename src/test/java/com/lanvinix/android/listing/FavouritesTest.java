package com.lanvinix.android.listing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MenuItem;
import android.view.View;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanvinix.android.R;
import com.lanvinix.android.model.support.AppUserType;
import com.lanvinix.android.screens.apartment.ApartmentDetailActivity;
import com.lanvinix.android.screens.auth.AuthActivity;

import org.junit.Test;

import retrofit2.HttpException;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Job 23: add and remove a favourite, and the rules of the flag it rests on. */
public class FavouritesTest extends ListingTest {

    private static final String ADDRESS = "350 Broadway";
    private static final String NAME = "Sunny studio in Tribeca";

    private MenuItem heart(Activity detail) throws Exception {
        waitUntil("heart shown", () -> menuItem(detail, R.id.action_favorite).isVisible());
        return menuItem(detail, R.id.action_favorite);
    }

    @Test
    public void signedOutUserSignsInAndTheFavouriteCompletesInStepAcrossScreens() throws Exception {
        Activity main = launch();
        View rowHeart = searchRow(main, ADDRESS).findViewById(R.id.favorite);
        ApartmentDetailActivity detail = openFromSearch(main, ADDRESS, NAME);
        assertFalse(heart(detail).isChecked());

        int analytics = analytics().getLoggedEvents().size();
        clickMenu(detail, R.id.action_favorite);
        signInOnAuthScreen(detail, TENANT, TENANT_PASSWORD);

        String token = token(TENANT, TENANT_PASSWORD);
        waitUntil("favourite stored", () -> serverFavourites(token).contains(101L));
        // The change is tracked last, with the listing fetched again: the flag stays as set.
        awaitAnalytics("add_to_wishlist", analytics);
        assertTrue(storedFlag(101));
        waitUntil("heart checked", () -> heart(detail).isChecked());
        waitUntil("search row heart", rowHeart::isSelected);

        // Removing it again, from the search result's heart this time.
        analytics = analytics().getLoggedEvents().size();
        click(rowHeart);
        waitUntil("favourite removed", () -> !serverFavourites(token).contains(101L));
        awaitAnalytics("remove_from_wishlist", analytics);
        assertFalse(storedFlag(101));
        waitUntil("heart unchecked", () -> !heart(detail).isChecked());
        waitUntil("search row heart off", () -> !rowHeart.isSelected());
    }

    private FirebaseAnalytics analytics() {
        return FirebaseAnalytics.getInstance(app());
    }

    private void awaitAnalytics(String event, int from) throws Exception {
        waitUntil(event, () -> {
            List<FirebaseAnalytics.LoggedEvent> events = analytics().getLoggedEvents();
            for (int i = from; i < events.size(); i++) if (events.get(i).name.equals(event)) return true;
            return false;
        });
    }

    /** Closing the sign-in screen without signing in stores nothing and leaves the flag as it was. */
    @Test
    public void noFavouriteWithoutSigningIn() throws Exception {
        ApartmentDetailActivity detail = openFromSearch(launch(), ADDRESS, NAME);

        clickMenu(detail, R.id.action_favorite);
        AuthActivity auth = startNext(detail);
        auth.finish();
        idle();

        assertFalse(heart(detail).isChecked());
        assertFalse(app().getApplicationComponent().config().isLogged());
        assertEquals(Collections.singletonList(303L), serverFavourites(token(TENANT, TENANT_PASSWORD)));
    }

    /** The flag this device stores for the listing, read off the main thread as Room requires. */
    private boolean storedFlag(long id) throws Exception {
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            return worker.submit(() -> app().getApplicationComponent().persistenceDatabase()
                    .getFavoredSyncModelDao().getById(id).isFavorite()).get();
        } finally {
            worker.shutdown();
        }
    }

    /** Waits until the favourite request failed with the HTTP code (the app logs the failure). */
    private void awaitFailure(List<Throwable> before, int code) throws Exception {
        waitUntil("favourite request fails with " + code, () -> {
            for (Throwable t : Crashlytics.getLoggedExceptions()) {
                if (!before.contains(t) && t instanceof HttpException && ((HttpException) t).code() == code) return true;
            }
            return false;
        });
    }

    /**
     * The flag is set before the request; a 400 (already added or removed elsewhere) keeps it, any
     * other failure (here the listing was taken down meanwhile: 404) puts it back.
     */
    @Test
    public void flagStaysOn400AndRollsBackOnOtherErrors() throws Exception {
        signIn(TENANT, TENANT_PASSWORD, AppUserType.TENANT);
        String tenant = token(TENANT, TENANT_PASSWORD);
        ApartmentDetailActivity detail = openFromSearch(launch(), ADDRESS, NAME);
        assertFalse(heart(detail).isChecked());

        // Added from another device meanwhile: the server answers 400, the heart stays on.
        call("POST", "apartment/favorite", tenant, "apartment=101");
        List<Throwable> before = Crashlytics.getLoggedExceptions();
        int analytics = analytics().getLoggedEvents().size();
        clickMenu(detail, R.id.action_favorite);
        awaitFailure(before, 400);
        awaitAnalytics("add_to_wishlist", analytics);
        assertTrue(storedFlag(101));
        waitUntil("heart checked", () -> heart(detail).isChecked());

        // Removed elsewhere meanwhile: 400 again, the heart stays off.
        call("DELETE", "apartment/favorite/101", tenant, null);
        before = Crashlytics.getLoggedExceptions();
        analytics = analytics().getLoggedEvents().size();
        clickMenu(detail, R.id.action_favorite);
        awaitFailure(before, 400);
        awaitAnalytics("remove_from_wishlist", analytics);
        assertFalse(storedFlag(101));
        waitUntil("heart unchecked", () -> !heart(detail).isChecked());

        // The landlord takes the listing down: adding fails with 404 and the heart goes back off.
        call("DELETE", "apartment/101?delete=1", token("landlord@example.com", "landlord-pass1"), null);
        before = Crashlytics.getLoggedExceptions();
        clickMenu(detail, R.id.action_favorite);
        awaitFailure(before, 404);
        assertFalse(storedFlag(101));
        assertFalse(heart(detail).isChecked());
        assertFalse(serverFavourites(tenant).contains(101L));
    }
}
