/*
 * From a signed-in tenant's profile tab, presses Connect Facebook and answers the Facebook login
 * activity. It checks that the Facebook profile's name shows and that GET auth reports the link's
 * providerId. Disconnect then brings the button back and removes both. authData calls GET auth
 * with the token the app stored in its own config.
 */
package com.lanvinix.android.account;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lanvinix.android.model.support.AppUserType;

import org.junit.Test;

/** Job 11: connect a Facebook account to the profile, and disconnect it. */
public class FacebookConnectTest extends AccountTest {

    private String authData() throws Exception {
        return api("GET", "auth", app().getApplicationComponent().config().getAuthToken(), null).body;
    }

    @Test
    public void connectThenDisconnectFacebook() throws Exception {
        signIn("tenant@example.com", "tenant-pass1", AppUserType.TENANT);
        Activity main = launch();
        openTab(main, 3);
        waitForText(main, "tenant@example.com");

        press(root(main), "Connect Facebook");
        facebookSignsIn(main, "EAAStubTokenNinaNewcomer02");
        waitForText(main, "Nina Newcomer");
        assertTrue(authData().contains("\"providerId\":\"100000000000102\""));

        press(root(main), "Disconnect");
        waitForText(main, "Connect Facebook");
        assertFalse(authData().contains("100000000000102"));
        assertTrue(findText(root(main), "Nina Newcomer") == null);
    }
}
