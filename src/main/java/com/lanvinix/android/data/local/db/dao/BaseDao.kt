/*
 * Shared write operations that each Room DAO inherits for its own entity. Because T is declared
 * "in", a BaseDao of a supertype can be used where one of a subtype is expected.
 */
package com.lanvinix.android.data.local.db.dao

import android.arch.persistence.room.Delete
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Update

interface BaseDao<in T> {

    /**
     * With REPLACE, a row with a clashing key is deleted and the new row is inserted in its place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplace(obj: T)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplace(vararg obj: T)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(obj: T)

    @Delete
    fun delete(obj: T)

    @Delete
    fun delete(vararg obj: T)
}
