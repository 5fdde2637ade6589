package com.lanvinix.android.support;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.lanvinix.android.App;
import com.lanvinix.android.data.fcm.FcmService;
import com.lanvinix.android.model.support.AppUserType;
import com.lanvinix.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Base of the app's tests: a fresh stand-in backend on loopback for every test, the app's settings
 * pointed at it, and the app started the way Android starts it (the manifest's App, then an activity).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = new StubServer().start(0);
        System.setProperty("lanvinix.api.url", server.getBaseUrl());
        System.setProperty("lanvinix.terms.url", server.getOrigin() + "/mobile-terms");
        System.setProperty("lanvinix.privacy.url", server.getOrigin() + "/mobile-privacy");
        System.setProperty("lanvinix.esign.url", server.getOrigin() + "/");
        // One JVM runs many tests, each with its own App: the lifecycle library keeps the first App
        // in a static factory, which would hand every later ViewModel the first test's App.
        Field factory = Class.forName("android.arch.lifecycle.ViewModelProvider$AndroidViewModelFactory")
                .getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
    }

    @Before
    public void createManifestProviders() throws Exception {
        createManifestProviders(app());
    }

    /**
     * Android creates the manifest's content providers before the app runs; Robolectric does not. They are
     * the Facebook SDK's init provider (which starts the SDK the sign-in screens use) and the file provider
     * (which the camera writes photos through). One JVM runs many tests, each a fresh install with its own
     * data folder: the file provider's paths of the test before and the Facebook login it kept are forgotten.
     */
    @SuppressWarnings("unchecked")
    public static void createManifestProviders(Application app) throws Exception {
        Field paths = FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
        for (ProviderInfo provider : info.providers) {
            Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(provider.name)).create(provider);
        }
        AccessToken.setCurrentAccessToken(null);
    }

    /** Starts the app's messaging service with an intent, as FCM does (the Firebase stand-in's actions). */
    public static void startFcm(Application app, Intent intent) {
        intent.setClass(app, FcmService.class);
        Robolectric.buildService(FcmService.class, intent).create().startCommand(0, 1);
    }

    /** Whether sign-in has stored the profile (the app links the device to a user only then). */
    public static boolean profileStored(App app) {
        try (Cursor c = app.getApplicationComponent().persistenceDatabase().getOpenHelper()
                .getReadableDatabase().query("SELECT COUNT(*) FROM Profile")) {
            return c.moveToFirst() && c.getInt(0) > 0;
        }
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected App app() {
        return (App) RuntimeEnvironment.getApplication();
    }

    /** Starts the launcher activity of the manifest, as the home screen does. */
    protected Activity launch() throws Exception {
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return start(launcher);
    }

    @SuppressWarnings("unchecked")
    protected <T extends Activity> T start(Intent intent) throws Exception {
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        idle();
        return controller.get();
    }

    /** Runs what is due on the main looper. */
    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets background work (network, database) and the main looper run until the condition holds. */
    protected void waitUntil(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 60000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out waiting for " + what);
    }

    /**
     * Signs in through the app's own repository (for jobs that begin signed in; the sign-in job itself
     * goes through its screens) and stores the role, as the profile screen's switch would.
     */
    protected void signIn(String email, String password, AppUserType role) throws Exception {
        app().getApplicationComponent().authRepository().signIn(email, password, new MutableLiveData<>());
        waitUntil("sign-in of " + email, () -> app().getApplicationComponent().config().isLogged()
                && app().getApplicationComponent().config().getCurrentUserId() != null && profileStored(app()));
        app().getApplicationComponent().config().setAppUserType(role);
    }

    /** Starts the activity the given one asked for last (Robolectric records it and starts nothing). */
    protected <T extends Activity> T startNext(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) fail("no activity was started from " + from.getClass().getSimpleName());
        return start(next);
    }

    /**
     * The instance that now stands for an activity the app recreated (Activity.recreate): Robolectric
     * replaces it in the activity's controller.
     */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T recreated(T activity) throws Exception {
        Field field = org.robolectric.shadows.ShadowActivity.class.getDeclaredField("controller");
        field.setAccessible(true);
        return ((ActivityController<T>) field.get(shadowOf(activity))).get();
    }

    /** The first shown view under root whose text contains the given text, or null. */
    protected static TextView findText(View root, String text) {
        if (!root.isShown()) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The shown view under root whose text is exactly the given text, or null. */
    protected static TextView exactText(View root, String text) {
        if (!root.isShown()) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = exactText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A form-encoded call to the stand-in backend, as another client would make it (token and form may be null). */
    protected Backend.Call api(String method, String path, String token, String form) throws Exception {
        return Backend.send(server, method, path, token, form);
    }

    protected static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Waits until a view showing the text is on the activity's screen, and returns it. */
    protected TextView waitForText(Activity activity, String text) throws Exception {
        waitUntil("text \"" + text + "\"", () -> findText(root(activity), text) != null);
        return findText(root(activity), text);
    }

    /** Clicks a view and lets the main looper run. */
    protected void click(View view) {
        view.performClick();
        idle();
    }
}
