package com.lanvinix.android.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanvinix.android.R;
import com.lanvinix.android.screens.wallet.main.WalletActivity;

import org.junit.Test;

/**
 * Job 57: a payment the server asks for: its transaction_data push opens the wallet on the confirm screen,
 * the signed transaction goes to the node and its hash back to the server.
 */
public class ServerPaymentTest extends WalletSupport {

    @Test
    public void pushOpensThePaymentAndItsHashGoesBackToTheServer() throws Exception {
        signInTenant();
        WalletActivity created = createWallet(PASSWORD);
        String address = shownAddress(created);
        node.fund(address, ether(1000), berry(50));
        this.created.pause().stop().destroy();

        String uuid = server.createServerTransaction(TENANT, null, null, "10", null, null);
        Intent tap = deliverLastPushAndTap();
        assertEquals(WalletActivity.class.getName(), tap.getComponent().getClassName());
        WalletActivity wallet = start(tap);
        waitForConfirmScreen(wallet);
        assertNotNull(findText(root(wallet), "Payment of 10 BERRY"));
        assertEquals("10", ((TextView) wallet.findViewById(R.id.text_amount)).getText().toString());
        assertEquals(View.GONE, wallet.findViewById(R.id.layout_address).getVisibility());
        confirmSendAndFinish(wallet);

        waitForRows(wallet, "- 10 BERRY | Success | Payment of 10 BERRY");
        String hash = storedTransactions().get(0).split(" ")[1];
        JsonObject sent = new JsonParser().parse(server.getWalletTransaction(uuid)).getAsJsonObject();
        assertEquals(hash, sent.get("tx").getAsString());
        assertEquals("pending", sent.get("status").getAsString());
        // The node ran the server's call data: 10 BERRY left the wallet for the recipient it names.
        String recipient = "0x" + sent.get("input").getAsString().substring(34, 74);
        assertEquals(berry(10), node.berryBalance(recipient));
        assertEquals(berry(40), node.berryBalance(address));
        assertEquals("0x1", node.receipt(hash).get("status").getAsString());
    }
}
