package com.lanvinix.android.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.service.notification.StatusBarNotification;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanvinix.android.R;
import com.lanvinix.android.data.fcm.FcmService;
import com.lanvinix.android.model.support.AppUserType;
import com.lanvinix.android.screens.wallet.create.CreateWalletActivity;
import com.lanvinix.android.screens.wallet.main.WalletActivity;
import com.lanvinix.android.support.AppTest;
import com.lanvinix.android.widgets.TextField;
import com.lanvinix.stubserver.Outbox;

import org.json.JSONObject;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Helpers of the wallet tests: the local Ethereum node (the app reaches it through lanvinix.eth.url), the
 * wallet screens from their entry (CreateWalletActivity, the first wallet screen; WalletActivity is what a
 * transaction_data push opens), results handed back between screens, the action sheet and dialogs. A tall
 * screen, so the transaction list shows all its rows.
 */
@Config(qualifiers = "w360dp-h1400dp")
abstract class WalletSupport extends AppTest {

    static final String TENANT = "tenant@example.com";
    static final String PASSWORD = "wallet-pass1";

    EthereumNode node;

    @Before
    public void startNode() throws Exception {
        node = EthereumNode.get();
        System.setProperty("lanvinix.eth.url", node.url);
    }

    void signInTenant() throws Exception {
        signIn(TENANT, "tenant-pass1", AppUserType.TENANT);
    }

    /** Waits until the screen has started another one, and starts it. */
    <T extends Activity> T awaitNext(Activity from) throws Exception {
        waitUntil(from.getClass().getSimpleName() + " starting a screen",
                () -> shadowOf(from).peekNextStartedActivity() != null);
        return startNext(from);
    }

    /** Hands the result a finished screen set back to the screen that started it for a result. */
    void returnResult(Activity from, Activity finished) {
        assertEquals(finished.getClass().getSimpleName() + " finished", true, finished.isFinishing());
        shadowOf(from).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        idle();
    }

    static void type(Activity activity, int fieldId, String text) {
        ((TextField) activity.findViewById(fieldId)).setText(text);
    }

    CreateWalletActivity openWalletStart() throws Exception {
        return start(CreateWalletActivity.Companion.createIntent(app()));
    }

    /** On the password screen: the password twice, then Create. */
    void enterNewPassword(Activity passwordScreen, String password, String confirm) {
        type(passwordScreen, R.id.field_password, password);
        type(passwordScreen, R.id.field_confirm_password, confirm);
        click(passwordScreen.findViewById(R.id.btn_create_password));
    }

    /** From the first wallet screen: Create wallet, a password, and the wallet screen it opens. */
    WalletActivity createWallet(String password) throws Exception {
        CreateWalletActivity start = openWalletStart();
        click(start.findViewById(R.id.btn_create_wallet));
        Activity passwordScreen = awaitNext(start);
        enterNewPassword(passwordScreen, password, password);
        returnResult(start, passwordScreen);
        waitUntil("the wallet screen", () -> shadowOf(start).peekNextStartedActivity() != null);
        created = Robolectric.buildActivity(WalletActivity.class, shadowOf(start).getNextStartedActivity()).setup();
        idle();
        WalletActivity wallet = created.get();
        waitForAddress(wallet);
        return wallet;
    }

    /** The wallet screen createWallet opened, to leave it as the user does (destroyed, its push receiver gone). */
    ActivityController<WalletActivity> created;

    /** The address the wallet screen shows once it has read the keystore. */
    String waitForAddress(WalletActivity wallet) throws Exception {
        waitUntil("the wallet address", () -> shownAddress(wallet).startsWith("0x"));
        return shownAddress(wallet);
    }

    static String shownAddress(Activity wallet) {
        return ((TextView) wallet.findViewById(R.id.text_wallet_address)).getText().toString();
    }

    /** The keystore files of the signed-in user. */
    File[] keystores() {
        Long userId = app().getApplicationComponent().config().getCurrentUserId();
        File[] files = new File(app().getFilesDir(), "wallets/" + userId).listFiles();
        return files == null ? new File[0] : files;
    }

    static String keystoreAddress(File keystore) throws Exception {
        return "0x" + new JSONObject(new String(Files.readAllBytes(keystore.toPath()), StandardCharsets.UTF_8))
                .getString("address");
    }

    /** Waits until both balances are shown as given. */
    void waitForBalances(Activity wallet, String berry, String eth) throws Exception {
        TextView berryText = wallet.findViewById(R.id.text_berry_balance);
        TextView ethText = wallet.findViewById(R.id.text_eth_balance);
        waitUntil("balances " + berry + " BERRY, " + eth + " ETH", () -> berryText.isShown() && ethText.isShown()
                && berryText.getText().toString().equals(berry) && ethText.getText().toString().equals(eth));
    }

    /** Taps the wallet address, which opens the action sheet, and picks an item of it. */
    void pickAction(Activity wallet, String item) {
        click(wallet.findViewById(R.id.layout_wallet_address));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull("the action sheet", sheet);
        TextView row = findText(sheet.getWindow().getDecorView(), item);
        assertNotNull("action " + item, row);
        click(row);
    }

    /** The dialog on top, and a tap on its positive button. */
    Dialog confirmDialog(String title) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("a dialog", dialog);
        assertNotNull("dialog " + title, findText(dialog.getWindow().getDecorView(), title));
        click(((AlertDialog) dialog).getButton(Dialog.BUTTON_POSITIVE));
        return dialog;
    }

    /** The text of the snackbar on the screen, or fails. */
    String waitForSnack(Activity activity) throws Exception {
        waitUntil("a snackbar", () -> snackText(activity) != null);
        return snackText(activity);
    }

    static String snackText(Activity activity) {
        TextView t = root(activity).findViewById(R.id.snackbar_text);
        return t == null ? null : t.getText().toString();
    }

    /** Tokens and ether in the units the node counts. */
    static BigInteger berry(long tokens) {
        return BigInteger.valueOf(tokens).multiply(EthereumNode.BERRY_UNIT);
    }

    static BigInteger ether(long milliEther) {
        return BigInteger.valueOf(milliEther).multiply(EthereumNode.ETHER).divide(BigInteger.valueOf(1000));
    }

    /** The wallet screen opened again (a new screen reads the balances and receipts anew). */
    WalletActivity reopenWallet() throws Exception {
        WalletActivity wallet = start(WalletActivity.Companion.createIntent(app(), null));
        waitForAddress(wallet);
        return wallet;
    }

    /** A new wallet with funds from the node's account 0, on a wallet screen that shows them. */
    WalletActivity fundedWallet(BigInteger wei, BigInteger berryUnits) throws Exception {
        WalletActivity first = createWallet(PASSWORD);
        node.fund(shownAddress(first), wei, berryUnits);
        created.pause().stop().destroy();
        return reopenWallet();
    }

    /** From the action sheet: the transfer screen of a currency, the address and the amount typed, Transfer. */
    void fillTransfer(WalletActivity wallet, String action, String to, String amount) {
        pickAction(wallet, action);
        type(wallet, R.id.field_address, to);
        type(wallet, R.id.field_amount, amount);
        click(wallet.findViewById(R.id.btn_transfer));
    }

    /** Waits until the confirm screen shows the transaction (its content and the Confirm button). */
    void waitForConfirmScreen(WalletActivity wallet) throws Exception {
        waitUntil("the transaction to confirm", () -> {
            View content = wallet.findViewById(R.id.layout_content);
            return content != null && content.isShown();
        });
    }

    /** Confirm, then the password on the unlock screen; returns the screen started next (CompleteActivity). */
    Activity confirmAndUnlock(WalletActivity wallet, String password) throws Exception {
        click(wallet.findViewById(R.id.btn_confirm));
        Activity unlock = awaitNext(wallet);
        type(unlock, R.id.field_password, password);
        click(unlock.findViewById(R.id.btn_unlock));
        returnResult(wallet, unlock);
        return awaitNext(wallet);
    }

    /** Confirms, unlocks, and taps Done on the complete screen, back to the wallet's main screen. */
    void confirmSendAndFinish(WalletActivity wallet) throws Exception {
        Activity complete = confirmAndUnlock(wallet, PASSWORD);
        assertNotNull(findText(root(complete), "Transaction confirmed"));
        click(complete.findViewById(R.id.btn_done));
        returnResult(wallet, complete);
    }

    /** The transaction rows shown, newest first, as "amount | status | description". */
    static List<String> rows(Activity wallet) {
        RecyclerView list = wallet.findViewById(R.id.recycler_view);
        List<String> out = new ArrayList<>();
        if (list == null || !list.isShown()) return out;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            out.add(((TextView) row.findViewById(R.id.text_amount)).getText() + " | "
                    + ((TextView) row.findViewById(R.id.text_status)).getText() + " | "
                    + ((TextView) row.findViewById(R.id.text_info)).getText());
        }
        return out;
    }

    void waitForRows(Activity wallet, String... expected) throws Exception {
        List<String> want = Arrays.asList(expected);
        // The list lays out its new rows on the next frames: let the main looper's clock run to them.
        waitUntil("rows " + want, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return rows(wallet).equals(want);
        });
    }

    /** The wallet's stored transactions, newest first, as "status tx". */
    List<String> storedTransactions() {
        List<String> out = new ArrayList<>();
        try (Cursor c = app().getApplicationComponent().persistenceDatabase().getOpenHelper()
                .getReadableDatabase().query("SELECT status, tx FROM WalletTransaction ORDER BY createdAt DESC")) {
            while (c.moveToNext()) out.add(c.getString(0) + " " + c.getString(1));
        }
        return out;
    }

    /** FCM delivers a data push to the app's messaging service: its data become the intent's extras. */
    void deliver(Map<String, String> data) {
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").setClass(app(), FcmService.class);
        for (Map.Entry<String, String> e : data.entrySet()) intent.putExtra(e.getKey(), e.getValue());
        Robolectric.buildService(FcmService.class, intent).create().startCommand(0, 1);
    }

    private ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /** The newest notification the app posted. */
    private Notification newestNotification() {
        StatusBarNotification newest = null;
        for (StatusBarNotification n : notifications().getActiveNotifications()) {
            if (newest == null || n.getId() > newest.getId()) newest = n;
        }
        return newest.getNotification();
    }

    /** The push the backend sent last, delivered to the app, and the screen its notification opens when tapped. */
    Intent deliverLastPushAndTap() throws Exception {
        List<Outbox.Push> pushes = server.getPushOutbox();
        Outbox.Push push = pushes.get(pushes.size() - 1);
        int shown = notifications().size();
        deliver(push.data);
        waitUntil("the notification", () -> notifications().size() > shown);
        return shadowOf(newestNotification().contentIntent).getSavedIntent();
    }
}
