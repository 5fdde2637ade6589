package com.lanvinix.android.landlord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvinix.android.R;
import com.lanvinix.android.model.support.AppUserType;
import com.lanvinix.android.screens.landlord.create.CreateApartmentActivity;
import com.lanvinix.android.screens.landlord.create.creation.CreateStepsActivity;
import com.lanvinix.android.screens.landlord.create.creation.basic.address.SuggestAddressActivity;
import com.lanvinix.android.screens.landlord.create.creation.basic.address.SuggestAddressViewModel;
import com.lanvinix.android.support.AppTest;

import io.reactivex.subjects.PublishSubject;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

/** Helpers of the landlord jobs' tests: the main screen, started activities, fields and the listing steps. */
public abstract class LandlordTest extends AppTest {

    /** A description long enough for the description step (140 characters or more). */
    protected static final String DESCRIPTION = "Bright two-bedroom garden flat on a quiet Brooklyn street, close to "
            + "the park and the subway. Washer in the unit, gym in the building, hardwood floors throughout.";

    private ActivityController<Activity> mainController;

    /** Signs in as the seeded (verified) landlord with the landlord role and opens MainActivity. */
    protected Activity launchAsLandlord() throws Exception {
        return launchAs("landlord@example.com", "landlord-pass1");
    }

    /** Signs in with the landlord role and starts the launcher activity, keeping it to come back to. */
    @SuppressWarnings("unchecked")
    protected Activity launchAs(String email, String password) throws Exception {
        signIn(email, password, AppUserType.LANDLORD);
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Class<Activity> cls = (Class<Activity>) Class.forName(launcher.getComponent().getClassName());
        mainController = Robolectric.buildActivity(cls, launcher).setup();
        idle();
        return mainController.get();
    }

    /** The user comes back to MainActivity from the screens started over it (it stops, then resumes). */
    protected Activity backToMain() {
        mainController.pause().stop().restart().start().resume();
        idle();
        return mainController.get();
    }

    /** An activity started for a result, with the intent that started it. */
    protected static final class Child<T extends Activity> {
        final Activity parent;
        final Intent intent;
        final T activity;

        Child(Activity parent, Intent intent, T activity) {
            this.parent = parent;
            this.intent = intent;
            this.activity = activity;
        }

        /** Hands the result the child set (when it finished) back to the parent, as Android does. */
        void returnResult() {
            ShadowActivity child = shadowOf(activity);
            shadowOf(parent).receiveResult(intent, child.getResultCode(), child.getResultIntent());
        }
    }

    /** Starts the activity the given one asked for last, keeping the intent for its result. */
    protected <T extends Activity> Child<T> startChild(Activity from) throws Exception {
        Intent intent = shadowOf(from).peekNextStartedActivity();
        if (intent == null) fail("no activity was started from " + from.getClass().getSimpleName());
        T child = startNext(from);
        return new Child<>(from, intent, child);
    }

    /** The intent the activity started last (to another app), taken off the record. */
    protected static Intent nextIntent(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no intent was started from " + from.getClass().getSimpleName(), intent);
        return intent;
    }

    /** Types into a TextField (the app's labelled field), a LabeledEditText or an EditText. */
    protected void type(View field, String text) {
        EditText edit = field instanceof EditText ? (EditText) field : field.findViewById(R.id.edit_text);
        if (edit == null) edit = field.findViewById(R.id.editText);
        edit.setText(text);
        idle();
    }

    /** The text a TextField or TextView shows. */
    protected static String textOf(View field) {
        TextView view = field instanceof TextView ? (TextView) field : field.findViewById(R.id.edit_text);
        return view.getText().toString();
    }

    protected static String hintOf(View field) {
        CharSequence hint = ((TextView) field.findViewById(R.id.edit_text)).getHint();
        return hint == null ? null : hint.toString();
    }

    /** Clicks a view the user can click (shown and enabled), and lets the main looper run. */
    protected void press(View view) {
        assertTrue("not shown: " + view, view.isShown());
        assertTrue("not enabled: " + view, view.isEnabled());
        click(view);
    }

    /** Clicks the shown view with the text, or its nearest clickable parent. */
    protected void tap(View root, String text) {
        View view = findText(root, text);
        if (view == null) fail("no \"" + text + "\" on screen:\n" + texts(root));
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        press(view);
    }

    protected void tap(Activity activity, String text) {
        tap(root(activity), text);
    }

    /** The window of the dialog shown last. */
    protected static View dialogRoot() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        assertTrue("the last dialog is closed", dialog.isShowing());
        return dialog.getWindow().getDecorView();
    }

    /** Runs a database read off the main thread, as Room demands. */
    protected static <T> T background(Callable<T> read) throws Exception {
        return Executors.newSingleThreadExecutor().submit(read).get();
    }

    /** The texts of the shown views, one a line (for messages of failed checks). */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        texts(view, out);
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
            out.append(((TextView) view).getText().toString().trim()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), out);
        }
    }

    protected static int itemCount(Activity activity, int recyclerId) {
        RecyclerView list = activity.findViewById(recyclerId);
        return list.getAdapter().getItemCount();
    }

    // ---- the listing steps (jobs 47 and 48)

    /** Main screen toolbar "+": CreateApartmentActivity for a new listing. */
    protected CreateApartmentActivity startListing(Activity main) throws Exception {
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_add, 0));
        idle();
        CreateApartmentActivity create = startNext(main);
        waitForText(create, "Basic information");
        return create;
    }

    /** Taps a step card of CreateApartmentActivity and opens its steps. */
    protected CreateStepsActivity openStep(Activity create, String title) throws Exception {
        tap(create, title);
        return startNext(create);
    }

    protected void next(Activity steps) {
        press(steps.findViewById(R.id.btn_next));
    }

    protected static boolean nextEnabled(Activity steps) {
        return steps.findViewById(R.id.btn_next).isEnabled();
    }

    /** The last Next of a step card closes its steps; CreateApartmentActivity shows the saved draft. */
    protected void finishSteps(Activity steps, Activity create) throws Exception {
        next(steps);
        assertTrue("the steps did not close", steps.isFinishing());
        waitUntil("the draft saved", () -> create.findViewById(R.id.recycler_view) != null);
        for (int i = 0; i < 10; i++) {
            idle();
            Thread.sleep(20);
        }
    }

    /**
     * The address screen subscribes to what is typed on another thread; a user types after that has
     * happened, so the test waits for it too.
     */
    protected void waitUntilListening(SuggestAddressActivity suggest) throws Exception {
        Field subject = SuggestAddressViewModel.class.getDeclaredField("autoCompleteSubject");
        subject.setAccessible(true);
        PublishSubject<?> queries = (PublishSubject<?>) subject.get(ViewModelProviders.of(suggest).get(SuggestAddressViewModel.class));
        waitUntil("the address screen listening", queries::hasObservers);
    }

    /** Address (suggested by Places), unit, type, rooms and space, one amenity. */
    protected void fillBasic(Activity create, String place) throws Exception {
        CreateStepsActivity steps = openStep(create, "Basic information");
        assertFalse("Next before an address", nextEnabled(steps));
        press(steps.findViewById(R.id.field_address).findViewById(R.id.edit_text));
        Child<SuggestAddressActivity> suggest = startChild(steps);
        waitUntilListening(suggest.activity);
        type(suggest.activity.findViewById(R.id.input_address), place.substring(0, 5));
        waitForText(suggest.activity, place);
        tap(suggest.activity, place);
        waitUntil("the address picked", suggest.activity::isFinishing);
        suggest.returnResult();
        assertEquals(place, textOf(steps.findViewById(R.id.field_address)));
        type(steps.findViewById(R.id.field_unit), "2F");
        next(steps);

        assertFalse("Next before a type", nextEnabled(steps));
        tap(steps, "Condo");
        next(steps);

        // The country settings of the address give the unit of the floor space.
        waitUntil("the length unit", () -> "sqft".equals(hintOf(steps.findViewById(R.id.field_space))));
        press(steps.findViewById(R.id.btn_plus_beds));
        press(steps.findViewById(R.id.btn_plus_beds));
        press(steps.findViewById(R.id.btn_plus_baths));
        assertFalse("Next before the space", nextEnabled(steps));
        type(steps.findViewById(R.id.field_space), "850");
        next(steps);

        tap(steps, "Gym");
        finishSteps(steps, create);
    }

    /** Photos (camera twice, two from the gallery, one deleted), title, description. */
    protected void fillOverview(Activity create, String title) throws Exception {
        CreateStepsActivity steps = openStep(create, "Overview");
        takePhoto(steps, 1);
        takePhoto(steps, 2);
        assertFalse("Next with two photos", nextEnabled(steps));
        press(steps.findViewById(R.id.btn_add_photos));
        shadowOf(app()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(dialogRoot(), "Select from gallery");
        Intent gallery = nextIntent(steps);
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        Gallery.install();
        shadowOf(steps).receiveResult(gallery, Activity.RESULT_OK,
                Gallery.pick(app().getFilesDir(), "IMG_0001.jpg", "IMG_0002.jpg"));
        waitUntil("4 photos", () -> itemCount(steps, R.id.recycler_view) == 4);
        assertTrue("Next with four photos", nextEnabled(steps));
        next(steps);

        assertFalse("Next before a title", nextEnabled(steps));
        type(steps.findViewById(R.id.field_title), title);
        next(steps);

        type(steps.findViewById(R.id.field_description), DESCRIPTION.substring(0, 139));
        assertFalse("Next with 139 characters", nextEnabled(steps));
        type(steps.findViewById(R.id.field_description), DESCRIPTION);
        finishSteps(steps, create);
    }

    /** Answers the camera intent of the photos step as a camera app would: it writes the picture. */
    protected void takePhoto(Activity steps, int expectedCount) throws Exception {
        press(steps.findViewById(R.id.btn_add_photos));
        tap(dialogRoot(), "Take photo");
        camera(steps);
        waitUntil("photo " + expectedCount, () -> itemCount(steps, R.id.recycler_view) == expectedCount);
    }

    /** The camera app: writes a picture to the file the intent's output uri names and returns RESULT_OK. */
    protected void camera(Activity from) throws Exception {
        Intent camera = nextIntent(from);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.write(new File(app().getCacheDir(), out.getLastPathSegment()).toPath(), Gallery.jpeg());
        shadowOf(from).receiveResult(camera, Activity.RESULT_OK, null);
        idle();
    }

    /** Available in ten days, cats allowed, rent, deposit and pet deposit. */
    protected void fillLease(Activity create, String rent) throws Exception {
        CreateStepsActivity steps = openStep(create, "Lease");
        assertFalse("Next before a date", nextEnabled(steps));
        press(steps.findViewById(R.id.field_available_date).findViewById(R.id.edit_text));
        View picker = dialogRoot();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 10);
        ((DatePicker) picker.findViewById(R.id.datePicker))
                .updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        press(picker.findViewById(R.id.positiveBtn));
        press(steps.findViewById(R.id.switch_cats));
        next(steps);

        assertFalse("Next before the rent", nextEnabled(steps));
        waitUntil("the currency", () -> "US$".equals(hintOf(steps.findViewById(R.id.field_monthly_price))));
        type(steps.findViewById(R.id.field_monthly_price), rent);
        type(steps.findViewById(R.id.field_security_deposit), "2400");
        type(steps.findViewById(R.id.field_pet_deposit), "250");
        finishSteps(steps, create);
    }
}
