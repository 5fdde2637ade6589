/*
 * Covers both outcomes of Continue with Facebook on the auth screen reached from tab 3. A Facebook
 * login already tied to an account finishes the auth screen at once. A new one shows a confirm
 * form prefilled from Facebook, and confirming it creates the account. Results are checked on the
 * profile tab or straight against the backend.
 */
package com.lanvinix.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lanvinix.android.screens.auth.AuthActivity;
import com.lanvinix.android.support.Backend;

import org.junit.Test;

/** Job 3: continue with Facebook, as a known Facebook user or confirming a new account. */
public class FacebookLoginTest extends AccountTest {

    @Test
    public void aKnownFacebookUserIsSignedIn() throws Exception {
        Activity main = launch();
        openTab(main, 3);
        // Peeking leaves the intent queued. It is kept because returnResult needs the exact intent
        // main started in order to route the auth activity's result back.
        Intent started = shadowOf(main).peekNextStartedActivity();
        AuthActivity auth = startNext(main);
        press(top(auth), "Continue with Facebook");
        facebookSignsIn(auth, "EAAStubTokenFelixFacebook01");

        waitUntil("the auth screen to finish", auth::isFinishing);
        returnResult(main, started, auth);
        // Once the result is back, main is still on the profile tab, which shows the Facebook
        // user's e-mail.
        assertEquals(3, nav(main).getCurrentItem());
        waitForText(main, "felix.facebook@example.com");
    }

    @Test
    public void aNewFacebookUserConfirmsTheAccount() throws Exception {
        Activity main = launch();
        openTab(main, 3);
        AuthActivity auth = startNext(main);
        clickLink(top(auth), "Sign in");
        press(top(auth), "Continue with Facebook");
        facebookSignsIn(auth, "EAAStubTokenNinaNewcomer02");

        waitForText(auth, "Change photo");
        View form = top(auth);
        // name and e-mail come from Facebook; the user changes the e-mail
        assertEquals("Nina", editText(field(form, "First name")).getText().toString());
        assertEquals("Newcomer", editText(field(form, "Last name")).getText().toString());
        assertEquals("nina.newcomer@example.com", editText(field(form, "Email")).getText().toString());
        type(form, "Email", "nina@example.com");
        press(form, "Confirm");

        waitUntil("the auth screen to finish", auth::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());
        // the backend keeps the account linked to that Facebook login: the same token now logs in
        String token = tokenOfFacebook("EAAStubTokenNinaNewcomer02");
        assertNotNull(token);
        assertTrue(api("GET", "auth", token, null).body.contains("nina@example.com"));
    }

    /**
     * Logs in to the backend with a Facebook token directly. The body's accessToken is missing or
     * JSON null when that login yields no account, and then null is returned.
     */
    private String tokenOfFacebook(String facebookToken) throws Exception {
        Backend.Call call = api("GET", "oauth/authorize/access-token?code=" + facebookToken, null, null);
        com.google.gson.JsonElement t = new com.google.gson.JsonParser().parse(call.body).getAsJsonObject()
                .getAsJsonObject("body").get("accessToken");
        return t == null || t.isJsonNull() ? null : t.getAsString();
    }
}
