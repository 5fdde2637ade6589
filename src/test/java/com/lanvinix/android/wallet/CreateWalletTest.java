package com.lanvinix.android.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanvinix.android.screens.wallet.main.WalletActivity;

import org.junit.Test;
import org.web3j.crypto.WalletUtils;

import java.io.File;

/** Job 53: a wallet created with a password, its keystore under the app's files, its address registered. */
public class CreateWalletTest extends WalletSupport {

    @Test
    public void createsAWalletWithAPasswordAndRegistersItsAddress() throws Exception {
        signInTenant();

        WalletActivity wallet = createWallet(PASSWORD);

        File[] keystores = keystores();
        assertEquals(1, keystores.length);
        String address = keystoreAddress(keystores[0]);
        assertEquals(address, shownAddress(wallet));
        waitUntil("the address registered", () -> address.equals(server.getWalletAddress(TENANT)));
        waitForBalances(wallet, "0.000000", "0.000000");
        assertTrue(WalletUtils.loadCredentials(PASSWORD, keystores[0]).getAddress().equalsIgnoreCase(address));
    }
}
