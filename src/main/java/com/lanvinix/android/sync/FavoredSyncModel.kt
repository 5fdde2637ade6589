/*
 * Room entity that stores one favorite flag per id, with id as the primary key.
 */
package com.lanvinix.android.sync

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

@Entity(tableName = "FavoredSyncModel")
data class FavoredSyncModel(

    @PrimaryKey
    @ColumnInfo(name = "id")
    var id: Long,

    @ColumnInfo(name = "isFavorite")
    var isFavorite: Boolean

) {
    companion object {
        const val IS_FAVORITED = "isFavorited"
    }
}
