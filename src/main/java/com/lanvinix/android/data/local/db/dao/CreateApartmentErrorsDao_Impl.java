/*
 * Writes, deletes, updates and observes the stored field errors of one apartment through Room. The
 * constructor builds the insertion, deletion and update adapters, and the insert and update
 * adapters pass every ErrorHolder through the single converter field before binding it.
 * getLiveData reads each TEXT column back through the same converter. Every write runs inside a
 * transaction, so an exception rolls it back, and getLiveData registers with the invalidation
 * tracker so that any change to the table recomputes its value.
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
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.lanvinix.android.data.local.db.converter.ErrorHolderConverter;
import com.lanvinix.android.model.api.error.CreateApartmentErrors;
import com.lanvinix.android.model.api.support.ErrorHolder;

import java.util.Set;

/**
 * Maps CreateApartmentErrors to its table, keyed by apartmentId. Each of the fourteen field errors
 * is one TEXT column holding the ErrorHolder as JSON through ErrorHolderConverter; a null holder
 * is stored as NULL.
 */
public class CreateApartmentErrorsDao_Impl implements CreateApartmentErrorsDao {
  /**
   * Backs every adapter and the LiveData query; its transactions and invalidation tracker link the
   * writes here to observers of getLiveData.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfCreateApartmentErrors;

  /**
   * One converter shared by the insert and update binding code and by the read in getLiveData, so
   * both directions use the same conversion.
   */
  private final ErrorHolderConverter __errorHolderConverter = new ErrorHolderConverter();

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCreateApartmentErrors;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCreateApartmentErrors;

  public CreateApartmentErrorsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCreateApartmentErrors = new EntityInsertionAdapter<CreateApartmentErrors>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 15 follow this column list; a row with the same apartmentId is
        // replaced as a whole.
        return "INSERT OR REPLACE INTO `CreateApartmentErrors`(`apartmentId`,`name`,`bedrooms`,`baths`,`type`,`space`,`price`,`deposit`,`depositPet`,`description`,`available`,`cat`,`dog`,`amenities`,`apartmentPictures`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CreateApartmentErrors value) {
        // apartmentId is boxed, so a null id binds NULL into placeholder 1 instead of failing on
        // unboxing.
        if (value.getApartmentId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getApartmentId());
        }
        final String _tmp;
        // Every field takes the same two steps: convert the ErrorHolder to a String, then bind
        // NULL if the converter gave null, or the text otherwise, at the placeholder of its
        // column.
        _tmp = __errorHolderConverter.toString(value.getName());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __errorHolderConverter.toString(value.getBedrooms());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __errorHolderConverter.toString(value.getBaths());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __errorHolderConverter.toString(value.getType());
        if (_tmp_3 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_3);
        }
        final String _tmp_4;
        // Placeholders run name 2, bedrooms 3, baths 4, type 5, space 6, price 7, deposit 8,
        // depositPet 9, description 10, available 11, cat 12, dog 13, amenities 14,
        // apartmentPictures 15.
        _tmp_4 = __errorHolderConverter.toString(value.getSpace());
        if (_tmp_4 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = __errorHolderConverter.toString(value.getPrice());
        if (_tmp_5 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = __errorHolderConverter.toString(value.getDeposit());
        if (_tmp_6 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_6);
        }
        final String _tmp_7;
        _tmp_7 = __errorHolderConverter.toString(value.getDepositPet());
        if (_tmp_7 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_7);
        }
        final String _tmp_8;
        _tmp_8 = __errorHolderConverter.toString(value.getDescription());
        if (_tmp_8 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_8);
        }
        final String _tmp_9;
        _tmp_9 = __errorHolderConverter.toString(value.getAvailable());
        if (_tmp_9 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_9);
        }
        final String _tmp_10;
        _tmp_10 = __errorHolderConverter.toString(value.getCat());
        if (_tmp_10 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_10);
        }
        final String _tmp_11;
        _tmp_11 = __errorHolderConverter.toString(value.getDog());
        if (_tmp_11 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_11);
        }
        final String _tmp_12;
        _tmp_12 = __errorHolderConverter.toString(value.getAmenities());
        if (_tmp_12 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_12);
        }
        final String _tmp_13;
        // apartmentPictures is the last column, placeholder 15; a new field needs a column in the
        // query and a bind at the next index, in the same order.
        _tmp_13 = __errorHolderConverter.toString(value.getApartmentPictures());
        if (_tmp_13 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_13);
        }
      }
    };
    this.__deletionAdapterOfCreateApartmentErrors = new EntityDeletionOrUpdateAdapter<CreateApartmentErrors>(__db) {
      @Override
      public String createQuery() {
        // Only the key is bound, so delete removes the row for that apartmentId whatever errors
        // the passed object holds.
        return "DELETE FROM `CreateApartmentErrors` WHERE `apartmentId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CreateApartmentErrors value) {
        // A null apartmentId binds NULL, and since = NULL is never true in SQL, such a delete
        // removes nothing.
        if (value.getApartmentId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getApartmentId());
        }
      }
    };
    this.__updateAdapterOfCreateApartmentErrors = new EntityDeletionOrUpdateAdapter<CreateApartmentErrors>(__db) {
      @Override
      public String createQuery() {
        // Sets every column, apartmentId included, and matches on the same id; an apartmentId with
        // no row updates nothing and creates no row.
        return "UPDATE OR REPLACE `CreateApartmentErrors` SET `apartmentId` = ?,`name` = ?,`bedrooms` = ?,`baths` = ?,`type` = ?,`space` = ?,`price` = ?,`deposit` = ?,`depositPet` = ?,`description` = ?,`available` = ?,`cat` = ?,`dog` = ?,`amenities` = ?,`apartmentPictures` = ? WHERE `apartmentId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CreateApartmentErrors value) {
        // Placeholders 1 to 15 are bound exactly as in the insert adapter; only placeholder 16 is
        // added.
        if (value.getApartmentId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getApartmentId());
        }
        final String _tmp;
        _tmp = __errorHolderConverter.toString(value.getName());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __errorHolderConverter.toString(value.getBedrooms());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __errorHolderConverter.toString(value.getBaths());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __errorHolderConverter.toString(value.getType());
        if (_tmp_3 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __errorHolderConverter.toString(value.getSpace());
        if (_tmp_4 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = __errorHolderConverter.toString(value.getPrice());
        if (_tmp_5 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = __errorHolderConverter.toString(value.getDeposit());
        if (_tmp_6 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_6);
        }
        final String _tmp_7;
        _tmp_7 = __errorHolderConverter.toString(value.getDepositPet());
        if (_tmp_7 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_7);
        }
        final String _tmp_8;
        _tmp_8 = __errorHolderConverter.toString(value.getDescription());
        if (_tmp_8 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_8);
        }
        final String _tmp_9;
        _tmp_9 = __errorHolderConverter.toString(value.getAvailable());
        if (_tmp_9 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_9);
        }
        final String _tmp_10;
        _tmp_10 = __errorHolderConverter.toString(value.getCat());
        if (_tmp_10 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_10);
        }
        final String _tmp_11;
        _tmp_11 = __errorHolderConverter.toString(value.getDog());
        if (_tmp_11 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_11);
        }
        final String _tmp_12;
        _tmp_12 = __errorHolderConverter.toString(value.getAmenities());
        if (_tmp_12 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_12);
        }
        final String _tmp_13;
        _tmp_13 = __errorHolderConverter.toString(value.getApartmentPictures());
        if (_tmp_13 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_13);
        }
        // Parameter 16 is the WHERE key, bound to the same apartmentId as the SET list. A null
        // apartmentId matches no row.
        if (value.getApartmentId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getApartmentId());
        }
      }
    };
  }

  @Override
  public void insertOrReplace(CreateApartmentErrors... errors) {
    __db.beginTransaction();
    try {
      // All objects in the array go in under one transaction; an exception from any conversion or
      // bind skips setTransactionSuccessful, so endTransaction rolls back the whole batch.
      __insertionAdapterOfCreateApartmentErrors.insert(errors);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrReplace(CreateApartmentErrors errors) {
    __db.beginTransaction();
    try {
      // Same transaction rule for one object: a failed conversion or insert leaves the table as it
      // was.
      __insertionAdapterOfCreateApartmentErrors.insert(errors);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(CreateApartmentErrors... errors) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per object; inside the transaction, a failure partway
      // deletes none of them.
      __deletionAdapterOfCreateApartmentErrors.handleMultiple(errors);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(CreateApartmentErrors errors) {
    __db.beginTransaction();
    try {
      // Only the apartmentId of the object matters here, through the deletion adapter's single
      // bind.
      __deletionAdapterOfCreateApartmentErrors.handle(errors);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(CreateApartmentErrors errors) {
    __db.beginTransaction();
    try {
      // The row count from handle is not returned, so a caller cannot tell whether the apartmentId
      // existed.
      __updateAdapterOfCreateApartmentErrors.handle(errors);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<CreateApartmentErrors> getLiveData(final long apartmentId) {
    final String _sql = "SELECT * from CreateApartmentErrors WHERE apartmentId = ?";
    // Bound once here; every recompute reuses the statement, which is released in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The key is fixed at creation: getLiveData(12) always runs SELECT ... WHERE apartmentId = 12,
    // so another apartment needs another LiveData.
    _statement.bindLong(_argIndex, apartmentId);
    return new ComputableLiveData<CreateApartmentErrors>() {
      // Held as a field because addWeakObserver keeps only a weak reference; this keeps the
      // observer alive as long as the computing object.
      private InvalidationTracker.Observer _observer;

      @Override
      protected CreateApartmentErrors compute() {
        // Registered on the first compute only; the null check stops recomputes from adding the
        // observer again.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("CreateApartmentErrors") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Any change to the CreateApartmentErrors table, for any apartment, marks the value
              // stale, so compute runs again and posts the current row.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // A fresh cursor is opened on the shared statement each time and closed in finally; the
        // statement stays bound for the next recompute.
        final Cursor _cursor = __db.query(_statement);
        try {
          // getColumnIndexOrThrow throws IllegalArgumentException for a missing column, so a table
          // lacking any of these fifteen columns fails here.
          final int _cursorIndexOfApartmentId = _cursor.getColumnIndexOrThrow("apartmentId");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfBedrooms = _cursor.getColumnIndexOrThrow("bedrooms");
          final int _cursorIndexOfBaths = _cursor.getColumnIndexOrThrow("baths");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfSpace = _cursor.getColumnIndexOrThrow("space");
          final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
          final int _cursorIndexOfDeposit = _cursor.getColumnIndexOrThrow("deposit");
          final int _cursorIndexOfDepositPet = _cursor.getColumnIndexOrThrow("depositPet");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfAvailable = _cursor.getColumnIndexOrThrow("available");
          final int _cursorIndexOfCat = _cursor.getColumnIndexOrThrow("cat");
          final int _cursorIndexOfDog = _cursor.getColumnIndexOrThrow("dog");
          final int _cursorIndexOfAmenities = _cursor.getColumnIndexOrThrow("amenities");
          final int _cursorIndexOfApartmentPictures = _cursor.getColumnIndexOrThrow("apartmentPictures");
          final CreateApartmentErrors _result;
          // No row for this apartment gives null until errors are stored for it.
          if(_cursor.moveToFirst()) {
            final Long _tmpApartmentId;
            // Only the id gets an isNull check, because getLong alone cannot tell a stored NULL
            // from a number.
            if (_cursor.isNull(_cursorIndexOfApartmentId)) {
              _tmpApartmentId = null;
            } else {
              _tmpApartmentId = _cursor.getLong(_cursorIndexOfApartmentId);
            }
            final ErrorHolder _tmpName;
            final String _tmp;
            // getString yields null for a NULL column, and that value goes to fromString
            // unchanged; the same pattern repeats for each error column.
            _tmp = _cursor.getString(_cursorIndexOfName);
            _tmpName = __errorHolderConverter.fromString(_tmp);
            final ErrorHolder _tmpBedrooms;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfBedrooms);
            _tmpBedrooms = __errorHolderConverter.fromString(_tmp_1);
            final ErrorHolder _tmpBaths;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfBaths);
            _tmpBaths = __errorHolderConverter.fromString(_tmp_2);
            final ErrorHolder _tmpType;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfType);
            _tmpType = __errorHolderConverter.fromString(_tmp_3);
            final ErrorHolder _tmpSpace;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfSpace);
            _tmpSpace = __errorHolderConverter.fromString(_tmp_4);
            final ErrorHolder _tmpPrice;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfPrice);
            _tmpPrice = __errorHolderConverter.fromString(_tmp_5);
            final ErrorHolder _tmpDeposit;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfDeposit);
            _tmpDeposit = __errorHolderConverter.fromString(_tmp_6);
            final ErrorHolder _tmpDepositPet;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfDepositPet);
            _tmpDepositPet = __errorHolderConverter.fromString(_tmp_7);
            final ErrorHolder _tmpDescription;
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfDescription);
            _tmpDescription = __errorHolderConverter.fromString(_tmp_8);
            final ErrorHolder _tmpAvailable;
            final String _tmp_9;
            _tmp_9 = _cursor.getString(_cursorIndexOfAvailable);
            _tmpAvailable = __errorHolderConverter.fromString(_tmp_9);
            final ErrorHolder _tmpCat;
            final String _tmp_10;
            _tmp_10 = _cursor.getString(_cursorIndexOfCat);
            _tmpCat = __errorHolderConverter.fromString(_tmp_10);
            final ErrorHolder _tmpDog;
            final String _tmp_11;
            _tmp_11 = _cursor.getString(_cursorIndexOfDog);
            _tmpDog = __errorHolderConverter.fromString(_tmp_11);
            final ErrorHolder _tmpAmenities;
            final String _tmp_12;
            _tmp_12 = _cursor.getString(_cursorIndexOfAmenities);
            _tmpAmenities = __errorHolderConverter.fromString(_tmp_12);
            final ErrorHolder _tmpApartmentPictures;
            final String _tmp_13;
            _tmp_13 = _cursor.getString(_cursorIndexOfApartmentPictures);
            _tmpApartmentPictures = __errorHolderConverter.fromString(_tmp_13);
            // Argument order is apartmentId, then the fourteen errors in column order, name first
            // and apartmentPictures last; a swapped pair would attach errors to the wrong fields.
            _result = new CreateApartmentErrors(_tmpApartmentId,_tmpName,_tmpBedrooms,_tmpBaths,_tmpType,_tmpSpace,_tmpPrice,_tmpDeposit,_tmpDepositPet,_tmpDescription,_tmpAvailable,_tmpCat,_tmpDog,_tmpAmenities,_tmpApartmentPictures);
          } else {
            _result = null;
          }
          // Only the first row is decoded; any further rows are ignored.
          return _result;
        } finally {
          // Closed in finally so a failed conversion does not leave the cursor open.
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
}
