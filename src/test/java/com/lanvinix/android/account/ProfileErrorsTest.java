/*
 * Runs four failing profile saves in order on one screen, each leaving the form ready for the
 * next: a confirmation that does not match, a wrong current password, an e-mail another account
 * has, and an under-age birthday. The app's own checks are asserted at once, and the backend's
 * answers are asserted after their dialog.
 */
package com.lanvinix.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

import com.lanvinix.android.R;
import com.lanvinix.android.model.support.AppUserType;
import com.lanvinix.android.widgets.labeled.LabeledEditText;

import org.junit.Test;

import java.util.Calendar;

/** The checks and answers saving the profile rests on: password rules, the backend's field errors, the age. */
public class ProfileErrorsTest extends AccountTest {

    @Test
    public void passwordMismatchWrongCurrentPasswordTakenEmailAndUnderAge() throws Exception {
        signIn("tenant@example.com", "tenant-pass1", AppUserType.TENANT);
        Activity main = launch();
        openTab(main, 3);
        waitForText(main, "tenant@example.com");
        press(root(main), "Change password");
        LabeledEditText current = field(root(main), "Current password");
        LabeledEditText confirm = field(root(main), "Confirm new password");

        // the app's own check: nothing is sent
        type(current, "tenant-pass1");
        type(root(main), "New password", "tenant-pass2");
        type(confirm, "tenant-pass3");
        press(root(main), "Save");
        // The mismatch is asserted without waiting, because it is found before anything is sent.
        assertEquals("Passwords do not match", errorOf(confirm));

        // the backend's answer to a wrong current password
        type(current, "wrong-pass1");
        // The new password stays as typed, and only the current password and the confirmation
        // change, so the mismatch no longer stops the request.
        type(confirm, "tenant-pass2");
        press(root(main), "Save");
        waitForDialog("The current password is not correct.");
        assertEquals("The current password is not correct.", errorOf(current));
        dialog().dismiss();
        // The old password still signs in, so the refused change left the account as it was.
        assertNotNull(tokenOf("tenant@example.com", "tenant-pass1"));
        // Cancel leaves the password change before the e-mail step.
        press(root(main), "Cancel");

        // an e-mail another account has
        LabeledEditText email = field(root(main), "Email");
        type(email, "landlord@example.com");
        press(root(main), "Save");
        waitForDialog("This e-mail is already used by another account.");
        assertEquals("This e-mail is already used by another account.", errorOf(email));
        dialog().dismiss();
        // The account's own address is typed back so the birthday save does not fail on the e-mail
        // again.
        type(email, "tenant@example.com");

        // younger than eighteen: the app's own check
        click(editText(field(root(main), "Date of birth")));
        DialogFragment picker = (DialogFragment) ProfileEditTest.fragment(main, DialogFragment.class);
        Calendar minor = Calendar.getInstance();
        // Today's date seventeen years back is under eighteen on any day, so the check does not
        // depend on when the test runs.
        minor.add(Calendar.YEAR, -17);
        ((DatePicker) picker.getDialog().findViewById(R.id.datePicker))
                .updateDate(minor.get(Calendar.YEAR), minor.get(Calendar.MONTH), minor.get(Calendar.DAY_OF_MONTH));
        press(picker.getDialog().getWindow().getDecorView(), "OK");
        press(root(main), "Save");
        waitForDialog("You must be at least 18 years old");
    }
}
