/*
 * Tests importing a wallet from a keystore file the user picks. The test writes a keystore for the
 * node's account 1 outside the app's files, taps import and answers the ACTION_GET_CONTENT request
 * with a content uri from PickedFiles. The wallet must then show account 1's address and keep the
 * keystore under the picked file name. It must also register the address and show account 1's
 * balances.
 */
package com.lanvinix.android.wallet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.lanvinix.android.R;
import com.lanvinix.android.screens.wallet.create.CreateWalletActivity;
import com.lanvinix.android.screens.wallet.main.WalletActivity;
import com.lanvinix.android.support.PickedFiles;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.web3j.crypto.ECKeyPair;
import org.web3j.crypto.WalletUtils;
import org.web3j.utils.Numeric;

import java.io.File;
import java.nio.file.Files;

/** Job 54: a keystore file the user picks becomes the wallet. */
public class ImportWalletTest extends WalletSupport {

    /** The private key of the node's funded account 1. */
    static final String ACCOUNT_1_KEY = "0x6cbed15c793ce57650b9877cf6fa156fbef513c4e6134f022a85b1ffdd59b2a1";

    /**
     * A fresh folder for each test, so the picked file lives apart from the app's own keystore
     * folder.
     */
    @Rule
    public TemporaryFolder elsewhere = new TemporaryFolder();

    @Test
    public void importsAKeystoreFileAndShowsItsAccount() throws Exception {
        signInTenant();
        // generateWalletFile returns only the file name, so it is joined with the folder; false
        // selects web3j's light scrypt parameters.
        File picked = new File(elsewhere.getRoot(), WalletUtils.generateWalletFile(PASSWORD,
                ECKeyPair.create(Numeric.toBigInt(ACCOUNT_1_KEY)), elsewhere.getRoot(), false));

        CreateWalletActivity start = openWalletStart();
        click(start.findViewById(R.id.btn_import_wallet));
        waitUntil("the file chooser", () -> shadowOf(start).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes the intent that peekNextStartedActivity only looked at.
        Intent chooser = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        // Installed here, before write(), because install() creates the folder write() needs.
        PickedFiles.install();
        Uri uri = PickedFiles.write(picked.getName(), Files.readAllBytes(picked.toPath()));
        // Delivers the picked uri as the result a file picker would return.
        shadowOf(start).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(uri));
        WalletActivity wallet = awaitNext(start);

        assertEquals(node.accounts[1], waitForAddress(wallet));
        assertEquals(picked.getName(), keystores()[0].getName());
        waitUntil("the address registered", () -> node.accounts[1].equals(server.getWalletAddress(TENANT)));
        // Account 1 holds no BERRY, and its ETH shows as 1000.000000.
        waitForBalances(wallet, "0.000000", "1000.000000");
    }
}
