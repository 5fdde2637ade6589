/*
 * Edits a tenant's names, bio, birthday and photo through the profile tab, saves, and compares the
 * backend's user record before and after the save. The static fragment lookup is also used by the
 * profile error test to reach the date picker dialog.
 */
package com.lanvinix.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.DatePicker;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanvinix.android.R;
import com.lanvinix.android.model.support.AppUserType;
import com.lanvinix.android.screens.profile.own.ProfileFragment;
import com.lanvinix.android.screens.profile.own.ProfileViewModel;

import org.junit.Test;

import java.util.Calendar;

/** Job 8: edit the profile (names, bio, birthday) and its photo. */
public class ProfileEditTest extends AccountTest {

    /**
     * Returns the first fragment in the activity's support fragment manager that is an instance of
     * the type, and fails the test with an AssertionError when there is none. The activity must be
     * an AppCompatActivity, or the cast throws.
     */
    static Fragment fragment(Activity activity, Class<?> type) {
        for (Fragment f : ((AppCompatActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Fetches the signed-in user from the backend with the token the app keeps and unwraps the
     * response's body object.
     */
    private JsonObject me() throws Exception {
        String token = app().getApplicationComponent().config().getAuthToken();
        return new JsonParser().parse(api("GET", "user", token, null).body).getAsJsonObject().getAsJsonObject("body");
    }

    @Test
    public void editedProfileAndNewPhotoAreSaved() throws Exception {
        signIn("tenant@example.com", "tenant-pass1", AppUserType.TENANT);
        Activity main = launch();
        openTab(main, 3);
        waitForText(main, "tenant@example.com");
        // A snapshot is taken before editing so the photo thumbnails can be compared after saving.
        JsonObject before = me();

        type(root(main), "First name", "Tessa");
        type(root(main), "Short bio", "Quiet, no pets.");
        click(editText(field(root(main), "Date of birth")));
        DialogFragment picker = (DialogFragment) fragment(main, DialogFragment.class);
        ((DatePicker) picker.getDialog().findViewById(R.id.datePicker)).updateDate(1990, Calendar.MAY, 17);
        press(picker.getDialog().getWindow().getDecorView(), "OK");

        press(root(main), "Change photo");
        press(dialog().getWindow().getDecorView(), "Take photo");
        cameraTakesAPicture(main);
        ProfileViewModel model = ViewModelProviders.of(fragment(main, ProfileFragment.class)).get(ProfileViewModel.class);
        // The photo is prepared in the background, and saving before the view model has a path
        // would send no photo.
        waitUntil("the photo to be prepared", () -> model.getPhotoPath() != null);

        press(root(main), "Save");
        waitForText(main, "Profile saved");
        JsonObject after = me();
        assertEquals("Tessa", after.get("nameFirst").getAsString());
        assertEquals("Quiet, no pets.", after.get("bio").getAsString());
        Calendar birthday = Calendar.getInstance();
        // The backend returns the birthday as epoch milliseconds, and the test reads it through a
        // Calendar in the default time zone.
        birthday.setTimeInMillis(after.get("birthday").getAsLong());
        assertEquals(1990, birthday.get(Calendar.YEAR));
        assertEquals(Calendar.MAY, birthday.get(Calendar.MONTH));
        assertEquals(17, birthday.get(Calendar.DAY_OF_MONTH));
        // String.valueOf turns a missing field into the text null, so a photo added where none
        // existed also counts as a change.
        assertNotEquals(String.valueOf(before.get("profilePictureThumbs")), String.valueOf(after.get("profilePictureThumbs")));
        // the app shows and keeps what the backend saved
        assertEquals("Tessa", storedProfile().getNameFirst());
    }
}
