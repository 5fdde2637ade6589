/*
 * Follows a listing owner's avatar from the details screen to that user's profile. It checks what
 * the profile lists, how its listings and phone hand off to other screens, and that reporting the
 * user is stored only once. A second test loads two pages of listings and recreates the activity,
 * as a rotation would, to check that the loaded rows survive.
 */
package com.lanvinix.android.listing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.lanvinix.android.R;
import com.lanvinix.android.model.support.AppUserType;
import com.lanvinix.android.screens.apartment.ApartmentDetailActivity;
import com.lanvinix.android.screens.profile.open.OpenProfileActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Job 30: another user's profile and listings, calling and reporting that user. */
public class OpenProfileTest extends ListingTest {

    @Test
    public void ownerProfileShowsTheirListingsAndCanBeReported() throws Exception {
        signIn(TENANT, TENANT_PASSWORD, AppUserType.TENANT);
        ApartmentDetailActivity detail = openFromSearch(launch(), "350 Broadway", "Sunny studio in Tribeca");

        // The avatar inside the owner card opens the profile, and startNext hands back the profile
        // screen it started.
        click(detail.findViewById(R.id.userView).findViewById(R.id.img_avatar));
        OpenProfileActivity profile = startNext(detail);
        assertShown(profile, "Larry Landlord");
        assertShown(profile, "I rent out a few apartments");
        waitForText(profile, "Larry's properties");

        // The listings still on offer: not the inactive, expired or rented ones.
        RecyclerView list = profile.findViewById(R.id.recycler_apartments);
        // Eight rows are the owner's listings still on offer. That is fewer than the ten a first
        // page holds in the next test, so Show more stays hidden.
        waitUntil("listings", () -> list.getAdapter().getItemCount() == 8);
        assertFalse(profile.findViewById(R.id.btn_show_more).isShown());
        waitForText(profile, "245 West 23rd Street");

        // A listing opens its details.
        tap(findText(root(profile), "245 West 23rd Street"));
        Intent next = shadowOf(profile).getNextStartedActivity();
        assertEquals(ApartmentDetailActivity.class.getName(), next.getComponent().getClassName());
        // The details screen gets listing 102 through the ID extra, and 0 is only the fallback for
        // a missing extra.
        assertEquals(102L, next.getLongExtra("com.lanvinix.android.extras.ID", 0));

        click(profile.findViewById(R.id.text_phone));
        Intent dial = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13105550123", dial.getDataString());

        clickMenu(profile, R.id.action_more);
        clickSheetItem("Report profile");
        // The test waits for the dialog that confirms the report before reading the complaint
        // records.
        waitUntil("confirmation", () -> ShadowDialog.getLatestDialog() != null
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "User reported") != null);
        String complaint = server.getRecords("complaints").get(0);
        // toId 2 is the profile's user, the landlord, and "about" marks a complaint against a user
        // rather than a listing.
        assertTrue(complaint, complaint.contains("\"about\":\"user\"") && complaint.contains("\"toId\":2"));

        clickMenu(profile, R.id.action_more);
        clickSheetItem("Report profile");
        waitForText(profile, "You have already reported this user");
        // The second report adds no record, so the count stays at one while the app shows the
        // refusal.
        assertEquals(1, server.getRecords("complaints").size());
    }

    @Test
    public void theLoadedPagesStayWhenTheScreenIsRecreated() throws Exception {
        signIn(TENANT, TENANT_PASSWORD, AppUserType.TENANT);
        ApartmentDetailActivity detail = openByLink(104, "Quiet 3-bedroom townhouse in Upper West Side");
        click(detail.findViewById(R.id.userView).findViewById(R.id.img_avatar));
        OpenProfileActivity profile = startNext(detail);
        RecyclerView list = profile.findViewById(R.id.recycler_apartments);
        // Ten listings fill the first page, and Show more fetches the remaining four, fourteen in
        // all.
        waitUntil("the first page", () -> list.getAdapter().getItemCount() == 10);
        click(profile.findViewById(R.id.btn_show_more));
        waitUntil("the second page", () -> list.getAdapter().getItemCount() == 14);

        // As on a rotation: the new screen shows both pages, and no Show more.
        profile.recreate();
        // recreate builds a new activity instance, so the test waits until recreated returns one
        // that differs from the old screen.
        waitUntil("the new screen", () -> recreated(profile) != profile);
        OpenProfileActivity again = recreated(profile);
        RecyclerView shown = again.findViewById(R.id.recycler_apartments);
        waitUntil("both pages again", () -> shown.getAdapter().getItemCount() == 14);
        // With both pages restored there is nothing left to load, so Show more stays hidden.
        assertFalse(again.findViewById(R.id.btn_show_more).isShown());
    }
}
