/*
 * Opens the auth screen from tab 3 and follows a legal entry on each form in turn. Terms of Use is
 * a link on sign-up, Privacy Policy a button on sign-in, and Contact support is on the recovery
 * form. Each legal page opens a WebViewActivity whose last loaded URL must be the server's page,
 * and that page must answer 200. Support must start a SENDTO intent with a mailto address.
 */
package com.lanvinix.android.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.lanvinix.android.R;
import com.lanvinix.android.screens.WebViewActivity;
import com.lanvinix.android.screens.auth.AuthActivity;

import org.junit.Test;

/** Job 5: read the terms of use and the privacy policy, and write to support. */
public class LegalPagesTest extends AccountTest {

    /**
     * Builds the activity the previous click started and reads the URL its web view was last told
     * to load.
     */
    private String pageShown(Activity from) throws Exception {
        WebViewActivity page = startNext(from);
        return shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void termsAndPrivacyOpenTheBackendsPagesAndSupportOpensAMailApp() throws Exception {
        Activity main = launch();
        openTab(main, 3);
        AuthActivity auth = startNext(main);

        clickLink(top(auth), "Terms of Use");
        String terms = pageShown(auth);
        assertEquals(server.getOrigin() + "/mobile-terms", terms);
        assertEquals(200, pageStatus(terms));

        clickLink(top(auth), "Sign in");
        press(top(auth), "Privacy Policy");
        String privacy = pageShown(auth);
        assertEquals(server.getOrigin() + "/mobile-privacy", privacy);
        assertEquals(200, pageStatus(privacy));

        press(top(auth), "Forgot password?");
        press(top(auth), "Contact support");
        Intent mail = shadowOf(auth).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@lettings.example", mail.getDataString());
    }

    /**
     * getResponseCode sends the request and returns the HTTP status.
     */
    private static int pageStatus(String url) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        return c.getResponseCode();
    }
}
