/*
 * Signs in from the messages tab, then checks that the result brings the main screen back to that
 * tab and that the backend accepts the token the app keeps.
 */
package com.lanvinix.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lanvinix.android.model.support.Config;
import com.lanvinix.android.screens.auth.AuthActivity;

import org.junit.Test;

/** Job 2: sign in with e-mail and password. */
public class SignInTest extends AccountTest {

    @Test
    public void signInFromTheMessagesTabOpensTheMessages() throws Exception {
        Activity main = launch();
        openTab(main, 1);
        // The starting intent is kept so that the auth screen's result can be returned against it,
        // as the activity framework would.
        Intent started = shadowOf(main).peekNextStartedActivity();
        AuthActivity auth = startNext(main);
        clickLink(top(auth), "Sign in");

        type(top(auth), "Email", "tenant@example.com");
        type(top(auth), "Password", "tenant-pass1");
        press(top(auth), "Sign in");

        waitUntil("the auth screen to finish", auth::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());
        returnResult(main, started, auth);
        // Tab 1 is still selected once the result arrives, so signing in led back to the messages.
        assertEquals(1, nav(main).getCurrentItem());
        Config config = app().getApplicationComponent().config();
        assertTrue(config.isLogged());
        // the token the app keeps is one the backend issued to the tenant
        assertTrue(api("GET", "auth", config.getAuthToken(), null).body.contains("tenant@example.com"));
    }
}
