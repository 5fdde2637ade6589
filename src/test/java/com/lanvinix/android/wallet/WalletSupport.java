package com.lanvinix.android.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.lanvinix.android.R;
import com.lanvinix.android.screens.wallet.create.CreateWalletActivity;
import com.lanvinix.android.screens.wallet.main.WalletActivity;
import com.lanvinix.android.support.AppTest;
import com.lanvinix.android.widgets.TextField;

import org.json.JSONObject;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Helpers of the wallet tests: the local Ethereum node (the app reaches it through lanvinix.eth.url), the
 * wallet screens from their entry (CreateWalletActivity, the first wallet screen; WalletActivity is what a
 * transaction_data push opens), results handed back between screens, the action sheet and dialogs.
 */
abstract class WalletSupport extends AppTest {

    static final String TENANT = "tenant@example.com";
    static final String PASSWORD = "wallet-pass1";

    EthereumNode node;

    @Before
    public void startNode() throws Exception {
        node = EthereumNode.get();
        org.robolectric.shadows.ShadowLog.stream = System.out;
        if (timber.log.Timber.treeCount() == 0) timber.log.Timber.plant(new timber.log.Timber.DebugTree());
        System.setProperty("lanvinix.eth.url", node.url);
    }

    void signInTenant() throws Exception {
        signIn(TENANT, "tenant-pass1", com.lanvinix.android.model.support.AppUserType.TENANT);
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

    static void type(View root, int fieldId, String text) {
        ((TextField) root.findViewById(fieldId)).setText(text);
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
        WalletActivity wallet = awaitNext(start);
        waitForAddress(wallet);
        return wallet;
    }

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

    /** Waits until both balances are shown, and returns them as shown (BERRY, ETH). */
    String[] waitForBalances(Activity wallet, String berry, String eth) throws Exception {
        TextView berryText = wallet.findViewById(R.id.text_berry_balance);
        TextView ethText = wallet.findViewById(R.id.text_eth_balance);
        waitUntil("balances " + berry + " BERRY, " + eth + " ETH", () -> berryText.isShown() && ethText.isShown()
                && berryText.getText().toString().equals(berry) && ethText.getText().toString().equals(eth));
        return new String[]{berryText.getText().toString(), ethText.getText().toString()};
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
        click(((android.support.v7.app.AlertDialog) dialog).getButton(Dialog.BUTTON_POSITIVE));
        return dialog;
    }

    /** The text of the snackbar on the screen, or fails. */
    String waitForSnack(Activity activity) throws Exception {
        waitUntil("a snackbar", () -> snackText(activity) != null);
        return snackText(activity);
    }

    static String snackText(Activity activity) {
        TextView t = findById(root(activity), R.id.snackbar_text);
        return t == null ? null : t.getText().toString();
    }

    @SuppressWarnings("unchecked")
    static <V extends View> V findById(View root, int id) {
        return (V) root.findViewById(id);
    }

    /** Tokens and ether in the units the node counts. */
    static BigInteger berry(long tokens) {
        return BigInteger.valueOf(tokens).multiply(EthereumNode.BERRY_UNIT);
    }

    static BigInteger ether(long milliEther) {
        return BigInteger.valueOf(milliEther).multiply(EthereumNode.ETHER).divide(BigInteger.valueOf(1000));
    }
}
