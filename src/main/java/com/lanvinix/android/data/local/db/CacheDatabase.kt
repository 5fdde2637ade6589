/*
 * Declares a Room database kept only in memory that holds DetailApartment rows and reaches them
 * through one DAO, obtained by calling createInstance.
 */
package com.lanvinix.android.data.local.db

import android.arch.persistence.room.Database
import android.arch.persistence.room.Room
import android.arch.persistence.room.RoomDatabase
import android.content.Context
import com.lanvinix.android.data.local.db.dao.DetailApartmentDao
import com.lanvinix.android.model.api.apartment.DetailApartment

@Database(
    entities = [(DetailApartment::class)],
    exportSchema = false,
    version = 1)
abstract class CacheDatabase : RoomDatabase() {

    abstract fun getDetailApartmentDao(): DetailApartmentDao

    companion object {
        fun createInstance(
            context: Context
        ): CacheDatabase {
            // Every call builds a new, separate in-memory database, so rows written through one
            // instance are never seen by another and all vanish when the process ends.
            return Room.inMemoryDatabaseBuilder(
                    context.applicationContext,
                    CacheDatabase::class.java
            )
                .fallbackToDestructiveMigration()
                .build()
        }
    }
}
