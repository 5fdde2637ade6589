package com.lanvinix.android.util

import java.util.Currency
import java.util.Locale

class CurrencyUtil {
    companion object {

        private val symbols = HashMap<String, String>()

        /**
         * The symbol a currency has in a country that uses it ("USD" gives "$", "GBP" "£", "EUR"
         * "€"), rather than in the device locale, where it may read "US$". An empty or unknown
         * code is returned as it is.
         */
        @Synchronized
        fun getLocaleSymbol(currencyCode: String): String {
            symbols[currencyCode]?.let { return it }
            val currency = try {
                Currency.getInstance(currencyCode)
            } catch (e: IllegalArgumentException) {
                return currencyCode
            }
            val locale = Locale.getAvailableLocales().firstOrNull {
                it.country.isNotEmpty() && currencyOf(it) == currency
            }
            val symbol = if (locale != null) currency.getSymbol(locale) else currency.symbol
            symbols[currencyCode] = symbol
            return symbol
        }

        private fun currencyOf(locale: Locale): Currency? = try {
            Currency.getInstance(locale)
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
