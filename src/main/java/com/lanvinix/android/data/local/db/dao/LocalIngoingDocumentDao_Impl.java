/*
 * Keeps a local record of ingoing documents through Room, one row per id holding its type, file
 * path and update time. The constructor prepares insert, delete and update adapters and a shared
 * delete-all statement. Each public write opens a transaction, runs the matching adapter and
 * commits, so a batch call is applied whole or not at all. getDocument borrows a pooled query,
 * binds the id, and rebuilds at most the first matching row as a LocalIngoingDocument, turning the
 * stored type text back into a Type through the same converter the writes use.
 */
package com.lanvinix.android.data.local.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.lanvinix.android.data.local.db.converter.LocalDocumentTypeConverter;
import com.lanvinix.android.model.api.apply.LocalIngoingDocument;

/**
 * Maps LocalIngoingDocument to its table. Every column is NOT NULL; the type is stored as the
 * Type constant's name through LocalDocumentTypeConverter.
 */
public class LocalIngoingDocumentDao_Impl implements LocalIngoingDocumentDao {
  /**
   * Database shared by the adapters, the delete-all statement and getDocument.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfLocalIngoingDocument;

  /**
   * A single converter instance handles the type column in inserts, updates and getDocument, so
   * writes and reads use the same mapping.
   */
  private final LocalDocumentTypeConverter __localDocumentTypeConverter = new LocalDocumentTypeConverter();

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfLocalIngoingDocument;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfLocalIngoingDocument;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LocalIngoingDocumentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalIngoingDocument = new EntityInsertionAdapter<LocalIngoingDocument>(__db) {
      @Override
      public String createQuery() {
        // A document downloaded again under the same id replaces the stored row.
        return "INSERT OR REPLACE INTO `LocalIngoingDocument`(`id`,`type`,`path`,`updatedAt`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalIngoingDocument value) {
        // Parameters 1 to 4 must follow the column list id, type, path, updatedAt in the insert
        // query above.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        final String _tmp;
        _tmp = __localDocumentTypeConverter.typeToString(value.getType());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPath());
        }
        // updatedAt is a primitive long, so it is bound without a null check; a value of 0 is
        // stored as 0, not as NULL.
        stmt.bindLong(4, value.getUpdatedAt());
      }
    };
    this.__deletionAdapterOfLocalIngoingDocument = new EntityDeletionOrUpdateAdapter<LocalIngoingDocument>(__db) {
      @Override
      public String createQuery() {
        // Only the id picks the row to delete; the type, path and updatedAt of the passed document
        // are ignored.
        return "DELETE FROM `LocalIngoingDocument` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalIngoingDocument value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfLocalIngoingDocument = new EntityDeletionOrUpdateAdapter<LocalIngoingDocument>(__db) {
      @Override
      public String createQuery() {
        // The SET list rewrites every column, so an update stores all four fields of the given
        // object, not just the changed ones; an id with no stored row changes nothing.
        return "UPDATE OR REPLACE `LocalIngoingDocument` SET `id` = ?,`type` = ?,`path` = ?,`updatedAt` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalIngoingDocument value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        final String _tmp;
        _tmp = __localDocumentTypeConverter.typeToString(value.getType());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPath());
        }
        stmt.bindLong(4, value.getUpdatedAt());
        // Parameter 5 is the WHERE id, the same id as in the SET list.
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LocalIngoingDocument";
        return _query;
      }
    };
  }

  @Override
  public void insertOrReplace(LocalIngoingDocument... documents) {
    __db.beginTransaction();
    try {
      // Every document in the array is inserted under one transaction; a failure on any one of
      // them rolls back the whole batch.
      __insertionAdapterOfLocalIngoingDocument.insert(documents);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrReplace(LocalIngoingDocument document) {
    __db.beginTransaction();
    try {
      // A single insert still gets its own transaction, so it commits the same way as the batch
      // form.
      __insertionAdapterOfLocalIngoingDocument.insert(document);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(LocalIngoingDocument... documents) {
    __db.beginTransaction();
    try {
      // Each document is deleted by its id in turn, all inside the one transaction.
      __deletionAdapterOfLocalIngoingDocument.handleMultiple(documents);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(LocalIngoingDocument document) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfLocalIngoingDocument.handle(document);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(LocalIngoingDocument document) {
    __db.beginTransaction();
    try {
      // Replaces every column of the row with a matching id; unlike insertOrReplace, it does not
      // add a document that is not stored.
      __updateAdapterOfLocalIngoingDocument.handle(document);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Empties the table with one statement; the shared compiled DELETE is released in the finally
    // so the next deleteAll can reuse it.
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
  public LocalIngoingDocument getDocument(String id) {
    // Only the first matching row is read; a null id binds NULL, which equals nothing, so the
    // method returns null.
    final String _sql = "SELECT * from LocalIngoingDocument WHERE id = ?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfPath = _cursor.getColumnIndexOrThrow("path");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
      final LocalIngoingDocument _result;
      // No document with this id gives null.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final LocalIngoingDocument.Type _tmpType;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfType);
        // The stored type text is turned back into a Type by the same converter that wrote it.
        _tmpType = __localDocumentTypeConverter.fromStringToType(_tmp);
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        final long _tmpUpdatedAt;
        // getLong reads a NULL cell as 0, which fits the primitive updatedAt field.
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _result = new LocalIngoingDocument(_tmpId,_tmpType,_tmpPath,_tmpUpdatedAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to Room's pool; after release the query
      // must not be used again.
      _cursor.close();
      _statement.release();
    }
  }
}
