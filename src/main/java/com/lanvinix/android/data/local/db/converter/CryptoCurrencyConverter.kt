/*
 * Maps CryptoCurrency to text for a Room column and back. Null stays null, and an unrecognized
 * name is logged through Timber and read as null.
 */
package com.lanvinix.android.data.local.db.converter

import android.arch.persistence.room.TypeConverter
import com.lanvinix.android.model.api.wallet.CryptoCurrency
import timber.log.Timber

class CryptoCurrencyConverter {
    @TypeConverter
    fun toString(currency: CryptoCurrency?): String? {
        return currency?.toString()
    }

    @TypeConverter
    fun fromString(currencyString: String?): CryptoCurrency? {
        currencyString ?: return null

        return try {
            // Round-trips only while the enum's toString returns its exact constant name.
            CryptoCurrency.valueOf(currencyString)
        } catch (e: Exception){
            Timber.e(e)
            null
        }
    }
}
