/*
 * Maps Apartment objects to and from rows of the Apartment table. The constructor builds one
 * statement adapter per write kind (insert, delete, update) and a shared delete-all statement;
 * each write method runs its adapter inside a transaction. getAll returns a paging factory whose
 * data sources run the SELECT page by page and turn each cursor row back into an Apartment.
 * Address and the picture list are stored as strings through the two converters, nullable numbers
 * as NULL or their value, and Boolean fields as NULL, 1 or 0.
 */
package com.lanvinix.android.data.local.db.dao;

import android.arch.paging.DataSource;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.arch.persistence.room.paging.LimitOffsetDataSource;
import android.database.Cursor;

import com.lanvinix.android.data.local.db.converter.AddressConverter;
import com.lanvinix.android.data.local.db.converter.ApartmentPicturesItemConverter;
import com.lanvinix.android.model.api.apartment.Address;
import com.lanvinix.android.model.api.apartment.Apartment;
import com.lanvinix.android.model.api.apartment.ApartmentPicturesItem;

import java.util.ArrayList;
import java.util.List;

public class FavoredApartmentDao_Impl implements FavoredApartmentDao {
  private final RoomDatabase __db;

  /**
   * Writes use INSERT OR REPLACE, so a row that conflicts on a table constraint is replaced
   * instead of failing the insert.
   */
  private final EntityInsertionAdapter __insertionAdapterOfApartment;

  /**
   * The same converter instance serializes Address when binding and parses it back in convertRows,
   * so both directions go through one object.
   */
  private final AddressConverter __addressConverter = new AddressConverter();

  private final ApartmentPicturesItemConverter __apartmentPicturesItemConverter = new ApartmentPicturesItemConverter();

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfApartment;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfApartment;

  /**
   * Reused across deleteAll calls: each call acquires it and must release it afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public FavoredApartmentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfApartment = new EntityInsertionAdapter<Apartment>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder indices 1 to 14 that bind() below fills, so
        // a new column must be added in both places in the same position.
        return "INSERT OR REPLACE INTO `Apartment`(`id`,`bedrooms`,`baths`,`address`,`price`,`name`,`lengthUnit`,`currency`,`type`,`space`,`url`,`deleted`,`isFavorite`,`apartmentPictures`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Apartment value) {
        // Every nullable wrapper field is checked before binding, because unboxing a null Long,
        // Integer or Float would throw NullPointerException; a null value becomes SQL NULL
        // instead.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getBedrooms() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getBedrooms());
        }
        if (value.getBaths() == null) {
          stmt.bindNull(3);
        } else {
          // baths is a Float on the entity (it is read back with getFloat), and bindDouble takes
          // it widened to double.
          stmt.bindDouble(3, value.getBaths());
        }
        final String _tmp;
        // The converter's result decides the column: a null string binds NULL, anything else is
        // stored as text.
        _tmp = __addressConverter.fromAddressToString(value.getAddress());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getPrice() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getPrice());
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getLengthUnit() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLengthUnit());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCurrency());
        }
        if (value.getType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getType());
        }
        if (value.getSpace() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getSpace());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUrl());
        }
        // Boolean is stored in three states: null becomes NULL, true becomes 1, false becomes 0;
        // convertRows reverses this, treating any nonzero integer as true.
        final Integer _tmp_1;
        if (value.getDeleted() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getDeleted() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.isFavorite() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isFavorite() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_2);
        }
        final String _tmp_3;
        // The picture list is stored as a single string column produced by the converter; a null
        // result is written as NULL.
        _tmp_3 = __apartmentPicturesItemConverter.fromThumbsToString(value.getApartmentPictures());
        if (_tmp_3 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_3);
        }
      }
    };
    this.__deletionAdapterOfApartment = new EntityDeletionOrUpdateAdapter<Apartment>(__db) {
      @Override
      public String createQuery() {
        // Only the id identifies the row; an Apartment with a null id binds NULL, and `id = NULL`
        // is never true in SQL, so no row is deleted.
        return "DELETE FROM `Apartment` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Apartment value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfApartment = new EntityDeletionOrUpdateAdapter<Apartment>(__db) {
      @Override
      public String createQuery() {
        // The SET list uses placeholders 1 to 14 and the WHERE clause uses placeholder 15; both
        // are bound from the same getId(), so an update rewrites every column of the row with that
        // id. OR REPLACE removes rows that would otherwise violate a uniqueness constraint.
        return "UPDATE OR REPLACE `Apartment` SET `id` = ?,`bedrooms` = ?,`baths` = ?,`address` = ?,`price` = ?,`name` = ?,`lengthUnit` = ?,`currency` = ?,`type` = ?,`space` = ?,`url` = ?,`deleted` = ?,`isFavorite` = ?,`apartmentPictures` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Apartment value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getBedrooms() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getBedrooms());
        }
        if (value.getBaths() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getBaths());
        }
        final String _tmp;
        _tmp = __addressConverter.fromAddressToString(value.getAddress());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getPrice() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getPrice());
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getLengthUnit() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLengthUnit());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCurrency());
        }
        if (value.getType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getType());
        }
        if (value.getSpace() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getSpace());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUrl());
        }
        final Integer _tmp_1;
        if (value.getDeleted() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getDeleted() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.isFavorite() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isFavorite() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __apartmentPicturesItemConverter.fromThumbsToString(value.getApartmentPictures());
        if (_tmp_3 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_3);
        }
        // Placeholder 15 is the WHERE id, bound last; with a null id it matches no row, so the
        // update changes nothing.
        if (value.getId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every row of the table is removed.
        final String _query = "DELETE FROM Apartment";
        return _query;
      }
    };
  }

  @Override
  public void insertOrReplace(Apartment... apartments) {
    // setTransactionSuccessful is reached only if the insert did not throw; endTransaction in
    // finally then commits or rolls back, so all elements of the array are written together or
    // none are.
    __db.beginTransaction();
    try {
      __insertionAdapterOfApartment.insert(apartments);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrReplace(Apartment apartment) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfApartment.insert(apartment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(List<Apartment> apartments) {
    __db.beginTransaction();
    try {
      // A list goes through the same INSERT OR REPLACE adapter as the array forms, within one
      // transaction.
      __insertionAdapterOfApartment.insert(apartments);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Apartment... apartments) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per element; the surrounding transaction makes the
      // batch all-or-nothing.
      __deletionAdapterOfApartment.handleMultiple(apartments);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Apartment apartment) {
    __db.beginTransaction();
    try {
      // A single delete is wrapped in a transaction the same way as the batch form.
      __deletionAdapterOfApartment.handle(apartment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(Apartment apartment) {
    __db.beginTransaction();
    try {
      // handle runs the UPDATE for one entity; an entity whose id has no row leaves the table
      // unchanged without error.
      __updateAdapterOfApartment.handle(apartment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it is returned even when the delete throws.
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
  public DataSource.Factory<Integer, Apartment> getAll() {
    final String _sql = "SELECT * FROM Apartment";
    // Acquired once with zero arguments when getAll is called and shared by every data source the
    // returned factory creates.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, Apartment>() {
      @Override
      public LimitOffsetDataSource<Apartment> create() {
        // Each data source pages through the query with LIMIT and OFFSET; the table name
        // "Apartment" ties it to Room's invalidation tracking, so a write to that table
        // invalidates the source and the pager builds a new one from this factory.
        return new LimitOffsetDataSource<Apartment>(__db, _statement, false, "Apartment") {
          @Override
          protected List<Apartment> convertRows(Cursor cursor) {
            // Column positions are looked up by name once per page, not once per row;
            // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing from
            // the result.
            final int _cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfBedrooms = cursor.getColumnIndexOrThrow("bedrooms");
            final int _cursorIndexOfBaths = cursor.getColumnIndexOrThrow("baths");
            final int _cursorIndexOfAddress = cursor.getColumnIndexOrThrow("address");
            final int _cursorIndexOfPrice = cursor.getColumnIndexOrThrow("price");
            final int _cursorIndexOfName = cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfLengthUnit = cursor.getColumnIndexOrThrow("lengthUnit");
            final int _cursorIndexOfCurrency = cursor.getColumnIndexOrThrow("currency");
            final int _cursorIndexOfType = cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfSpace = cursor.getColumnIndexOrThrow("space");
            final int _cursorIndexOfUrl = cursor.getColumnIndexOrThrow("url");
            final int _cursorIndexOfDeleted = cursor.getColumnIndexOrThrow("deleted");
            final int _cursorIndexOfIsFavorite = cursor.getColumnIndexOrThrow("isFavorite");
            final int _cursorIndexOfApartmentPictures = cursor.getColumnIndexOrThrow("apartmentPictures");
            // Presized to the number of rows in this page's cursor.
            final List<Apartment> _result = new ArrayList<Apartment>(cursor.getCount());
            while(cursor.moveToNext()) {
              final Long _tmpId;
              // Numeric columns check isNull first, because getLong or getInt on a NULL returns 0
              // and would turn a missing value into a real zero.
              if (cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = cursor.getLong(_cursorIndexOfId);
              }
              final Integer _tmpBedrooms;
              if (cursor.isNull(_cursorIndexOfBedrooms)) {
                _tmpBedrooms = null;
              } else {
                _tmpBedrooms = cursor.getInt(_cursorIndexOfBedrooms);
              }
              final Float _tmpBaths;
              if (cursor.isNull(_cursorIndexOfBaths)) {
                _tmpBaths = null;
              } else {
                _tmpBaths = cursor.getFloat(_cursorIndexOfBaths);
              }
              final Address _tmpAddress;
              final String _tmp;
              // The raw string, possibly null for a NULL column, is passed straight to the
              // converter, which decides what a null address becomes.
              _tmp = cursor.getString(_cursorIndexOfAddress);
              _tmpAddress = __addressConverter.fromStringToAddress(_tmp);
              final Float _tmpPrice;
              if (cursor.isNull(_cursorIndexOfPrice)) {
                _tmpPrice = null;
              } else {
                _tmpPrice = cursor.getFloat(_cursorIndexOfPrice);
              }
              final String _tmpName;
              // String columns need no isNull check: getString returns null for a NULL column.
              _tmpName = cursor.getString(_cursorIndexOfName);
              final String _tmpLengthUnit;
              _tmpLengthUnit = cursor.getString(_cursorIndexOfLengthUnit);
              final String _tmpCurrency;
              _tmpCurrency = cursor.getString(_cursorIndexOfCurrency);
              final String _tmpType;
              _tmpType = cursor.getString(_cursorIndexOfType);
              final Integer _tmpSpace;
              if (cursor.isNull(_cursorIndexOfSpace)) {
                _tmpSpace = null;
              } else {
                _tmpSpace = cursor.getInt(_cursorIndexOfSpace);
              }
              final String _tmpUrl;
              _tmpUrl = cursor.getString(_cursorIndexOfUrl);
              final Boolean _tmpDeleted;
              final Integer _tmp_1;
              // The stored integer becomes a Boolean: NULL gives null, 0 gives false, and any
              // other value, for example 1 or 2, gives true.
              if (cursor.isNull(_cursorIndexOfDeleted)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getInt(_cursorIndexOfDeleted);
              }
              if (_tmp_1 == null) {
                _tmpDeleted = null;
              } else {
                _tmpDeleted = _tmp_1 != 0;
              }
              final Boolean _tmpIsFavorite;
              final Integer _tmp_2;
              if (cursor.isNull(_cursorIndexOfIsFavorite)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getInt(_cursorIndexOfIsFavorite);
              }
              if (_tmp_2 == null) {
                _tmpIsFavorite = null;
              } else {
                _tmpIsFavorite = _tmp_2 != 0;
              }
              final List<ApartmentPicturesItem> _tmpApartmentPictures;
              final String _tmp_3;
              _tmp_3 = cursor.getString(_cursorIndexOfApartmentPictures);
              // The picture string is parsed back by the same converter that serialized it in
              // bind().
              _tmpApartmentPictures = __apartmentPicturesItemConverter.fromStringToThumbs(_tmp_3);
              final Apartment _item;
              // The arguments are passed by position, so their order must match the Apartment
              // constructor's parameter order exactly.
              _item = new Apartment(_tmpId,_tmpBedrooms,_tmpBaths,_tmpAddress,_tmpPrice,_tmpName,_tmpLengthUnit,_tmpCurrency,_tmpType,_tmpSpace,_tmpUrl,_tmpDeleted,_tmpIsFavorite,_tmpApartmentPictures);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }
}
