/*
 * Room access to LocalIngoingDocument rows by string id: a blocking lookup that returns null when
 * absent, a full wipe, and the inherited BaseDao writes.
 */
package com.lanvinix.android.data.local.db.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Query

import com.lanvinix.android.model.api.apply.LocalIngoingDocument

@Dao
interface LocalIngoingDocumentDao : BaseDao<LocalIngoingDocument> {

    @Query("DELETE FROM LocalIngoingDocument")
    fun deleteAll()

    @Query("SELECT * from LocalIngoingDocument WHERE id = :id")
    fun getDocument(id: String): LocalIngoingDocument?

}
