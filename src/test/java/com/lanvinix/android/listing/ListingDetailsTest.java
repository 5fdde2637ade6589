package com.lanvinix.android.listing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.github.chrisbanes.photoview.PhotoView;
import com.lanvinix.android.R;
import com.lanvinix.android.screens.apartment.ApartmentDetailActivity;
import com.lanvinix.android.screens.apartment.FullscreenGalleryActivity;

import org.junit.Test;

/** Jobs 22, 24, 26 and 27: the details of a listing and the ways it leaves the app. */
public class ListingDetailsTest extends ListingTest {

    private static final String MLS_NAME = "Quiet 3-bedroom townhouse in Upper West Side";

    private boolean eventSent(String event, long id) {
        for (String e : server.getRecords("events")) {
            if (e.contains("\"event\":\"" + event + "\"") && e.contains("\"listingId\":" + id)) return true;
        }
        return false;
    }

    /** Job 22: an agent's listing from the search results, its gallery, and the view reported. */
    @Test
    public void searchResultOpensTheDetailsAndTheGallery() throws Exception {
        Activity main = launch();
        ApartmentDetailActivity detail = openFromSearch(main, "520 Amsterdam Avenue", MLS_NAME);

        assertShown(detail, "520 Amsterdam Avenue, New York");
        assertShown(detail, "3 beds");
        assertShown(detail, "2.5 baths");
        assertShown(detail, "1,394 sq ft");
        assertShown(detail, "Cats allowed");
        assertShown(detail, "Dogs allowed");
        assertShown(detail, "Hardwood floors");
        assertShown(detail, "Security deposit");
        assertShown(detail, "US$5,150");
        // An agent's listing shows the company card instead of the owner, and the MLS provider's logo.
        assertShown(detail, "Skyline Realty");
        assertShown(detail, "+ 1 (212) 555-0100");
        assertEquals(View.GONE, detail.findViewById(R.id.userView).getVisibility());
        waitUntil("provider logo", () -> detail.findViewById(R.id.providerLogo).isShown());
        waitUntil("details_viewed event", () -> eventSent("details_viewed", 104));

        RecyclerView gallery = detail.findViewById(R.id.gallery);
        assertEquals(4, gallery.getAdapter().getItemCount());
        // A refresh of the listing may bind the gallery again: its rows come with the next layout.
        waitUntil("the gallery's second photo", () -> gallery.getChildAt(1) != null);
        click(gallery.getChildAt(1));
        FullscreenGalleryActivity fullscreen = startNext(detail);
        ViewPager pager = fullscreen.findViewById(R.id.viewPager);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertTrue(shown(root(fullscreen), PhotoView.class).size() > 0);
        waitUntil("gallery_viewed event", () -> eventSent("gallery_viewed", 104));
    }

    /** Job 24: the more menu shares the listing's public link. */
    @Test
    public void shareSendsTheListingLink() throws Exception {
        ApartmentDetailActivity detail = openByLink(104, MLS_NAME);

        clickMenu(detail, R.id.action_more);
        clickSheetItem("Share listing");

        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://listings.example/apartment/104/520-amsterdam-avenue-new-york",
                send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(MLS_NAME, send.getStringExtra(Intent.EXTRA_SUBJECT));
        waitUntil("shared event", () -> eventSent("shared", 104));
    }

    /**
     * Job 26: a listing handled on its provider's site applies there; an agent's listing offers its
     * original page in the more menu.
     */
    @Test
    public void originalListingOpensInTheBrowser() throws Exception {
        ApartmentDetailActivity external = openByLink(108, "Cozy 1-bedroom apartment in Jersey City");
        click(external.findViewById(R.id.applyButton));
        Intent browser = shadowOf(external).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(server.getOrigin() + "/listing/bondnewyork/EXT-108", browser.getDataString());

        ApartmentDetailActivity mls = openByLink(104, MLS_NAME);
        clickMenu(mls, R.id.action_more);
        clickSheetItem("Original listing");
        browser = shadowOf(mls).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(server.getOrigin() + "/listing/listhub/LH-800104", browser.getDataString());
        waitUntil("external event", () -> eventSent("external", 104));
    }

    /** Job 27: tapping the address shows it in a maps app. */
    @Test
    public void addressOpensInAMapsApp() throws Exception {
        ApartmentDetailActivity detail = openByLink(104, MLS_NAME);

        click(detail.findViewById(R.id.address));

        Intent maps = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        assertEquals("geo", maps.getData().getScheme());
        assertEquals("0,0?q=520 Amsterdam Avenue, New York, NY", maps.getData().getSchemeSpecificPart());
        waitUntil("map_viewed event", () -> eventSent("map_viewed", 104));
    }
}
