package com.lanvinix.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import java.io.OutputStream;

/**
 * README's start command runs this (it is not one of the tests): it starts the app in Robolectric the
 * way Android does (the manifest's App, then its launcher activity) against the backend given by
 * -Dlanvinix.api.url, prints the texts of the visible views and saves the screen as a PNG.
 * -Dlanvinix.role=landlord first signs in as -Dlanvinix.user / -Dlanvinix.password and stores the role.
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
            runFor(4000, () -> app.getApplicationComponent().config().getCurrentUserId() != null);
            app.getApplicationComponent().config().setAppUserType(AppUserType.LANDLORD);
        }

        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<Activity> cls = (Class<Activity>) Class.forName(launcher.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, launcher).setup().visible().get();
        runFor(4000, () -> false);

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
