/*
 * Room row for a file picked locally within an application session, holding its path, title,
 * upload status and upload progress.
 */
package com.lanvinix.android.model.api.apply

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.Ignore
import android.arch.persistence.room.Index
import android.arch.persistence.room.PrimaryKey
import android.arch.persistence.room.TypeConverters
import com.lanvinix.android.data.local.db.converter.BaseConverter
import com.lanvinix.android.data.local.db.converter.LocalFileItemStatusConverter

/**
 * These indexes speed up lookups that filter rows by session, by applyFileId or by status.
 */
@Entity(
        tableName = "LocalFileItem",
        indices = [
            Index("applySessionId"),
            Index("applyFileId"),
            Index("fileItemStatus")
        ]
)
@TypeConverters(BaseConverter::class, LocalFileItemStatusConverter::class)
data class LocalFileItem @Ignore constructor(

        @ColumnInfo(name = "id")
        @PrimaryKey
        var id: String = "",

        @ColumnInfo(name = "applySessionId")
        var applySessionId: String? = null,

        @ColumnInfo(name = "localPath")
        var localPath: String? = null,

        @ColumnInfo(name = "title")
        var title: String? = null,

        @ColumnInfo(name = "fileItemStatus")
        var fileItemStatus: LocalFileItemStatus? = null,

        @ColumnInfo(name = "uploadingProgress")
        var uploadingProgress: Long? = 0,

        @ColumnInfo(name = "applyFileId")
        var applyFileId: Long? = 0


) {
    // Constructor used by Room
    constructor() : this("")
}
