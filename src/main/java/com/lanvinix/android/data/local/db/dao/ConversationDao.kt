/*
 * Room access to Conversation rows as a paged list, with bulk replace and a full wipe.
 */
package com.lanvinix.android.data.local.db.dao

import android.arch.paging.DataSource
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query

import com.lanvinix.android.model.api.messages.Conversation

@Dao
interface ConversationDao : BaseDao<Conversation> {

    /**
     * Newest first by msg_createdAt. The factory lets a paged list load rows in chunks and reload
     * when the table changes.
     */
    @Query("SELECT * FROM Conversation ORDER BY msg_createdAt DESC")
    fun getConversations(): DataSource.Factory<Int, Conversation>

    @Query("DELETE FROM Conversation")
    fun deleteAll()

    /**
     * This list overload sits beside BaseDao's vararg version, so a fetched list can be written in
     * one call without spreading it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplace(conversations: List<Conversation>)
}
