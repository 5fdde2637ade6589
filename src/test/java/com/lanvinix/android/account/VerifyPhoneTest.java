/*
 * Verifies a landlord's phone from start to finish. It picks the country, requests a code, reads
 * the code the server sent to that number and confirms it, then checks the verified mark, the
 * backend's user record and the stored profile.
 */
package com.lanvinix.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonParser;
import com.lanvinix.android.R;
import com.lanvinix.android.model.support.AppUserType;

import org.junit.Test;

/** Job 10: verify the phone number by a code sent in a text message. */
public class VerifyPhoneTest extends AccountTest {

    @Test
    public void theCodeFromTheTextMessageVerifiesThePhone() throws Exception {
        signIn("newlandlord@example.com", "newland-pass1", AppUserType.LANDLORD);
        Activity main = launch();
        openTab(main, 2);
        waitForText(main, "newlandlord@example.com");
        waitUntil("the country list", () -> findText(root(main), "United States") != null);

        pickCountry(main, "United Kingdom");
        type(root(main), "Phone number", "+447700900123");
        press(root(main), "Verify");
        waitForText(main, "We sent a code to");
        // The server keys the codes it sends by the number as a long, with the country code
        // included.
        String code = server.lastSmsCode(447700900123L);
        assertNotNull(code);

        type(root(main), "Verification code", code);
        press(root(main), "Confirm");
        View verified = main.findViewById(R.id.verifiedImage);
        waitUntil("the phone to show as verified", verified::isShown);
        String token = app().getApplicationComponent().config().getAuthToken();
        assertEquals(447700900123L, new JsonParser().parse(api("GET", "user", token, null).body).getAsJsonObject()
                .getAsJsonObject("body").get("phone").getAsLong());
        // The stored profile is updated after the screen changes, hence the wait; calling equals
        // on the expected Long also copes with a phone that is still null.
        waitUntil("the verified phone to be stored", () -> Long.valueOf(447700900123L).equals(storedProfile().getPhone()));
    }
}
