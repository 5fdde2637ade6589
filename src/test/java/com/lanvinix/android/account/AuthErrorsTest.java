/*
 * Drives the auth screen reached from the main activity's tab at position 3 through its failure
 * paths. These are the form's own empty and malformed checks, an existing account, a password the
 * backend finds too short, wrong and blocked credentials, password recovery of bad or unknown
 * addresses, and the Facebook confirm form with a taken e-mail. Each test reads the message from a
 * dialog, a field's error or the screen text, and asserts that the auth activity keeps running.
 */
package com.lanvinix.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.lanvinix.android.screens.auth.AuthActivity;
import com.lanvinix.android.widgets.labeled.LabeledEditText;

import org.junit.Test;

/** The error answers the sign-up and sign-in screens rest on: 9002, 401, 405 and the backend's field errors. */
public class AuthErrorsTest extends AccountTest {

    /**
     * Position 3 is the last of the four tabs. Without a session, the screen it starts is the auth
     * activity returned here.
     */
    private AuthActivity openAuth() throws Exception {
        Activity main = launch();
        openTab(main, 3);
        return startNext(main);
    }

    @Test
    public void signUpShowsAlreadyRegisteredAndTheBackendsFieldErrors() throws Exception {
        AuthActivity auth = openAuth();
        View form = top(auth);
        LabeledEditText email = field(form, "Email");
        LabeledEditText password = field(form, "Password");
        LabeledEditText firstName = field(form, "First name");
        // the app's own checks first
        press(form, "Sign up");
        // An empty submit sets all three errors at once. errorOf reads each one from the field's
        // hint, since the fields are still empty.
        assertEquals("Enter your first name", errorOf(firstName));
        assertEquals("Enter your email", errorOf(email));
        assertEquals("Enter a password", errorOf(password));
        // This address is not empty, so it reaches the app's validity check and fails it, as the
        // expected message shows.
        type(email, "tina@example");
        press(form, "Sign up");
        assertEquals("Enter a valid email", errorOf(email));

        type(firstName, "Tina");
        type(form, "Last name", "Tenant");
        type(email, "tenant@example.com");
        type(password, "another-pass1");
        press(form, "Sign up");
        // All fields now pass the local checks, so the request is sent. The backend's answer for a
        // taken address comes back as a dialog, which is dismissed before the next submit.
        waitForDialog("An account with this email already exists");
        dialog().dismiss();

        // seven characters pass the app's rule (six) but not the backend's (eight): its message shows under the field
        type(email, "tina@example.com");
        type(password, "short-7");
        press(form, "Sign up");
        // The backend's field error arrives asynchronously. The field is not empty, so errorOf
        // reads the message from its label.
        waitUntil("the password error", password::isInErrorState);
        assertEquals("This value is too short. It should have 8 characters or more.", errorOf(password));
        // Only the field the backend names gets an error.
        assertNull(errorOf(email));
        assertFalse(auth.isFinishing());
    }

    @Test
    public void signInShowsTheWrongCredentialsAndBlockedDialogs() throws Exception {
        AuthActivity auth = openAuth();
        // The link brings up the sign-in form as the top fragment, so top() is read again to get
        // its views.
        clickLink(top(auth), "Sign in");
        View form = top(auth);
        type(form, "Email", "tenant@example.com");
        type(form, "Password", "not-the-pass");
        press(form, "Sign in");
        waitForDialog("Check your information");
        // The title and body are separate texts in the same dialog's view tree.
        assertTrue(findText(dialog().getWindow().getDecorView(), "Could not sign in") != null);
        dialog().dismiss();

        type(form, "Email", "blocked@example.com");
        type(form, "Password", "blocked-pass1");
        press(form, "Sign in");
        // A blocked account gets its own dialog, and the next asserts show that no session is
        // stored.
        waitForDialog("Your account has been blocked. Please contact support.");
        assertFalse(auth.isFinishing());
        assertFalse(app().getApplicationComponent().config().isLogged());
    }

    @Test
    public void passwordRecoveryOfAnUnknownOrMalformedEmail() throws Exception {
        AuthActivity auth = openAuth();
        clickLink(top(auth), "Sign in");
        press(top(auth), "Forgot password?");
        LabeledEditText email = field(top(auth), "Email");
        // an address the app's pattern lets through but the backend's form rejects
        type(email, "nobody@example.c");
        press(top(auth), "Send");
        waitForText(auth, "This value is not a valid email address.");
        // 401: no such account
        type(email, "nobody@example.com");
        press(top(auth), "Send");
        waitForText(auth, "Email is not correct");
        assertFalse(auth.isFinishing());
        // Neither failed request left a recovery mail in the server's outbox.
        assertTrue(server.getMailOutbox().isEmpty());
    }

    @Test
    public void facebookConfirmWithAnEmailAlreadyRegistered() throws Exception {
        AuthActivity auth = openAuth();
        press(top(auth), "Continue with Facebook");
        // This Facebook token belongs to an account that still needs confirming, so the confirm
        // form with its Change photo button appears.
        facebookSignsIn(auth, "EAAStubTokenNinaNewcomer02");
        waitForText(auth, "Change photo");
        View form = top(auth);
        LabeledEditText email = field(form, "Email");
        // The e-mail of an existing account. The backend's refusal shows under the field rather
        // than in a dialog.
        type(email, "tenant@example.com");
        press(form, "Confirm");
        waitUntil("the e-mail error", email::isInErrorState);
        assertEquals("This e-mail is already registered.", errorOf(email));
        assertFalse(auth.isFinishing());
    }
}
