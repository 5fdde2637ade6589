/*
 * Drives the tenant's offer flow against the stub backend. The first test opens listing 101 from
 * its link and checks the demand, the highest offers and the competitor row. It then submits 3,200
 * / 3,000 and confirms the new application through the API and the outbid push to user 3. The
 * second test sets up that state through the backend, signs in as tenant2, and opens application
 * 9001 from the push's applyId. It then raises the offer and checks the stored price, the pricing
 * status and the push back to user 1.
 */
package com.lanvinix.android.apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.google.gson.JsonObject;
import com.lanvinix.android.R;
import com.lanvinix.android.model.support.AppUserType;
import com.lanvinix.android.screens.apply.ApplyActivity;
import com.lanvinix.android.screens.apply.details.ApplyDetailActivity;
import com.lanvinix.android.support.Backend;

import org.junit.Test;

/** Jobs 31 and 38: an offer on a listing, and a higher one after being outbid. */
public class OfferTest extends TenantTest {

    @Test
    public void makeAnOffer() throws Exception {
        signIn("tenant@example.com", "tenant-pass1", AppUserType.TENANT);
        ApplyActivity apply = openOffer("https://listings.example/101-sunny-studio");
        waitForText(apply, "Highest offer");

        // the demand, the highest offers and the one competing applicant (tenant2: 3,100 / 3,000)
        View offer = apply.findViewById(R.id.betFragmentContainer);
        assertNotNull(findText(offer, "Low demand"));
        assertNotNull(findText(offer.findViewById(R.id.monthlyRateView), "Highest offer: US$3,100"));
        assertNotNull(findText(offer.findViewById(R.id.securityDepositView), "Highest offer: US$3,000"));
        // The competitor list is waited on separately because its rank label may appear after the
        // rest of the step. Row 0 is read only once "#1" is shown.
        waitUntil("the competitor row", () -> findText(offer.findViewById(R.id.competitorsList), "#1") != null);
        View row = ((android.view.ViewGroup) offer.findViewById(R.id.competitorsList)).getChildAt(0);
        assertEquals("US$3,100", Screen.text(row, R.id.rentOffer));
        assertEquals("US$9,500", Screen.text(row, R.id.employmentIncomeView));

        // 3,200 tops the current highest rent of 3,100, while the deposit matches the highest
        // deposit of 3,000.
        submitOffer(offer, "3200", "3000");
        waitForText(apply, "Step 2 of 2");

        // Reads the signed-in tenant's own applications back from the server, and expects the one
        // just made at index 0.
        JsonObject mine = Backend.as(server, "tenant@example.com", "tenant-pass1").get("apartment/apply")
                .getAsJsonObject().getAsJsonArray("items").get(0).getAsJsonObject();
        assertEquals(101, mine.get("apartmentId").getAsLong());
        assertEquals(3200, mine.get("price").getAsInt());
        assertEquals(3000, mine.get("deposit").getAsInt());
        // User 3 is the competing tenant2, whom the second test signs in as. Its latest push is
        // the outbid notice for application 9001.
        assertEquals("outbided", lastPush(3).get("action"));
        assertEquals("9001", lastPush(3).get("applyId"));
    }

    @Test
    public void raiseTheOfferAfterBeingOutbid() throws Exception {
        // Recreates the end state of the first test through the API: the tenant bids 3,200, which
        // sends the push to user 3 that is read below.
        Backend.as(server, "tenant@example.com", "tenant-pass1").post("apartment/apply", "apartmentId=101&price=3200&deposit=3000");
        signIn("tenant2@example.com", "tenant2-pass1", AppUserType.TENANT);
        ApplyDetailActivity detail = openFromPush(ApplyDetailActivity.Companion.createIntent(app(),
                Long.parseLong(lastPush(3).get("applyId"))));
        waitForText(detail, "New offer");
        assertNotNull(findText(detail.findViewById(R.id.nextRentPrice), "US$3,200"));

        click(detail.findViewById(R.id.makeOfferButton));
        View offer = detail.findViewById(R.id.container);
        waitUntil("the offer step", () -> findText(offer, "Highest offer: US$3,200") != null);
        // 3,300 beats the 3,200 now shown as the highest offer, with the deposit left at 3,000.
        submitOffer(offer, "3300", "3000");
        waitForText(detail, "Your application was sent");

        JsonObject raised = Backend.as(server, "tenant2@example.com", "tenant2-pass1").get("apartment/apply/9001").getAsJsonObject();
        assertEquals(3300, raised.get("price").getAsInt());
        // tenant2's application is now ranked highest, and the tenant who was outbid receives an
        // outbided push as user 1.
        assertEquals("highest", raised.get("apartmentApplyPricingStatus").getAsString());
        assertEquals("outbided", lastPush(1).get("action"));
    }
}
