/*
 * Sets up the app's Room database over SQLite: it describes fourteen tables, creates or drops
 * them, checks their shape after a schema migration, and hands out one data-access object per
 * entity group. Room's open helper drives the flow. On a fresh file it calls createAllTables and
 * then onCreate; on an upgrade it runs the registered migrations and then validateMigration; on
 * every open it calls onOpen, which stores the handle and starts change tracking. The same
 * fourteen table names appear in createAllTables, dropAllTables, validateMigration, the
 * invalidation tracker list and clearAllTables, and all five must stay in step when an entity
 * changes. Each DAO getter builds its object on first call and shares that one instance with all
 * later callers through a volatile field and a lock on this database.
 */
package com.lanvinix.android.data.local.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.lanvinix.android.data.local.db.dao.ApplyFileDao;
import com.lanvinix.android.data.local.db.dao.ApplyFileDao_Impl;
import com.lanvinix.android.data.local.db.dao.ApplySyncModelDao;
import com.lanvinix.android.data.local.db.dao.ApplySyncModelDao_Impl;
import com.lanvinix.android.data.local.db.dao.ConversationDao;
import com.lanvinix.android.data.local.db.dao.ConversationDao_Impl;
import com.lanvinix.android.data.local.db.dao.CreateApartmentErrorsDao;
import com.lanvinix.android.data.local.db.dao.CreateApartmentErrorsDao_Impl;
import com.lanvinix.android.data.local.db.dao.DetailApartmentDao;
import com.lanvinix.android.data.local.db.dao.DetailApartmentDao_PersistenceDatabase_Impl;
import com.lanvinix.android.data.local.db.dao.FavoredApartmentDao;
import com.lanvinix.android.data.local.db.dao.FavoredApartmentDao_Impl;
import com.lanvinix.android.data.local.db.dao.FavoredSyncModelDao;
import com.lanvinix.android.data.local.db.dao.FavoredSyncModelDao_Impl;
import com.lanvinix.android.data.local.db.dao.KeyValueDao;
import com.lanvinix.android.data.local.db.dao.KeyValueDao_Impl;
import com.lanvinix.android.data.local.db.dao.LocalFileItemDao;
import com.lanvinix.android.data.local.db.dao.LocalFileItemDao_Impl;
import com.lanvinix.android.data.local.db.dao.LocalIngoingDocumentDao;
import com.lanvinix.android.data.local.db.dao.LocalIngoingDocumentDao_Impl;
import com.lanvinix.android.data.local.db.dao.MessageDao;
import com.lanvinix.android.data.local.db.dao.MessageDao_Impl;
import com.lanvinix.android.data.local.db.dao.ProfileDao;
import com.lanvinix.android.data.local.db.dao.ProfileDao_Impl;
import com.lanvinix.android.data.local.db.dao.SearchParamsDao;
import com.lanvinix.android.data.local.db.dao.SearchParamsDao_Impl;
import com.lanvinix.android.data.local.db.dao.WalletTransactionDao;
import com.lanvinix.android.data.local.db.dao.WalletTransactionDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Fills in the abstract parts of PersistenceDatabase: the open helper with its schema callbacks,
 * the invalidation tracker, table clearing and the DAO getters. Room's builder is expected to
 * create the instance and call createOpenHelper and createInvalidationTracker while it
 * initialises, so these are not called directly by app code.
 */
@SuppressWarnings("unchecked")
public class PersistenceDatabase_Impl extends PersistenceDatabase {
  /**
   * DAO cache fields, one per getter below. Each starts null and is written once, inside
   * synchronized(this). Being volatile, a reader that skips the lock still sees a fully
   * constructed DAO rather than a half-built one.
   */
  private volatile ProfileDao _profileDao;

  private volatile SearchParamsDao _searchParamsDao;

  private volatile LocalFileItemDao _localFileItemDao;

  private volatile ApplyFileDao _applyFileDao;

  private volatile ApplySyncModelDao _applySyncModelDao;

  private volatile FavoredSyncModelDao _favoredSyncModelDao;

  private volatile FavoredApartmentDao _favoredApartmentDao;

  private volatile LocalIngoingDocumentDao _localIngoingDocumentDao;

  private volatile KeyValueDao _keyValueDao;

  private volatile MessageDao _messageDao;

  private volatile ConversationDao _conversationDao;

  private volatile DetailApartmentDao _detailApartmentDao;

  private volatile WalletTransactionDao _walletTransactionDao;

  private volatile CreateApartmentErrorsDao _createApartmentErrorsDao;

  /**
   * Wires the schema into a SupportSQLiteOpenHelper. The anonymous delegate holds the table SQL
   * and the checks. RoomOpenHelper wraps it with version and identity-hash handling. The factory
   * taken from the configuration builds the helper that actually opens the file.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 17 is the schema version. When the file on disk is older, RoomOpenHelper looks up migrations
    // from the configuration and runs them, then calls validateMigration. If no migration path
    // exists and destructive fallback is allowed, it calls dropAllTables followed by
    // createAllTables instead. The two strings closing this call are compared against the row in
    // room_master_table when the database opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(17) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id is a nullable INTEGER PRIMARY KEY, which SQLite treats as the rowid. Inserting a row
        // with a null id therefore gets a number assigned instead of failing.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Profile` (`id` INTEGER, `authToken` TEXT, `nameFirst` TEXT, `nameLast` TEXT, `phone` INTEGER, `phoneCountryCode` TEXT, `birthday` INTEGER, `roles` TEXT, `username` TEXT, `bio` TEXT, `verified` INTEGER, `profilePictureThumbs` TEXT, `oauthProviders` TEXT, PRIMARY KEY(`id`))");
        // Unlike Profile, id and isPlaceParams are declared NOT NULL here, and validateMigration
        // mirrors that with notNull true. The map corners, zoom and mapScale are REAL, so they
        // keep their fractional part.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SearchParams` (`id` INTEGER NOT NULL, `isPlaceParams` INTEGER NOT NULL, `googleId` TEXT, `page` INTEGER, `zoom` REAL, `mapWidth` INTEGER, `mapHeight` INTEGER, `nwLatitude` REAL, `nwLongitude` REAL, `seLatitude` REAL, `seLongitude` REAL, `mapScale` REAL, PRIMARY KEY(`id`))");
        // The key is TEXT NOT NULL, so SQLite supplies no value. Every inserted row must carry its
        // own non-null id string, and a repeated id collides with the existing row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocalFileItem` (`id` TEXT NOT NULL, `applySessionId` TEXT, `localPath` TEXT, `title` TEXT, `fileItemStatus` TEXT, `uploadingProgress` INTEGER, `applyFileId` INTEGER, PRIMARY KEY(`id`))");
        // These three indexes allow lookups by applySessionId, applyFileId and fileItemStatus.
        // Their names must equal the TableInfo.Index names in validateMigration, because the check
        // compares indexes by name, uniqueness and columns.
        _db.execSQL("CREATE  INDEX `index_LocalFileItem_applySessionId` ON `LocalFileItem` (`applySessionId`)");
        _db.execSQL("CREATE  INDEX `index_LocalFileItem_applyFileId` ON `LocalFileItem` (`applyFileId`)");
        _db.execSQL("CREATE  INDEX `index_LocalFileItem_fileItemStatus` ON `LocalFileItem` (`fileItemStatus`)");
        // Every column is nullable, including the INTEGER id key. createdAt and updatedAt are
        // stored as INTEGER values.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ApplyFile` (`id` INTEGER, `userId` INTEGER, `applicantId` INTEGER, `fileName` TEXT, `updatedAt` INTEGER, `createdAt` INTEGER, PRIMARY KEY(`id`))");
        // Only id is NOT NULL. price, deposit and the deleted and declined flags may be null.
        // SQLite has no boolean type, so flag columns like these hold INTEGER values.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ApplySyncModel` (`id` INTEGER NOT NULL, `price` INTEGER, `deposit` INTEGER, `deleted` INTEGER, `declined` INTEGER, PRIMARY KEY(`id`))");
        // Both columns are NOT NULL, so every row must give an explicit isFavorite value; a
        // missing one fails the insert rather than storing null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FavoredSyncModel` (`id` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // price and baths are REAL and bedrooms and space are INTEGER. apartmentPictures is a
        // single TEXT column, so whatever it holds is stored as one string per row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Apartment` (`id` INTEGER, `bedrooms` INTEGER, `baths` REAL, `address` TEXT, `price` REAL, `name` TEXT, `lengthUnit` TEXT, `currency` TEXT, `type` TEXT, `space` INTEGER, `url` TEXT, `deleted` INTEGER, `isFavorite` INTEGER, `apartmentPictures` TEXT, PRIMARY KEY(`id`))");
        // The widest table, with 39 columns. It shares several column names with Apartment but is
        // a separate table with no foreign key, so an id can have a row in one without the other.
        // priceHighest and depositHighest are INTEGER while price is REAL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DetailApartment` (`id` INTEGER, `amenities` TEXT, `description` TEXT, `type` TEXT, `space` INTEGER, `deposit` INTEGER, `price` REAL, `cat` INTEGER, `address` TEXT, `url` TEXT, `bedrooms` INTEGER, `baths` REAL, `name` TEXT, `available` INTEGER, `user` TEXT, `dog` INTEGER, `active` INTEGER, `deleted` INTEGER, `rented` INTEGER, `expired` INTEGER, `currency` TEXT, `depositPet` INTEGER, `previousHighestDeposit` INTEGER, `depositHighest` INTEGER, `apartmentPictures` TEXT, `priceHighest` INTEGER, `previousHighestPrice` INTEGER, `isFavorited` INTEGER, `provider` TEXT, `providerType` TEXT, `externalKey` TEXT, `actionType` TEXT, `externalUrl` TEXT, `mls` TEXT, `listedAt` INTEGER, `company` TEXT, `listingStatus` TEXT, `expireAt` INTEGER, `inProgress` INTEGER, PRIMARY KEY(`id`))");
        // All four columns are NOT NULL, so an insert that lacks type, path or updatedAt is
        // rejected by SQLite instead of storing null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocalIngoingDocument` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `path` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // key is the TEXT primary key, so the table holds at most one row per key; value may be
        // null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `KeyValue` (`key` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`key`))");
        // Plain message rows keyed by a nullable INTEGER id, which SQLite fills in when it is
        // null. The readed, notified and viewed flags are INTEGER columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Message` (`id` INTEGER, `conversationId` INTEGER, `userId` INTEGER, `body` TEXT, `readed` INTEGER, `notified` INTEGER, `createdAt` INTEGER, `viewed` INTEGER, PRIMARY KEY(`id`))");
        // Indexes on createdAt and conversationId serve ordering by time and filtering by
        // conversation. Both are non-unique, so many messages may share a conversation or a
        // timestamp.
        _db.execSQL("CREATE  INDEX `index_Message_createdAt` ON `Message` (`createdAt`)");
        _db.execSQL("CREATE  INDEX `index_Message_conversationId` ON `Message` (`conversationId`)");
        // Besides its own fields, the table repeats every Message column under a msg_ prefix, so
        // one message's values live inside the conversation row itself. A column added to Message
        // would need its msg_ twin added here, and in validateMigration, if it is meant to be
        // carried along.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Conversation` (`conversationId` INTEGER, `countUnreaded` INTEGER, `countUnviewed` INTEGER, `partner` TEXT, `apartmentAddress` TEXT, `apartmentUrl` TEXT, `isViewed` INTEGER, `msg_id` INTEGER, `msg_conversationId` INTEGER, `msg_userId` INTEGER, `msg_body` TEXT, `msg_readed` INTEGER, `msg_notified` INTEGER, `msg_createdAt` INTEGER, `msg_viewed` INTEGER, PRIMARY KEY(`conversationId`))");
        // Keyed by uuid, TEXT NOT NULL, so the caller must supply it. amount is TEXT while gas and
        // gasPrice are INTEGER, so amounts are kept as strings rather than numbers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WalletTransaction` (`uuid` TEXT NOT NULL, `type` TEXT, `description` TEXT, `gas` INTEGER, `gasPrice` INTEGER, `to` TEXT, `input` TEXT, `tx` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER, `amount` TEXT, `currency` TEXT, `status` TEXT, `source` TEXT, PRIMARY KEY(`uuid`))");
        // Every column except the apartmentId key is TEXT, even those named after numeric fields
        // such as bedrooms and price. Each field's entry is therefore stored as a string.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CreateApartmentErrors` (`apartmentId` INTEGER, `name` TEXT, `bedrooms` TEXT, `baths` TEXT, `type` TEXT, `space` TEXT, `price` TEXT, `deposit` TEXT, `depositPet` TEXT, `description` TEXT, `available` TEXT, `cat` TEXT, `dog` TEXT, `amenities` TEXT, `apartmentPictures` TEXT, PRIMARY KEY(`apartmentId`))");
        // Room's bookkeeping table. It is created without backquotes and is not one of the
        // fourteen entity tables, so the drop, clear and tracker lists leave it out.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row with id 42 current even if the table already
        // existed. The string written here must equal the first string passed to RoomOpenHelper,
        // or Room refuses to open the file at the same version.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"a736b2ca49b37af35a3e5594a3f8d46b\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Profile`");
        _db.execSQL("DROP TABLE IF EXISTS `SearchParams`");
        _db.execSQL("DROP TABLE IF EXISTS `LocalFileItem`");
        _db.execSQL("DROP TABLE IF EXISTS `ApplyFile`");
        _db.execSQL("DROP TABLE IF EXISTS `ApplySyncModel`");
        _db.execSQL("DROP TABLE IF EXISTS `FavoredSyncModel`");
        _db.execSQL("DROP TABLE IF EXISTS `Apartment`");
        _db.execSQL("DROP TABLE IF EXISTS `DetailApartment`");
        _db.execSQL("DROP TABLE IF EXISTS `LocalIngoingDocument`");
        _db.execSQL("DROP TABLE IF EXISTS `KeyValue`");
        _db.execSQL("DROP TABLE IF EXISTS `Message`");
        _db.execSQL("DROP TABLE IF EXISTS `Conversation`");
        _db.execSQL("DROP TABLE IF EXISTS `WalletTransaction`");
        _db.execSQL("DROP TABLE IF EXISTS `CreateApartmentErrors`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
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
        // Each Column takes the name, the declared type, a not-null flag and a primary-key
        // position (1 for the key column, 0 otherwise). Profile's id is a nullable INTEGER PRIMARY
        // KEY, giving ("id", "INTEGER", false, 1); SearchParams' id is declared NOT NULL and so
        // gets true in the same slot. The map's initial capacity equals the column count, 13 here.
        final HashMap<String, TableInfo.Column> _columnsProfile = new HashMap<String, TableInfo.Column>(13);
        _columnsProfile.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsProfile.put("authToken", new TableInfo.Column("authToken", "TEXT", false, 0));
        _columnsProfile.put("nameFirst", new TableInfo.Column("nameFirst", "TEXT", false, 0));
        _columnsProfile.put("nameLast", new TableInfo.Column("nameLast", "TEXT", false, 0));
        _columnsProfile.put("phone", new TableInfo.Column("phone", "INTEGER", false, 0));
        _columnsProfile.put("phoneCountryCode", new TableInfo.Column("phoneCountryCode", "TEXT", false, 0));
        _columnsProfile.put("birthday", new TableInfo.Column("birthday", "INTEGER", false, 0));
        _columnsProfile.put("roles", new TableInfo.Column("roles", "TEXT", false, 0));
        _columnsProfile.put("username", new TableInfo.Column("username", "TEXT", false, 0));
        _columnsProfile.put("bio", new TableInfo.Column("bio", "TEXT", false, 0));
        _columnsProfile.put("verified", new TableInfo.Column("verified", "INTEGER", false, 0));
        _columnsProfile.put("profilePictureThumbs", new TableInfo.Column("profilePictureThumbs", "TEXT", false, 0));
        _columnsProfile.put("oauthProviders", new TableInfo.Column("oauthProviders", "TEXT", false, 0));
        // Profile declares no foreign keys and no indexes, so the expected sets are empty.
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfile = new TableInfo("Profile", _columnsProfile, _foreignKeysProfile, _indicesProfile);
        final TableInfo _existingProfile = TableInfo.read(_db, "Profile");
        // equals compares the table name, the column map and the key and index sets. An extra or
        // missing column, or a column whose type, nullability or key position differs, is enough
        // to fail.
        if (! _infoProfile.equals(_existingProfile)) {
          // The message prints the expected and found descriptions one after the other, so the
          // differing column can be read off the exception.
          throw new IllegalStateException("Migration didn't properly handle Profile(com.lanvinix.android.model.api.profile.Profile).\n"
                  + " Expected:\n" + _infoProfile + "\n"
                  + " Found:\n" + _existingProfile);
        }
        // Twelve columns. Only id and isPlaceParams carry notNull true, matching the NOT NULL they
        // have in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsSearchParams = new HashMap<String, TableInfo.Column>(12);
        _columnsSearchParams.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSearchParams.put("isPlaceParams", new TableInfo.Column("isPlaceParams", "INTEGER", true, 0));
        _columnsSearchParams.put("googleId", new TableInfo.Column("googleId", "TEXT", false, 0));
        _columnsSearchParams.put("page", new TableInfo.Column("page", "INTEGER", false, 0));
        _columnsSearchParams.put("zoom", new TableInfo.Column("zoom", "REAL", false, 0));
        _columnsSearchParams.put("mapWidth", new TableInfo.Column("mapWidth", "INTEGER", false, 0));
        _columnsSearchParams.put("mapHeight", new TableInfo.Column("mapHeight", "INTEGER", false, 0));
        _columnsSearchParams.put("nwLatitude", new TableInfo.Column("nwLatitude", "REAL", false, 0));
        _columnsSearchParams.put("nwLongitude", new TableInfo.Column("nwLongitude", "REAL", false, 0));
        _columnsSearchParams.put("seLatitude", new TableInfo.Column("seLatitude", "REAL", false, 0));
        _columnsSearchParams.put("seLongitude", new TableInfo.Column("seLongitude", "REAL", false, 0));
        _columnsSearchParams.put("mapScale", new TableInfo.Column("mapScale", "REAL", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchParams = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchParams = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchParams = new TableInfo("SearchParams", _columnsSearchParams, _foreignKeysSearchParams, _indicesSearchParams);
        final TableInfo _existingSearchParams = TableInfo.read(_db, "SearchParams");
        if (! _infoSearchParams.equals(_existingSearchParams)) {
          throw new IllegalStateException("Migration didn't properly handle SearchParams(com.lanvinix.android.model.api.search.SearchParams).\n"
                  + " Expected:\n" + _infoSearchParams + "\n"
                  + " Found:\n" + _existingSearchParams);
        }
        // The TEXT key is marked notNull true and primary-key position 1, matching `id` TEXT NOT
        // NULL in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsLocalFileItem = new HashMap<String, TableInfo.Column>(7);
        _columnsLocalFileItem.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsLocalFileItem.put("applySessionId", new TableInfo.Column("applySessionId", "TEXT", false, 0));
        _columnsLocalFileItem.put("localPath", new TableInfo.Column("localPath", "TEXT", false, 0));
        _columnsLocalFileItem.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsLocalFileItem.put("fileItemStatus", new TableInfo.Column("fileItemStatus", "TEXT", false, 0));
        _columnsLocalFileItem.put("uploadingProgress", new TableInfo.Column("uploadingProgress", "INTEGER", false, 0));
        _columnsLocalFileItem.put("applyFileId", new TableInfo.Column("applyFileId", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalFileItem = new HashSet<TableInfo.ForeignKey>(0);
        // Three indexes are expected. Each Index takes a name, a unique flag and its column list;
        // for example, index_LocalFileItem_applySessionId is non-unique over applySessionId alone.
        // A migration that creates these indexes under other names fails here even if the columns
        // match.
        final HashSet<TableInfo.Index> _indicesLocalFileItem = new HashSet<TableInfo.Index>(3);
        _indicesLocalFileItem.add(new TableInfo.Index("index_LocalFileItem_applySessionId", false, Arrays.asList("applySessionId")));
        _indicesLocalFileItem.add(new TableInfo.Index("index_LocalFileItem_applyFileId", false, Arrays.asList("applyFileId")));
        _indicesLocalFileItem.add(new TableInfo.Index("index_LocalFileItem_fileItemStatus", false, Arrays.asList("fileItemStatus")));
        final TableInfo _infoLocalFileItem = new TableInfo("LocalFileItem", _columnsLocalFileItem, _foreignKeysLocalFileItem, _indicesLocalFileItem);
        final TableInfo _existingLocalFileItem = TableInfo.read(_db, "LocalFileItem");
        if (! _infoLocalFileItem.equals(_existingLocalFileItem)) {
          throw new IllegalStateException("Migration didn't properly handle LocalFileItem(com.lanvinix.android.model.api.apply.LocalFileItem).\n"
                  + " Expected:\n" + _infoLocalFileItem + "\n"
                  + " Found:\n" + _existingLocalFileItem);
        }
        // Six columns, all nullable, with id as key position 1, mirroring the CREATE statement for
        // ApplyFile.
        final HashMap<String, TableInfo.Column> _columnsApplyFile = new HashMap<String, TableInfo.Column>(6);
        _columnsApplyFile.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsApplyFile.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0));
        _columnsApplyFile.put("applicantId", new TableInfo.Column("applicantId", "INTEGER", false, 0));
        _columnsApplyFile.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0));
        _columnsApplyFile.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0));
        _columnsApplyFile.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysApplyFile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesApplyFile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoApplyFile = new TableInfo("ApplyFile", _columnsApplyFile, _foreignKeysApplyFile, _indicesApplyFile);
        final TableInfo _existingApplyFile = TableInfo.read(_db, "ApplyFile");
        if (! _infoApplyFile.equals(_existingApplyFile)) {
          throw new IllegalStateException("Migration didn't properly handle ApplyFile(com.lanvinix.android.model.api.apply.ApplyFile).\n"
                  + " Expected:\n" + _infoApplyFile + "\n"
                  + " Found:\n" + _existingApplyFile);
        }
        // Five columns; only id is marked not null.
        final HashMap<String, TableInfo.Column> _columnsApplySyncModel = new HashMap<String, TableInfo.Column>(5);
        _columnsApplySyncModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsApplySyncModel.put("price", new TableInfo.Column("price", "INTEGER", false, 0));
        _columnsApplySyncModel.put("deposit", new TableInfo.Column("deposit", "INTEGER", false, 0));
        _columnsApplySyncModel.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0));
        _columnsApplySyncModel.put("declined", new TableInfo.Column("declined", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysApplySyncModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesApplySyncModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoApplySyncModel = new TableInfo("ApplySyncModel", _columnsApplySyncModel, _foreignKeysApplySyncModel, _indicesApplySyncModel);
        final TableInfo _existingApplySyncModel = TableInfo.read(_db, "ApplySyncModel");
        if (! _infoApplySyncModel.equals(_existingApplySyncModel)) {
          throw new IllegalStateException("Migration didn't properly handle ApplySyncModel(com.lanvinix.android.model.ApplySyncModel).\n"
                  + " Expected:\n" + _infoApplySyncModel + "\n"
                  + " Found:\n" + _existingApplySyncModel);
        }
        // Both columns are marked not null, and id holds key position 1.
        final HashMap<String, TableInfo.Column> _columnsFavoredSyncModel = new HashMap<String, TableInfo.Column>(2);
        _columnsFavoredSyncModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsFavoredSyncModel.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavoredSyncModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavoredSyncModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavoredSyncModel = new TableInfo("FavoredSyncModel", _columnsFavoredSyncModel, _foreignKeysFavoredSyncModel, _indicesFavoredSyncModel);
        final TableInfo _existingFavoredSyncModel = TableInfo.read(_db, "FavoredSyncModel");
        if (! _infoFavoredSyncModel.equals(_existingFavoredSyncModel)) {
          throw new IllegalStateException("Migration didn't properly handle FavoredSyncModel(com.lanvinix.android.sync.FavoredSyncModel).\n"
                  + " Expected:\n" + _infoFavoredSyncModel + "\n"
                  + " Found:\n" + _existingFavoredSyncModel);
        }
        // Fourteen columns, all nullable. price and baths are expected as REAL, so a migration
        // that stores them as INTEGER fails the type comparison.
        final HashMap<String, TableInfo.Column> _columnsApartment = new HashMap<String, TableInfo.Column>(14);
        _columnsApartment.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsApartment.put("bedrooms", new TableInfo.Column("bedrooms", "INTEGER", false, 0));
        _columnsApartment.put("baths", new TableInfo.Column("baths", "REAL", false, 0));
        _columnsApartment.put("address", new TableInfo.Column("address", "TEXT", false, 0));
        _columnsApartment.put("price", new TableInfo.Column("price", "REAL", false, 0));
        _columnsApartment.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsApartment.put("lengthUnit", new TableInfo.Column("lengthUnit", "TEXT", false, 0));
        _columnsApartment.put("currency", new TableInfo.Column("currency", "TEXT", false, 0));
        _columnsApartment.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsApartment.put("space", new TableInfo.Column("space", "INTEGER", false, 0));
        _columnsApartment.put("url", new TableInfo.Column("url", "TEXT", false, 0));
        _columnsApartment.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0));
        _columnsApartment.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", false, 0));
        _columnsApartment.put("apartmentPictures", new TableInfo.Column("apartmentPictures", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysApartment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesApartment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoApartment = new TableInfo("Apartment", _columnsApartment, _foreignKeysApartment, _indicesApartment);
        final TableInfo _existingApartment = TableInfo.read(_db, "Apartment");
        if (! _infoApartment.equals(_existingApartment)) {
          throw new IllegalStateException("Migration didn't properly handle Apartment(com.lanvinix.android.model.api.apartment.Apartment).\n"
                  + " Expected:\n" + _infoApartment + "\n"
                  + " Found:\n" + _existingApartment);
        }
        // Thirty-nine columns, matching the map capacity and the CREATE statement column for
        // column. An added entity field must appear both there and here.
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
        final TableInfo _existingDetailApartment = TableInfo.read(_db, "DetailApartment");
        if (! _infoDetailApartment.equals(_existingDetailApartment)) {
          throw new IllegalStateException("Migration didn't properly handle DetailApartment(com.lanvinix.android.model.api.apartment.DetailApartment).\n"
                  + " Expected:\n" + _infoDetailApartment + "\n"
                  + " Found:\n" + _existingDetailApartment);
        }
        // All four columns are expected with notNull true, so a migration that adds this table
        // with nullable columns fails here.
        final HashMap<String, TableInfo.Column> _columnsLocalIngoingDocument = new HashMap<String, TableInfo.Column>(4);
        _columnsLocalIngoingDocument.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsLocalIngoingDocument.put("type", new TableInfo.Column("type", "TEXT", true, 0));
        _columnsLocalIngoingDocument.put("path", new TableInfo.Column("path", "TEXT", true, 0));
        _columnsLocalIngoingDocument.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalIngoingDocument = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalIngoingDocument = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalIngoingDocument = new TableInfo("LocalIngoingDocument", _columnsLocalIngoingDocument, _foreignKeysLocalIngoingDocument, _indicesLocalIngoingDocument);
        final TableInfo _existingLocalIngoingDocument = TableInfo.read(_db, "LocalIngoingDocument");
        if (! _infoLocalIngoingDocument.equals(_existingLocalIngoingDocument)) {
          throw new IllegalStateException("Migration didn't properly handle LocalIngoingDocument(com.lanvinix.android.model.api.apply.LocalIngoingDocument).\n"
                  + " Expected:\n" + _infoLocalIngoingDocument + "\n"
                  + " Found:\n" + _existingLocalIngoingDocument);
        }
        // Two columns: the TEXT key, marked not null, and a nullable value.
        final HashMap<String, TableInfo.Column> _columnsKeyValue = new HashMap<String, TableInfo.Column>(2);
        _columnsKeyValue.put("key", new TableInfo.Column("key", "TEXT", true, 1));
        _columnsKeyValue.put("value", new TableInfo.Column("value", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKeyValue = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKeyValue = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKeyValue = new TableInfo("KeyValue", _columnsKeyValue, _foreignKeysKeyValue, _indicesKeyValue);
        final TableInfo _existingKeyValue = TableInfo.read(_db, "KeyValue");
        if (! _infoKeyValue.equals(_existingKeyValue)) {
          throw new IllegalStateException("Migration didn't properly handle KeyValue(com.lanvinix.android.model.KeyValue).\n"
                  + " Expected:\n" + _infoKeyValue + "\n"
                  + " Found:\n" + _existingKeyValue);
        }
        // Eight nullable columns with id as the key.
        final HashMap<String, TableInfo.Column> _columnsMessage = new HashMap<String, TableInfo.Column>(8);
        _columnsMessage.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsMessage.put("conversationId", new TableInfo.Column("conversationId", "INTEGER", false, 0));
        _columnsMessage.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0));
        _columnsMessage.put("body", new TableInfo.Column("body", "TEXT", false, 0));
        _columnsMessage.put("readed", new TableInfo.Column("readed", "INTEGER", false, 0));
        _columnsMessage.put("notified", new TableInfo.Column("notified", "INTEGER", false, 0));
        _columnsMessage.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0));
        _columnsMessage.put("viewed", new TableInfo.Column("viewed", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessage = new HashSet<TableInfo.ForeignKey>(0);
        // Two non-unique indexes are expected, matching the names created for Message in
        // createAllTables.
        final HashSet<TableInfo.Index> _indicesMessage = new HashSet<TableInfo.Index>(2);
        _indicesMessage.add(new TableInfo.Index("index_Message_createdAt", false, Arrays.asList("createdAt")));
        _indicesMessage.add(new TableInfo.Index("index_Message_conversationId", false, Arrays.asList("conversationId")));
        final TableInfo _infoMessage = new TableInfo("Message", _columnsMessage, _foreignKeysMessage, _indicesMessage);
        final TableInfo _existingMessage = TableInfo.read(_db, "Message");
        if (! _infoMessage.equals(_existingMessage)) {
          throw new IllegalStateException("Migration didn't properly handle Message(com.lanvinix.android.model.api.messages.Message).\n"
                  + " Expected:\n" + _infoMessage + "\n"
                  + " Found:\n" + _existingMessage);
        }
        // Fifteen columns: seven of the conversation's own and eight msg_ copies of the Message
        // columns. None is marked not null, including the conversationId key.
        final HashMap<String, TableInfo.Column> _columnsConversation = new HashMap<String, TableInfo.Column>(15);
        _columnsConversation.put("conversationId", new TableInfo.Column("conversationId", "INTEGER", false, 1));
        _columnsConversation.put("countUnreaded", new TableInfo.Column("countUnreaded", "INTEGER", false, 0));
        _columnsConversation.put("countUnviewed", new TableInfo.Column("countUnviewed", "INTEGER", false, 0));
        _columnsConversation.put("partner", new TableInfo.Column("partner", "TEXT", false, 0));
        _columnsConversation.put("apartmentAddress", new TableInfo.Column("apartmentAddress", "TEXT", false, 0));
        _columnsConversation.put("apartmentUrl", new TableInfo.Column("apartmentUrl", "TEXT", false, 0));
        _columnsConversation.put("isViewed", new TableInfo.Column("isViewed", "INTEGER", false, 0));
        _columnsConversation.put("msg_id", new TableInfo.Column("msg_id", "INTEGER", false, 0));
        _columnsConversation.put("msg_conversationId", new TableInfo.Column("msg_conversationId", "INTEGER", false, 0));
        _columnsConversation.put("msg_userId", new TableInfo.Column("msg_userId", "INTEGER", false, 0));
        _columnsConversation.put("msg_body", new TableInfo.Column("msg_body", "TEXT", false, 0));
        _columnsConversation.put("msg_readed", new TableInfo.Column("msg_readed", "INTEGER", false, 0));
        _columnsConversation.put("msg_notified", new TableInfo.Column("msg_notified", "INTEGER", false, 0));
        _columnsConversation.put("msg_createdAt", new TableInfo.Column("msg_createdAt", "INTEGER", false, 0));
        _columnsConversation.put("msg_viewed", new TableInfo.Column("msg_viewed", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConversation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConversation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConversation = new TableInfo("Conversation", _columnsConversation, _foreignKeysConversation, _indicesConversation);
        final TableInfo _existingConversation = TableInfo.read(_db, "Conversation");
        if (! _infoConversation.equals(_existingConversation)) {
          throw new IllegalStateException("Migration didn't properly handle Conversation(com.lanvinix.android.model.api.messages.Conversation).\n"
                  + " Expected:\n" + _infoConversation + "\n"
                  + " Found:\n" + _existingConversation);
        }
        // Fourteen columns; only the uuid key is marked not null.
        final HashMap<String, TableInfo.Column> _columnsWalletTransaction = new HashMap<String, TableInfo.Column>(14);
        _columnsWalletTransaction.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1));
        _columnsWalletTransaction.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsWalletTransaction.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsWalletTransaction.put("gas", new TableInfo.Column("gas", "INTEGER", false, 0));
        _columnsWalletTransaction.put("gasPrice", new TableInfo.Column("gasPrice", "INTEGER", false, 0));
        _columnsWalletTransaction.put("to", new TableInfo.Column("to", "TEXT", false, 0));
        _columnsWalletTransaction.put("input", new TableInfo.Column("input", "TEXT", false, 0));
        _columnsWalletTransaction.put("tx", new TableInfo.Column("tx", "TEXT", false, 0));
        _columnsWalletTransaction.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0));
        _columnsWalletTransaction.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0));
        _columnsWalletTransaction.put("amount", new TableInfo.Column("amount", "TEXT", false, 0));
        _columnsWalletTransaction.put("currency", new TableInfo.Column("currency", "TEXT", false, 0));
        _columnsWalletTransaction.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnsWalletTransaction.put("source", new TableInfo.Column("source", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWalletTransaction = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWalletTransaction = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWalletTransaction = new TableInfo("WalletTransaction", _columnsWalletTransaction, _foreignKeysWalletTransaction, _indicesWalletTransaction);
        final TableInfo _existingWalletTransaction = TableInfo.read(_db, "WalletTransaction");
        if (! _infoWalletTransaction.equals(_existingWalletTransaction)) {
          throw new IllegalStateException("Migration didn't properly handle WalletTransaction(com.lanvinix.android.model.api.wallet.WalletTransaction).\n"
                  + " Expected:\n" + _infoWalletTransaction + "\n"
                  + " Found:\n" + _existingWalletTransaction);
        }
        // Fifteen columns. Every field column is expected as TEXT, so a migration that types
        // bedrooms or price as INTEGER fails the comparison.
        final HashMap<String, TableInfo.Column> _columnsCreateApartmentErrors = new HashMap<String, TableInfo.Column>(15);
        _columnsCreateApartmentErrors.put("apartmentId", new TableInfo.Column("apartmentId", "INTEGER", false, 1));
        _columnsCreateApartmentErrors.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsCreateApartmentErrors.put("bedrooms", new TableInfo.Column("bedrooms", "TEXT", false, 0));
        _columnsCreateApartmentErrors.put("baths", new TableInfo.Column("baths", "TEXT", false, 0));
        _columnsCreateApartmentErrors.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsCreateApartmentErrors.put("space", new TableInfo.Column("space", "TEXT", false, 0));
        _columnsCreateApartmentErrors.put("price", new TableInfo.Column("price", "TEXT", false, 0));
        _columnsCreateApartmentErrors.put("deposit", new TableInfo.Column("deposit", "TEXT", false, 0));
        _columnsCreateApartmentErrors.put("depositPet", new TableInfo.Column("depositPet", "TEXT", false, 0));
        _columnsCreateApartmentErrors.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsCreateApartmentErrors.put("available", new TableInfo.Column("available", "TEXT", false, 0));
        _columnsCreateApartmentErrors.put("cat", new TableInfo.Column("cat", "TEXT", false, 0));
        _columnsCreateApartmentErrors.put("dog", new TableInfo.Column("dog", "TEXT", false, 0));
        _columnsCreateApartmentErrors.put("amenities", new TableInfo.Column("amenities", "TEXT", false, 0));
        _columnsCreateApartmentErrors.put("apartmentPictures", new TableInfo.Column("apartmentPictures", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCreateApartmentErrors = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCreateApartmentErrors = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCreateApartmentErrors = new TableInfo("CreateApartmentErrors", _columnsCreateApartmentErrors, _foreignKeysCreateApartmentErrors, _indicesCreateApartmentErrors);
        final TableInfo _existingCreateApartmentErrors = TableInfo.read(_db, "CreateApartmentErrors");
        if (! _infoCreateApartmentErrors.equals(_existingCreateApartmentErrors)) {
          throw new IllegalStateException("Migration didn't properly handle CreateApartmentErrors(com.lanvinix.android.model.api.error.CreateApartmentErrors).\n"
                  + " Expected:\n" + _infoCreateApartmentErrors + "\n"
                  + " Found:\n" + _existingCreateApartmentErrors);
        }
      }
    }, "a736b2ca49b37af35a3e5594a3f8d46b", "cdf37bcff9fc8e1a6364fbf24c9f803c");
    // The file name comes from the builder configuration. Under the SQLite helper API, a null name
    // opens an in-memory database instead of a file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory is the one set on the builder, the framework's by default, so the concrete
    // SQLite backend is chosen outside this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "Profile","SearchParams","LocalFileItem","ApplyFile","ApplySyncModel","FavoredSyncModel","Apartment","DetailApartment","LocalIngoingDocument","KeyValue","Message","Conversation","WalletTransaction","CreateApartmentErrors");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // All deletes share one transaction. If any statement throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back the deletes already made.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Profile`");
      _db.execSQL("DELETE FROM `SearchParams`");
      _db.execSQL("DELETE FROM `LocalFileItem`");
      _db.execSQL("DELETE FROM `ApplyFile`");
      _db.execSQL("DELETE FROM `ApplySyncModel`");
      _db.execSQL("DELETE FROM `FavoredSyncModel`");
      _db.execSQL("DELETE FROM `Apartment`");
      _db.execSQL("DELETE FROM `DetailApartment`");
      _db.execSQL("DELETE FROM `LocalIngoingDocument`");
      _db.execSQL("DELETE FROM `KeyValue`");
      _db.execSQL("DELETE FROM `Message`");
      _db.execSQL("DELETE FROM `Conversation`");
      _db.execSQL("DELETE FROM `WalletTransaction`");
      _db.execSQL("DELETE FROM `CreateApartmentErrors`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so the transaction is closed on both success and failure,
      // before the file maintenance below.
      super.endTransaction();
      // A full WAL checkpoint writes committed changes from the write-ahead log back into the main
      // file. The returned cursor is closed at once because only the side effect is wanted. Being
      // in finally, this also runs after a failed delete.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction. If this call was nested in an outer
      // transaction, endTransaction only closed the inner level, and this check skips the VACUUM
      // that would otherwise rebuild the file and reclaim the space freed by the deletes.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ProfileDao getProfileDao() {
    if (_profileDao != null) {
      return _profileDao;
    } else {
      synchronized(this) {
        if(_profileDao == null) {
          _profileDao = new ProfileDao_Impl(this);
        }
        // Returning from inside the lock hands back whichever instance is stored, whether this
        // thread or a racing one created it.
        return _profileDao;
      }
    }
  }

  @Override
  public SearchParamsDao getSearchParamsDao() {
    if (_searchParamsDao != null) {
      return _searchParamsDao;
    } else {
      synchronized(this) {
        if(_searchParamsDao == null) {
          _searchParamsDao = new SearchParamsDao_Impl(this);
        }
        return _searchParamsDao;
      }
    }
  }

  @Override
  public LocalFileItemDao getLocalFileItemDao() {
    if (_localFileItemDao != null) {
      return _localFileItemDao;
    } else {
      synchronized(this) {
        if(_localFileItemDao == null) {
          _localFileItemDao = new LocalFileItemDao_Impl(this);
        }
        return _localFileItemDao;
      }
    }
  }

  @Override
  public ApplyFileDao getApplyFileDao() {
    if (_applyFileDao != null) {
      return _applyFileDao;
    } else {
      synchronized(this) {
        if(_applyFileDao == null) {
          _applyFileDao = new ApplyFileDao_Impl(this);
        }
        return _applyFileDao;
      }
    }
  }

  @Override
  public ApplySyncModelDao getApplySyncDao() {
    if (_applySyncModelDao != null) {
      return _applySyncModelDao;
    } else {
      synchronized(this) {
        if(_applySyncModelDao == null) {
          _applySyncModelDao = new ApplySyncModelDao_Impl(this);
        }
        return _applySyncModelDao;
      }
    }
  }

  @Override
  public FavoredSyncModelDao getFavoredSyncModelDao() {
    if (_favoredSyncModelDao != null) {
      return _favoredSyncModelDao;
    } else {
      synchronized(this) {
        if(_favoredSyncModelDao == null) {
          _favoredSyncModelDao = new FavoredSyncModelDao_Impl(this);
        }
        return _favoredSyncModelDao;
      }
    }
  }

  @Override
  public FavoredApartmentDao getFavoredApartmentDao() {
    if (_favoredApartmentDao != null) {
      return _favoredApartmentDao;
    } else {
      synchronized(this) {
        if(_favoredApartmentDao == null) {
          _favoredApartmentDao = new FavoredApartmentDao_Impl(this);
        }
        return _favoredApartmentDao;
      }
    }
  }

  @Override
  public LocalIngoingDocumentDao getLocalIngoingDocumentDao() {
    if (_localIngoingDocumentDao != null) {
      return _localIngoingDocumentDao;
    } else {
      synchronized(this) {
        if(_localIngoingDocumentDao == null) {
          _localIngoingDocumentDao = new LocalIngoingDocumentDao_Impl(this);
        }
        return _localIngoingDocumentDao;
      }
    }
  }

  @Override
  public KeyValueDao getKeyValueDao() {
    if (_keyValueDao != null) {
      return _keyValueDao;
    } else {
      synchronized(this) {
        if(_keyValueDao == null) {
          _keyValueDao = new KeyValueDao_Impl(this);
        }
        return _keyValueDao;
      }
    }
  }

  @Override
  public MessageDao getMessageDao() {
    if (_messageDao != null) {
      return _messageDao;
    } else {
      synchronized(this) {
        if(_messageDao == null) {
          _messageDao = new MessageDao_Impl(this);
        }
        return _messageDao;
      }
    }
  }

  @Override
  public ConversationDao getConversationDao() {
    if (_conversationDao != null) {
      return _conversationDao;
    } else {
      synchronized(this) {
        if(_conversationDao == null) {
          _conversationDao = new ConversationDao_Impl(this);
        }
        return _conversationDao;
      }
    }
  }

  @Override
  public DetailApartmentDao getDetailApartmentDao() {
    if (_detailApartmentDao != null) {
      return _detailApartmentDao;
    } else {
      synchronized(this) {
        if(_detailApartmentDao == null) {
          _detailApartmentDao = new DetailApartmentDao_PersistenceDatabase_Impl(this);
        }
        return _detailApartmentDao;
      }
    }
  }

  @Override
  public WalletTransactionDao getWalletTransactionDao() {
    if (_walletTransactionDao != null) {
      return _walletTransactionDao;
    } else {
      synchronized(this) {
        if(_walletTransactionDao == null) {
          _walletTransactionDao = new WalletTransactionDao_Impl(this);
        }
        return _walletTransactionDao;
      }
    }
  }

  @Override
  public CreateApartmentErrorsDao getCreateApartmentErrorsDao() {
    if (_createApartmentErrorsDao != null) {
      return _createApartmentErrorsDao;
    } else {
      synchronized(this) {
        if(_createApartmentErrorsDao == null) {
          _createApartmentErrorsDao = new CreateApartmentErrorsDao_Impl(this);
        }
        return _createApartmentErrorsDao;
      }
    }
  }
}
