/*
 * Declares the on-disk Room database with fourteen entity tables, covering profile, search
 * parameters, apply files, sync models, apartments, documents, key-value pairs, messages,
 * conversations, wallet transactions and apartment-creation errors. Each table is reached through
 * one of the fourteen abstract DAO getters. Code first obtains the database from createInstance
 * and then asks it for the DAO it needs. Room generates the concrete database subclass and every
 * DAO implementation at compile time from these declarations.
 */
package com.lanvinix.android.data.local.db

import android.arch.persistence.room.Database
import android.arch.persistence.room.Room
import android.arch.persistence.room.RoomDatabase
import android.content.Context
import com.lanvinix.android.data.local.db.dao.ApplyFileDao
import com.lanvinix.android.data.local.db.dao.ApplySyncModelDao
import com.lanvinix.android.data.local.db.dao.ConversationDao
import com.lanvinix.android.data.local.db.dao.CreateApartmentErrorsDao
import com.lanvinix.android.data.local.db.dao.DetailApartmentDao
import com.lanvinix.android.data.local.db.dao.FavoredApartmentDao
import com.lanvinix.android.data.local.db.dao.FavoredSyncModelDao
import com.lanvinix.android.data.local.db.dao.KeyValueDao
import com.lanvinix.android.data.local.db.dao.LocalFileItemDao
import com.lanvinix.android.data.local.db.dao.LocalIngoingDocumentDao
import com.lanvinix.android.data.local.db.dao.MessageDao
import com.lanvinix.android.data.local.db.dao.ProfileDao
import com.lanvinix.android.data.local.db.dao.SearchParamsDao
import com.lanvinix.android.data.local.db.dao.WalletTransactionDao
import com.lanvinix.android.model.ApplySyncModel
import com.lanvinix.android.model.KeyValue
import com.lanvinix.android.model.api.apartment.Apartment
import com.lanvinix.android.model.api.apartment.DetailApartment
import com.lanvinix.android.model.api.apply.ApplyFile
import com.lanvinix.android.model.api.apply.LocalFileItem
import com.lanvinix.android.model.api.apply.LocalIngoingDocument
import com.lanvinix.android.model.api.error.CreateApartmentErrors
import com.lanvinix.android.model.api.messages.Conversation
import com.lanvinix.android.model.api.messages.Message
import com.lanvinix.android.model.api.profile.Profile
import com.lanvinix.android.model.api.search.SearchParams
import com.lanvinix.android.model.api.wallet.WalletTransaction
import com.lanvinix.android.sync.FavoredSyncModel

/**
 * Changing any entity listed here without raising version makes Room refuse to open the existing
 * file, because the stored schema hash no longer matches. Raising the version instead triggers the
 * destructive fallback in createInstance. With exportSchema off, no schema JSON is written at
 * build time, so no earlier schema is kept to write migrations against.
 */
@Database(
    entities = [
        (Profile::class),
        (SearchParams::class),
        (LocalFileItem::class),
        (ApplyFile::class),
        (ApplySyncModel::class),
        (FavoredSyncModel::class),
        (Apartment::class),
        (DetailApartment::class),
        (LocalIngoingDocument::class),
        (KeyValue::class),
        (Message::class),
        (Conversation::class),
        (WalletTransaction::class),
        (CreateApartmentErrors::class)],
        exportSchema = false,
        version = 17)
/**
 * Each abstract getter below returns the generated DAO bound to this database instance, so DAOs
 * taken from different instances do not share state.
 */
abstract class PersistenceDatabase : RoomDatabase() {

    abstract fun getProfileDao(): ProfileDao
    abstract fun getSearchParamsDao(): SearchParamsDao
    abstract fun getLocalFileItemDao(): LocalFileItemDao
    abstract fun getApplyFileDao(): ApplyFileDao
    abstract fun getApplySyncDao(): ApplySyncModelDao
    abstract fun getFavoredSyncModelDao(): FavoredSyncModelDao
    abstract fun getFavoredApartmentDao(): FavoredApartmentDao
    abstract fun getDetailApartmentDao(): DetailApartmentDao
    abstract fun getLocalIngoingDocumentDao(): LocalIngoingDocumentDao
    abstract fun getKeyValueDao(): KeyValueDao
    abstract fun getMessageDao(): MessageDao
    abstract fun getConversationDao(): ConversationDao
    abstract fun getWalletTransactionDao(): WalletTransactionDao
    abstract fun getCreateApartmentErrorsDao(): CreateApartmentErrorsDao

    companion object {
        /**
         * Using applicationContext keeps the database from holding on to an Activity. Separate
         * instances over the same file keep their own invalidation tracking, so observers on one
         * instance miss writes made through another.
         */
        fun createInstance(
            context: Context
        ): PersistenceDatabase {
            // Stored on disk as lanvinix_db, so rows survive restarts. No migrations are
            // supplied, so any version change drops and recreates every table and loses all stored
            // rows, including profile, messages and wallet transactions.
            return Room.databaseBuilder(
                context.applicationContext,
                PersistenceDatabase::class.java, "lanvinix_db"
            ).fallbackToDestructiveMigration().build()
        }
    }
}
