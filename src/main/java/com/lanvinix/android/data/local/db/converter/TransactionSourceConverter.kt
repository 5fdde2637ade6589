/*
 * Stores a TransactionSource as its constant name and reads it back by name, with null passing
 * through unchanged.
 */
package com.lanvinix.android.data.local.db.converter

import android.arch.persistence.room.TypeConverter

import com.lanvinix.android.model.api.wallet.TransactionSource

import timber.log.Timber

class TransactionSourceConverter {

    @TypeConverter
    fun toString(source: TransactionSource?): String? = source?.toString()

    @TypeConverter
    fun fromString(sourceString: String?): TransactionSource? =
        sourceString?.let {
            // A name that matches no constant is logged through Timber and read as null rather
            // than failing the whole query.
            try {
                TransactionSource.valueOf(it)
            } catch (e: Exception) {
                Timber.e(e)
                null
            }
        }
}
