package com.lanvinix.android.account;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.lanvinix.android.model.support.AppUserType;

import org.junit.Test;

/** Job 13: unread badges on the bottom tabs, from the counters of GET auth. */
public class BadgesTest extends AccountTest {

    @Test
    public void theMessagesTabCountsUnreadMessagesAndFollowsNewOnes() throws Exception {
        signIn("tenant@example.com", "tenant-pass1", AppUserType.TENANT);
        Activity main = launch();
        waitUntil("the messages badge", () -> badge(main, 1).equals("1"));
        assertEquals("", badge(main, 2));

        // the landlord writes again; the counters are read anew when the profile tab shows
        String landlord = tokenOf("landlord@example.com", "landlord-pass1");
        assertEquals(200, api("POST", "messages/7001", landlord, "body=Viewing+on+Friday%3F").status);
        openTab(main, 3);
        waitUntil("the messages badge to count the new message", () -> badge(main, 1).equals("2"));
    }
}
