package com.lanvinix.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.arch.lifecycle.MutableLiveData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.lanvinix.android.model.support.AppUserType;
import com.lanvinix.android.support.AppTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * README's start command runs this (it is not one of the tests): it starts the app in Robolectric the
 * way Android does (the manifest's App, then its launcher activity) against the backend given by
 * -Dlanvinix.api.url, prints the texts of the visible views and saves the screen as a PNG.
 * -Dlanvinix.role=landlord first signs in as -Dlanvinix.user / -Dlanvinix.password and stores the role.
 * It also plays FCM: it gives the app a device token, and while the app runs (-Dlanvinix.seconds, 4 by
 * default) hands FcmService each push that the backend records in its outbox for that token.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        AppTest.createManifestProviders(app);
        String role = System.getProperty("lanvinix.role", "tenant");
        if (role.equals("landlord")) {
            MutableLiveData<Object> result = new MutableLiveData<>();
            app.getApplicationComponent().authRepository().signIn(
                    System.getProperty("lanvinix.user", "landlord@example.com"),
                    System.getProperty("lanvinix.password", "landlord-pass1"), (MutableLiveData) result);
            // the profile stored, as the app links a device to the user only then
            runFor(4000, () -> AppTest.profileStored(app));
            app.getApplicationComponent().config().setAppUserType(AppUserType.LANDLORD);
        }

        String deviceToken = "start-device-" + role;
        AppTest.startFcm(app, new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", deviceToken));

        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<Activity> cls = (Class<Activity>) Class.forName(launcher.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, launcher).setup().visible().get();
        int[] delivered = {0};
        runFor(1000L * Long.getLong("lanvinix.seconds", 4), () -> {
            deliverPushes(app, deviceToken, delivered);
            return false;
        });

        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName() + " (" + role + ") ==");
        printTexts(root);

        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("lanvinix.screenshot", "target/start-" + role + ".png"));
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screen saved to " + png.getAbsolutePath());
        for (Notification n : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            System.out.println("== notification: " + n.extras.getCharSequence(Notification.EXTRA_TITLE) + ": "
                    + n.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
    }

    /** Hands the app the pushes the backend has recorded for its device token since the last call. */
    private static void deliverPushes(App app, String deviceToken, int[] delivered) {
        String outbox = System.getProperty("lanvinix.api.url").replaceFirst("/v3/?$", "") + "/outbox/push";
        try (InputStreamReader in = new InputStreamReader(new URL(outbox).openStream(), StandardCharsets.UTF_8)) {
            int i = 0;
            for (JsonElement push : new JsonParser().parse(in).getAsJsonArray()) {
                if (i++ < delivered[0]) continue;
                delivered[0]++;
                if (!push.getAsJsonObject().getAsJsonArray("deviceTokens").contains(new JsonPrimitive(deviceToken))) continue;
                Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT");
                for (Map.Entry<String, JsonElement> e : push.getAsJsonObject().getAsJsonObject("data").entrySet()) {
                    intent.putExtra(e.getKey(), e.getValue().getAsString());
                }
                System.out.println("== push: " + push.getAsJsonObject().get("data"));
                AppTest.startFcm(app, intent);
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private interface Condition {
        boolean holds();
    }

    /** Lets the main looper and background work run for up to the given time, or until the condition holds. */
    private static void runFor(long millis, Condition condition) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end && !condition.holds()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void printTexts(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                System.out.println(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
