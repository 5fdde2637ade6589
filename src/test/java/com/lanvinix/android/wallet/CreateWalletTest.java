/*
 * Tests creating a wallet with a password. In the first test, the one keystore written must hold
 * the address the wallet screen shows. That address must also reach the server, the balances must
 * start at zero, and PASSWORD must decrypt the file. The second test starts after a wallet exists.
 * The import and create buttons must then both warn first, and Cancel must start nothing. It then
 * checks how the password screen rejects empty, short and mismatched input before returning a
 * valid password as its result.
 */
package com.lanvinix.android.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.lanvinix.android.R;
import com.lanvinix.android.screens.wallet.create.CreateWalletActivity;
import com.lanvinix.android.screens.wallet.password.CreatePasswordActivity;

import com.lanvinix.android.screens.wallet.main.WalletActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.web3j.crypto.WalletUtils;

import java.io.File;

/** Job 53: a wallet created with a password, its keystore under the app's files, its address registered. */
public class CreateWalletTest extends WalletSupport {

    @Test
    public void createsAWalletWithAPasswordAndRegistersItsAddress() throws Exception {
        signInTenant();

        WalletActivity wallet = createWallet(PASSWORD);

        // A single creation must leave exactly one keystore file.
        File[] keystores = keystores();
        assertEquals(1, keystores.length);
        String address = keystoreAddress(keystores[0]);
        assertEquals(address, shownAddress(wallet));
        // Registration happens in the background, so the test polls the server until it reports
        // this tenant's address.
        waitUntil("the address registered", () -> address.equals(server.getWalletAddress(TENANT)));
        // A new wallet is unfunded, so both balance texts read zero.
        waitForBalances(wallet, "0.000000", "0.000000");
        // The comparison ignores case, since the same hex address can be written with different
        // letter case.
        assertTrue(WalletUtils.loadCredentials(PASSWORD, keystores[0]).getAddress().equalsIgnoreCase(address));
    }

    @Test
    public void warnsWhenTheServerHasAWalletAndChecksTheNewPassword() throws Exception {
        signInTenant();
        createWallet(PASSWORD);

        // The server knows a wallet now: both ways to a new one ask first; Cancel stays.
        CreateWalletActivity start = openWalletStart();
        click(start.findViewById(R.id.btn_import_wallet));
        // The warning appears asynchronously, so the test waits for a dialog that is also showing.
        waitUntil("the warning", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog warning = ShadowDialog.getLatestDialog();
        assertNotNull(findText(warning.getWindow().getDecorView(), "You already have a wallet"));
        // The negative button dismisses the warning; the next line checks that no screen was
        // started.
        click(((AlertDialog) warning).getButton(Dialog.BUTTON_NEGATIVE));
        assertNull(shadowOf(start).peekNextStartedActivity());
        click(start.findViewById(R.id.btn_create_wallet));
        // The cancelled dialog stays the latest one until a new dialog is shown, so the test waits
        // for a different instance.
        waitUntil("the warning again", () -> ShadowDialog.getLatestDialog() != warning);
        confirmDialog("You already have a wallet");
        Activity passwordScreen = awaitNext(start);

        // Both fields empty: the error replaces the hint of the password field.
        enterNewPassword(passwordScreen, "", "");
        // An empty field shows its message in place of the hint.
        assertEquals("Enter a password", ((TextView) passwordScreen.findViewById(R.id.field_password)
                .findViewById(R.id.edit_text)).getHint().toString());
        // Five characters are rejected, since the minimum length is 6.
        enterNewPassword(passwordScreen, "abc12", "abc12");
        assertNotNull(findText(root(passwordScreen), "at least 6 characters"));
        enterNewPassword(passwordScreen, "abc123", "abc124");
        assertNotNull(findText(root(passwordScreen), "Passwords do not match"));
        // The screen stays open after each invalid attempt.
        assertFalse(passwordScreen.isFinishing());
        enterNewPassword(passwordScreen, "abc123", "abc123");
        // Only a valid, matching pair finishes with RESULT_OK and returns the password in
        // EXTRA_PASSWORD.
        assertEquals(Activity.RESULT_OK, shadowOf(passwordScreen).getResultCode());
        assertEquals("abc123", shadowOf(passwordScreen).getResultIntent().getStringExtra(CreatePasswordActivity.EXTRA_PASSWORD));
    }
}
