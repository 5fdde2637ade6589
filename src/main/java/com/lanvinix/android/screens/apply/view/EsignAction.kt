/*
 * Callback for opening the signing screen of a contract by its id.
 */
package com.lanvinix.android.screens.apply.view

interface EsignAction {
    fun openSign(contractId: Long)
}
