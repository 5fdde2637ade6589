/*
 * Looks up KeyValue rows by their typed key and wipes the table, plus the inherited BaseDao
 * writes.
 */
package com.lanvinix.android.data.local.db.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Query
import android.arch.persistence.room.TypeConverters

import com.lanvinix.android.data.local.db.converter.KeyValueKeyConverter
import com.lanvinix.android.model.KeyValue

@Dao
interface KeyValueDao : BaseDao<KeyValue> {

    /**
     * key is backquoted because KEY is an SQL keyword. The converter binds the KeyValue.Key
     * parameter. Returns null when the key is absent.
     */
    @Query("SELECT * FROM KeyValue WHERE `key` = :key")
    @TypeConverters(KeyValueKeyConverter::class)
    fun findByKey(key: KeyValue.Key): KeyValue?

    @Query("DELETE FROM KeyValue")
    @TypeConverters(KeyValueKeyConverter::class)
    fun deleteAll()
}
