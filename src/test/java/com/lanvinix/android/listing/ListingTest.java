package com.lanvinix.android.listing;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanvinix.android.R;
import com.lanvinix.android.screens.apartment.ApartmentDetailActivity;
import com.lanvinix.android.screens.auth.AuthActivity;
import com.lanvinix.android.screens.auth.signin.SignInFragment;
import com.lanvinix.android.screens.properties.items.SearchApartmentItem;
import com.lanvinix.android.support.AppTest;
import com.lanvinix.android.widgets.ProgressButton;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The ways into a listing the jobs of this package start from, and what they need on the way. */
public abstract class ListingTest extends AppTest {

    protected static final String TENANT = "tenant@example.com";
    protected static final String TENANT_PASSWORD = "tenant-pass1";

    /** The search result row showing the address, on the Search tab the app starts on, scrolled to. */
    protected SearchApartmentItem searchRow(Activity main, String address) throws Exception {
        RecyclerView list = main.findViewById(R.id.list);
        waitUntil("search results", () -> list.isShown() && list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                && findText(list, "$") != null);
        for (int i = 0; findText(list, address) == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle();
        }
        View text = waitForText(main, address);
        ViewParent p = text.getParent();
        while (!(p instanceof SearchApartmentItem)) p = p.getParent();
        return (SearchApartmentItem) p;
    }

    /** Taps the picture of the search result with the address and opens the listing. */
    protected ApartmentDetailActivity openFromSearch(Activity main, String address, String name) throws Exception {
        RecyclerView gallery = searchRow(main, address).findViewById(R.id.gallery);
        waitUntil("row picture", () -> gallery.getChildCount() > 0);
        click(gallery.getChildAt(0));
        ApartmentDetailActivity detail = startNext(main);
        waitForText(detail, name);
        return detail;
    }

    /** Opens a web link to the listing, which the app's MainActivity handles. */
    protected ApartmentDetailActivity openByLink(long id, String name) throws Exception {
        Activity main = start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://listings.example/" + id + "-listing"))
                .setClassName(app(), "com.lanvinix.android.screens.main.MainActivity"));
        ApartmentDetailActivity detail = startNext(main);
        waitForText(detail, name);
        return detail;
    }

    /** An item of the screen's toolbar menu. */
    protected MenuItem menuItem(Activity activity, int id) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(id);
    }

    protected void clickMenu(Activity activity, int id) {
        shadowOf(activity).clickMenuItem(id);
        idle();
    }

    /** Clicks the view, or the nearest parent that takes clicks, as a tap on it would. */
    protected void tap(View view) {
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        click(view);
    }

    /** Clicks the entry with the title in the bottom sheet shown last. */
    protected void clickSheetItem(String title) throws Exception {
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        waitUntil("sheet item " + title, () -> findText(sheet, title) != null);
        click(findText(sheet, title));
    }

    protected static <T extends View> List<T> shown(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        collect(root, type, out);
        return out;
    }

    private static <T extends View> void collect(View v, Class<T> type, List<T> out) {
        if (!v.isShown()) return;
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), type, out);
        }
    }

    /** Taps the first link span of the text view. */
    protected void clickSpan(TextView view) {
        ClickableSpan[] spans = ((Spanned) view.getText()).getSpans(0, view.length(), ClickableSpan.class);
        spans[0].onClick(view);
        idle();
    }

    /**
     * Follows the app to its sign-in screen (AuthActivity, which opens on sign-up), switches to
     * sign in, types the e-mail and password and signs in; the screen closes itself.
     */
    protected void signInOnAuthScreen(Activity from, String email, String password) throws Exception {
        AuthActivity auth = startNext(from);
        clickSpan(auth.findViewById(R.id.signInText));
        waitUntil("sign-in form", () -> auth.getSupportFragmentManager().findFragmentById(R.id.container) instanceof SignInFragment
                && auth.getSupportFragmentManager().findFragmentById(R.id.container).getView().isShown());
        View form = auth.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        List<EditText> fields = shown(form, EditText.class);
        fields.get(0).setText(email);
        fields.get(1).setText(password);
        click(shown(form, ProgressButton.class).get(0));
        waitUntil("sign-in screen closes", auth::isFinishing);
        waitUntil("profile stored", () -> app().getApplicationComponent().config().getCurrentUserId() != null);
    }

    // ---- asking the stand-in server what it stored, as a user would see it through the API

    protected String token(String email, String password) throws Exception {
        return json(call("POST", "auth/token", null, "username=" + email + "&plainPassword=" + password))
                .getAsJsonObject("body").get("auth_token").getAsString();
    }

    protected String call(String method, String path, String token, String form) throws Exception {
        return api(method, path, token, form).body;
    }

    protected static JsonObject json(String text) {
        return new JsonParser().parse(text).getAsJsonObject();
    }

    /** The ids of the listings in the user's favourites on the server. */
    protected List<Long> serverFavourites(String token) throws Exception {
        List<Long> ids = new ArrayList<>();
        json(call("GET", "apartment/favorite?limit=100", token, null)).getAsJsonObject("body").getAsJsonArray("items")
                .forEach(e -> ids.add(e.getAsJsonObject().getAsJsonObject("apartment").get("id").getAsLong()));
        return ids;
    }

    protected static void assertShown(Activity activity, String text) {
        assertNotNull("shown: " + text, findText(root(activity), text));
    }
}
