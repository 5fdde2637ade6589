/*
 * Signs in a second tenant account, opens the profile tab at position 3, fills the change-password
 * form and saves. The result is then checked straight against the backend with tokenOf: the new
 * password yields a token and the old one yields none.
 */
package com.lanvinix.android.account;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.lanvinix.android.model.support.AppUserType;

import org.junit.Test;

/** Job 9: change the password. */
public class ChangePasswordTest extends AccountTest {

    @Test
    public void theNewPasswordSignsInAndTheOldOneNoLonger() throws Exception {
        signIn("tenant2@example.com", "tenant2-pass1", AppUserType.TENANT);
        Activity main = launch();
        openTab(main, 3);
        waitForText(main, "tenant2@example.com");

        press(root(main), "Change password");
        type(root(main), "Current password", "tenant2-pass1");
        type(root(main), "New password", "tenant2-pass2");
        type(root(main), "Confirm new password", "tenant2-pass2");
        press(root(main), "Save");

        waitForText(main, "Profile saved");
        assertNotNull(tokenOf("tenant2@example.com", "tenant2-pass2"));
        assertNull(tokenOf("tenant2@example.com", "tenant2-pass1"));
    }
}
