/*
 * Room data-access implementation for the ApplyFile table. Insert, delete and update each pass
 * entities through a prepared adapter that binds their fields to positional parameters. These run
 * inside a transaction on the shared database, so a batch commits as a unit. deleteAll reuses one
 * pooled statement. get returns LiveData that queries one row by id and reruns whenever the
 * invalidation tracker reports a change to ApplyFile.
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

import com.lanvinix.android.model.api.apply.ApplyFile;

import java.util.Set;

public class ApplyFileDao_Impl implements ApplyFileDao {
  /**
   * Shared database; its transactions and invalidation tracker coordinate the operations here.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfApplyFile;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfApplyFile;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfApplyFile;

  /**
   * One compiled DELETE statement, acquired and released around each deleteAll call instead of
   * being recompiled.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ApplyFileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfApplyFile = new EntityInsertionAdapter<ApplyFile>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means inserting a file whose id already exists replaces the old row instead
        // of failing; values are bound by position in this column order.
        return "INSERT OR REPLACE INTO `ApplyFile`(`id`,`userId`,`applicantId`,`fileName`,`updatedAt`,`createdAt`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ApplyFile value) {
        // Boxed Long fields are checked for null before unboxing, which would otherwise throw;
        // null binds SQL NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getUserId());
        }
        if (value.getApplicantId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getApplicantId());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFileName());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getUpdatedAt());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getCreatedAt());
        }
      }
    };
    this.__deletionAdapterOfApplyFile = new EntityDeletionOrUpdateAdapter<ApplyFile>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by id only; with a null id the condition id = NULL matches no row, so
        // nothing is deleted.
        return "DELETE FROM `ApplyFile` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ApplyFile value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfApplyFile = new EntityDeletionOrUpdateAdapter<ApplyFile>(__db) {
      @Override
      public String createQuery() {
        // Parameter 7 is the WHERE id and gets the same value as parameter 1, so the row keeps its
        // id. OR REPLACE resolves a constraint conflict by removing the conflicting row.
        return "UPDATE OR REPLACE `ApplyFile` SET `id` = ?,`userId` = ?,`applicantId` = ?,`fileName` = ?,`updatedAt` = ?,`createdAt` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ApplyFile value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getUserId());
        }
        if (value.getApplicantId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getApplicantId());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFileName());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getUpdatedAt());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getCreatedAt());
        }
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ApplyFile";
        return _query;
      }
    };
  }

  @Override
  public void insertOrReplace(ApplyFile... appliesFilesQuestion) {
    // Varargs are inserted in one transaction: if any row fails, endTransaction without success
    // rolls back all of them; an empty array commits nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfApplyFile.insert(appliesFilesQuestion);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrReplace(ApplyFile applyFile) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfApplyFile.insert(applyFile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(ApplyFile... appliesFilesQuestion) {
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the delete once per entity, reusing the same compiled
      // statement.
      __deletionAdapterOfApplyFile.handleMultiple(appliesFilesQuestion);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(ApplyFile applyFile) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfApplyFile.handle(applyFile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(ApplyFile applyFile) {
    __db.beginTransaction();
    try {
      // An entity whose id matches no row changes nothing and raises no error.
      __updateAdapterOfApplyFile.handle(applyFile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction and released in finally, so the statement is returned for
    // reuse even when the delete throws.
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
  public LiveData<ApplyFile> get(final long id) {
    final String _sql = "SELECT * from ApplyFile WHERE id = ?";
    // Pooled query with one argument. It is released only in finalize, so the same bound statement
    // is reused by every recompute.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // ComputableLiveData runs compute off the main thread on first activation and again after each
    // invalidate.
    return new ComputableLiveData<ApplyFile>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected ApplyFile compute() {
        // The observer is registered on the first compute only. Because it is weak, the tracker
        // does not keep this LiveData alive. Any change to ApplyFile, including rows with another
        // id, triggers a recompute.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("ApplyFile") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name, so a missing column throws
          // IllegalArgumentException rather than reading the wrong field.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
          final int _cursorIndexOfApplicantId = _cursor.getColumnIndexOrThrow("applicantId");
          final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("fileName");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
          final ApplyFile _result;
          // Only the first row is read; with no row for the id, the LiveData emits null.
          if(_cursor.moveToFirst()) {
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final Long _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            }
            final Long _tmpApplicantId;
            if (_cursor.isNull(_cursorIndexOfApplicantId)) {
              _tmpApplicantId = null;
            } else {
              _tmpApplicantId = _cursor.getLong(_cursorIndexOfApplicantId);
            }
            final String _tmpFileName;
            // getString already returns null for a NULL column, so no isNull check is needed for
            // the file name.
            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            final Long _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            final Long _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            // Constructor arguments follow the same order as the columns: id, userId, applicantId,
            // fileName, updatedAt, createdAt.
            _result = new ApplyFile(_tmpId,_tmpUserId,_tmpApplicantId,_tmpFileName,_tmpUpdatedAt,_tmpCreatedAt);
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
        // Returns the pooled query once this LiveData is garbage collected; until then it stays
        // bound for recomputes.
        _statement.release();
      }
    }.getLiveData();
  }
}
