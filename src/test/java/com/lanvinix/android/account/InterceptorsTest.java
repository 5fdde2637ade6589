package com.lanvinix.android.account;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.lanvinix.android.model.support.AppUserType;
import com.lanvinix.android.model.support.Config;

import org.junit.Test;

/** RepositoryModule's interceptors: the session cookie kept and sent back, the token, and the app version. */
public class InterceptorsTest extends AccountTest {

    @Test
    public void theSessionCookieComesBackAndVersion26IsAccepted() throws Exception {
        server.setMinAppVersion(26);
        signIn("tenant@example.com", "tenant-pass1", AppUserType.TENANT);
        Config config = app().getApplicationComponent().config();

        // the cookie of the first answer is kept and sent with the following requests
        assertTrue(config.getCookie().startsWith("stubsid="));
        String session = config.getCookie().substring("stubsid=".length()).split(";")[0];
        assertTrue(server.getCookiesSentBack().contains(session));
        // the version the app sends (26) is not refused, so no update screen opens
        assertNull(shadowOf(app()).peekNextStartedActivity());
    }
}
