/*
 * Exercises tenant2's rented place: its details and lease document, signing the lease through the
 * e-sign web page, inviting the landlord, and a maintenance request. myRental opens the first row
 * of the Properties tab's places list and treats a shown maintenance button as the screen being
 * ready. leaseSignedBefore signs over HTTP first and stores the lease id in leaseId, which
 * myRentalAndItsLease uses to find the downloaded file. Results are checked in the views, the
 * local document table, and the stub server's records and mail outbox.
 */
package com.lanvinix.android.apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;

import com.lanvinix.android.R;
import com.lanvinix.android.model.api.apply.LocalIngoingDocument;
import com.lanvinix.android.model.support.AppUserType;
import com.lanvinix.android.screens.apply.ESignWebViewActivity;
import com.lanvinix.android.screens.apply.details.RentedDetailActivity;
import com.lanvinix.android.support.Backend;
import com.lanvinix.stubserver.Outbox;

import org.junit.Test;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Jobs 40 to 43: the rental of tenant2 (501, lease to sign), its documents, e-signing, the invite and maintenance. */
public class RentalTest extends TenantTest {

    /**
     * Set only by leaseSignedBefore; in tests that skip that step it stays 0.
     */
    private long leaseId;

    /** tenant2's rental, opened from the Properties tab, once its e-sign card has loaded. */
    private RentedDetailActivity myRental() throws Exception {
        signIn("tenant2@example.com", "tenant2-pass1", AppUserType.TENANT);
        AppCompatActivity main = openTab(2);
        waitForText(main, "1200 Brickell Avenue");
        RecyclerView places = main.findViewById(R.id.properties_places).findViewById(R.id.recycler_view);
        click(places.getChildAt(0));
        RentedDetailActivity rental = startNext(main);
        // Both checks are needed: the button may not exist yet while the screen loads, and isShown
        // is false while it or an ancestor is hidden.
        waitUntil("the e-sign card", () -> rental.findViewById(R.id.maintenanceButton) != null
                && rental.findViewById(R.id.maintenanceButton).isShown());
        return rental;
    }

    /** tenant2 signs the seeded lease on the e-sign page beforehand. */
    private void leaseSignedBefore() throws Exception {
        Backend tenant2 = Backend.as(server, "tenant2@example.com", "tenant2-pass1");
        // tenant2's first rental, and the first contract on that rental, are taken as the seeded
        // lease.
        long rentalId = tenant2.get("rental").getAsJsonObject().getAsJsonArray("items").get(0).getAsJsonObject().get("id").getAsLong();
        leaseId = tenant2.get("contract/rental/" + rentalId).getAsJsonObject().getAsJsonArray("items").get(0).getAsJsonObject().get("id").getAsLong();
        // 302 is the redirect the sign page answers with, the same response signTheLease checks
        // for the page's Sign link.
        assertEquals(302, tenant2.signOnPage(leaseId));
    }

    @Test
    public void myRentalAndItsLease() throws Exception {
        leaseSignedBefore();
        RentedDetailActivity rental = myRental();
        assertNotNull(findText(root(rental), "Unit 2705"));
        assertNotNull(findText(rental.findViewById(R.id.block1View), "US$2,150"));

        waitForText(rental, "Lease agreement");
        // The tap goes to the label's parent, the document row, not the TextView itself.
        click((View) findText(rental.findViewById(R.id.filesView), "Lease agreement").getParent());
        // The VIEW intent is not started synchronously by the click, so the test polls for it
        // before taking it.
        waitUntil("the lease opened", () -> shadowOf(rental).peekNextStartedActivity() != null);
        Intent view = shadowOf(rental).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());

        String[] path = new String[1];
        // The document lookup runs on its own thread and is joined before path[0] is read. Its key
        // is built from the leaseId stored by leaseSignedBefore.
        Thread dao = new Thread(() -> path[0] = app().getApplicationComponent().localIngoingDocument()
                .getDocument(LocalIngoingDocument.Companion.getContractKey(leaseId)).getPath());
        dao.start();
        dao.join();
        // ISO-8859-1 maps every byte to one char, so the %PDF header can be checked without any
        // decoding failing.
        assertTrue(new String(Files.readAllBytes(new File(path[0]).toPath()), "ISO-8859-1").startsWith("%PDF"));
    }

    @Test
    public void signTheLease() throws Exception {
        RentedDetailActivity rental = myRental();
        View sign = (View) findText(rental.findViewById(R.id.eSignDocContainer), "Lease agreement").getParent();
        click(sign);
        // The intent is peeked before startNext consumes it, so the same intent can be paired with
        // the result handed back later.
        Intent signing = shadowOf(rental).peekNextStartedActivity();
        ESignWebViewActivity esign = startNext(rental);
        WebView web = esign.findViewById(R.id.webView);
        String page = shadowOf(web).getLastLoadedUrl();
        assertTrue(page, page.startsWith(server.getOrigin() + "/sign-contract/"));

        // the page as a browser would show it: its Sign link records the signature and redirects
        Matcher link = Pattern.compile("id=\"sign\" href=\"([^\"]+)\"").matcher(get(page));
        assertTrue(link.find());
        // The href is HTML-escaped, so &amp; is turned back into & before requesting it.
        HttpURLConnection signed = (HttpURLConnection) new URL(link.group(1).replace("&amp;", "&")).openConnection();
        // Redirects are not followed, so the 302 status and its Location header can be read.
        signed.setInstanceFollowRedirects(false);
        assertEquals(302, signed.getResponseCode());
        // Location may be relative; resolving it against the link gives the absolute URL. That URL
        // is fed to the WebView client as if the page had navigated there, which must finish the
        // activity with RESULT_OK.
        String target = new URL(new URL(link.group(1)), signed.getHeaderField("Location")).toString();
        shadowOf(web).getWebViewClient().onPageStarted(web, target, null);
        assertTrue(esign.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(esign).getResultCode());

        // Passing the result back to the rental screen leads to a reload. The test waits until
        // recreated yields an instance other than the original.
        shadowOf(rental).receiveResult(signing, Activity.RESULT_OK, null);
        waitUntil("the screen reloaded", () -> recreated(rental) != rental);
        RentedDetailActivity reloaded = recreated(rental);
        waitUntil("the signed lease among the documents", () -> reloaded.findViewById(R.id.filesView) != null
                && findText(reloaded.findViewById(R.id.filesView), "Lease agreement") != null);
        // Once signed, the e-sign card is hidden and the lease appears among the documents
        // instead.
        assertFalse(reloaded.findViewById(R.id.eSignDocScrollView).isShown());
        String record = server.getRecords("signatures").get(0);
        // The record is passed as the failure message. userId 3 is tenant2, the signer.
        assertTrue(record, record.contains("\"userId\":3"));
    }

    @Test
    public void inviteTheLandlord() throws Exception {
        leaseSignedBefore();
        RentedDetailActivity rental = myRental();
        View request = rental.findViewById(R.id.contactButton);
        waitUntil("the request button", request::isShown);
        click(request);
        // The outbox is polled because the invite mail is sent asynchronously after the tap.
        waitUntil("the invite mail", () -> server.getMailOutbox().stream().anyMatch(m -> "invite".equals(m.kind)));
        Outbox.Mail mail = server.getMailOutbox().stream().filter(m -> "invite".equals(m.kind)).findFirst().get();
        assertEquals("landlord@example.com", mail.to);
        // After the request, the same button reads "Lease requested" and is disabled.
        assertNotNull(findText(request, "Lease requested"));
        assertFalse(request.isEnabled());
    }

    @Test
    public void requestMaintenance() throws Exception {
        RentedDetailActivity rental = myRental();
        click(rental.findViewById(R.id.maintenanceButton));
        waitUntil("the maintenance form", () -> rental.findViewById(R.id.prioritySpinnerView) != null);
        ((Spinner) rental.findViewById(R.id.prioritySpinnerView)).setSelection(0);
        type(rental.findViewById(R.id.descriptionView), "The kitchen tap leaks.");
        click(rental.findViewById(R.id.actionButton));
        waitForText(rental, "Your request was sent");
        String record = server.getRecords("maintenance").get(0);
        // Both the priority and the typed description must be in the first stored maintenance
        // record.
        assertTrue(record, record.contains("\"priority\":3") && record.contains("The kitchen tap leaks."));
    }

    private static String get(String url) throws Exception {
        try (Scanner in = new Scanner(new URL(url).openStream(), "UTF-8")) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // stream as one token.
            return in.useDelimiter("\\A").next();
        }
    }
}
