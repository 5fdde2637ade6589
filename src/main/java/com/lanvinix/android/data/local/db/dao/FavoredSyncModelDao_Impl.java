/*
 * Stores FavoredSyncModel records, an id and an isFavorite flag, in the FavoredSyncModel table.
 * Writes go through insert, delete and update adapters, each call wrapped in its own transaction,
 * plus a shared statement that clears the table. Reads look a row up by id either once (getById)
 * or as LiveData that queries again whenever the table is invalidated. The id is a primitive long
 * and the flag a primitive boolean, so nothing is bound as NULL.
 */
package com.lanvinix.android.data.local.db.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.lanvinix.android.sync.FavoredSyncModel;

import java.util.Set;

public class FavoredSyncModelDao_Impl implements FavoredSyncModelDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfFavoredSyncModel;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfFavoredSyncModel;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfFavoredSyncModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public FavoredSyncModelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavoredSyncModel = new EntityInsertionAdapter<FavoredSyncModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `FavoredSyncModel`(`id`,`isFavorite`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoredSyncModel value) {
        // The id is always bound as a number, and the flag is stored as 1 for true and 0 for
        // false.
        stmt.bindLong(1, value.getId());
        final int _tmp;
        _tmp = value.isFavorite() ? 1 : 0;
        stmt.bindLong(2, _tmp);
      }
    };
    this.__deletionAdapterOfFavoredSyncModel = new EntityDeletionOrUpdateAdapter<FavoredSyncModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `FavoredSyncModel` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoredSyncModel value) {
        // A delete matches only on id; the isFavorite value of the passed object is ignored.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfFavoredSyncModel = new EntityDeletionOrUpdateAdapter<FavoredSyncModel>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `FavoredSyncModel` SET `id` = ?,`isFavorite` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoredSyncModel value) {
        stmt.bindLong(1, value.getId());
        final int _tmp;
        _tmp = value.isFavorite() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        // Placeholder 3 is the WHERE id; it is bound from the same getId() as placeholder 1, so
        // the update rewrites the flag of the row with that id.
        stmt.bindLong(3, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears every row of the table.
        final String _query = "DELETE from FavoredSyncModel";
        return _query;
      }
    };
  }

  @Override
  public void insertOrReplace(FavoredSyncModel... favoreds) {
    __db.beginTransaction();
    try {
      // The transaction is committed only if all inserts succeed; endTransaction in finally rolls
      // back otherwise.
      __insertionAdapterOfFavoredSyncModel.insert(favoreds);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrReplace(FavoredSyncModel favored) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfFavoredSyncModel.insert(favored);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(FavoredSyncModel... items) {
    __db.beginTransaction();
    try {
      // Each element is deleted in turn inside one transaction, so the batch is all-or-nothing.
      __deletionAdapterOfFavoredSyncModel.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(FavoredSyncModel favoredSyncModel) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfFavoredSyncModel.handle(favoredSyncModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(FavoredSyncModel favoredSyncModel) {
    __db.beginTransaction();
    try {
      __updateAdapterOfFavoredSyncModel.handle(favoredSyncModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction and released after endTransaction in finally, so the shared
    // statement is returned even on failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<FavoredSyncModel> getLiveData(final long id) {
    final String _sql = "SELECT * from FavoredSyncModel WHERE id = ?";
    // Created once per LiveData with the id bound and reused for every recompute; it is released
    // only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return new ComputableLiveData<FavoredSyncModel>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected FavoredSyncModel compute() {
        // The observer is created on the first compute only; the tracker holds it weakly, so this
        // field keeps it alive as long as the LiveData object lives.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("FavoredSyncModel") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // invalidate() makes the LiveData run compute() again, which queries again and emits
              // the current row after any write to the table.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfIsFavorite = _cursor.getColumnIndexOrThrow("isFavorite");
          final FavoredSyncModel _result;
          // Only the first row is read; if no row has this id, null is emitted.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final boolean _tmpIsFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp != 0;
            _result = new FavoredSyncModel(_tmpId,_tmpIsFavorite);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query statement is returned only when this object is finalized by the garbage
        // collector.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public FavoredSyncModel getById(long id) {
    final String _sql = "SELECT * from FavoredSyncModel WHERE id = ?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Runs synchronously on the calling thread and returns null when no row has this id.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfIsFavorite = _cursor.getColumnIndexOrThrow("isFavorite");
      final FavoredSyncModel _result;
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final boolean _tmpIsFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp != 0;
        _result = new FavoredSyncModel(_tmpId,_tmpIsFavorite);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before the statement is released, and both happen in finally so they
      // also run if reading a column throws.
      _statement.release();
    }
  }
}
