/*
 * Covers log out and the switch between tenant and landlord, and both of them restart the main
 * screen. Logging out is checked on the config, on the stored profile and on the backend; the
 * backend check uses the push helper, which reports which device tokens a push to a user reaches.
 * The role switch is checked through the new screen's tab count and the auth token that remains.
 */
package com.lanvinix.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.lanvinix.android.R;
import com.lanvinix.android.model.support.AppUserType;
import com.lanvinix.android.model.support.Config;
import com.lanvinix.android.screens.main.MainActivity;
import com.lanvinix.stubserver.Outbox;

import org.junit.Test;

import java.util.List;

/** Jobs 6 and 7: log out, and switch between tenant and landlord. */
public class SessionTest extends AccountTest {

    @Test
    public void logOutUnlinksTheDeviceClearsTheSessionAndRestartsOnSearch() throws Exception {
        signIn("tenant@example.com", "tenant-pass1", AppUserType.TENANT);
        Config config = app().getApplicationComponent().config();
        // the device registered for pushes, as the app does when it gets its push token
        app().getApplicationComponent().authRepository().registerDeviceForFCM("device-1", "push-token-1");
        // Registration is asynchronous, so the test waits until a push really reaches the token;
        // without this, the empty list at the end would prove nothing.
        waitUntil("the device to be linked to the tenant", () -> pushedTo("tenant@example.com").contains("push-token-1"));
        Activity main = launch();
        openTab(main, 3);
        waitForText(main, "tenant@example.com");

        press(root(main), "Log out");
        waitForDialog("You will need to sign in again to use your account.");
        pressInDialog("Log out");
        // The restart shows up as an activity started from the old main screen.
        waitUntil("the app to restart", () -> shadowOf(main).peekNextStartedActivity() != null);

        MainActivity restarted = startNext(main);
        assertFalse(config.isLogged());
        assertNull(config.getCurrentUserId());
        // A signed-out main screen has four tabs and opens on the first.
        assertEquals(4, nav(restarted).getItemsCount());
        assertEquals(0, nav(restarted).getCurrentItem());
        // The stored profile is deleted in the background, hence the wait.
        waitUntil("the stored profile to be deleted", () -> storedProfile() == null);
        // the backend no longer sends this user's pushes to the device
        assertTrue(pushedTo("tenant@example.com").isEmpty());
    }

    /** The devices a push to the user reaches now. */
    private List<String> pushedTo(String email) {
        // Creating a transaction for the user makes the server send that user a push, and the
        // latest push in the outbox then lists the device tokens it reached.
        server.createServerTransaction(email, null, null, "1", null, null);
        List<Outbox.Push> pushes = server.getPushOutbox();
        return pushes.get(pushes.size() - 1).deviceTokens;
    }

    @Test
    public void switchingRoleRestartsWithTheOtherRolesTabs() throws Exception {
        signIn("tenant@example.com", "tenant-pass1", AppUserType.TENANT);
        Activity main = launch();
        openTab(main, 3);
        press(root(main), "Switch to landlord");

        MainActivity landlord = startNext(main);
        assertEquals(AppUserType.LANDLORD, app().getApplicationComponent().config().getAppUserType());
        // A landlord's main screen has three tabs, and its profile is on tab 2 rather than tab 3.
        assertEquals(3, nav(landlord).getItemsCount());
        openTab(landlord, 2);
        press(root(landlord), "Switch to tenant");

        MainActivity tenant = startNext(landlord);
        assertEquals(AppUserType.TENANT, app().getApplicationComponent().config().getAppUserType());
        assertEquals(4, nav(tenant).getItemsCount());
        // Switching role keeps the session, so the auth token is still there.
        assertNotNull(app().getApplicationComponent().config().getAuthToken());
    }
}
