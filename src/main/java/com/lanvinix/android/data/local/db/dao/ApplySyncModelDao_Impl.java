/*
 * Stores, updates, deletes and reads ApplySyncModel rows through Room, and every write runs inside
 * a database transaction. The constructor builds the three entity adapters and the one shared
 * delete statement a single time, so each write method only picks one of them and runs it between
 * beginTransaction and endTransaction. Reads turn a cursor row back into an ApplySyncModel,
 * decoding stored integers into booleans. getLiveData also registers with the database's
 * invalidation tracker, so a change to the table recomputes its value.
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

import com.lanvinix.android.model.ApplySyncModel;

import java.util.Set;

/**
 * Maps ApplySyncModel to its table. id is a primitive and always bound; price, deposit, deleted
 * and declined are boxed, so a null value is stored as NULL and read back as null.
 */
public class ApplySyncModelDao_Impl implements ApplySyncModelDao {
  /**
   * Used by all the adapters and queries; its transactions and its invalidation tracker tie the
   * writes here to the LiveData reads.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfApplySyncModel;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfApplySyncModel;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfApplySyncModel;

  /**
   * One compiled DELETE statement reused across deleteAll calls; it is acquired before use and
   * released afterwards so that later calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Builds every adapter and the shared statement once per DAO, each tied to __db, so the write
   * methods do no SQL setup of their own.
   */
  public ApplySyncModelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfApplySyncModel = new EntityInsertionAdapter<ApplySyncModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means inserting a model whose id matches a stored row overwrites that whole
        // row instead of failing on the key conflict.
        return "INSERT OR REPLACE INTO `ApplySyncModel`(`id`,`price`,`deposit`,`deleted`,`declined`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ApplySyncModel value) {
        // Placeholder order follows the column list: 1 id, 2 price, 3 deposit, 4 deleted, 5
        // declined; binding out of this order would write values into the wrong columns.
        stmt.bindLong(1, value.getId());
        if (value.getPrice() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getPrice());
        }
        if (value.getDeposit() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getDeposit());
        }
        final Integer _tmp;
        // Booleans are stored as 1 or 0; a null Boolean stays NULL.
        if (value.getDeleted() == null) {
          _tmp = null;
        } else {
          _tmp = value.getDeleted() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        final Integer _tmp_1;
        if (value.getDeclined() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getDeclined() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfApplySyncModel = new EntityDeletionOrUpdateAdapter<ApplySyncModel>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so delete removes the row with the model's id whatever its other
        // fields hold.
        return "DELETE FROM `ApplySyncModel` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ApplySyncModel value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfApplySyncModel = new EntityDeletionOrUpdateAdapter<ApplySyncModel>(__db) {
      @Override
      public String createQuery() {
        // An id with no stored row updates nothing, so unlike insertOrReplace this never creates a
        // row; the SET and WHERE ids match, so the key itself does not change.
        return "UPDATE OR REPLACE `ApplySyncModel` SET `id` = ?,`price` = ?,`deposit` = ?,`deleted` = ?,`declined` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ApplySyncModel value) {
        stmt.bindLong(1, value.getId());
        if (value.getPrice() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getPrice());
        }
        if (value.getDeposit() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getDeposit());
        }
        final Integer _tmp;
        if (value.getDeleted() == null) {
          _tmp = null;
        } else {
          _tmp = value.getDeleted() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        final Integer _tmp_1;
        if (value.getDeclined() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getDeclined() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        // Parameter 6 is the WHERE id, the same id as in the SET list.
        stmt.bindLong(6, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row goes and there is nothing to bind.
        final String _query = "DELETE from ApplySyncModel";
        return _query;
      }
    };
  }

  @Override
  public void insertOrReplace(ApplySyncModel... models) {
    // The whole array commits together: if any bind or insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row of the batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfApplySyncModel.insert(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrReplace(ApplySyncModel model) {
    __db.beginTransaction();
    try {
      // Same rule for a single model: an exception skips setTransactionSuccessful and the insert
      // is rolled back.
      __insertionAdapterOfApplySyncModel.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(ApplySyncModel... models) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per model; inside the transaction, a failure partway
      // leaves none of them deleted.
      __deletionAdapterOfApplySyncModel.handleMultiple(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(ApplySyncModel model) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfApplySyncModel.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(ApplySyncModel model) {
    __db.beginTransaction();
    try {
      // The affected-row count from handle is discarded, so updating an id that is not stored
      // passes silently.
      __updateAdapterOfApplySyncModel.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is taken before the transaction starts and returned in finally after it ends,
    // so it is released even when the delete throws.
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
  public LiveData<ApplySyncModel> getLiveData(final long id) {
    final String _sql = "SELECT * from ApplySyncModel WHERE id = ?";
    // Bound once here; every recompute reuses the statement, which is released in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is fixed at creation: getLiveData(7) runs SELECT ... WHERE id = 7 on every recompute,
    // so watching another id needs another LiveData.
    _statement.bindLong(_argIndex, id);
    return new ComputableLiveData<ApplySyncModel>() {
      // Kept as a field because addWeakObserver holds the observer only weakly; this reference
      // keeps it alive as long as the computing object lives.
      private InvalidationTracker.Observer _observer;

      @Override
      protected ApplySyncModel compute() {
        // Registration happens on the first compute, and the null check stops later recomputes
        // from registering a second observer.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("ApplySyncModel") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Any change to the ApplySyncModel table marks the value stale, even a change to
              // another id's row, so compute runs again and posts the current row.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Each compute opens a new cursor on the shared statement and closes it in finally; the
        // statement is not released here because later recomputes still need it.
        final Cursor _cursor = __db.query(_statement);
        try {
          // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing, so a
          // table lacking any of these five columns fails here instead of reading wrong values.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
          final int _cursorIndexOfDeposit = _cursor.getColumnIndexOrThrow("deposit");
          final int _cursorIndexOfDeleted = _cursor.getColumnIndexOrThrow("deleted");
          final int _cursorIndexOfDeclined = _cursor.getColumnIndexOrThrow("declined");
          final ApplySyncModel _result;
          // No matching row gives null, which the LiveData then holds as its value.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Integer _tmpPrice;
            // isNull is checked first because getInt alone cannot tell a stored NULL from a
            // number, and price and deposit must read back as null.
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
            }
            final Integer _tmpDeposit;
            if (_cursor.isNull(_cursorIndexOfDeposit)) {
              _tmpDeposit = null;
            } else {
              _tmpDeposit = _cursor.getInt(_cursorIndexOfDeposit);
            }
            final Boolean _tmpDeleted;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfDeleted);
            }
            if (_tmp == null) {
              _tmpDeleted = null;
            } else {
              // Any nonzero value reads as true: 1 gives true, 0 gives false, NULL gives null,
              // which is what bind wrote.
              _tmpDeleted = _tmp != 0;
            }
            final Boolean _tmpDeclined;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDeclined)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfDeclined);
            }
            if (_tmp_1 == null) {
              _tmpDeclined = null;
            } else {
              _tmpDeclined = _tmp_1 != 0;
            }
            // Constructor order is id, price, deposit, deleted, declined, the same order the
            // columns are bound in.
            _result = new ApplySyncModel(_tmpId,_tmpPrice,_tmpDeposit,_tmpDeleted,_tmpDeclined);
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
        // The one place the statement acquired in getLiveData is given back, once the computing
        // object is finalized.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public ApplySyncModel getById(long id) {
    final String _sql = "SELECT * from ApplySyncModel WHERE id = ?";
    final int _argCount = 1;
    // Runs the query at once on the calling thread; this statement is used a single time, unlike
    // the one held by getLiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfDeposit = _cursor.getColumnIndexOrThrow("deposit");
      final int _cursorIndexOfDeleted = _cursor.getColumnIndexOrThrow("deleted");
      final int _cursorIndexOfDeclined = _cursor.getColumnIndexOrThrow("declined");
      final ApplySyncModel _result;
      // Only the first row is read; an id with no row returns null rather than throwing.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Integer _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
        }
        final Integer _tmpDeposit;
        if (_cursor.isNull(_cursorIndexOfDeposit)) {
          _tmpDeposit = null;
        } else {
          _tmpDeposit = _cursor.getInt(_cursorIndexOfDeposit);
        }
        final Boolean _tmpDeleted;
        final Integer _tmp;
        // Decoding matches getLiveData: isNull keeps nulls, and any nonzero integer becomes true.
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfDeleted);
        }
        if (_tmp == null) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _tmp != 0;
        }
        final Boolean _tmpDeclined;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDeclined)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfDeclined);
        }
        if (_tmp_1 == null) {
          _tmpDeclined = null;
        } else {
          _tmpDeclined = _tmp_1 != 0;
        }
        _result = new ApplySyncModel(_tmpId,_tmpPrice,_tmpDeposit,_tmpDeleted,_tmpDeclined);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released in finally after the cursor is closed, so the query object goes back even if
      // decoding throws.
      _statement.release();
    }
  }
}
