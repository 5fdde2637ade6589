/*
 * Walks one landlord's phone verification through its failures: a number the backend rejects, a
 * wrong code, and each of the two daily code limits the server enforces. Every step reuses the
 * same main activity and the same field views.
 */
package com.lanvinix.android.account;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.lanvinix.android.model.support.AppUserType;
import com.lanvinix.android.widgets.labeled.LabeledEditText;

import org.junit.Test;

/** The answers phone verification rests on: the backend's field error, 9007, 9008 and 9012. */
public class PhoneErrorsTest extends AccountTest {

    @Test
    public void invalidNumberWrongCodeAndTheDailyLimits() throws Exception {
        signIn("newlandlord@example.com", "newland-pass1", AppUserType.LANDLORD);
        Activity main = launch();
        openTab(main, 2);
        // The country list arrives asynchronously, and picking a country before it is there would
        // find nothing.
        waitUntil("the country list", () -> findText(root(main), "United States") != null);
        pickCountry(main, "United Kingdom");
        LabeledEditText phone = field(root(main), "Phone number");

        type(phone, "+4412");
        press(root(main), "Verify");
        waitUntil("the phone error", phone::isInErrorState);
        assertEquals("This value is not a valid phone number.", errorOf(phone));

        type(phone, "+447700900123");
        press(root(main), "Verify");
        waitForText(main, "We sent a code to");
        LabeledEditText code = field(root(main), "Verification code");
        // Appending a digit to the code the server really sent makes the typed code wrong.
        type(code, server.lastSmsCode(447700900123L) + "9");
        press(root(main), "Confirm");
        waitUntil("the code error", code::isInErrorState);
        assertEquals("Invalid code", errorOf(code));

        // A first limit of one brings the per-number dialog; the later call with the values
        // swapped brings the network dialog instead.
        server.setSmsLimits(1, 10);
        press(root(main), "Resend code");
        waitForDialog("You have reached today's limit of codes for this phone number.");
        // The dialog is dismissed so that the next resend's dialog is the one waited for.
        dialog().dismiss();

        server.setSmsLimits(10, 1);
        press(root(main), "Resend code");
        waitForDialog("Too many codes were requested from your network today.");
    }
}
