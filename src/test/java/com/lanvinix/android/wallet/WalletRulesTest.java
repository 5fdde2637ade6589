package com.lanvinix.android.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lanvinix.android.R;
import com.lanvinix.android.screens.wallet.main.WalletActivity;

import org.junit.Test;

import java.math.BigInteger;

/**
 * The rules the wallet jobs rest on: amounts converted and shown in their units, the gas fee and the gas
 * estimate's fallback, balance warnings, the transfer form, a wrong password, the node refusing a
 * transaction, and the server payment's push and error paths.
 */
public class WalletRulesTest extends WalletSupport {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Back from the confirm screen to the transfer form, a new amount, Transfer, the new confirm screen. */
    private void retryAmount(WalletActivity wallet, String amount) throws Exception {
        wallet.onBackPressed();
        idle();
        type(wallet, R.id.field_amount, amount);
        click(wallet.findViewById(R.id.btn_transfer));
        waitForConfirmScreen(wallet);
    }

    @Test
    public void amountsFeesAndBalanceWarnings() throws Exception {
        signInTenant();
        WalletActivity wallet = fundedWallet(ether(1), berry(5));
        waitForBalances(wallet, "5.000000", "0.001000");

        // The form: Transfer needs a 0x address of 42 characters and an amount; an amount that is no number goes nowhere.
        pickAction(wallet, "Transfer ETH");
        type(wallet, R.id.field_address, "0x1234");
        type(wallet, R.id.field_amount, "1");
        assertFalse(wallet.findViewById(R.id.btn_transfer).isEnabled());
        type(wallet, R.id.field_address, node.accounts[5]);
        type(wallet, R.id.field_amount, " ");
        assertFalse(wallet.findViewById(R.id.btn_transfer).isEnabled());
        type(wallet, R.id.field_amount, "1,5");
        assertTrue(wallet.findViewById(R.id.btn_transfer).isEnabled());
        click(wallet.findViewById(R.id.btn_transfer));
        assertNull(wallet.findViewById(R.id.btn_confirm));

        // 0.0005 ETH in wei, 21,000 gas at the node's 2 gwei: the fee and the price as shown.
        type(wallet, R.id.field_amount, "0.0005");
        click(wallet.findViewById(R.id.btn_transfer));
        waitForConfirmScreen(wallet);
        assertEquals("0.0005", text(wallet, R.id.text_amount));
        assertEquals("0.000042 ETH (21,000 gas)", text(wallet, R.id.text_gas_fee));
        assertEquals("0.002 szabo", text(wallet, R.id.text_gas_price));
        assertFalse(wallet.findViewById(R.id.card_warning).isShown());
        assertTrue(wallet.findViewById(R.id.btn_confirm).isEnabled());

        // The whole balance leaves nothing for the fee.
        retryAmount(wallet, "0.001");
        assertEquals("Not enough ETH to pay the gas fee", text(wallet, R.id.text_warning));
        assertTrue(wallet.findViewById(R.id.card_warning).isShown());
        assertFalse(wallet.findViewById(R.id.btn_confirm).isEnabled());

        // More BERRY than the wallet holds: the node gives no estimate (the transfer would revert), so the
        // app's own gas limit stands in, and the warning names BERRY.
        wallet = reopenWallet();
        waitForBalances(wallet, "5.000000", "0.001000");
        fillTransfer(wallet, "Transfer BERRY", node.accounts[5], "6");
        waitForConfirmScreen(wallet);
        assertEquals("6", text(wallet, R.id.text_amount));
        assertEquals("0.000074542 ETH (37,271 gas)", text(wallet, R.id.text_gas_fee));
        assertEquals("Not enough BERRY for this transfer", text(wallet, R.id.text_warning));
        assertFalse(wallet.findViewById(R.id.btn_confirm).isEnabled());
        // The smallest BERRY unit is 10^-14: one unit less than the balance is enough (shown to six decimals).
        retryAmount(wallet, "4.99999999999999");
        assertEquals("5", text(wallet, R.id.text_amount));
        assertFalse(wallet.findViewById(R.id.card_warning).isShown());
    }

    @Test
    public void wrongPasswordThenTheNodeRefusingATransaction() throws Exception {
        signInTenant();
        WalletActivity wallet = fundedWallet(ether(1000), BigInteger.ZERO);
        String address = shownAddress(wallet);
        fillTransfer(wallet, "Transfer ETH", node.accounts[6], "0.1");
        waitForConfirmScreen(wallet);

        click(wallet.findViewById(R.id.btn_confirm));
        Activity unlock = awaitNext(wallet);
        type(unlock, R.id.field_password, "not-the-password");
        click(unlock.findViewById(R.id.btn_unlock));
        returnResult(wallet, unlock);
        assertEquals("Wrong password", waitForSnack(wallet));
        assertNull(shadowOf(wallet).peekNextStartedActivity());
        assertTrue(storedTransactions().isEmpty());
        assertEquals(BigInteger.ZERO, EthereumNode.quantity(node.call("eth_getTransactionCount", address, "latest")));

        confirmSendAndFinish(wallet);
        waitForRows(wallet, "- 0.1 ETHEREUM | Success | Amount to send");

        // Unlocked once, the wallet sends at once. The nonce is read from the latest block, so while the first
        // transaction still waits a second one repeats its nonce, and the node refuses it.
        node.holdTransactions();
        fillTransfer(wallet, "Transfer ETH", node.accounts[6], "0.2");
        waitForConfirmScreen(wallet);
        click(wallet.findViewById(R.id.btn_confirm));
        Activity complete = awaitNext(wallet);
        click(complete.findViewById(R.id.btn_done));
        returnResult(wallet, complete);
        fillTransfer(wallet, "Transfer ETH", node.accounts[6], "0.3");
        waitForConfirmScreen(wallet);
        click(wallet.findViewById(R.id.btn_confirm));
        assertEquals("Something went wrong. Please try again", waitForSnack(wallet));
        assertNull(shadowOf(wallet).peekNextStartedActivity());
        assertEquals(2, storedTransactions().size());
    }

    @Test
    public void serverPaymentWhileTheWalletIsOpenAndItsErrors() throws Exception {
        signInTenant();
        WalletActivity wallet = createWallet(PASSWORD);
        node.fund(shownAddress(wallet), ether(1000), berry(5));

        // With the wallet open, the push itself brings up the payment.
        server.createServerTransaction(TENANT, null, null, "2", null, null);
        deliverLastPushAndTap();
        waitForConfirmScreen(wallet);
        assertNotNull(findText(root(wallet), "Payment of 2 BERRY"));
        assertEquals("2", text(wallet, R.id.text_amount));

        // A payment the node cannot run (more BERRY than the wallet holds) has no gas estimate: an error, nothing to confirm.
        server.createServerTransaction(TENANT, null, null, "10", null, null);
        deliverLastPushAndTap();
        assertEquals("Something went wrong. Please try again", waitForSnack(wallet));
        assertEquals(View.GONE, wallet.findViewById(R.id.btn_confirm).getVisibility());

        // A payment the server does not know.
        WalletActivity stale = start(WalletActivity.Companion.createIntent(app(), "no-such-payment"));
        assertEquals("Something went wrong. Please try again", waitForSnack(stale));
        assertEquals(View.GONE, stale.findViewById(R.id.layout_content).getVisibility());
    }
}
