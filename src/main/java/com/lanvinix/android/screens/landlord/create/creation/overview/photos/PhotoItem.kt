/*
 * Nullable apartment picture plus a mutable selection flag for the photo grid.
 */
package com.lanvinix.android.screens.landlord.create.creation.overview.photos

import com.lanvinix.android.model.api.apartment.ApartmentPicturesItem

data class PhotoItem(val picture: ApartmentPicturesItem?, var isSelect: Boolean = false)
