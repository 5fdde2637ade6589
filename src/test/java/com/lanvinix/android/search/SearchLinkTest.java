package com.lanvinix.android.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;

import com.lanvinix.android.screens.apartment.ApartmentDetailActivity;
import com.lanvinix.android.screens.main.MainActivity;

import org.junit.Test;

import static org.robolectric.Shadows.shadowOf;

/** Job 21: a web link opens the app on a search or on a listing. */
public class SearchLinkTest extends SearchScreens {

    /** The link as a browser hands it on: to the activity whose intent filter takes it. */
    private Intent link(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo info = app().getPackageManager().resolveActivity(intent, 0);
        return intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
    }

    @Test
    public void linksOpenASearchOrAListing() throws Exception {
        // A search link while the app runs: the single-task MainActivity gets it as a new intent
        Activity main = launchSearch();
        waitForSearch(main, "New York, NY, USA", "8 rentals");
        Intent search = link("https://listings.example/apartments/s/Chicago");
        assertEquals(MainActivity.class.getName(), search.getComponent().getClassName());
        new Instrumentation().callActivityOnNewIntent(main, search);
        idle();
        waitForSearch(main, "Chicago, IL, USA", "7 rentals");
        main.finish();

        // A search link that starts the app
        main = start(link("https://listings.example/apartments/s/San%20Francisco"));
        waitForSearch(main, "San Francisco, CA, USA", "8 rentals");
        main.finish();

        Activity listing = startNext(start(link("https://listings.example/apartments/101-sunny-studio-in-tribeca")));
        assertEquals(ApartmentDetailActivity.class, listing.getClass());
        waitForText(listing, "Sunny studio in Tribeca");
    }

    @Test
    public void aLinkToNeitherOpensOnlyTheSearchTab() throws Exception {
        Activity main = start(link("https://listings.example/apartments/about-us"));
        waitForSearch(main, "New York, NY, USA", "8 rentals");
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
