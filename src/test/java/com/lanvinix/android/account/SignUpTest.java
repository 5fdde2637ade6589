/*
 * Signs up from the profile tab and returns the auth result to the main screen. It then checks
 * that the profile shows the new last name and that the backend accepts the new password.
 */
package com.lanvinix.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lanvinix.android.screens.auth.AuthActivity;

import org.junit.Test;

/** Job 1: sign up with name, e-mail and password. */
public class SignUpTest extends AccountTest {

    @Test
    public void signUpFromTheProfileTabOpensTheProfile() throws Exception {
        Activity main = launch();
        openTab(main, 3);
        // The intent is read before startNext, so returnResult can hand the result back against
        // the intent that opened the auth screen.
        Intent started = shadowOf(main).peekNextStartedActivity();
        AuthActivity auth = startNext(main);

        type(top(auth), "First name", "Maria");
        type(top(auth), "Last name", "Lopez");
        type(top(auth), "Email", "maria@example.com");
        type(top(auth), "Password", "maria-pass1");
        press(top(auth), "Sign up");

        waitUntil("the auth screen to finish", auth::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());
        returnResult(main, started, auth);
        // The profile tab stays selected after the result.
        assertEquals(3, nav(main).getCurrentItem());
        waitForText(main, "Lopez");
        // the backend stored the account: its password signs in
        assertNotNull(tokenOf("maria@example.com", "maria-pass1"));
    }
}
