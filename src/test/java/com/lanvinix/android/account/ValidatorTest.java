/*
 * Calls the Validator companion's functions directly with the application context and checks the
 * messages they return, where null means the value passes. The last case checks the batch
 * emptiness check over pairs of value and error LiveData, which writes an error for each pair it
 * checks.
 */
package com.lanvinix.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.arch.lifecycle.MutableLiveData;
import android.content.Context;

import com.lanvinix.android.model.support.Validator;

import org.junit.Test;

import java.util.Calendar;

/** The form rules of model/support/Validator.kt that the account screens (and the apply forms) check before sending. */
public class ValidatorTest extends AccountTest {

    /**
     * From Java, Kotlin companion functions are reached through the Companion instance.
     */
    private static final Validator.Companion V = Validator.Companion;

    @Test
    public void emailNamesAndPasswords() {
        Context c = app();
        assertEquals("Enter your email", V.validateEmail(c, null));
        assertEquals("Enter your email", V.validateEmail(c, ""));
        // An address with no dot after the at sign is refused, and so is one with a space; dots
        // and a plus sign in the local part pass.
        assertEquals("Enter a valid email", V.validateEmail(c, "tenant@example"));
        assertEquals("Enter a valid email", V.validateEmail(c, "ten ant@example.com"));
        assertNull(V.validateEmail(c, "first.last+rent@mail.example.co.uk"));

        assertEquals("Enter your first name", V.validateFirstName(c, ""));
        // One character is refused and two pass, for first names and for last names.
        assertEquals("Enter a valid first name", V.validateFirstName(c, "A"));
        assertNull(V.validateFirstName(c, "Al"));
        assertEquals("Enter your last name", V.validateLastName(c, null));
        assertEquals("Enter a valid last name", V.validateLastName(c, "B"));
        assertNull(V.validateLastName(c, "Bo"));

        assertEquals("Enter a password", V.validatePassword(c, ""));
        // Five characters bring the invalid-password text from the resources, while six pass.
        assertEquals(c.getString(com.lanvinix.android.R.string.validation_invalid_password), V.validatePassword(c, "12345"));
        assertNull(V.validatePassword(c, "123456"));
        assertEquals("Passwords do not match", V.validateConfirmPassword(c, "secret-1", "secret-2"));
        assertNull(V.validateConfirmPassword(c, "secret-1", "secret-1"));
    }

    @Test
    public void phoneAgeAndRequiredFields() {
        Context c = app();
        assertEquals("Enter your phone number", V.validatePhone(c, ""));
        // The phone check accepts the spaced, bracketed and dashed form that formatPhone makes
        // from eleven digits, and refuses a shorter number; formatPhone turns a lone zero into an
        // empty string.
        assertNull(V.validatePhone(c, "+ 1 (555) 010-0000"));
        assertEquals("Enter a valid phone number", V.validatePhone(c, "+1 555 0100"));
        assertEquals("+ 1 (555) 010-0000", V.formatPhone("15550100000"));
        assertEquals("", V.formatPhone("0"));

        Calendar seventeen = Calendar.getInstance();
        seventeen.add(Calendar.YEAR, -17);
        Calendar nineteen = Calendar.getInstance();
        nineteen.add(Calendar.YEAR, -19);
        // Seventeen and nineteen years back sit a full year on either side of the limit, so the
        // result does not depend on the day the test runs.
        assertTrue(V.isLessEighteen(seventeen.getTimeInMillis()));
        assertEquals("You must be at least 18 years old", V.validateAgeBirthday(c, seventeen.getTimeInMillis()));
        assertFalse(V.isLessEighteen(nineteen.getTimeInMillis()));
        assertNull(V.validateAgeBirthday(c, nineteen.getTimeInMillis()));

        MutableLiveData<String> employer = new MutableLiveData<>();
        MutableLiveData<String> employerError = new MutableLiveData<>();
        MutableLiveData<String> income = new MutableLiveData<>();
        MutableLiveData<String> incomeError = new MutableLiveData<>();
        income.setValue("4200");
        incomeError.setValue("old error");
        // Returns false because the employer is empty. The employer's error gets its label
        // followed by is required, and the stale error on the filled income is cleared.
        assertFalse(V.checkValueErrorContainersForEmpty(c,
                new Validator.ValueErrorContainer(employer, employerError, "Employer"),
                new Validator.ValueErrorContainer(income, incomeError, "Income")));
        assertEquals("Employer is required", employerError.getValue());
        assertNull(incomeError.getValue());
    }
}
