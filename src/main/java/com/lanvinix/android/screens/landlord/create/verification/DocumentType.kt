/*
 * Identity document kinds, each pairing the string used in the API with a string resource for its
 * label.
 */
package com.lanvinix.android.screens.landlord.create.verification

import android.support.annotation.StringRes
import com.lanvinix.android.R

enum class DocumentType(val apiName: String, @StringRes val displayNameRes: Int) {
    DRIVER_LICENSE("driverLicense", R.string.document_driver_license),
    PASSPORT("passport", R.string.document_passport),
    ID_CARD("idCard", R.string.document_id_card)
}
