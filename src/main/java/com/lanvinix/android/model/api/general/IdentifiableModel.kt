package com.lanvinix.android.model.api.general

/**
 * A model with a server id. The id alone tells whether two instances stand for the same item.
 */
interface IdentifiableModel {
    val id: Long?
}
