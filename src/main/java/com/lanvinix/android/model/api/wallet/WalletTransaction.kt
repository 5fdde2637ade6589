/*
 * One class is both the Gson model for a transaction and a Room row in table WalletTransaction,
 * and each column name equals its JSON key. The three enum fields are stored through the
 * converters listed on the entity. gas, gasPrice, tx, updatedAt, status and source are var, so a
 * loaded row can be changed and saved back.
 */
package com.lanvinix.android.model.api.wallet

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey
import android.arch.persistence.room.TypeConverters
import com.google.gson.annotations.SerializedName
import com.lanvinix.android.data.local.db.converter.CryptoCurrencyConverter
import com.lanvinix.android.data.local.db.converter.TransactionSourceConverter
import com.lanvinix.android.data.local.db.converter.TransactionStatusConverter

/**
 * Room reads and writes currency, status and source through these converters, which are registered
 * for this entity's fields.
 */
@Entity(tableName = "WalletTransaction")
@TypeConverters(
    CryptoCurrencyConverter::class,
    TransactionStatusConverter::class,
    TransactionSourceConverter::class
)
/**
 * uuid is the only non-null field and the primary key. source has no SerializedName, so Gson falls
 * back to the field name.
 */
data class WalletTransaction(
    @SerializedName("uuid")
    @ColumnInfo(name = "uuid")
    @PrimaryKey
    val uuid: String,
    @SerializedName("type")
    @ColumnInfo(name = "type")
    val type: String?,
    @SerializedName("description")
    @ColumnInfo(name = "description")
    val description: String?,
    @SerializedName("gas")
    @ColumnInfo(name = "gas")
    var gas: Long?,
    @SerializedName("gasPrice")
    @ColumnInfo(name = "gasPrice")
    var gasPrice: Long?,
    @SerializedName("to")
    @ColumnInfo(name = "to")
    val to: String?,
    @SerializedName("input")
    @ColumnInfo(name = "input")
    val input: String?,
    @SerializedName("tx")
    @ColumnInfo(name = "tx")
    var tx: String?,
    @SerializedName("createdAt")
    @ColumnInfo(name = "createdAt")
    val createdAt: Long?,
    @SerializedName("updatedAt")
    @ColumnInfo(name = "updatedAt")
    var updatedAt: Long?,
    @SerializedName("amount")
    @ColumnInfo(name = "amount")
    val amount: String?,
    @SerializedName("currency")
    @ColumnInfo(name = "currency")
    val currency: CryptoCurrency?,
    @SerializedName("status")
    @ColumnInfo(name = "status")
    var status: TransactionStatus?,
    @ColumnInfo(name = "source")
    var source: TransactionSource?
)
