/*
 * Checks the first screen each kind of user lands on. The tenant case launches with no sign-in and
 * the landlord case signs in first. Each launches the main activity, reads the bottom navigation's
 * item count and selected item, and identifies the tab by the fragment shown in the container.
 */
package com.lanvinix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.lanvinix.android.model.support.AppUserType;
import com.lanvinix.android.screens.properties.landlord.LandlordPropertiesFragment;
import com.lanvinix.android.screens.search.SearchFragment;
import com.lanvinix.android.support.AppTest;

import org.junit.Test;

/** The start: the manifest's App builds its Dagger component, then the launcher MainActivity opens its tabs. */
public class AppStartTest extends AppTest {

    /**
     * Returns the first fragment in the container that is not hidden, or null if there is none. A
     * null result makes the instanceof checks below fail.
     */
    private Fragment shownTab(AppCompatActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.container && !f.isHidden()) return f;
        }
        return null;
    }

    @Test
    public void tenantStartsOnTheSearchTab() throws Exception {
        // A non-null config proves the application component was built before any activity starts.
        assertNotNull(app().getApplicationComponent().config());
        AppCompatActivity activity = (AppCompatActivity) launch();
        AHBottomNavigation nav = activity.findViewById(R.id.bottomNavigation);
        // Four tabs without a sign-in, against three for the landlord below. Item 0 is selected at
        // start in both cases.
        assertEquals(4, nav.getItemsCount());
        assertEquals(0, nav.getCurrentItem());
        assertTrue(shownTab(activity) instanceof SearchFragment);
        // its first search shown, rows included (nothing of it is left running into the next test)
        RecyclerView list = activity.findViewById(R.id.list);
        // getChildCount counts the rows the list has laid out, so it stays 0 until results are
        // bound.
        waitUntil("the first search's rows", () -> activity.findViewById(R.id.searchTotal).isShown()
                && list.getChildCount() > 0);
    }

    @Test
    public void signedInLandlordStartsOnThePropertiesTab() throws Exception {
        // The session must exist before launch(), because the tab set is checked right after
        // start.
        signIn("landlord@example.com", "landlord-pass1", AppUserType.LANDLORD);

        AppCompatActivity activity = (AppCompatActivity) launch();
        AHBottomNavigation nav = activity.findViewById(R.id.bottomNavigation);
        assertEquals(3, nav.getItemsCount());
        assertEquals(0, nav.getCurrentItem());
        assertTrue(shownTab(activity) instanceof LandlordPropertiesFragment);
    }
}
