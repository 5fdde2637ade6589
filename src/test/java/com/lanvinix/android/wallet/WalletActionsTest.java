/*
 * Tests the three actions on the wallet address's action sheet. The test first sends 0.01 ETH so
 * that one transaction is stored and its clearing can be observed later. Copy must put the address
 * on the clipboard and show a toast. Export must offer the keystore through a chooser wrapping
 * ACTION_SEND with a file-provider uri, and must hide the backup card. Delete, once confirmed,
 * must remove the keystore, clear the stored transactions, finish the wallet and open the create
 * screen.
 */
package com.lanvinix.android.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.lanvinix.android.R;
import com.lanvinix.android.screens.wallet.create.CreateWalletActivity;
import com.lanvinix.android.screens.wallet.main.WalletActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.math.BigInteger;

/** Job 58: from the wallet address's action sheet: copy the address, export the keystore file, delete the wallet. */
public class WalletActionsTest extends WalletSupport {

    @Test
    public void copiesTheAddressExportsTheKeystoreAndDeletesTheWallet() throws Exception {
        signInTenant();
        // Funded with ETH only, enough to pay for the send below.
        WalletActivity wallet = fundedWallet(ether(1000), BigInteger.ZERO);
        String address = shownAddress(wallet);
        // Taken before deletion, so its removal can be checked at the end.
        File keystore = keystores()[0];
        // Without this stored transaction, the later wait for an empty list would pass at once.
        fillTransfer(wallet, "Transfer ETH", node.accounts[4], "0.01");
        waitForConfirmScreen(wallet);
        confirmSendAndFinish(wallet);
        waitForRows(wallet, "- 0.01 ETHEREUM | Success | Amount to send");

        pickAction(wallet, "Copy wallet address");
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(address, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());

        // Until the keystore is exported, a card asks for a backup.
        assertTrue(wallet.findViewById(R.id.card_warning).isShown());
        pickAction(wallet, "Export private key");
        // The chooser's EXTRA_INTENT carries the ACTION_SEND intent checked below.
        Intent chooser = shadowOf(wallet).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(keystore.getName(), share.getStringExtra(Intent.EXTRA_SUBJECT));
        Uri file = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.lanvinix.android.fileprovider/files/wallets/"
                + app().getApplicationComponent().config().getCurrentUserId() + "/" + keystore.getName(), file.toString());
        assertFalse(wallet.findViewById(R.id.card_warning).isShown());

        pickAction(wallet, "Delete wallet");
        // Nothing is deleted until this confirmation is accepted.
        confirmDialog("Delete wallet?");
        assertFalse(keystore.exists());
        // The transactions are cleared in the background, so the test polls for an empty list.
        waitUntil("the transactions cleared", () -> storedTransactions().isEmpty());
        assertTrue(wallet.isFinishing());
        // After the wallet is deleted, the screen that creates or imports one opens next.
        assertEquals(CreateWalletActivity.class.getName(),
                shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
    }
}
