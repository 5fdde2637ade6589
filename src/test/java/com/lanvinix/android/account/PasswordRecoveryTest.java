/*
 * Drives the forgot-password path from the profile tab through the auth screen, then checks both
 * how the screen behaves and what mail the server sent.
 */
package com.lanvinix.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.lanvinix.android.screens.auth.AuthActivity;
import com.lanvinix.stubserver.Outbox;

import org.junit.Test;

import java.util.List;

/** Job 4: recover a forgotten password. */
public class PasswordRecoveryTest extends AccountTest {

    @Test
    public void forgotPasswordSendsTheMailAndClosesTheAuthScreen() throws Exception {
        Activity main = launch();
        openTab(main, 2);
        AuthActivity auth = startNext(main);
        clickLink(top(auth), "Sign in");
        type(top(auth), "Email", "tenant2@example.com");
        press(top(auth), "Forgot password?");

        // The recovery view replaces the sign-in view at the top of the auth screen and starts
        // with the e-mail already typed on the sign-in view.
        View recovery = top(auth);
        assertEquals("tenant2@example.com", editText(field(recovery, "Email")).getText().toString());
        press(recovery, "Send");
        waitForDialog("We sent a link to reset your password to tenant2@example.com.");
        pressInDialog("OK");

        assertTrue(auth.isFinishing());
        // The last mail in the outbox is the one this send produced, so it must go to the typed
        // address and be of the password kind.
        List<Outbox.Mail> mails = server.getMailOutbox();
        assertEquals("tenant2@example.com", mails.get(mails.size() - 1).to);
        assertEquals("password", mails.get(mails.size() - 1).kind);
    }
}
