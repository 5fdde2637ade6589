/*
 * Stores and reads KeyValue rows through Room. The constructor builds an insert adapter, a delete
 * adapter, an update adapter and a shared delete-all statement, and each public write runs one of
 * them inside its own transaction. The adapters and findByKey all turn a KeyValue.Key into column
 * text with the same converter instance, so a key written by insertOrReplace is matched by that
 * same text in delete, update and findByKey. The read borrows a pooled query, binds the key, maps
 * at most the first row back to a KeyValue, and returns the query to the pool once the cursor is
 * closed.
 */
package com.lanvinix.android.data.local.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.lanvinix.android.data.local.db.converter.KeyValueKeyConverter;
import com.lanvinix.android.model.KeyValue;

/**
 * Maps KeyValue to its table. The key column holds the Key constant's name, written and read
 * through KeyValueKeyConverter; `key` is backquoted throughout because KEY is an SQL keyword.
 */
public class KeyValueDao_Impl implements KeyValueDao {
  /**
   * Database that every adapter, statement and query below runs against; it is set once in the
   * constructor.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfKeyValue;

  /**
   * One converter instance is shared by all three adapters and findByKey, so a key is always
   * written and looked up as the same text.
   */
  private final KeyValueKeyConverter __keyValueKeyConverter = new KeyValueKeyConverter();

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfKeyValue;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfKeyValue;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public KeyValueDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfKeyValue = new EntityInsertionAdapter<KeyValue>(__db) {
      @Override
      public String createQuery() {
        // Key is the primary key, so saving a value for a key that is already stored replaces it.
        return "INSERT OR REPLACE INTO `KeyValue`(`key`,`value`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KeyValue value) {
        final String _tmp;
        // If the converter gives null, NULL is bound; since NULL equals nothing in SQL, such a row
        // can never be found again by a `key` = ? lookup.
        _tmp = __keyValueKeyConverter.keyToString(value.getKey());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        // A null value is stored as NULL, and findByKey reads it back as a null value because
        // getString returns null for a NULL cell.
        if (value.getValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getValue());
        }
      }
    };
    this.__deletionAdapterOfKeyValue = new EntityDeletionOrUpdateAdapter<KeyValue>(__db) {
      @Override
      public String createQuery() {
        // Deletes by key alone; the stored value plays no part, so any KeyValue with the same key
        // removes the row.
        return "DELETE FROM `KeyValue` WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KeyValue value) {
        final String _tmp;
        _tmp = __keyValueKeyConverter.keyToString(value.getKey());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
      }
    };
    this.__updateAdapterOfKeyValue = new EntityDeletionOrUpdateAdapter<KeyValue>(__db) {
      @Override
      public String createQuery() {
        // SET writes back the same key that the WHERE matches, so in effect only the value
        // changes; when no row has the key, nothing happens.
        return "UPDATE OR REPLACE `KeyValue` SET `key` = ?,`value` = ? WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KeyValue value) {
        final String _tmp;
        _tmp = __keyValueKeyConverter.keyToString(value.getKey());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        if (value.getValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getValue());
        }
        // Parameter 3 is the WHERE key, the same key as in the SET list.
        final String _tmp_1;
        _tmp_1 = __keyValueKeyConverter.keyToString(value.getKey());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM KeyValue";
        return _query;
      }
    };
  }

  /**
   * All elements are inserted inside one transaction: if any insert throws,
   * setTransactionSuccessful is skipped and endTransaction rolls every one of them back.
   */
  @Override
  public void insertOrReplace(KeyValue... keyValues) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfKeyValue.insert(keyValues);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrReplace(KeyValue keyValue) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfKeyValue.insert(keyValue);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(KeyValue... keyValues) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per element; a key with no stored row simply deletes
      // nothing.
      __deletionAdapterOfKeyValue.handleMultiple(keyValues);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(KeyValue keyValue) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfKeyValue.handle(keyValue);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(KeyValue keyValue) {
    __db.beginTransaction();
    try {
      // Unlike insertOrReplace, this never adds a row: a KeyValue whose key is not stored leaves
      // the table unchanged.
      __updateAdapterOfKeyValue.handle(keyValue);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is acquired before the transaction and released in the finally after it
    // ends, so the compiled DELETE is handed back for the next call even when the delete throws.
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
  public KeyValue findByKey(KeyValue.Key key) {
    final String _sql = "SELECT * FROM KeyValue WHERE `key` = ?";
    final int _argCount = 1;
    // Pooled query with one bind slot; it must be released only after the cursor is closed, as the
    // finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The key is bound as the same name the insert stores.
    final String _tmp;
    _tmp = __keyValueKeyConverter.keyToString(key);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name because the query selects *; a missing column
      // throws here rather than reading the wrong field.
      final int _cursorIndexOfKey = _cursor.getColumnIndexOrThrow("key");
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
      final KeyValue _result;
      // No stored row for this key gives null.
      if(_cursor.moveToFirst()) {
        final KeyValue.Key _tmpKey;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfKey);
        // The stored text goes back to a Key through the same converter that the writes use.
        _tmpKey = __keyValueKeyConverter.fromStringToKey(_tmp_1);
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        _result = new KeyValue(_tmpKey,_tmpValue);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
