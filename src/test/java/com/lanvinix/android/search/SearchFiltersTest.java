/*
 * Checks the filters fragment that opens over the search tab: dragging the price bar, choosing
 * types and amenities, and Find closing the fragment and running the search again with the
 * selection. The selection is kept for a search of a new place and cleared by Reset. The price is
 * set with raw touch events at positions computed from the bar's padding, width and step count.
 */
package com.lanvinix.android.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lanvinix.android.R;

import org.junit.Test;

import me.bendik.simplerangeview.SimpleRangeView;

/** Job 20: the filter screen that slides over the search tab, and the searches that use its selection. */
public class SearchFiltersTest extends SearchScreens {

    private View openFilters(AppCompatActivity main) {
        click(main.findViewById(R.id.filterIcon));
        // The fragment is found by its tag, and its view is the screen the other helpers search.
        Fragment filters = main.getSupportFragmentManager().findFragmentByTag("FiltersFragment");
        return filters.getView();
    }

    /** Drags the price bar's end handle to a step, as a finger does. */
    private void dragPriceEndTo(View screen, int step) {
        SimpleRangeView bar = screen.findViewById(R.id.priceRangeBar);
        // The handle radius is 10 dp in pixels, and the handle centres travel between left and
        // left plus track.
        float radius = 10 * bar.getResources().getDisplayMetrics().density;
        float left = bar.getPaddingLeft() + radius;
        float track = bar.getWidth() - bar.getPaddingRight() - radius - left;
        float y = bar.getHeight() / 2f;
        // The touch starts at the track's end, where the end handle sits while any price is
        // allowed.
        touch(bar, MotionEvent.ACTION_DOWN, left + track, y);
        // The step maps linearly to x = left + track × step / (count − 1), so the last step lands
        // at the far end.
        touch(bar, MotionEvent.ACTION_MOVE, left + track * step / (bar.getCount() - 1), y);
        touch(bar, MotionEvent.ACTION_UP, left + track * step / (bar.getCount() - 1), y);
        idle();
    }

    private static String priceLabel(View screen) {
        return ((TextView) screen.findViewById(R.id.priceLabel)).getText().toString();
    }

    @Test
    public void appliedFiltersRunTheSearchAgain() throws Exception {
        AppCompatActivity main = launchSearch();
        waitForSearch(main, "New York, NY, USA", "8 rentals");

        View screen = openFilters(main);
        assertEquals("Any price", priceLabel(screen));
        // Step 119 gives the 3,000 cap shown on the label.
        dragPriceEndTo(screen, 119);
        assertEquals("Up to US$3,000", priceLabel(screen));
        clickText(screen, "Apartment");
        clickText(screen, "Room");
        clickText(screen, "Dogs allowed");
        clickText(screen, "Elevator");
        // Only one of the two labels tapped above counts toward the amenities count.
        assertEquals("1 selected", ((TextView) screen.findViewById(R.id.amenitiesCount)).getText().toString());
        clickText(screen, "Find");
        idle();
        // Find removes the filters fragment.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("FiltersFragment"));

        // The filtered New York search leaves a single rental, whose row must show in the list.
        waitForSearch(main, "New York, NY, USA", "1 rental");
        RecyclerView list = main.findViewById(R.id.list);
        waitUntil("the row", () -> findText(list, "1290 Lexington Avenue") != null);
    }

    @Test
    public void theSelectionStaysForLaterSearchesUntilReset() throws Exception {
        AppCompatActivity main = launchSearch();
        waitForSearch(main, "New York, NY, USA", "8 rentals");
        View screen = openFilters(main);
        dragPriceEndTo(screen, 119);
        clickText(screen, "Dogs allowed");
        clickText(screen, "Find");
        // The price cap and Dogs allowed alone leave 2 of New York's 8 rentals.
        waitForSearch(main, "New York, NY, USA", "2 rentals");

        // A new place is searched with the same filters
        click(main.findViewById(R.id.searchBar));
        Activity place = startNext(main);
        clickRow(place, "Chicago, IL");
        returnResult(main, place);
        // The kept filters cut Chicago's 7 rentals down to 1.
        waitForSearch(main, "Chicago, IL, USA", "1 rental");

        // The filter screen shows the selection again; with an amenity chosen too, Reset and Find search
        // without any of it
        screen = openFilters(main);
        assertEquals("Up to US$3,000", priceLabel(screen));
        clickText(screen, "Elevator");
        clickText(screen, "Reset");
        assertEquals("Any price", priceLabel(screen));
        // Reset hides the amenities count along with clearing the price.
        assertTrue(screen.findViewById(R.id.amenitiesCount).getVisibility() != View.VISIBLE);
        clickText(screen, "Find");
        // Without filters Chicago again shows all 7 rentals.
        waitForSearch(main, "Chicago, IL, USA", "7 rentals");
    }
}
