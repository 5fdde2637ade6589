/*
 * Room access to Message rows: paged reading per conversation, bulk replace, marking messages as
 * read, and a full wipe.
 */
package com.lanvinix.android.data.local.db.dao

import android.arch.paging.DataSource
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query

import com.lanvinix.android.model.api.messages.Message

@Dao
interface MessageDao : BaseDao<Message> {

    /**
     * Newest first within one conversation, loaded in pages by the returned factory.
     */
    @Query("SELECT * FROM Message WHERE conversationId = :id ORDER BY createdAt DESC")
    fun getMessagesByConversationId(id: Long): DataSource.Factory<Int, Message>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplace(messages: List<Message>)

    @Query("DELETE FROM Message")
    fun deleteAll()

    /**
     * readed=1 stores true. The list overload expands the ids into the IN clause, so an empty list
     * updates nothing.
     */
    @Query("UPDATE Message SET readed=1 WHERE id = :messageId")
    fun changeToReaded(messageId: Long)

    @Query("UPDATE Message SET readed=1 WHERE id in (:messageIds)")
    fun changeToReaded(messageIds: List<Long>)

}
