/*
 * Room data-access implementation that stores LocalFileItem rows in SQLite and reads them back.
 * Write methods run inside a transaction on the shared RoomDatabase: entity-level writes go
 * through insertion, deletion and update adapters, and bulk status changes and deletes go through
 * reusable SharedSQLiteStatement objects that are acquired and released around each call.
 * getFileData and getFilesDataByApplyIdAndExcludeStatus return LiveData that re-run their query
 * whenever the LocalFileItem table changes. getFileByIdAndStatus queries once, synchronously.
 * Every path that reads or writes fileItemStatus goes through the same converter, which maps the
 * status enum to and from its stored string.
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

import com.lanvinix.android.data.local.db.converter.LocalFileItemStatusConverter;
import com.lanvinix.android.model.api.apply.LocalFileItem;
import com.lanvinix.android.model.api.apply.LocalFileItemStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public class LocalFileItemDao_Impl extends LocalFileItemDao {
  // Shared by every bind and read path, so the string stored for a LocalFileItemStatus always
  // round-trips through the same mapping.
  private final LocalFileItemStatusConverter __localFileItemStatusConverter = new LocalFileItemStatusConverter();

  private final RoomDatabase __db;

  // Raw adapter types are used, which is what the unchecked warning suppression above covers.
  private final EntityInsertionAdapter __insertionAdapterOfLocalFileItem;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfLocalFileItem;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfLocalFileItem;

  // Each SharedSQLiteStatement compiles its SQL once and reuses it, so every acquire() must be
  // paired with a release() in a finally block, as each write method below does.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByApplyId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAll;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFile;

  public LocalFileItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Under INSERT OR REPLACE, a row whose key conflicts with an existing row deletes that row and
    // inserts the new one in its place, rather than failing.
    this.__insertionAdapterOfLocalFileItem = new EntityInsertionAdapter<LocalFileItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `LocalFileItem`(`id`,`applySessionId`,`localPath`,`title`,`fileItemStatus`,`uploadingProgress`,`applyFileId`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalFileItem value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getApplySessionId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getApplySessionId());
        }
        if (value.getLocalPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLocalPath());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        final String _tmp;
        // The status is stored as the converter's string, and a null result is stored as SQL NULL.
        _tmp = __localFileItemStatusConverter.fileStatusToString(value.getFileItemStatus());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        // uploadingProgress and applyFileId are Long objects, so null is stored as SQL NULL rather
        // than 0.
        if (value.getUploadingProgress() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getUploadingProgress());
        }
        if (value.getApplyFileId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getApplyFileId());
        }
      }
    };
    // Deletion matches on the id column alone, so the other fields of the passed item have no
    // effect.
    this.__deletionAdapterOfLocalFileItem = new EntityDeletionOrUpdateAdapter<LocalFileItem>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `LocalFileItem` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalFileItem value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfLocalFileItem = new EntityDeletionOrUpdateAdapter<LocalFileItem>(__db) {
      @Override
      public String createQuery() {
        // The UPDATE has 8 placeholders: 7 for the SET list and the 8th for the WHERE id.
        return "UPDATE OR REPLACE `LocalFileItem` SET `id` = ?,`applySessionId` = ?,`localPath` = ?,`title` = ?,`fileItemStatus` = ?,`uploadingProgress` = ?,`applyFileId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalFileItem value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getApplySessionId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getApplySessionId());
        }
        if (value.getLocalPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLocalPath());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        final String _tmp;
        _tmp = __localFileItemStatusConverter.fileStatusToString(value.getFileItemStatus());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        if (value.getUploadingProgress() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getUploadingProgress());
        }
        if (value.getApplyFileId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getApplyFileId());
        }
        // The WHERE id comes from the same getter as the SET id, so this adapter can rewrite a
        // row's other columns but can never move a row to a new id.
        if (value.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getId());
        }
      }
    };
    // Takes no parameters and clears the whole table.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from LocalFileItem";
        return _query;
      }
    };
    // When the bound value is NULL, `applySessionId = NULL` is never true in SQL, so nothing is
    // deleted.
    this.__preparedStmtOfDeleteByApplyId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from LocalFileItem WHERE applySessionId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE LocalFileItem SET fileItemStatus = ? WHERE applySessionId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE LocalFileItem SET fileItemStatus = ? WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertOrReplace(LocalFileItem... localFileItems) {
    // The transaction makes the whole batch all-or-nothing. endTransaction commits only if
    // setTransactionSuccessful was reached; an exception thrown by insert skips it and rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalFileItem.insert(localFileItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrReplace(LocalFileItem localFileItem) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalFileItem.insert(localFileItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(LocalFileItem... localFileItems) {
    __db.beginTransaction();
    try {
      // handleMultiple returns the number of rows deleted, but this method discards it.
      __deletionAdapterOfLocalFileItem.handleMultiple(localFileItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(LocalFileItem localFileItem) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfLocalFileItem.handle(localFileItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(LocalFileItem localFileItem) {
    __db.beginTransaction();
    try {
      // A row whose id is absent is left untouched, and no insert happens.
      __updateAdapterOfLocalFileItem.handle(localFileItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    // The statement is acquired before the transaction begins and released only after it ends, so
    // it is never handed to another caller while in use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the affected row count; with 3 stored rows, this returns 3.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public int deleteByApplyId(String applyItemId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByApplyId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null applyItemId binds NULL, which matches no rows, so the method returns 0.
      if (applyItemId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, applyItemId);
      }
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByApplyId.release(_stmt);
    }
  }

  @Override
  public void updateAll(String applyItemId, LocalFileItemStatus status) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAll.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final String _tmp;
      // If the converter turns status into null, every matching row gets a NULL fileItemStatus.
      _tmp = __localFileItemStatusConverter.fileStatusToString(status);
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _tmp);
      }
      _argIndex = 2;
      if (applyItemId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, applyItemId);
      }
      // The number of changed rows is dropped; callers cannot tell whether any row matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAll.release(_stmt);
    }
  }

  @Override
  public void updateFile(String id, LocalFileItemStatus status) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFile.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final String _tmp;
      _tmp = __localFileItemStatusConverter.fileStatusToString(status);
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _tmp);
      }
      _argIndex = 2;
      // A null id binds NULL, which matches no row, so nothing changes.
      if (id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, id);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFile.release(_stmt);
    }
  }

  @Override
  protected LiveData<LocalFileItem> getFileData(String id) {
    final String _sql = "SELECT * from LocalFileItem WHERE id = ?";
    // The pooled query is bound once here and reused for every recompute below, so the arguments
    // stay fixed for the life of the returned LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // ComputableLiveData runs compute() off the main thread while the LiveData is active, and runs
    // it again after invalidate().
    return new ComputableLiveData<LocalFileItem>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected LocalFileItem compute() {
        // The observer is registered lazily on the first compute. Because addWeakObserver holds it
        // only weakly, the _observer field is what keeps it alive. It watches the whole table, so
        // any write to LocalFileItem triggers a requery, even a write to an unrelated row.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("LocalFileItem") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The cursor is closed in finally, so a failed column lookup does not leak it.
        final Cursor _cursor = __db.query(_statement);
        try {
          // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing from the
          // result.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfApplySessionId = _cursor.getColumnIndexOrThrow("applySessionId");
          final int _cursorIndexOfLocalPath = _cursor.getColumnIndexOrThrow("localPath");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfFileItemStatus = _cursor.getColumnIndexOrThrow("fileItemStatus");
          final int _cursorIndexOfUploadingProgress = _cursor.getColumnIndexOrThrow("uploadingProgress");
          final int _cursorIndexOfApplyFileId = _cursor.getColumnIndexOrThrow("applyFileId");
          final LocalFileItem _result;
          // Only the first row is read. With no match, the LiveData emits null rather than keeping
          // its previous value.
          if(_cursor.moveToFirst()) {
            _result = new LocalFileItem();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpApplySessionId;
            _tmpApplySessionId = _cursor.getString(_cursorIndexOfApplySessionId);
            _result.setApplySessionId(_tmpApplySessionId);
            final String _tmpLocalPath;
            _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
            _result.setLocalPath(_tmpLocalPath);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _result.setTitle(_tmpTitle);
            final LocalFileItemStatus _tmpFileItemStatus;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfFileItemStatus);
            // The stored string is mapped back to the enum through the same converter that wrote
            // it.
            _tmpFileItemStatus = __localFileItemStatusConverter.fromStringToFileStatus(_tmp);
            _result.setFileItemStatus(_tmpFileItemStatus);
            final Long _tmpUploadingProgress;
            // Cursor.getLong returns 0 for NULL, so the isNull check is what keeps an unset
            // progress distinct from a progress of 0.
            if (_cursor.isNull(_cursorIndexOfUploadingProgress)) {
              _tmpUploadingProgress = null;
            } else {
              _tmpUploadingProgress = _cursor.getLong(_cursorIndexOfUploadingProgress);
            }
            _result.setUploadingProgress(_tmpUploadingProgress);
            final Long _tmpApplyFileId;
            if (_cursor.isNull(_cursorIndexOfApplyFileId)) {
              _tmpApplyFileId = null;
            } else {
              _tmpApplyFileId = _cursor.getLong(_cursorIndexOfApplyFileId);
            }
            _result.setApplyFileId(_tmpApplyFileId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is returned to the pool only when this object is garbage-collected,
      // because each recompute still needs it until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<LocalFileItem>> getFilesDataByApplyIdAndExcludeStatus(String applyItemId,
      LocalFileItemStatus filterStatus) {
    // With `!=`, rows whose fileItemStatus is NULL are also excluded, because a comparison with
    // NULL is never true. If filterStatus converts to null, no row is returned at all.
    final String _sql = "SELECT * from LocalFileItem WHERE applySessionId = ? and fileItemStatus != ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (applyItemId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, applyItemId);
    }
    _argIndex = 2;
    final String _tmp;
    _tmp = __localFileItemStatusConverter.fileStatusToString(filterStatus);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    return new ComputableLiveData<List<LocalFileItem>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<LocalFileItem> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("LocalFileItem") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfApplySessionId = _cursor.getColumnIndexOrThrow("applySessionId");
          final int _cursorIndexOfLocalPath = _cursor.getColumnIndexOrThrow("localPath");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfFileItemStatus = _cursor.getColumnIndexOrThrow("fileItemStatus");
          final int _cursorIndexOfUploadingProgress = _cursor.getColumnIndexOrThrow("uploadingProgress");
          final int _cursorIndexOfApplyFileId = _cursor.getColumnIndexOrThrow("applyFileId");
          // The list is sized from the row count, so its backing array is allocated once.
          final List<LocalFileItem> _result = new ArrayList<LocalFileItem>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row once. No matches
          // gives an empty list, not null.
          while(_cursor.moveToNext()) {
            final LocalFileItem _item;
            _item = new LocalFileItem();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpApplySessionId;
            _tmpApplySessionId = _cursor.getString(_cursorIndexOfApplySessionId);
            _item.setApplySessionId(_tmpApplySessionId);
            final String _tmpLocalPath;
            _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
            _item.setLocalPath(_tmpLocalPath);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final LocalFileItemStatus _tmpFileItemStatus;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfFileItemStatus);
            _tmpFileItemStatus = __localFileItemStatusConverter.fromStringToFileStatus(_tmp_1);
            _item.setFileItemStatus(_tmpFileItemStatus);
            final Long _tmpUploadingProgress;
            if (_cursor.isNull(_cursorIndexOfUploadingProgress)) {
              _tmpUploadingProgress = null;
            } else {
              _tmpUploadingProgress = _cursor.getLong(_cursorIndexOfUploadingProgress);
            }
            _item.setUploadingProgress(_tmpUploadingProgress);
            final Long _tmpApplyFileId;
            if (_cursor.isNull(_cursorIndexOfApplyFileId)) {
              _tmpApplyFileId = null;
            } else {
              _tmpApplyFileId = _cursor.getLong(_cursorIndexOfApplyFileId);
            }
            _item.setApplyFileId(_tmpApplyFileId);
            // Each row becomes a new LocalFileItem; no instance is shared between list entries.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LocalFileItem getFileByIdAndStatus(String applyItemId, LocalFileItemStatus status) {
    // The filter is on applySessionId and fileItemStatus, not on the row id. The query runs
    // synchronously on the calling thread, and there is no observer or LiveData.
    final String _sql = "SELECT * from LocalFileItem WHERE applySessionId = ? and fileItemStatus = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (applyItemId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, applyItemId);
    }
    _argIndex = 2;
    final String _tmp;
    _tmp = __localFileItemStatusConverter.fileStatusToString(status);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // With no ORDER BY, which row comes first among several matches is up to SQLite.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfApplySessionId = _cursor.getColumnIndexOrThrow("applySessionId");
      final int _cursorIndexOfLocalPath = _cursor.getColumnIndexOrThrow("localPath");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfFileItemStatus = _cursor.getColumnIndexOrThrow("fileItemStatus");
      final int _cursorIndexOfUploadingProgress = _cursor.getColumnIndexOrThrow("uploadingProgress");
      final int _cursorIndexOfApplyFileId = _cursor.getColumnIndexOrThrow("applyFileId");
      final LocalFileItem _result;
      // Only the first match is returned; other rows with the same session and status are ignored.
      // No match returns null.
      if(_cursor.moveToFirst()) {
        _result = new LocalFileItem();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpApplySessionId;
        _tmpApplySessionId = _cursor.getString(_cursorIndexOfApplySessionId);
        _result.setApplySessionId(_tmpApplySessionId);
        final String _tmpLocalPath;
        _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        _result.setLocalPath(_tmpLocalPath);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.setTitle(_tmpTitle);
        final LocalFileItemStatus _tmpFileItemStatus;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfFileItemStatus);
        _tmpFileItemStatus = __localFileItemStatusConverter.fromStringToFileStatus(_tmp_1);
        _result.setFileItemStatus(_tmpFileItemStatus);
        final Long _tmpUploadingProgress;
        if (_cursor.isNull(_cursorIndexOfUploadingProgress)) {
          _tmpUploadingProgress = null;
        } else {
          _tmpUploadingProgress = _cursor.getLong(_cursorIndexOfUploadingProgress);
        }
        _result.setUploadingProgress(_tmpUploadingProgress);
        final Long _tmpApplyFileId;
        if (_cursor.isNull(_cursorIndexOfApplyFileId)) {
          _tmpApplyFileId = null;
        } else {
          _tmpApplyFileId = _cursor.getLong(_cursorIndexOfApplyFileId);
        }
        _result.setApplyFileId(_tmpApplyFileId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The query is released as soon as the cursor closes, because this method never reuses it.
      _statement.release();
    }
  }
}
