package com.lanvinix.android.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.lanvinix.android.screens.wallet.main.WalletActivity;

import org.junit.Test;

/** Job 55: the balances (ETH and BERRY) and the transaction list, whose pending rows turn into Success or Failed. */
public class BalancesTest extends WalletSupport {

    @Test
    public void showsBalancesAndPendingRowsTurnIntoSuccessOrFailed() throws Exception {
        signInTenant();
        WalletActivity wallet = fundedWallet(ether(1500), berry(250));
        waitForBalances(wallet, "250.000000", "1.500000");
        assertNotNull(findText(root(wallet), "No transactions yet"));

        // Back from Transfer without sending: the main screen shows the wallet again (its address row,
        // tapped again below, opens the action sheet)
        String address = shownAddress(wallet);
        pickAction(wallet, "Transfer ETH");
        wallet.onBackPressed();
        idle();
        waitForBalances(wallet, "250.000000", "1.500000");
        assertEquals(address, shownAddress(wallet));
        assertNotNull(findText(root(wallet), "No transactions yet"));

        node.holdTransactions();
        fillTransfer(wallet, "Transfer ETH", node.accounts[3], "0.1");
        waitForConfirmScreen(wallet);
        confirmSendAndFinish(wallet);
        waitForRows(wallet, "- 0.1 ETHEREUM | Pending | Amount to send");

        node.mine();
        wallet = reopenWallet();
        waitForRows(wallet, "- 0.1 ETHEREUM | Success | Amount to send");

        // ETH sent to the token contract is taken by the node and reverted when mined.
        node.holdTransactions();
        fillTransfer(wallet, "Transfer ETH", EthereumNode.BERRY, "0.2");
        waitForConfirmScreen(wallet);
        confirmSendAndFinish(wallet);
        waitForRows(wallet, "- 0.2 ETHEREUM | Pending | Amount to send", "- 0.1 ETHEREUM | Success | Amount to send");
        node.mine();
        wallet = reopenWallet();
        waitForRows(wallet, "- 0.2 ETHEREUM | Failed | Amount to send", "- 0.1 ETHEREUM | Success | Amount to send");
    }
}
