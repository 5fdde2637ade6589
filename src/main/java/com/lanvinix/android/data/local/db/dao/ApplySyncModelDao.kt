/*
 * Room access to ApplySyncModel rows by id, plus the inherited BaseDao writes and a full wipe.
 */
package com.lanvinix.android.data.local.db.dao

import android.arch.lifecycle.LiveData
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Query

import com.lanvinix.android.model.ApplySyncModel

@Dao
interface ApplySyncModelDao : BaseDao<ApplySyncModel> {

    @Query("DELETE from ApplySyncModel")
    fun deleteAll()

    /**
     * This and getById run the same query. This one is observable; getById blocks the caller and
     * returns null when no row matches.
     */
    @Query("SELECT * from ApplySyncModel WHERE id = :id")
    fun getLiveData(id: Long): LiveData<ApplySyncModel>

    @Query("SELECT * from ApplySyncModel WHERE id = :id")
    fun getById(id: Long): ApplySyncModel?

}
