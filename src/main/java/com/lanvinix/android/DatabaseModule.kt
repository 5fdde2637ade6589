/*
 * Provides the persistent and cache databases as singletons and derives each DAO from the
 * persistent one. Every DAO method takes the singleton PersistenceDatabase as a parameter, so
 * Dagger creates the database first, and each DAO request just calls its getter on that shared
 * instance. The cache database is exposed on its own; no DAO here is taken from it.
 */
package com.lanvinix.android

import android.app.Application

import com.lanvinix.android.data.local.db.CacheDatabase
import com.lanvinix.android.data.local.db.PersistenceDatabase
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

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * Accepts any Application; App passes itself when building the component.
 */
@Module
class DatabaseModule(private val application: Application) {

    /**
     * One database per component; createInstance receives the application as its context.
     */
    @Provides
    @Singleton
    fun provideLanvinixDatabase(): PersistenceDatabase = PersistenceDatabase.createInstance(application)

    /**
     * A singleton separate from PersistenceDatabase; nothing in this module reads DAOs from it.
     */
    @Provides
    @Singleton
    fun provideCacheDatabase(): CacheDatabase = CacheDatabase.createInstance(application)


    /**
     * Unscoped DAO providers: Dagger calls the getter on each injection, and where the getter's
     * result differs per call, injectees hold different DAO objects over the same database.
     */
    @Provides
    fun apartmentDetailsDao(lanvinixDatabase: PersistenceDatabase): DetailApartmentDao = lanvinixDatabase.getDetailApartmentDao()

    @Provides
    fun provideProfileDao(lanvinixDatabase: PersistenceDatabase): ProfileDao = lanvinixDatabase.getProfileDao()

    @Provides
    fun provideApplyFileDao(lanvinixDatabase: PersistenceDatabase): ApplyFileDao = lanvinixDatabase.getApplyFileDao()

    /**
     * Together with the apply sync DAO below, this feeds ApplicationModule.provideGson, so
     * building Gson requires opening PersistenceDatabase.
     */
    @Provides
    fun provideFavoredSyncModelDao(lanvinixDatabase: PersistenceDatabase): FavoredSyncModelDao = lanvinixDatabase.getFavoredSyncModelDao()

    @Provides
    fun provideSearchParamsDao(lanvinixDatabase: PersistenceDatabase): SearchParamsDao = lanvinixDatabase.getSearchParamsDao()

    @Provides
    fun provideLocalFileItemDao(lanvinixDatabase: PersistenceDatabase): LocalFileItemDao = lanvinixDatabase.getLocalFileItemDao()

    @Provides
    fun provideKeyValueDao(lanvinixDatabase: PersistenceDatabase): KeyValueDao = lanvinixDatabase.getKeyValueDao()

    @Provides
    fun provideApplySyncDao(lanvinixDatabase: PersistenceDatabase): ApplySyncModelDao = lanvinixDatabase.getApplySyncDao()

    @Provides
    fun provideFavoredApartmentDao(lanvinixDatabase: PersistenceDatabase): FavoredApartmentDao = lanvinixDatabase.getFavoredApartmentDao()

    @Provides
    fun provideLocalIngoingDocumentDao(lanvinixDatabase: PersistenceDatabase): LocalIngoingDocumentDao = lanvinixDatabase.getLocalIngoingDocumentDao()

    @Provides
    fun provideMessageDao(lanvinixDatabase: PersistenceDatabase): MessageDao = lanvinixDatabase.getMessageDao()

    @Provides
    fun provideConversationDao(lanvinixDatabase: PersistenceDatabase): ConversationDao = lanvinixDatabase.getConversationDao()

    @Provides
    fun provideWalletTransactionDao(lanvinixDatabase: PersistenceDatabase): WalletTransactionDao = lanvinixDatabase.getWalletTransactionDao()

    /**
     * Last DAO binding; a new DAO getter on PersistenceDatabase needs a matching method here
     * before the component can supply it.
     */
    @Provides
    fun provideCreateApartmentErrorsDao(lanvinixDatabase: PersistenceDatabase): CreateApartmentErrorsDao = lanvinixDatabase.getCreateApartmentErrorsDao()

}
