/*
 * Room access to FavoredSyncModel rows by id, plus the inherited BaseDao writes and a full wipe.
 */
package com.lanvinix.android.data.local.db.dao

import android.arch.lifecycle.LiveData
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Query

import com.lanvinix.android.sync.FavoredSyncModel

@Dao
interface FavoredSyncModelDao : BaseDao<FavoredSyncModel> {

    @Query("DELETE from FavoredSyncModel")
    fun deleteAll()

    /**
     * This and getById run the same query. This one is observable; getById blocks and returns null
     * when no row matches.
     */
    @Query("SELECT * from FavoredSyncModel WHERE id = :id")
    fun getLiveData(id: Long): LiveData<FavoredSyncModel>

    @Query("SELECT * from FavoredSyncModel WHERE id = :id")
    fun getById(id: Long): FavoredSyncModel?
}
