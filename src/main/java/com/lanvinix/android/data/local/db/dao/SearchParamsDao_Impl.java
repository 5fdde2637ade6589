/*
 * Stores search and map-view settings as rows of the SearchParams table and reads back the row
 * whose id is 1. Every write method wraps one adapter or statement call in a database transaction,
 * and the adapters are built once in the constructor and reused. The three readers share the same
 * query and the same column-to-object mapping but differ in delivery. getLiveData re-queries
 * whenever the table changes, getSingle signals an error when the row is missing, and get blocks
 * the caller and returns null when the row is missing.
 */
package com.lanvinix.android.data.local.db.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EmptyResultSetException;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.lanvinix.android.model.api.search.SearchParams;

import io.reactivex.Single;

import java.util.Set;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class SearchParamsDao_Impl implements SearchParamsDao {
  /**
   * Database that every statement runs against; its transactions and its invalidation tracker are
   * shared by all methods of this class.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement, so saving an object whose id already exists overwrites
   * that row instead of failing; saving id 1 twice still leaves one row.
   */
  private final EntityInsertionAdapter __insertionAdapterOfSearchParams;

  /**
   * Deletes by primary key only; the other fields of the passed object play no part in choosing
   * the row.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfSearchParams;

  /**
   * Rewrites every column of the row matched by the object's id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfSearchParams;

  /**
   * Reusable statement for deleteAll; each call acquires it and releases it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SearchParamsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchParams = new EntityInsertionAdapter<SearchParams>(__db) {
      @Override
      public String createQuery() {
        // The twelve placeholders follow the column list in order, so bind below must fill
        // positions 1 to 12 in exactly this order.
        return "INSERT OR REPLACE INTO `SearchParams`(`id`,`isPlaceParams`,`googleId`,`page`,`zoom`,`mapWidth`,`mapHeight`,`nwLatitude`,`nwLongitude`,`seLatitude`,`seLongitude`,`mapScale`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchParams value) {
        // The id is a primitive and is always bound; the remaining columns except the boolean may
        // be NULL.
        stmt.bindLong(1, value.getId());
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 or 0; the readers turn any
        // nonzero value back into true.
        _tmp = value.isPlaceParams() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        // Each nullable wrapper field becomes SQL NULL when absent and is otherwise unboxed, so a
        // null page binds NULL at position 4 while a page of 3 binds 3.
        if (value.getGoogleId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGoogleId());
        }
        if (value.getPage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getPage());
        }
        if (value.getZoom() == null) {
          stmt.bindNull(5);
        } else {
          // The Float zoom is widened to double for bindDouble; the readers narrow it back with
          // getFloat.
          stmt.bindDouble(5, value.getZoom());
        }
        if (value.getMapWidth() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getMapWidth());
        }
        if (value.getMapHeight() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getMapHeight());
        }
        if (value.getNwLatitude() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getNwLatitude());
        }
        if (value.getNwLongitude() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getNwLongitude());
        }
        if (value.getSeLatitude() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getSeLatitude());
        }
        if (value.getSeLongitude() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getSeLongitude());
        }
        if (value.getMapScale() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.getMapScale());
        }
      }
    };
    this.__deletionAdapterOfSearchParams = new EntityDeletionOrUpdateAdapter<SearchParams>(__db) {
      @Override
      public String createQuery() {
        // If no row has the given id, the statement removes nothing and no error is raised.
        return "DELETE FROM `SearchParams` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchParams value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfSearchParams = new EntityDeletionOrUpdateAdapter<SearchParams>(__db) {
      @Override
      public String createQuery() {
        // The id is both set and used as the key, so position 13 must repeat the same id bound at
        // position 1; OR REPLACE resolves a conflict by replacing the clashing row.
        return "UPDATE OR REPLACE `SearchParams` SET `id` = ?,`isPlaceParams` = ?,`googleId` = ?,`page` = ?,`zoom` = ?,`mapWidth` = ?,`mapHeight` = ?,`nwLatitude` = ?,`nwLongitude` = ?,`seLatitude` = ?,`seLongitude` = ?,`mapScale` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchParams value) {
        // Positions 1 to 12 must match the insert binding above; a change to one binding has to be
        // made in both places.
        stmt.bindLong(1, value.getId());
        final int _tmp;
        _tmp = value.isPlaceParams() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        if (value.getGoogleId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGoogleId());
        }
        if (value.getPage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getPage());
        }
        if (value.getZoom() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getZoom());
        }
        if (value.getMapWidth() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getMapWidth());
        }
        if (value.getMapHeight() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getMapHeight());
        }
        if (value.getNwLatitude() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getNwLatitude());
        }
        if (value.getNwLongitude() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getNwLongitude());
        }
        if (value.getSeLatitude() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getSeLatitude());
        }
        if (value.getSeLongitude() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getSeLongitude());
        }
        if (value.getMapScale() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.getMapScale());
        }
        // Binds the WHERE key; since it equals the id written at position 1, the row keeps its
        // key.
        stmt.bindLong(13, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row is removed, not only the row with id 1.
        final String _query = "DELETE from SearchParams";
        return _query;
      }
    };
  }

  @Override
  public void insertOrReplace(final SearchParams... params) {
    // The transaction commits only if setTransactionSuccessful runs; an exception skips it, and
    // endTransaction in finally then rolls the work back.
    __db.beginTransaction();
    try {
      // All elements of the array are written inside the one transaction, so a failure on any of
      // them rolls back the whole batch.
      __insertionAdapterOfSearchParams.insert(params);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrReplace(final SearchParams param) {
    __db.beginTransaction();
    try {
      // Same transaction pattern as the array form, for one object.
      __insertionAdapterOfSearchParams.insert(param);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SearchParams... params) {
    __db.beginTransaction();
    try {
      // Each element is deleted by its id within the single transaction opened above.
      __deletionAdapterOfSearchParams.handleMultiple(params);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SearchParams param) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfSearchParams.handle(param);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SearchParams param) {
    __db.beginTransaction();
    try {
      // Updates by the object's id; if no row has that id the table is left unchanged.
      __updateAdapterOfSearchParams.handle(param);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction opens and released in finally after it
    // ends, so it is handed back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The returned count of removed rows is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<SearchParams> getLiveData() {
    // The id is fixed at 1, so rows saved under any other id are never returned by this or the
    // other two readers.
    final String _sql = "SELECT * from SearchParams WHERE id = 1";
    // Zero arguments are declared because the query contains no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // ComputableLiveData runs compute when the LiveData becomes active and again after each
    // invalidate call, publishing each result to observers.
    return new ComputableLiveData<SearchParams>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected SearchParams compute() {
        // The observer is created and registered on the first compute only; the null check keeps
        // later recomputes from adding duplicates.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("SearchParams") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Any change to the SearchParams table, even to a row other than id 1, triggers a
              // fresh compute and a new emitted value.
              invalidate();
            }
          };
          // A weak registration, so the tracker alone does not keep this observer reachable.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are found by name, and getColumnIndexOrThrow throws if the table lacks one, so
          // renaming a column breaks the read at once.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfIsPlaceParams = _cursor.getColumnIndexOrThrow("isPlaceParams");
          final int _cursorIndexOfGoogleId = _cursor.getColumnIndexOrThrow("googleId");
          final int _cursorIndexOfPage = _cursor.getColumnIndexOrThrow("page");
          final int _cursorIndexOfZoom = _cursor.getColumnIndexOrThrow("zoom");
          final int _cursorIndexOfMapWidth = _cursor.getColumnIndexOrThrow("mapWidth");
          final int _cursorIndexOfMapHeight = _cursor.getColumnIndexOrThrow("mapHeight");
          final int _cursorIndexOfNwLatitude = _cursor.getColumnIndexOrThrow("nwLatitude");
          final int _cursorIndexOfNwLongitude = _cursor.getColumnIndexOrThrow("nwLongitude");
          final int _cursorIndexOfSeLatitude = _cursor.getColumnIndexOrThrow("seLatitude");
          final int _cursorIndexOfSeLongitude = _cursor.getColumnIndexOrThrow("seLongitude");
          final int _cursorIndexOfMapScale = _cursor.getColumnIndexOrThrow("mapScale");
          final SearchParams _result;
          // moveToFirst returns false when there is no row with id 1; the result is then null and
          // the LiveData emits null.
          if(_cursor.moveToFirst()) {
            _result = new SearchParams();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final boolean _tmpIsPlaceParams;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPlaceParams);
            // Example: a stored 1 reads as true and a stored 0 as false.
            _tmpIsPlaceParams = _tmp != 0;
            _result.setPlaceParams(_tmpIsPlaceParams);
            final String _tmpGoogleId;
            // getString yields null for a NULL cell, so this column needs no isNull check.
            _tmpGoogleId = _cursor.getString(_cursorIndexOfGoogleId);
            _result.setGoogleId(_tmpGoogleId);
            final Integer _tmpPage;
            // The isNull check matters because getInt returns 0 for a NULL cell; without it a
            // missing page would come back as page 0 instead of null.
            if (_cursor.isNull(_cursorIndexOfPage)) {
              _tmpPage = null;
            } else {
              _tmpPage = _cursor.getInt(_cursorIndexOfPage);
            }
            _result.setPage(_tmpPage);
            final Float _tmpZoom;
            if (_cursor.isNull(_cursorIndexOfZoom)) {
              _tmpZoom = null;
            } else {
              // Read as float although it was bound as a double, so it is narrowed back to the
              // field's Float type.
              _tmpZoom = _cursor.getFloat(_cursorIndexOfZoom);
            }
            _result.setZoom(_tmpZoom);
            final Integer _tmpMapWidth;
            if (_cursor.isNull(_cursorIndexOfMapWidth)) {
              _tmpMapWidth = null;
            } else {
              _tmpMapWidth = _cursor.getInt(_cursorIndexOfMapWidth);
            }
            _result.setMapWidth(_tmpMapWidth);
            final Integer _tmpMapHeight;
            if (_cursor.isNull(_cursorIndexOfMapHeight)) {
              _tmpMapHeight = null;
            } else {
              _tmpMapHeight = _cursor.getInt(_cursorIndexOfMapHeight);
            }
            _result.setMapHeight(_tmpMapHeight);
            final Double _tmpNwLatitude;
            if (_cursor.isNull(_cursorIndexOfNwLatitude)) {
              _tmpNwLatitude = null;
            } else {
              _tmpNwLatitude = _cursor.getDouble(_cursorIndexOfNwLatitude);
            }
            _result.setNwLatitude(_tmpNwLatitude);
            final Double _tmpNwLongitude;
            if (_cursor.isNull(_cursorIndexOfNwLongitude)) {
              _tmpNwLongitude = null;
            } else {
              _tmpNwLongitude = _cursor.getDouble(_cursorIndexOfNwLongitude);
            }
            _result.setNwLongitude(_tmpNwLongitude);
            final Double _tmpSeLatitude;
            if (_cursor.isNull(_cursorIndexOfSeLatitude)) {
              _tmpSeLatitude = null;
            } else {
              _tmpSeLatitude = _cursor.getDouble(_cursorIndexOfSeLatitude);
            }
            _result.setSeLatitude(_tmpSeLatitude);
            final Double _tmpSeLongitude;
            if (_cursor.isNull(_cursorIndexOfSeLongitude)) {
              _tmpSeLongitude = null;
            } else {
              _tmpSeLongitude = _cursor.getDouble(_cursorIndexOfSeLongitude);
            }
            _result.setSeLongitude(_tmpSeLongitude);
            final Float _tmpMapScale;
            if (_cursor.isNull(_cursorIndexOfMapScale)) {
              _tmpMapScale = null;
            } else {
              _tmpMapScale = _cursor.getFloat(_cursorIndexOfMapScale);
            }
            _result.setMapScale(_tmpMapScale);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed even if a column lookup throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query object is reused on every recompute, so it is released only when this
        // anonymous instance is finalized.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public Single<SearchParams> getSingle() {
    final String _sql = "SELECT * from SearchParams WHERE id = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // fromCallable defers the query until subscription, and each subscription runs call again with
    // the same query object.
    return Single.fromCallable(new Callable<SearchParams>() {
      @Override
      public SearchParams call() throws Exception {
        // The query runs on whatever thread the subscriber runs on.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfIsPlaceParams = _cursor.getColumnIndexOrThrow("isPlaceParams");
          final int _cursorIndexOfGoogleId = _cursor.getColumnIndexOrThrow("googleId");
          final int _cursorIndexOfPage = _cursor.getColumnIndexOrThrow("page");
          final int _cursorIndexOfZoom = _cursor.getColumnIndexOrThrow("zoom");
          final int _cursorIndexOfMapWidth = _cursor.getColumnIndexOrThrow("mapWidth");
          final int _cursorIndexOfMapHeight = _cursor.getColumnIndexOrThrow("mapHeight");
          final int _cursorIndexOfNwLatitude = _cursor.getColumnIndexOrThrow("nwLatitude");
          final int _cursorIndexOfNwLongitude = _cursor.getColumnIndexOrThrow("nwLongitude");
          final int _cursorIndexOfSeLatitude = _cursor.getColumnIndexOrThrow("seLatitude");
          final int _cursorIndexOfSeLongitude = _cursor.getColumnIndexOrThrow("seLongitude");
          final int _cursorIndexOfMapScale = _cursor.getColumnIndexOrThrow("mapScale");
          final SearchParams _result;
          if(_cursor.moveToFirst()) {
            _result = new SearchParams();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final boolean _tmpIsPlaceParams;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPlaceParams);
            _tmpIsPlaceParams = _tmp != 0;
            _result.setPlaceParams(_tmpIsPlaceParams);
            final String _tmpGoogleId;
            _tmpGoogleId = _cursor.getString(_cursorIndexOfGoogleId);
            _result.setGoogleId(_tmpGoogleId);
            final Integer _tmpPage;
            if (_cursor.isNull(_cursorIndexOfPage)) {
              _tmpPage = null;
            } else {
              _tmpPage = _cursor.getInt(_cursorIndexOfPage);
            }
            _result.setPage(_tmpPage);
            final Float _tmpZoom;
            if (_cursor.isNull(_cursorIndexOfZoom)) {
              _tmpZoom = null;
            } else {
              _tmpZoom = _cursor.getFloat(_cursorIndexOfZoom);
            }
            _result.setZoom(_tmpZoom);
            final Integer _tmpMapWidth;
            if (_cursor.isNull(_cursorIndexOfMapWidth)) {
              _tmpMapWidth = null;
            } else {
              _tmpMapWidth = _cursor.getInt(_cursorIndexOfMapWidth);
            }
            _result.setMapWidth(_tmpMapWidth);
            final Integer _tmpMapHeight;
            if (_cursor.isNull(_cursorIndexOfMapHeight)) {
              _tmpMapHeight = null;
            } else {
              _tmpMapHeight = _cursor.getInt(_cursorIndexOfMapHeight);
            }
            _result.setMapHeight(_tmpMapHeight);
            final Double _tmpNwLatitude;
            if (_cursor.isNull(_cursorIndexOfNwLatitude)) {
              _tmpNwLatitude = null;
            } else {
              _tmpNwLatitude = _cursor.getDouble(_cursorIndexOfNwLatitude);
            }
            _result.setNwLatitude(_tmpNwLatitude);
            final Double _tmpNwLongitude;
            if (_cursor.isNull(_cursorIndexOfNwLongitude)) {
              _tmpNwLongitude = null;
            } else {
              _tmpNwLongitude = _cursor.getDouble(_cursorIndexOfNwLongitude);
            }
            _result.setNwLongitude(_tmpNwLongitude);
            final Double _tmpSeLatitude;
            if (_cursor.isNull(_cursorIndexOfSeLatitude)) {
              _tmpSeLatitude = null;
            } else {
              _tmpSeLatitude = _cursor.getDouble(_cursorIndexOfSeLatitude);
            }
            _result.setSeLatitude(_tmpSeLatitude);
            final Double _tmpSeLongitude;
            if (_cursor.isNull(_cursorIndexOfSeLongitude)) {
              _tmpSeLongitude = null;
            } else {
              _tmpSeLongitude = _cursor.getDouble(_cursorIndexOfSeLongitude);
            }
            _result.setSeLongitude(_tmpSeLongitude);
            final Float _tmpMapScale;
            if (_cursor.isNull(_cursorIndexOfMapScale)) {
              _tmpMapScale = null;
            } else {
              _tmpMapScale = _cursor.getFloat(_cursorIndexOfMapScale);
            }
            _result.setMapScale(_tmpMapScale);
          } else {
            _result = null;
          }
          // A missing row becomes an EmptyResultSetException, which the Single delivers as an
          // error instead of a value, because a Single cannot emit null.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released when the Callable is finalized, since every subscription reuses the same query
        // object.
        _statement.release();
      }
    });
  }

  /**
   * Runs the query synchronously on the calling thread and returns null when no row has id 1.
   */
  @Override
  public SearchParams get() {
    final String _sql = "SELECT * from SearchParams WHERE id = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs outside a transaction, so it sees only what other writers have already
    // committed.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfIsPlaceParams = _cursor.getColumnIndexOrThrow("isPlaceParams");
      final int _cursorIndexOfGoogleId = _cursor.getColumnIndexOrThrow("googleId");
      final int _cursorIndexOfPage = _cursor.getColumnIndexOrThrow("page");
      final int _cursorIndexOfZoom = _cursor.getColumnIndexOrThrow("zoom");
      final int _cursorIndexOfMapWidth = _cursor.getColumnIndexOrThrow("mapWidth");
      final int _cursorIndexOfMapHeight = _cursor.getColumnIndexOrThrow("mapHeight");
      final int _cursorIndexOfNwLatitude = _cursor.getColumnIndexOrThrow("nwLatitude");
      final int _cursorIndexOfNwLongitude = _cursor.getColumnIndexOrThrow("nwLongitude");
      final int _cursorIndexOfSeLatitude = _cursor.getColumnIndexOrThrow("seLatitude");
      final int _cursorIndexOfSeLongitude = _cursor.getColumnIndexOrThrow("seLongitude");
      final int _cursorIndexOfMapScale = _cursor.getColumnIndexOrThrow("mapScale");
      final SearchParams _result;
      // Same mapping as in the two other readers; a change here must be repeated there.
      if(_cursor.moveToFirst()) {
        _result = new SearchParams();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final boolean _tmpIsPlaceParams;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPlaceParams);
        _tmpIsPlaceParams = _tmp != 0;
        _result.setPlaceParams(_tmpIsPlaceParams);
        final String _tmpGoogleId;
        _tmpGoogleId = _cursor.getString(_cursorIndexOfGoogleId);
        _result.setGoogleId(_tmpGoogleId);
        final Integer _tmpPage;
        if (_cursor.isNull(_cursorIndexOfPage)) {
          _tmpPage = null;
        } else {
          _tmpPage = _cursor.getInt(_cursorIndexOfPage);
        }
        _result.setPage(_tmpPage);
        final Float _tmpZoom;
        if (_cursor.isNull(_cursorIndexOfZoom)) {
          _tmpZoom = null;
        } else {
          _tmpZoom = _cursor.getFloat(_cursorIndexOfZoom);
        }
        _result.setZoom(_tmpZoom);
        final Integer _tmpMapWidth;
        if (_cursor.isNull(_cursorIndexOfMapWidth)) {
          _tmpMapWidth = null;
        } else {
          _tmpMapWidth = _cursor.getInt(_cursorIndexOfMapWidth);
        }
        _result.setMapWidth(_tmpMapWidth);
        final Integer _tmpMapHeight;
        if (_cursor.isNull(_cursorIndexOfMapHeight)) {
          _tmpMapHeight = null;
        } else {
          _tmpMapHeight = _cursor.getInt(_cursorIndexOfMapHeight);
        }
        _result.setMapHeight(_tmpMapHeight);
        final Double _tmpNwLatitude;
        if (_cursor.isNull(_cursorIndexOfNwLatitude)) {
          _tmpNwLatitude = null;
        } else {
          _tmpNwLatitude = _cursor.getDouble(_cursorIndexOfNwLatitude);
        }
        _result.setNwLatitude(_tmpNwLatitude);
        final Double _tmpNwLongitude;
        if (_cursor.isNull(_cursorIndexOfNwLongitude)) {
          _tmpNwLongitude = null;
        } else {
          _tmpNwLongitude = _cursor.getDouble(_cursorIndexOfNwLongitude);
        }
        _result.setNwLongitude(_tmpNwLongitude);
        final Double _tmpSeLatitude;
        if (_cursor.isNull(_cursorIndexOfSeLatitude)) {
          _tmpSeLatitude = null;
        } else {
          _tmpSeLatitude = _cursor.getDouble(_cursorIndexOfSeLatitude);
        }
        _result.setSeLatitude(_tmpSeLatitude);
        final Double _tmpSeLongitude;
        if (_cursor.isNull(_cursorIndexOfSeLongitude)) {
          _tmpSeLongitude = null;
        } else {
          _tmpSeLongitude = _cursor.getDouble(_cursorIndexOfSeLongitude);
        }
        _result.setSeLongitude(_tmpSeLongitude);
        final Float _tmpMapScale;
        if (_cursor.isNull(_cursorIndexOfMapScale)) {
          _tmpMapScale = null;
        } else {
          _tmpMapScale = _cursor.getFloat(_cursorIndexOfMapScale);
        }
        _result.setMapScale(_tmpMapScale);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The query is used once here, so it is released as soon as the cursor is closed.
      _statement.release();
    }
  }
}
