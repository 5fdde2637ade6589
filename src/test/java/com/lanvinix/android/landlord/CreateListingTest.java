/*
 * Drives the landlord's listing creation end to end under Robolectric against the test backend. It
 * builds a listing through the Basic information, Overview and Lease step cards. It leaves and
 * reopens the draft, publishes it, recovers from server field errors, edits an existing listing
 * and checks the address suggestions. Checks read three places: the step cards' status icons, the
 * in-progress drafts in the app's Room database, and the apartment as the server stored it,
 * fetched through Backend. The fill helpers of LandlordTest are called in card order, and Publish
 * only shows once all three cards are complete.
 */
package com.lanvinix.android.landlord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanvinix.android.R;
import com.lanvinix.android.data.local.db.PersistenceDatabase;
import com.lanvinix.android.model.api.apartment.Amenity;
import com.lanvinix.android.model.api.apartment.DetailApartment;
import com.lanvinix.android.screens.landlord.create.CreateApartmentActivity;
import com.lanvinix.android.screens.landlord.create.creation.CreateStepsActivity;
import com.lanvinix.android.screens.landlord.create.creation.basic.address.SuggestAddressActivity;
import com.lanvinix.android.screens.landlord.create.creation.overview.photos.ApartmentPhotosAdapter;
import com.lanvinix.android.support.Backend;

import org.junit.Test;

import java.util.Collections;
import java.util.List;

/** Jobs 47 and 48: a listing made step by step, kept as a draft, then published. */
public class CreateListingTest extends LandlordTest {

    /**
     * Taken from the application's component, so reads see the same database the app under test
     * writes its drafts to.
     */
    private PersistenceDatabase db() {
        return app().getApplicationComponent().persistenceDatabase();
    }

    private List<DetailApartment> drafts() throws Exception {
        // The blocking read goes through background() so it leaves the main thread.
        return background(() -> db().getDetailApartmentDao().getInProgressApartments().blockingGet());
    }

    /** The status icon of a step card (0 BASIC ... 3 VERIFY). */
    private static int stepIcon(Activity create, int index) {
        // The index counts attached child views, so it matches a card's position only while every
        // card is laid out.
        RecyclerView cards = create.findViewById(R.id.recycler_view);
        ImageView icon = cards.getChildAt(index).findViewById(R.id.image_status);
        // The drawable's source resource id comes back through its shadow, so callers compare it
        // with R.drawable constants.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void createListingStepByStep() throws Exception {
        Activity main = launchAsLandlord();
        waitForText(main, "350 Broadway");
        assertNull("no drafts yet", findText(root(main), "In progress"));
        CreateApartmentActivity create = startListing(main);
        // With no Verification card, indexes 0, 1 and 2 of stepIcon are Basic information,
        // Overview and Lease.
        assertNull("no Verification card for a verified landlord", findText(root(create), "Verification"));
        fillBasic(create, "Brooklyn, NY, USA");
        // After Basic information only: card 0 complete, card 1 active, card 2 inactive.
        assertEquals(R.drawable.ic_step_complete, stepIcon(create, 0));
        assertEquals(R.drawable.ic_step_active, stepIcon(create, 1));
        assertEquals(R.drawable.ic_step_inactive, stepIcon(create, 2));

        // Leaving keeps the draft: it is listed in progress and reopens where it was left.
        press(create.findViewById(R.id.fab_close));
        // The close button first shows a confirmation dialog, and its exit button finishes the
        // screen.
        press(dialogRoot().findViewById(R.id.btn_exit));
        assertTrue(create.isFinishing());
        // MainActivity is resumed so that its list reloads and shows the draft in progress.
        main = backToMain();
        waitForText(main, "In progress");
        waitForText(main, "Brooklyn, NY, USA");
        tap(main, "Brooklyn, NY, USA");
        final CreateApartmentActivity reopened = startNext(main);
        // The draft loads asynchronously, so the test polls until the Basic card shows complete
        // again.
        waitUntil("the draft", () -> stepIcon(reopened, 0) == R.drawable.ic_step_complete);
        fillOverview(reopened, "Garden flat in Brooklyn");

        // The photos reopen with the draft; deleted ones are deleted on the server too, and fewer
        // than three photos hold the step back until another is added.
        final CreateStepsActivity photos = openStep(reopened, "Overview");
        // fillOverview left four photos (two from the camera, two from the gallery), and all four
        // come back with the draft.
        waitUntil("4 photos", () -> itemCount(photos, R.id.recycler_view) == 4);
        RecyclerView grid = photos.findViewById(R.id.recycler_view);
        // The server id of the photo at position 1 is kept so the server can be asked afterwards
        // whether it still exists.
        long deleted = ((ApartmentPhotosAdapter) grid.getAdapter()).getItems().get(1).getPicture().getId();
        shadowOf(photos).clickMenuItem(R.id.action_edit);
        idle();
        assertFalse("Next hides while editing", photos.findViewById(R.id.btn_next).isShown());
        // Selecting positions 1 and 2 and deleting them leaves 4 - 2 = 2 photos.
        press(grid.getChildAt(1));
        press(grid.getChildAt(2));
        press(photos.findViewById(R.id.btn_delete));
        assertEquals(2, itemCount(photos, R.id.recycler_view));
        tap(photos, "Done");
        // Two photos is below the minimum of three, so Next stays disabled.
        assertFalse("Next with two photos", nextEnabled(photos));
        Backend landlord = Backend.as(server, "landlord@example.com", "landlord-pass1");
        // A second DELETE answering 404 shows the app already removed the picture; it is polled
        // because that request may still be in flight.
        waitUntil("the picture deleted on the server", () -> landlord.status("DELETE", "apartment/pictures/" + deleted) == 404);
        // A third photo lifts the count to three, which enables Next again.
        takePhoto(photos, 3);
        // The Nexts move from photos to title and then to description; finishSteps presses the
        // last one, which closes the steps.
        next(photos);
        next(photos);
        finishSteps(photos, reopened);

        fillLease(reopened, "2400");
        assertEquals(R.drawable.ic_step_complete, stepIcon(reopened, 2));
        assertTrue("Publish", reopened.findViewById(R.id.btn_publish).isShown());

        // Exactly one draft: reopening went on with the same draft instead of starting a new one.
        List<DetailApartment> drafts = drafts();
        assertEquals(1, drafts.size());
        DetailApartment draft = drafts.get(0);
        assertEquals("Brooklyn, NY, USA", draft.getAddress().getShortAddress());
        assertEquals("2F", draft.getAddress().getApartmentNumber());
        // The latitude is stored as a string, so it is parsed and compared within 0.01.
        assertEquals(40.678, Double.parseDouble(draft.getAddress().getLatitude()), 0.01);
        assertEquals("condo", draft.getType());
        // fillBasic pressed the bedroom plus twice and the bathroom plus once, giving 2 and 1.0.
        assertEquals(Integer.valueOf(2), draft.getBedrooms());
        assertEquals(1.0f, draft.getBaths(), 0f);
        assertEquals(Integer.valueOf(850), draft.getSpace());
        assertEquals(Collections.singletonList(Amenity.GYM), draft.getAmenities());
        // Four photos, two deleted, one added: 4 - 2 + 1 = 3.
        assertEquals(3, draft.getApartmentPictures().size());
        assertEquals("Garden flat in Brooklyn", draft.getName());
        assertEquals(DESCRIPTION, draft.getDescription());
        // fillLease switched cats on and left dogs off.
        assertEquals(Boolean.TRUE, draft.getCat());
        assertEquals(Boolean.FALSE, draft.getDog());
        assertEquals(2400f, draft.getPrice(), 0f);
        assertEquals(Integer.valueOf(250), draft.getDepositPet());
        // The availability is stored in seconds, and fillLease picked a day ten days ahead, so it
        // exceeds the current time divided by 1000.
        assertTrue(draft.getAvailable() > System.currentTimeMillis() / 1000);
    }

    /** The listing of the landlord with this title, as the server stored it (GET apartment?active=1). */
    private JsonObject listed(String title) throws Exception {
        Backend landlord = Backend.as(server, "landlord@example.com", "landlord-pass1");
        // Each item wraps its apartment under "apartment"; only the first 50 active listings are
        // searched, and the first name match wins.
        for (JsonElement item : landlord.get("apartment?active=1&limit=50").getAsJsonObject().getAsJsonArray("items")) {
            JsonObject apartment = item.getAsJsonObject().getAsJsonObject("apartment");
            if (title.equals(apartment.get("name").getAsString())) return apartment;
        }
        // A null result lets tests assert that a listing was never published.
        return null;
    }

    /** A field's errors as CreateApartmentErrorsDao keeps them for the draft, or null. */
    private String storedError(long apartmentId, String field) throws Exception {
        return background(() -> {
            // The field names the column to read; there is at most one row per draft, looked up by
            // its id.
            try (android.database.Cursor c = db().query("SELECT " + field + " FROM CreateApartmentErrors WHERE apartmentId = ?",
                    new Object[]{apartmentId})) {
                // No row for the draft, or an SQL NULL in the column, both give null.
                return c.moveToFirst() ? c.getString(0) : null;
            }
        });
    }

    @Test
    public void publishListing() throws Exception {
        Activity main = launchAsLandlord();
        waitForText(main, "350 Broadway");
        CreateApartmentActivity create = startListing(main);
        fillBasic(create, "Brooklyn, NY, USA");
        fillOverview(create, "Garden flat in Brooklyn");
        fillLease(create, "2400");

        // Publishing first goes to the server, so the test polls until the completion screen has
        // been started.
        press(create.findViewById(R.id.btn_publish));
        waitUntil("the complete screen", () -> shadowOf(create).peekNextStartedActivity() != null);
        Child<Activity> complete = startChild(create);
        waitForText(complete.activity, "Your listing is published");
        press(complete.activity.findViewById(R.id.btn_done));
        // The Done result is handed back to the creation screen, which then finishes.
        complete.returnResult();
        assertTrue("the creation screen closes", create.isFinishing());

        JsonObject stored = listed("Garden flat in Brooklyn");
        assertNotNull("the server lists the new listing", stored);
        assertEquals("condo", stored.get("type").getAsString());
        assertEquals(2, stored.get("bedrooms").getAsInt());
        assertEquals(850, stored.get("space").getAsInt());
        assertEquals(2400, stored.get("price").getAsInt());
        assertEquals(250, stored.get("depositPet").getAsInt());
        assertTrue(stored.get("cat").getAsBoolean());
        // Amenities reach the server as a JSON array of lower-case names.
        assertEquals("[\"gym\"]", stored.get("amenities").toString());
        // All four photos from fillOverview are kept here, since none were deleted.
        assertEquals(4, stored.getAsJsonArray("apartmentPictures").size());
        assertEquals(DESCRIPTION, stored.get("description").getAsString());
        assertEquals("active", stored.get("listingStatus").getAsString());
        // A published listing no longer has a local draft.
        assertTrue("the draft is gone", drafts().isEmpty());

        // Back on My properties the listing is listed first, and no draft is left in progress.
        main = backToMain();
        final RecyclerView listedCards = main.findViewById(R.id.properties_listed).findViewById(R.id.recycler_view);
        // The list loads after MainActivity resumes, so its count is polled until it reaches 10.
        waitUntil("10 listed", () -> listedCards.getAdapter().getItemCount() == 10);
        // Scrolling to the top lays out the first card, so its text can be found.
        listedCards.scrollToPosition(0);
        waitForText(main, "Brooklyn, NY, USA");
        assertNull(findText(root(main), "In progress"));
    }

    @Test
    public void serverFieldErrorsAreKeptAndShownOnTheFailingSteps() throws Exception {
        Activity main = launchAsLandlord();
        waitForText(main, "350 Broadway");
        final CreateApartmentActivity create = startListing(main);
        fillBasic(create, "Brooklyn, NY, USA");
        // This title is shorter than the server accepts.
        fillOverview(create, "Loft");
        // A rent of 0 lets the Lease step finish, and the server then rejects the price.
        fillLease(create, "0");

        // The server finds the title too short and the rent missing: the errors are stored for the
        // draft, and the Overview and Lease cards show them.
        press(create.findViewById(R.id.btn_publish));
        waitForText(create, "Something went wrong");
        // The draft's id keys the rows of stored errors.
        long id = drafts().get(0).getId();
        waitUntil("the stored errors", () -> storedError(id, "name") != null);
        assertTrue(storedError(id, "name").contains("too short"));
        assertTrue(storedError(id, "price").contains("Please enter the monthly rent."));
        // Space had no error, so its column reads null.
        assertNull(storedError(id, "space"));
        // Overview (1) and Lease (2) turn to the error icon, while Basic information (0) stays
        // complete.
        waitUntil("the cards in error", () -> stepIcon(create, 1) == R.drawable.ic_step_error
                && stepIcon(create, 2) == R.drawable.ic_step_error);
        assertEquals(R.drawable.ic_step_complete, stepIcon(create, 0));
        assertFalse("no Publish while a step is in error", create.findViewById(R.id.btn_publish).isShown());
        // The rejected listing is not among the active listings.
        assertNull(listed("Loft"));

        // Each failing step shows the server's message on its field; new values clear the errors.
        CreateStepsActivity steps = openStep(create, "Overview");
        // Next moves from the photos page to the title page, where the stored message is shown on
        // the field.
        next(steps);
        waitForText(steps, "This value is too short. It should have 5 characters or more.");
        type(steps.findViewById(R.id.field_title), "Loft in Brooklyn");
        next(steps);
        finishSteps(steps, create);
        steps = openStep(create, "Lease");
        // Next moves from the date page to the rent page, which carries the price error.
        next(steps);
        waitForText(steps, "Please enter the monthly rent.");
        type(steps.findViewById(R.id.field_monthly_price), "2400");
        finishSteps(steps, create);
        waitUntil("the cards complete", () -> stepIcon(create, 1) == R.drawable.ic_step_complete
                && stepIcon(create, 2) == R.drawable.ic_step_complete);
        // Saving a new title drops the stored name error.
        assertNull(storedError(id, "name"));
        press(create.findViewById(R.id.btn_publish));
        waitUntil("the complete screen", () -> shadowOf(create).peekNextStartedActivity() != null);
        // With both errors fixed, the server accepts the listing under its new title at the new
        // rent.
        assertEquals(2400, listed("Loft in Brooklyn").get("price").getAsInt());
    }

    @Test
    public void updateAListing() throws Exception {
        // My properties > listing 101 > its public page > Edit.
        Activity main = launchAsLandlord();
        waitForText(main, "350 Broadway, New York, NY");
        tap(main, "350 Broadway, New York, NY");
        Activity listing = startNext(main);
        waitForText(listing, "Ben Bidder");
        shadowOf(listing).clickMenuItem(R.id.action_more);
        idle();
        tap(dialogRoot(), "View property");
        Activity publicPage = startNext(listing);
        waitForText(publicPage, "Edit");
        tap(publicPage, "Edit");
        final CreateApartmentActivity edit = startNext(publicPage);
        // An existing listing opens with all its cards complete, so Publish shows at once.
        waitUntil("the listing's steps", () -> edit.findViewById(R.id.btn_publish).isShown());

        // Two more photos (three at least), a new title and a longer description.
        CreateStepsActivity steps = openStep(edit, "Overview");
        // Listing 101 has a single photo on the server.
        waitUntil("its photo", () -> itemCount(steps, R.id.recycler_view) == 1);
        assertFalse("Next with one photo", nextEnabled(steps));
        // Two more photos reach the minimum of three.
        takePhoto(steps, 2);
        takePhoto(steps, 3);
        next(steps);
        // The title page is prefilled with the stored title.
        assertEquals("Sunny studio in Tribeca", textOf(steps.findViewById(R.id.field_title)));
        type(steps.findViewById(R.id.field_title), "Sunny studio in Tribeca, renovated");
        next(steps);
        type(steps.findViewById(R.id.field_description), DESCRIPTION);
        finishSteps(steps, edit);

        // Publishing updates the listing (POST apartment/101); it stays no draft.
        press(edit.findViewById(R.id.btn_publish));
        waitUntil("the complete screen", () -> shadowOf(edit).peekNextStartedActivity() != null);
        JsonObject stored = Backend.as(server, "landlord@example.com", "landlord-pass1").get("apartment/101").getAsJsonObject();
        assertEquals("Sunny studio in Tribeca, renovated", stored.get("name").getAsString());
        assertEquals(DESCRIPTION, stored.get("description").getAsString());
        // The one stored photo plus two new ones: 1 + 2 = 3.
        assertEquals(3, stored.getAsJsonArray("apartmentPictures").size());
        // The lease step was not opened, and the highest price stays 3100.
        assertEquals(3100, stored.get("priceHighest").getAsInt());
        assertTrue(drafts().isEmpty());
    }

    @Test
    public void addressSuggestionsNeedThreeLettersAndSkipCountries() throws Exception {
        Activity main = launchAsLandlord();
        waitForText(main, "350 Broadway");
        CreateStepsActivity steps = openStep(startListing(main), "Basic information");
        // Tapping the address field starts SuggestAddressActivity for a result.
        press(steps.findViewById(R.id.field_address).findViewById(R.id.edit_text));
        Child<SuggestAddressActivity> suggest = startChild(steps);
        // A PublishSubject drops what is typed before it has observers, so typing waits until the
        // screen subscribes.
        waitUntilListening(suggest.activity);
        View input = suggest.activity.findViewById(R.id.input_address);

        // Countries are left out of the suggestions.
        type(input, "Bos");
        waitForText(suggest.activity, "Boston, MA, USA");
        // Countries are filtered out, and a query matching only countries gives an empty list.
        type(input, "United");
        waitUntil("no suggestion", () -> itemCount(suggest.activity, R.id.recycler_view) == 0);
        // Fewer than three letters clear the suggestions.
        type(input, "New");
        waitForText(suggest.activity, "New York, NY, USA");
        // Cutting the query to two letters empties the list.
        type(input, "Ne");
        waitUntil("the list cleared", () -> itemCount(suggest.activity, R.id.recycler_view) == 0);
        // The screen only finishes when a suggestion is picked.
        assertFalse("nothing picked", suggest.activity.isFinishing());
    }
}
