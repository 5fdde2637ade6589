/*
 * Two-valued origin tag kept in the source column of WalletTransaction.
 */
package com.lanvinix.android.model.api.wallet

enum class TransactionSource {
    FROM_WALLET,
    FROM_SERVER
}
