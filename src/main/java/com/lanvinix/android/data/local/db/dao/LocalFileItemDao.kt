/*
 * Room access to LocalFileItem rows, grouped by applySessionId and tracked by a fileItemStatus
 * column. It is an abstract class rather than an interface so getDistinctFileData can wrap the
 * protected raw query before callers see it. Status parameters are bound through
 * LocalFileItemStatusConverter, which writes the enum's constant name.
 */
package com.lanvinix.android.data.local.db.dao

import android.arch.lifecycle.LiveData
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Query
import android.arch.persistence.room.TypeConverters

import com.lanvinix.android.data.local.db.converter.LocalFileItemStatusConverter
import com.lanvinix.android.extention.getDistinct
import com.lanvinix.android.model.api.apply.LocalFileItem
import com.lanvinix.android.model.api.apply.LocalFileItemStatus

@Dao
abstract class LocalFileItemDao : BaseDao<LocalFileItem> {

    /**
     * getFileData is protected, so callers can watch a single file only through this getDistinct
     * wrapper.
     */
    fun getDistinctFileData(id: String) = getFileData(id).getDistinct()

    @Query("SELECT * from LocalFileItem WHERE id = :id")
    protected abstract fun getFileData(id: String): LiveData<LocalFileItem>

    /**
     * Rows whose status is NULL are also left out, because SQL's != yields NULL for them rather
     * than true.
     */
    @Query("SELECT * from LocalFileItem WHERE applySessionId = :applySessionId and fileItemStatus != :itemStatus")
    @TypeConverters(LocalFileItemStatusConverter::class)
    abstract fun getFilesDataByApplyIdAndExcludeStatus(
        applySessionId: String,
        itemStatus: LocalFileItemStatus
    ): LiveData<List<LocalFileItem>>

    /**
     * Returns the number of rows deleted, which is 0 when the session has no files.
     */
    @Query("DELETE from LocalFileItem WHERE applySessionId = :applySessionId")
    abstract fun deleteByApplyId(applySessionId: String): Int

    /**
     * Sets one status on every file in the session in a single statement; updateFile below does
     * the same for one row by id.
     */
    @Query("UPDATE LocalFileItem SET fileItemStatus = :itemStatus WHERE applySessionId = :applySessionId")
    @TypeConverters(LocalFileItemStatusConverter::class)
    abstract fun updateAll(applySessionId: String, itemStatus: LocalFileItemStatus)

    @Query("UPDATE LocalFileItem SET fileItemStatus = :itemStatus WHERE id = :id")
    @TypeConverters(LocalFileItemStatusConverter::class)
    abstract fun updateFile(id: String, itemStatus: LocalFileItemStatus)

    /**
     * Returns the first matching row or null. When several files in the session share the status,
     * the query does not fix which one comes back.
     */
    @Query("SELECT * from LocalFileItem WHERE applySessionId = :applySessionId and fileItemStatus = :itemStatus")
    @TypeConverters(LocalFileItemStatusConverter::class)
    abstract fun getFileByIdAndStatus(
        applySessionId: String,
        itemStatus: LocalFileItemStatus
    ): LocalFileItem?

    @Query("DELETE from LocalFileItem")
    abstract fun deleteAll(): Int
}
