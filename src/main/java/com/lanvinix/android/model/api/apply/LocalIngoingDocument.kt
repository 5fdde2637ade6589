/*
 * Room row that records a stored file path for a contract or a document, along with an updatedAt
 * value. Its type is saved through LocalDocumentTypeConverter.
 */
package com.lanvinix.android.model.api.apply

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey
import android.arch.persistence.room.TypeConverters
import com.lanvinix.android.data.local.db.converter.LocalDocumentTypeConverter

@Entity(tableName = "LocalIngoingDocument")
@TypeConverters(LocalDocumentTypeConverter::class)
data class LocalIngoingDocument(

        @ColumnInfo(name = "id")
        @PrimaryKey
        var id: String,

        @ColumnInfo(name = "type")
        var type: Type,

        @ColumnInfo(name = "path")
        var path: String,

        @ColumnInfo(name = "updatedAt")
        var updatedAt: Long
) {
    /**
     * Each prefix marks which kind of document a key belongs to.
     */
    enum class Type(val prefix: String) {
        CONTRACT("CONTRACT_"),
        DOCUMENT("DOCUMENT_")
    }

    companion object {
        /**
         * These keys join the type prefix to the number: getContractKey(42) gives CONTRACT_42 and
         * getDocumentKey(42) gives DOCUMENT_42, so the same number does not clash across the two
         * types.
         */
        fun getContractKey(id: Long): String = "${Type.CONTRACT.prefix}$id"
        fun getDocumentKey(id: Long): String = "${Type.DOCUMENT.prefix}$id"
    }
}
