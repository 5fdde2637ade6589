package com.lanvinix.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookActivity;
import com.lanvinix.android.R;
import com.lanvinix.android.model.api.profile.Profile;
import com.lanvinix.android.support.AppTest;
import com.lanvinix.android.support.Backend;
import com.lanvinix.android.widgets.labeled.LabeledEditText;
import com.lanvinix.android.widgets.labeled.LabeledEditTextSource;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/** Helpers of the account tests: the screen's form fields, buttons, links, dialogs and direct calls to the backend. */
public abstract class AccountTest extends AppTest {

    /** The view of the fragment on top in the activity's container (fragments are added over each other). */
    protected static View top(Activity activity) {
        List<Fragment> fragments = ((AppCompatActivity) activity).getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f.getView() != null && f.getId() == R.id.container && f.isVisible()) return f.getView();
        }
        return root(activity);
    }

    /** The labelled form field whose label is the given hint. */
    protected static LabeledEditText field(View root, String hint) {
        TextView label = exactText(root, hint);
        if (label == null || !(label.getParent() instanceof LabeledEditText)) fail("no field \"" + hint + "\"");
        return (LabeledEditText) label.getParent();
    }

    protected static EditText editText(LabeledEditText field) {
        return field.findViewById(R.id.editText);
    }

    /** Types into the field as a user does (the text replaces what was there). */
    protected void type(View root, String hint, String text) {
        type(field(root, hint), text);
    }

    protected void type(LabeledEditText field, String text) {
        editText(field).setText(text);
        idle();
    }

    /** The error the field shows (in the hint while it is empty, else in its label), or null. */
    protected static String errorOf(LabeledEditText field) {
        if (!field.isInErrorState()) return null;
        EditText edit = editText(field);
        if (edit.getText().length() == 0) return String.valueOf(edit.getHint());
        return ((TextView) field.findViewById(R.id.label)).getText().toString();
    }

    /** Clicks the first view showing exactly this text that is, or lies in, a view that takes clicks. */
    protected void press(View root, String text) {
        View target = clickable(root, root, text);
        if (target == null) fail("nothing to click shows \"" + text + "\"");
        click(target);
    }

    private static View clickable(View root, View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            for (View v = view; v != null; v = v == root || !(v.getParent() instanceof View) ? null : (View) v.getParent()) {
                if (v.hasOnClickListeners()) return v;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = clickable(root, group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the link (clickable span) with this text inside a text view. */
    protected void clickLink(View root, String linkText) {
        TextView view = findText(root, linkText);
        if (view == null) fail("no link \"" + linkText + "\"");
        Spanned text = (Spanned) view.getText();
        int start = text.toString().indexOf(linkText);
        for (ClickableSpan span : text.getSpans(start, start + linkText.length(), ClickableSpan.class)) {
            if (text.getSpanStart(span) <= start && text.getSpanEnd(span) >= start + linkText.length()) {
                span.onClick(view);
                idle();
                return;
            }
        }
        fail("\"" + linkText + "\" is no link");
    }

    protected static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return dialog;
    }

    /** Waits until the latest dialog is showing and shows the text. */
    protected Dialog waitForDialog(String text) throws Exception {
        waitUntil("a dialog showing \"" + text + "\"", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && findText(d.getWindow().getDecorView(), text) != null;
        });
        return ShadowDialog.getLatestDialog();
    }

    /** Clicks a button of the latest dialog. */
    protected void pressInDialog(String text) {
        press(dialog().getWindow().getDecorView(), text);
    }

    protected static AHBottomNavigation nav(Activity main) {
        return main.findViewById(R.id.bottomNavigation);
    }

    /** Taps a bottom tab of MainActivity. */
    protected void openTab(Activity main, int position) {
        nav(main).setCurrentItem(position);
        idle();
    }

    /** The unread count the bottom tab at this position shows ("" for none). */
    protected static String badge(Activity main, int position) {
        TextView badge = nav(main).getViewAtPosition(position)
                .findViewById(com.aurelhubert.ahbottomnavigation.R.id.bottom_navigation_notification);
        return badge.getText().toString();
    }

    /** Picks the country in the phone form's country list. */
    protected void pickCountry(Activity activity, String name) {
        Spinner spinner = field(root(activity), "Country").findViewById(R.id.spinnerView);
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (((LabeledEditTextSource) spinner.getAdapter().getItem(i)).getTitle(activity).equals(name)) {
                spinner.setSelection(i);
                idle();
                return;
            }
        }
        throw new AssertionError("no country " + name);
    }

    /** Hands the finished child's result back to the activity that started it for a result. */
    protected void returnResult(Activity parent, Intent started, Activity child) {
        shadowOf(parent).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    /**
     * Facebook's sign-in is not rebuilt: the login screen the app asked the Facebook SDK for (its
     * FacebookActivity) hands back what it hands back after a successful sign-in, an access token with
     * the given token string, and the SDK takes it from there.
     */
    protected void facebookSignsIn(Activity host, String token) throws Exception {
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertNotNull("the app asked Facebook for no sign-in", started);
        assertEquals(FacebookActivity.class.getName(), started.intent.getComponent().getClassName());
        Parcelable request = started.intent.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        AccessToken accessToken = new AccessToken(token, host.getString(R.string.facebook_app_id), "1000" + token.length(),
                Arrays.asList("public_profile", "email"), null, AccessTokenSource.WEB_VIEW,
                new Date(System.currentTimeMillis() + 3600_000L), new Date(), null);
        Method createTokenResult = Class.forName("com.facebook.login.LoginClient$Result")
                .getDeclaredMethod("createTokenResult", request.getClass(), AccessToken.class);
        createTokenResult.setAccessible(true);
        Intent result = new Intent().putExtra("com.facebook.LoginFragment:Result",
                (Parcelable) createTokenResult.invoke(null, request, accessToken));
        shadowOf(host).receiveResult(started.intent, Activity.RESULT_OK, result);
        idle();
    }

    /** The profile the app keeps in its database (read off the main thread, as Room demands). */
    protected Profile storedProfile() throws Exception {
        return Executors.newSingleThreadExecutor()
                .submit(() -> app().getApplicationComponent().profileDao().getCurrentProfile()).get();
    }

    /** The camera app the screen asked for takes a picture: it writes a JPEG where the intent says and answers OK. */
    protected void cameraTakesAPicture(Activity host) throws Exception {
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertNotNull("no camera was asked for", started);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.intent.getAction());
        Uri output = started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        try (OutputStream out = host.getContentResolver().openOutputStream(output)) {
            ImageIO.write(image, "jpg", out);
        }
        shadowOf(host).receiveResult(started.intent, Activity.RESULT_OK, null);
        idle();
    }

    /** The token the backend issues for these credentials. */
    protected String tokenOf(String email, String password) throws Exception {
        Backend.Call call = api("POST", "auth/token", null, "username=" + email + "&plainPassword=" + password);
        if (call.status != 200) return null;
        return new com.google.gson.JsonParser().parse(call.body).getAsJsonObject()
                .getAsJsonObject("body").get("auth_token").getAsString();
    }
}
