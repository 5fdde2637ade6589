/*
 * Stores a TransactionStatus as its constant name and reads it back by name, with null passing
 * through unchanged.
 */
package com.lanvinix.android.data.local.db.converter

import android.arch.persistence.room.TypeConverter

import com.lanvinix.android.model.api.wallet.TransactionStatus

import timber.log.Timber

class TransactionStatusConverter {

    @TypeConverter
    fun toString(status: TransactionStatus?): String? = status?.toString()

    @TypeConverter
    fun fromString(statusString: String?): TransactionStatus? =
        statusString?.let {
            // A name that matches no constant is logged through Timber and read as null rather
            // than failing the whole query.
            try {
                TransactionStatus.valueOf(it)
            } catch (e: Exception) {
                Timber.e(e)
                null
            }
        }
}
