/*
 * Room access to ApplyFile rows: the inherited BaseDao writes, clearing the table, and watching
 * one row by id.
 */
package com.lanvinix.android.data.local.db.dao

import android.arch.lifecycle.LiveData
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Query

import com.lanvinix.android.model.api.apply.ApplyFile

@Dao
interface ApplyFileDao : BaseDao<ApplyFile> {

    @Query("DELETE FROM ApplyFile")
    fun deleteAll()

    /**
     * Room re-queries this LiveData whenever the ApplyFile table changes.
     */
    @Query("SELECT * from ApplyFile WHERE id = :id")
    fun get(id: Long): LiveData<ApplyFile>
}
