/*
 * Checks how the search results list pages through the stub server when it is set to three results
 * a page, so the eight New York rentals arrive as pages of 3, 3 and 2. Each test drives loading by
 * scrolling to the last row inside waitUntil, which repeats the scroll on every poll until the
 * adapter holds all eight rows. The tests cover the order and uniqueness of the rows, which page a
 * restart replays, and recovery after the server drops during paging.
 */
package com.lanvinix.android.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanvinix.android.R;
import com.lanvinix.stubserver.StubServer;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Job 19: the results as a list that loads the next pages as it is scrolled. */
public class SearchListTest extends SearchScreens {

    /** The addresses of the rows loaded so far, from the top, scrolling the list down to its end. */
    private List<String> scrollThrough(RecyclerView list) throws Exception {
        List<String> addresses = new ArrayList<>();
        // The bound is read again on each pass, so rows added by pages that load during the scroll
        // are walked too.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle();
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            // A position that was scrolled to but is not laid out yet has no holder, so it is
            // skipped rather than failing.
            if (row == null) continue;
            for (String text : texts(row.itemView)) {
                // Only texts with this suffix count as a row's address, which leaves out prices
                // and the row's other labels.
                if (text.contains(", New York, NY")) addresses.add(text);
            }
        }
        return addresses;
    }

    @Test
    public void theListLoadsTheNextPagesAsItIsScrolled() throws Exception {
        server.setSearchPageSize(3);
        AppCompatActivity main = launchSearch();
        waitForSearch(main, "New York, NY, USA", "8 rentals");
        RecyclerView list = main.findViewById(R.id.list);
        // With three results a page, fewer than eight rows proves that only the first page has
        // loaded so far.
        assertTrue(list.getAdapter().getItemCount() < 8);

        waitUntil("every page", () -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return list.getAdapter().getItemCount() == 8;
        });
        List<String> addresses = scrollThrough(list);
        // The server's order: the promoted listing, then the newest; no row twice
        assertEquals(8, addresses.size());
        assertEquals("520 Amsterdam Avenue, New York, NY", addresses.get(0));
        // Eight distinct addresses from eight rows means no page was added twice.
        assertEquals(8, new java.util.HashSet<>(addresses).size());
        idle();
        assertEquals(8, list.getAdapter().getItemCount());
    }

    @Test
    public void laterPagesAreNotKeptAsTheLastSearch() throws Exception {
        server.setSearchPageSize(3);
        AppCompatActivity main = launchSearch();
        waitForSearch(main, "New York, NY, USA", "8 rentals");
        RecyclerView list = main.findViewById(R.id.list);
        waitUntil("every page", () -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return list.getAdapter().getItemCount() == 8;
        });

        // The next start replays the first page, not the last one loaded
        main.finish();
        main = launchSearch();
        waitForSearch(main, "New York, NY, USA", "8 rentals");
        RecyclerView again = main.findViewById(R.id.list);
        waitUntil("the first row", () -> findText(again, "520 Amsterdam Avenue") != null);
        assertTrue(again.getAdapter().getItemCount() < 8);
    }

    @Test
    public void aFailedNextPageShowsTheErrorAndRetryLoadsTheListAgain() throws Exception {
        server.setSearchPageSize(3);
        AppCompatActivity main = launchSearch();
        waitForSearch(main, "New York, NY, USA", "8 rentals");
        RecyclerView list = main.findViewById(R.id.list);
        // The port is kept so that the new server below listens where the app's API URL, taken
        // from the first server, already points.
        int port = server.getPort();
        server.stop();

        View error = main.findViewById(R.id.layoutError);
        waitUntil("the error", () -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return error.isShown();
        });

        server = new StubServer().start(port);
        // The page size is set again on the new server so that the retried load still pages by
        // three.
        server.setSearchPageSize(3);
        click(main.findViewById(R.id.btnRetry));
        waitUntil("every page", () -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return list.getAdapter().getItemCount() == 8;
        });
        assertTrue(!error.isShown());
    }
}
