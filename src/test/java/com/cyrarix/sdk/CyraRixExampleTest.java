package com.cyrarix.sdk;

import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.cyrarix.sdk.monitors.http.HttpRequest;
import com.cyrarix.sdk.monitors.http.HttpResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Runs the README's example of the SDK's public calls; the SDK is a library, so a plain Application hosts it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CyraRixExampleTest {

    @Test
    public void readmeExampleRuns() {
        Context context = RuntimeEnvironment.getApplication();

        CyraRix cyraRix = CyraRix.build(context)
                .addHttpMonitor()
                .addLogMonitor()
                .addMetadata("build", "1.5.7")
                .run("api-key");
        cyraRix.start();
        cyraRix.stop();
        cyraRix.destroy();
        // run() hands out an instance but does not make it the shared one
        assertNull(CyraRix.shared());

        HttpRequest request = new HttpRequest.Builder()
                .uid("42")
                .url("https://api.example/v3/auth")
                .addHeader("x-auth-token", "t")
                .post("{}".getBytes())
                .build();
        new HttpResponse.Builder()
                .request(request)
                .code(200)
                .message("OK")
                .tookMs(15)
                .build();
    }
}
