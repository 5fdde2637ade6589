/*
 * Holds one file record of an application, read from JSON by Gson and stored by Room in the
 * ApplyFile table. Each property is bound to the same name in the JSON and in its column.
 */
package com.lanvinix.android.model.api.apply

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * The JSON id is also the primary key, so two records with the same id cannot be kept as separate
 * rows. Timestamps are stored as plain Long values.
 */
@Entity(tableName = "ApplyFile")
data class ApplyFile(
        @SerializedName("id")
        @ColumnInfo(name = "id")
        @PrimaryKey
        var id: Long?,
        @SerializedName("userId")
        @ColumnInfo(name = "userId")
        var userId: Long?,
        @SerializedName("applicantId")
        @ColumnInfo(name = "applicantId")
        var applicantId: Long?,
        @SerializedName("fileName")
        @ColumnInfo(name = "fileName")
        var fileName: String?,
        @SerializedName("updatedAt")
        @ColumnInfo(name = "updatedAt")
        var updatedAt: Long?,
        @SerializedName("createdAt")
        @ColumnInfo(name = "createdAt")
        var createdAt: Long?)
