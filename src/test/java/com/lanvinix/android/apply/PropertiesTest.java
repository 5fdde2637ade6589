/*
 * Covers the tenant's Properties tab, opened as bottom-navigation index 2, and the full lists
 * behind its see-all buttons. The data comes from seeded content plus favourites, applications and
 * accepted rentals created through the backend before sign-in. propertiesTab signs in, opens the
 * tab and waits for a text that marks loaded data. seeAll taps a section's button and returns the
 * started activity, and list finds the recycler inside a section. Each test checks what its
 * section shows, then opens a row's detail screen or removes a favourite.
 */
package com.lanvinix.android.apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanvinix.android.R;
import com.lanvinix.android.model.support.AppUserType;
import com.lanvinix.android.screens.apply.details.ApplyDetailActivity;
import com.lanvinix.android.screens.apply.details.RentedDetailActivity;
import com.lanvinix.android.support.Backend;

import org.junit.Test;

/** Jobs 33 to 36: the tenant's Properties tab and the lists behind its "see all" buttons. */
public class PropertiesTest extends TenantTest {

    /**
     * shows is any text expected only once the tab's data has arrived. Waiting on it keeps the
     * callers' assertions from running against an empty layout.
     */
    private AppCompatActivity propertiesTab(String email, String password, String shows) throws Exception {
        signIn(email, password, AppUserType.TENANT);
        AppCompatActivity main = openTab(2);
        waitForText(main, shows);
        return main;
    }

    private Activity seeAll(AppCompatActivity main, int section) throws Exception {
        // section is a container id such as R.id.properties_favorites. Each section has its own
        // btn_see_all, so the button is looked up inside that container, not across the whole
        // activity.
        View button = main.findViewById(section).findViewById(R.id.btn_see_all);
        waitUntil("see all", button::isShown);
        click(button);
        return startNext(main);
    }

    private static RecyclerView list(View root, int id) {
        // Like seeAll, this searches within the section so it gets that section's recycler_view
        // and not another one's.
        return root.findViewById(id).findViewById(R.id.recycler_view);
    }

    @Test
    public void propertiesTab() throws Exception {
        // Favouring listing 303 first gives the Favorites section an entry for the US$1,050 check
        // below.
        Backend.as(server, "tenant2@example.com", "tenant2-pass1").post("apartment/favorite", "apartment=303");
        AppCompatActivity main = propertiesTab("tenant2@example.com", "tenant2-pass1", "2250 North Clark Street");

        View places = main.findViewById(R.id.properties_places);
        assertNotNull(findText(places, "1200 Brickell Avenue, Miami, FL"));
        assertNotNull(findText(places, "US$2,150 / month"));
        View applications = main.findViewById(R.id.properties_applications);
        assertNotNull(findText(applications, "350 Broadway, New York, NY"));
        assertNotNull(findText(applications, "Your offer: US$3,100"));
        assertNotNull(findText(applications, "Highest offer"));
        assertNotNull(findText(main.findViewById(R.id.properties_favorites), "US$1,050"));

        // Tapping the first application row must open ApplyDetailActivity, confirmed by its "Your
        // offer" label.
        click(list(applications, R.id.properties_applications).getChildAt(0));
        ApplyDetailActivity detail = startNext(main);
        waitForText(detail, "Your offer");
    }

    @Test
    public void applicationsActiveAndArchived() throws Exception {
        Backend tenant2 = Backend.as(server, "tenant2@example.com", "tenant2-pass1");
        // Applies to listing 102 and withdraws at once, so the application shows in Archive with a
        // withdrawal note. Its id is kept to check which detail opens.
        long withdrawn = tenant2.post("apartment/apply", "apartmentId=102&price=3200&deposit=3175").getAsJsonObject().get("id").getAsLong();
        tenant2.delete("apartment/apply/" + withdrawn);
        AppCompatActivity main = propertiesTab("tenant2@example.com", "tenant2-pass1", "Applications");

        Activity list = seeAll(main, R.id.properties_applications);
        waitForText(list, "Archive");
        View active = list.findViewById(R.id.recycler_active_apply);
        View archive = list.findViewById(R.id.recycler_archive_apply);
        assertNotNull(findText(active, "350 Broadway, New York, NY"));
        assertNotNull(findText(archive, "245 West 23rd Street, New York, NY"));
        assertNotNull(findText(archive, "You withdrew this application"));

        // archive is the archive recycler itself, so its first child is the withdrawn
        // application's row.
        click(((RecyclerView) archive).getChildAt(0));
        ApplyDetailActivity detail = startNext(list);
        waitForText(detail, "Property details");
        // The detail screen must be started with the withdrawn application's id under this extra
        // key.
        assertEquals(withdrawn, detail.getIntent().getLongExtra("com.lanvinix.android.extras.ID", 0));
    }

    @Test
    public void favouritesAndUnfavourite() throws Exception {
        Backend tenant = Backend.as(server, "tenant@example.com", "tenant-pass1");
        // The wait below expects a server total of 10 after one removal, a count that depends on
        // these ten plus any favourites the seed already holds.
        for (long id : new long[]{101, 102, 103, 104, 105, 106, 107, 108, 201, 202}) tenant.post("apartment/favorite", "apartment=" + id);
        AppCompatActivity main = propertiesTab("tenant@example.com", "tenant-pass1", "Favorites");

        Activity list = seeAll(main, R.id.properties_favorites);
        RecyclerView favourites = list.findViewById(R.id.recycler_view);
        waitForText(list, "350 Broadway, New York, NY");
        // Unfavouring the first row, 350 Broadway, is checked twice: on the server total and in
        // the list, each with its own wait because both update asynchronously.
        click(favourites.getChildAt(0).findViewById(R.id.buttonFavorite));
        waitUntil("the favourite removed", () -> tenant.get("apartment/favorite").getAsJsonObject().get("total").getAsInt() == 10);
        waitUntil("the row gone", () -> findText(favourites, "350 Broadway") == null);
        // Only the tapped row goes; the neighbouring listing stays in the list.
        assertNotNull(findText(favourites, "245 West 23rd Street, New York, NY"));
    }

    @Test
    public void placesIRent() throws Exception {
        Backend tenant = Backend.as(server, "tenant@example.com", "tenant-pass1");
        Backend landlord = Backend.as(server, "landlord@example.com", "landlord-pass1");
        // For each of four listings, the tenant applies and submits at rent 5000, and the landlord
        // accepts. applyAndSubmit's result forms the last segment of the accept path.
        for (long id : new long[]{102, 103, 201, 301}) {
            landlord.put("apartment/apply/accept/" + tenant.applyAndSubmit(id, 5000), new com.google.gson.JsonObject());
        }
        AppCompatActivity main = propertiesTab("tenant@example.com", "tenant-pass1", "My place");

        Activity list = seeAll(main, R.id.properties_places);
        RecyclerView places = list.findViewById(R.id.recycler_view);
        waitForText(list, "680 North Michigan Avenue, Chicago, IL");
        // The count of 4 equals the four acceptances above, so the list must hold nothing else for
        // this tenant.
        assertEquals(4, places.getAdapter().getItemCount());

        click(places.getChildAt(0));
        RentedDetailActivity rental = startNext(list);
        waitForText(rental, "680 North Michigan Avenue");
    }
}
