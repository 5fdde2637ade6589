/*
 * Keeps Apartment rows as a paged source, with bulk replace and a full wipe, plus the inherited
 * BaseDao writes.
 */
package com.lanvinix.android.data.local.db.dao

import android.arch.paging.DataSource
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query

import com.lanvinix.android.model.api.apartment.Apartment

@Dao
interface FavoredApartmentDao : BaseDao<Apartment> {

    /**
     * There is no ORDER BY, so SQLite decides the row order.
     */
    @Query("SELECT * FROM Apartment")
    fun getAll(): DataSource.Factory<Int, Apartment>

    @Query("DELETE FROM Apartment")
    fun deleteAll()

    /**
     * Any row in the list with a clashing key replaces the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(apartments: List<Apartment>)

}
