package com.lanvinix.android.apply;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.lanvinix.android.R;
import com.lanvinix.android.screens.apartment.ApartmentDetailActivity;
import com.lanvinix.android.screens.apply.ApplyActivity;
import com.lanvinix.android.screens.apply.ApplyDocumentLoadingService;
import com.lanvinix.android.screens.main.MainActivity;
import com.lanvinix.android.screens.main.MainNavItem;
import com.lanvinix.android.support.AppTest;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.IntentServiceController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;
import java.time.Duration;

/** The tenant's side of the app on a phone-sized screen, with the steps the apply tests share. */
@Config(qualifiers = "w411dp-h891dp")
public abstract class TenantTest extends AppTest {

    @org.junit.Before
    public void logs() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
    }

    /** Lets the main looper run and its clock move on a frame, so layout passes and short delays run as on a device. */
    @Override
    protected void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Opens a listing from its web link, as a browser hands it to the app. */
    protected ApartmentDetailActivity openListing(String link) throws Exception {
        Activity main = start(new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app(), MainActivity.class));
        return startNext(main);
    }

    /** The listing's Apply button: the offer step, once its demand has loaded. */
    protected ApplyActivity openOffer(String link) throws Exception {
        ApartmentDetailActivity detail = openListing(link);
        waitUntil("the Apply button", () -> detail.findViewById(R.id.applyButton).isShown()
                && detail.findViewById(R.id.applyButton).isEnabled()
                && findText(detail.findViewById(R.id.applyButton), "Apply") != null);
        click(detail.findViewById(R.id.applyButton));
        ApplyActivity apply = startNext(detail);
        waitForText(apply, " demand");
        return apply;
    }

    /** Types a rent and a deposit into the offer step shown under root and submits it. */
    protected void submitOffer(View root, String rent, String deposit) {
        type(root.findViewById(R.id.monthlyRateView), rent);
        type(root.findViewById(R.id.securityDepositView), deposit);
        click(root.findViewById(R.id.submitOfferButton));
    }

    /** The offer step for a listing, then Next with the given rent and deposit. */
    protected ApplyActivity offer(String link, String rent, String deposit) throws Exception {
        ApplyActivity apply = openOffer(link);
        submitOffer(root(apply), rent, deposit);
        return apply;
    }

    /** The screen a push opens when tapped, with the intent FcmService builds for it (parent: the Properties tab). */
    protected <T extends Activity> T openFromPush(Intent target) throws Exception {
        target.putExtra("com.lanvinix.android.extras.PARENT_INTENT",
                MainActivity.Companion.createIntentWithCleanTopAndTask(app(), MainNavItem.ITEM_PROPERTIES));
        return start(target);
    }

    /** The data of the last push the backend sent to a user. */
    protected java.util.Map<String, String> lastPush(long userId) {
        java.util.Map<String, String> last = null;
        for (com.lanvinix.stubserver.Outbox.Push p : server.getPushOutbox()) if (p.userId == userId) last = p.data;
        if (last == null) fail("no push to user " + userId);
        return last;
    }

    /** Types into the edit text of a field (the view itself or its child editText). */
    protected void type(View field, String text) {
        EditText edit = field instanceof EditText ? (EditText) field : field.findViewById(R.id.editText);
        if (edit == null) fail("no edit text in " + field);
        edit.requestFocus();
        edit.setText(text);
        idle();
    }

    /** Opens a tab of MainActivity as its bottom navigation does. */
    protected AppCompatActivity openTab(int index) throws Exception {
        AppCompatActivity main = (AppCompatActivity) launch();
        AHBottomNavigation nav = main.findViewById(R.id.bottomNavigation);
        nav.setCurrentItem(index);
        idle();
        return main;
    }

    /**
     * Runs the upload service the app starts next (once the file's row is saved), as Android does:
     * created on the main thread, its intent handled on the service's worker thread.
     */
    protected void runUploads() throws Exception {
        waitUntil("the upload service", () -> shadowOf(app()).peekNextStartedService() != null);
        Intent intent = shadowOf(app()).getNextStartedService();
        IntentServiceController<ApplyDocumentLoadingService> service = Robolectric.buildIntentService(
                ApplyDocumentLoadingService.class, intent).create();
        Method onHandleIntent = ApplyDocumentLoadingService.class.getDeclaredMethod("onHandleIntent", Intent.class);
        onHandleIntent.setAccessible(true);
        Thread worker = new Thread(() -> {
            try {
                onHandleIntent.invoke(service.get(), intent);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        worker.start();
        while (worker.isAlive()) {
            idle();
            worker.join(20);
        }
        service.destroy();
        idle();
    }
}
