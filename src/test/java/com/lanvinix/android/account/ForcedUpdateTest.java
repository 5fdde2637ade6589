/*
 * Raises the server's minimum app version to 27. The launch's request is then refused, and the app
 * starts its update screen from the application context with FLAG_ACTIVITY_CLEAR_TASK set. The
 * test then builds that screen and checks that its Update button opens the store page for the
 * app's package.
 */
package com.lanvinix.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lanvinix.android.screens.general.UpdateNeededActivity;

import org.junit.Test;

/** Job 14: the backend refuses this app version (HTTP 426) and the app asks for an update. */
public class ForcedUpdateTest extends AccountTest {

    @Test
    public void aRefusedVersionOpensTheUpdateScreenWhichOpensTheStore() throws Exception {
        server.setMinAppVersion(27);
        Activity main = launch();
        // Polled on the application's shadow, because the start comes from the app context, not
        // from the activity.
        waitUntil("a screen to be started", () -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent next = shadowOf(app()).peekNextStartedActivity();
        assertEquals(UpdateNeededActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        UpdateNeededActivity update = startNext(main);
        waitForText(update, "A new version of the app is available.");
        press(root(update), "Update");
        Intent store = shadowOf(update).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.lanvinix.android", store.getDataString());
    }
}
