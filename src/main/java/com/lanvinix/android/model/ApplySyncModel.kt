/*
 * Room table row holding a price, a deposit and deleted and declined flags under an id, with every
 * field except the id nullable and defaulted.
 */
package com.lanvinix.android.model

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

@Entity(tableName = "ApplySyncModel")
data class ApplySyncModel (
    @PrimaryKey
    @ColumnInfo(name = "id") var id : Long,
    @ColumnInfo(name = APPLY_PRICE) var price:Int?=0,
    @ColumnInfo(name = APPLY_DEPOSIT) var deposit:Int?=0,
    @ColumnInfo(name = APPLY_DELETED) var deleted:Boolean?=false,
    @ColumnInfo(name = APPLY_DECLINED) var declined:Boolean?=false

) {

    /**
     * These strings name the table columns through ColumnInfo, so changing one renames a stored
     * column and needs a Room migration.
     */
    companion object {
        const val APPLY_PRICE = "price"
        const val APPLY_DEPOSIT = "deposit"
        const val APPLY_DELETED = "deleted"
        const val APPLY_DECLINED = "declined"
    }

}
