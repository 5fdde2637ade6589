/*
 * Room database implementation holding one table, DetailApartment, at schema version 1.
 * createOpenHelper wires a RoomOpenHelper delegate that creates, drops and validates that table
 * and runs the registered callbacks, then hands it to the configured SQLite helper factory. The
 * invalidation tracker watches only DetailApartment, and clearAllTables empties it. The DAO is
 * built lazily once per database instance and shared by all callers.
 */
package com.lanvinix.android.data.local.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.lanvinix.android.data.local.db.dao.DetailApartmentDao;
import com.lanvinix.android.data.local.db.dao.DetailApartmentDao_CacheDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

public class CacheDatabase_Impl extends CacheDatabase {
  /**
   * Lazily created DAO; volatile so the unsynchronized first read in the getter sees a fully built
   * instance published by another thread.
   */
  private volatile DetailApartmentDao _detailApartmentDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 is the schema version. The two trailing strings are the identity hash
    // this schema writes into room_master_table and a second hash RoomOpenHelper also accepts when
    // it checks the stored hash on open; any other stored hash makes the open fail.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column is nullable and id is the sole primary key; as an INTEGER primary key it
        // aliases the rowid, so a row inserted with a null id gets an id assigned by SQLite.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DetailApartment` (`id` INTEGER, `amenities` TEXT, `description` TEXT, `type` TEXT, `space` INTEGER, `deposit` INTEGER, `price` REAL, `cat` INTEGER, `address` TEXT, `url` TEXT, `bedrooms` INTEGER, `baths` REAL, `name` TEXT, `available` INTEGER, `user` TEXT, `dog` INTEGER, `active` INTEGER, `deleted` INTEGER, `rented` INTEGER, `expired` INTEGER, `currency` TEXT, `depositPet` INTEGER, `previousHighestDeposit` INTEGER, `depositHighest` INTEGER, `apartmentPictures` TEXT, `priceHighest` INTEGER, `previousHighestPrice` INTEGER, `isFavorited` INTEGER, `provider` TEXT, `providerType` TEXT, `externalKey` TEXT, `actionType` TEXT, `externalUrl` TEXT, `mls` TEXT, `listedAt` INTEGER, `company` TEXT, `listingStatus` TEXT, `expireAt` INTEGER, `inProgress` INTEGER, PRIMARY KEY(`id`))");
        // The master table keeps one row holding the identity hash, so a later open can tell
        // whether the on-disk schema matches this code.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"6d22c0b0a9a7b382654aee89200b1e69\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `DetailApartment`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no RoomDatabase.Callback was registered, so the loop is skipped;
        // callbacks run in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Set first so the tracker setup and the user callbacks that follow see the open
        // connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Builds the expected shape of DetailApartment: 39 columns, each nullable (false), with
        // primary-key position 1 for id and 0 for every other column, and no foreign keys or
        // indices.
        final HashMap<String, TableInfo.Column> _columnsDetailApartment = new HashMap<String, TableInfo.Column>(39);
        _columnsDetailApartment.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsDetailApartment.put("amenities", new TableInfo.Column("amenities", "TEXT", false, 0));
        _columnsDetailApartment.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsDetailApartment.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsDetailApartment.put("space", new TableInfo.Column("space", "INTEGER", false, 0));
        _columnsDetailApartment.put("deposit", new TableInfo.Column("deposit", "INTEGER", false, 0));
        _columnsDetailApartment.put("price", new TableInfo.Column("price", "REAL", false, 0));
        _columnsDetailApartment.put("cat", new TableInfo.Column("cat", "INTEGER", false, 0));
        _columnsDetailApartment.put("address", new TableInfo.Column("address", "TEXT", false, 0));
        _columnsDetailApartment.put("url", new TableInfo.Column("url", "TEXT", false, 0));
        _columnsDetailApartment.put("bedrooms", new TableInfo.Column("bedrooms", "INTEGER", false, 0));
        _columnsDetailApartment.put("baths", new TableInfo.Column("baths", "REAL", false, 0));
        _columnsDetailApartment.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsDetailApartment.put("available", new TableInfo.Column("available", "INTEGER", false, 0));
        _columnsDetailApartment.put("user", new TableInfo.Column("user", "TEXT", false, 0));
        _columnsDetailApartment.put("dog", new TableInfo.Column("dog", "INTEGER", false, 0));
        _columnsDetailApartment.put("active", new TableInfo.Column("active", "INTEGER", false, 0));
        _columnsDetailApartment.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0));
        _columnsDetailApartment.put("rented", new TableInfo.Column("rented", "INTEGER", false, 0));
        _columnsDetailApartment.put("expired", new TableInfo.Column("expired", "INTEGER", false, 0));
        _columnsDetailApartment.put("currency", new TableInfo.Column("currency", "TEXT", false, 0));
        _columnsDetailApartment.put("depositPet", new TableInfo.Column("depositPet", "INTEGER", false, 0));
        _columnsDetailApartment.put("previousHighestDeposit", new TableInfo.Column("previousHighestDeposit", "INTEGER", false, 0));
        _columnsDetailApartment.put("depositHighest", new TableInfo.Column("depositHighest", "INTEGER", false, 0));
        _columnsDetailApartment.put("apartmentPictures", new TableInfo.Column("apartmentPictures", "TEXT", false, 0));
        _columnsDetailApartment.put("priceHighest", new TableInfo.Column("priceHighest", "INTEGER", false, 0));
        _columnsDetailApartment.put("previousHighestPrice", new TableInfo.Column("previousHighestPrice", "INTEGER", false, 0));
        _columnsDetailApartment.put("isFavorited", new TableInfo.Column("isFavorited", "INTEGER", false, 0));
        _columnsDetailApartment.put("provider", new TableInfo.Column("provider", "TEXT", false, 0));
        _columnsDetailApartment.put("providerType", new TableInfo.Column("providerType", "TEXT", false, 0));
        _columnsDetailApartment.put("externalKey", new TableInfo.Column("externalKey", "TEXT", false, 0));
        _columnsDetailApartment.put("actionType", new TableInfo.Column("actionType", "TEXT", false, 0));
        _columnsDetailApartment.put("externalUrl", new TableInfo.Column("externalUrl", "TEXT", false, 0));
        _columnsDetailApartment.put("mls", new TableInfo.Column("mls", "TEXT", false, 0));
        _columnsDetailApartment.put("listedAt", new TableInfo.Column("listedAt", "INTEGER", false, 0));
        _columnsDetailApartment.put("company", new TableInfo.Column("company", "TEXT", false, 0));
        _columnsDetailApartment.put("listingStatus", new TableInfo.Column("listingStatus", "TEXT", false, 0));
        _columnsDetailApartment.put("expireAt", new TableInfo.Column("expireAt", "INTEGER", false, 0));
        _columnsDetailApartment.put("inProgress", new TableInfo.Column("inProgress", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDetailApartment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDetailApartment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDetailApartment = new TableInfo("DetailApartment", _columnsDetailApartment, _foreignKeysDetailApartment, _indicesDetailApartment);
        // Reads the columns, keys and indices actually on disk. TableInfo.equals compares them
        // with the expected ones, so a migration that left price as INTEGER instead of REAL, or
        // dropped inProgress, fails here.
        final TableInfo _existingDetailApartment = TableInfo.read(_db, "DetailApartment");
        // A mismatch throws with both descriptions, aborting the open rather than letting queries
        // run against a schema the DAO does not expect.
        if (! _infoDetailApartment.equals(_existingDetailApartment)) {
          throw new IllegalStateException("Migration didn't properly handle DetailApartment(com.lanvinix.android.model.api.apartment.DetailApartment).\n"
                  + " Expected:\n" + _infoDetailApartment + "\n"
                  + " Found:\n" + _existingDetailApartment);
        }
      }
    }, "6d22c0b0a9a7b382654aee89200b1e69", "ade939ecc1576e9223f358fd44920200");
    // The database file name and the callback above go into the helper configuration; the factory
    // from the Room configuration builds the actual helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Observers can only be notified of changes to DetailApartment.
    return new InvalidationTracker(this, "DetailApartment");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were allowed, since the
    // delete and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs in a transaction so it is applied completely or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `DetailApartment`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even when the delete failed. A full WAL checkpoint moves pending pages into the main
      // file, and the cursor is closed at once since only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller is still inside
      // an outer one; otherwise it rebuilds the file to reclaim the freed space.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public DetailApartmentDao getDetailApartmentDao() {
    // Fast path without locking once the DAO exists; the second check inside the lock stops two
    // threads that both saw null from building two DAOs.
    if (_detailApartmentDao != null) {
      return _detailApartmentDao;
    } else {
      synchronized(this) {
        if(_detailApartmentDao == null) {
          _detailApartmentDao = new DetailApartmentDao_CacheDatabase_Impl(this);
        }
        return _detailApartmentDao;
      }
    }
  }
}
