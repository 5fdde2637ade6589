/*
 * Room access to WalletTransaction rows: a paged list of all of them, a stream of the pending
 * ones, and a full wipe.
 */
package com.lanvinix.android.data.local.db.dao

import android.arch.paging.DataSource
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Query

import com.lanvinix.android.model.api.wallet.WalletTransaction

import io.reactivex.Flowable

@Dao
interface WalletTransactionDao : BaseDao<WalletTransaction> {

    @Query("SELECT * FROM WalletTransaction ORDER BY createdAt DESC")
    fun getAllTransactions(): DataSource.Factory<Int, WalletTransaction>

    /**
     * LIKE without wildcards works as an equality test against the stored status text,
     * case-insensitive for ASCII. The Flowable emits again each time the table changes.
     */
    @Query("SELECT * FROM WalletTransaction WHERE status like 'PENDING'")
    fun getPendingTransactions(): Flowable<List<WalletTransaction>>

    @Query("DELETE FROM WalletTransaction")
    fun deleteAll()

}
