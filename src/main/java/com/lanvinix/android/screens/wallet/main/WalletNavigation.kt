/*
 * Screen transitions a host offers to wallet screens; WalletActivity implements each one with its
 * fragment helpers.
 */
package com.lanvinix.android.screens.wallet.main

import com.lanvinix.android.model.api.wallet.CryptoCurrency
import java.math.BigDecimal

interface WalletNavigation{
    fun goBack()
    fun showMainScreen()
    /**
     * The id form opens confirmation for an existing transaction, and the other form opens it for
     * new transfer details.
     */
    fun showTransactionConfirmScreen(transactionUuid: String)
    fun showTransactionConfirmScreen(addressTo: String, amount: BigDecimal, currency: CryptoCurrency)
    fun showTransferCryptoCurrencyScreen(currency: CryptoCurrency)
}
