/*
 * Room table storing one nullable string per enum key, with the key column converted by
 * KeyValueKeyConverter.
 */
package com.lanvinix.android.model

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey
import android.arch.persistence.room.TypeConverters

import com.lanvinix.android.data.local.db.converter.KeyValueKeyConverter

@Entity(tableName = "KeyValue")
@TypeConverters(KeyValueKeyConverter::class)
data class KeyValue (
    @PrimaryKey
    @ColumnInfo(name = "key") var key : Key,
    @ColumnInfo(name = "value") var value : String?
){
    /**
     * The key is the primary key, so the table holds at most one row per constant, and the
     * converter must map each constant to a distinct stored value.
     */
    enum class Key {
        APPLY_INFO_EMPLOYER,
        APPLY_INFO_TITLE,
        APPLY_INFO_INCOME,
        APPLY_INFO_UNIVERSITY,
        APPLY_INFO_SOURCE,
        APPLY_INFO_TYPE
    }
}
