/*
 * Tests sending BERRY from a funded wallet to node account 2. After the transfer form is filled,
 * the confirm screen must show the amount, currency and address. Once the send is confirmed, the
 * row must read Success. The node's balances must then have moved by exactly the amount. The
 * single stored record must hold the transaction's hash. The node must show that transaction as
 * coming from the wallet and carrying a legacy signature.
 */
package com.lanvinix.android.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanvinix.android.R;
import com.lanvinix.android.screens.wallet.main.WalletActivity;

import org.junit.Test;

import java.math.BigInteger;
import java.util.List;

/** Job 56: ETH or BERRY sent from the wallet: amount and address, confirm, unlock, signed and sent, stored, complete. */
public class SendTest extends WalletSupport {

    @Test
    public void sendsBerryToAnAddress() throws Exception {
        signInTenant();
        // The wallet funded this way shows 100 BERRY and 1 ETH.
        WalletActivity wallet = fundedWallet(ether(1000), berry(100));
        String address = shownAddress(wallet);
        waitForBalances(wallet, "100.000000", "1.000000");
        String to = node.accounts[2];

        fillTransfer(wallet, "Transfer BERRY", to, "12.5");
        waitForConfirmScreen(wallet);
        assertEquals("12.5", ((TextView) wallet.findViewById(R.id.text_amount)).getText().toString());
        assertEquals("BERRY", ((TextView) wallet.findViewById(R.id.text_currency)).getText().toString());
        assertEquals(to, ((TextView) wallet.findViewById(R.id.text_address)).getText().toString());
        confirmSendAndFinish(wallet);

        waitForRows(wallet, "- 12.5 BERRY | Success | Amount to send");
        // 12.5 BERRY is built as berry(125) / 10, so the raw units stay whole.
        BigInteger sent = berry(125).divide(BigInteger.TEN);
        assertEquals(sent, node.berryBalance(to));
        // Fees are paid in ETH, so the sender's BERRY drops by exactly the amount sent.
        assertEquals(berry(100).subtract(sent), node.berryBalance(address));
        List<String> stored = storedTransactions();
        assertEquals(1, stored.size());
        // The hash is the second space-separated word of the stored record, after its status.
        String hash = stored.get(0).split(" ")[1];
        assertTrue(stored.get(0), stored.get(0).startsWith("SUCCESS 0x"));
        // Signed by the wallet's key as a legacy transaction without a chain id.
        JsonObject tx = node.transaction(hash);
        assertEquals(address, tx.get("from").getAsString());
        // A v of 0x1b or 0x1c (27 or 28) is the legacy form; a signature carrying a chain id under
        // EIP-155 gives a larger v.
        assertTrue(tx.get("v").getAsString(), tx.get("v").getAsString().matches("0x1[bc]"));
    }
}
