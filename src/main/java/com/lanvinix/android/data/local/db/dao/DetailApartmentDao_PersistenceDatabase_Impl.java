/*
 * Stores DetailApartment objects in a SQLite table of the same name through a RoomDatabase. Each
 * object maps to 39 columns on the way in and is rebuilt from them on the way out. The constructor
 * builds five reusable statement holders: an insert-or-replace, a delete by id, a full-row update
 * by id, a listing-status update and a delete of in-progress rows. Every write method runs one of
 * these inside a begin, mark-successful, end transaction. Lists, nested objects and enum-like
 * values pass through ten converter instances to and from strings, and nullable booleans are
 * stored as 1, 0 or NULL. Reads come back three ways: a Single that fails when the id has no row,
 * a LiveData that re-queries after the table changes, and a Single list of the rows flagged in
 * progress.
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

import com.lanvinix.android.data.local.db.converter.ActionTypeConverter;
import com.lanvinix.android.data.local.db.converter.AddressConverter;
import com.lanvinix.android.data.local.db.converter.AmenityListConverter;
import com.lanvinix.android.data.local.db.converter.ApartmentListingStatusConverter;
import com.lanvinix.android.data.local.db.converter.ApartmentPicturesItemConverter;
import com.lanvinix.android.data.local.db.converter.ApartmentProviderConverter;
import com.lanvinix.android.data.local.db.converter.ApartmentProviderTypeConverter;
import com.lanvinix.android.data.local.db.converter.CompanyConverter;
import com.lanvinix.android.data.local.db.converter.MlsConverter;
import com.lanvinix.android.data.local.db.converter.UserConverter;
import com.lanvinix.android.model.api.apartment.ActionType;
import com.lanvinix.android.model.api.apartment.Address;
import com.lanvinix.android.model.api.apartment.Amenity;
import com.lanvinix.android.model.api.apartment.ApartmentListingStatus;
import com.lanvinix.android.model.api.apartment.ApartmentPicturesItem;
import com.lanvinix.android.model.api.apartment.ApartmentProvider;
import com.lanvinix.android.model.api.apartment.ApartmentProviderType;
import com.lanvinix.android.model.api.apartment.Company;
import com.lanvinix.android.model.api.apartment.DetailApartment;
import com.lanvinix.android.model.api.apartment.Mls;
import com.lanvinix.android.model.api.general.User;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * The unchecked warnings come from the adapter fields being declared with raw types while their
 * instances are typed to DetailApartment. Calls such as insert(values) therefore hand the entity
 * over through an unchecked conversion.
 */
@SuppressWarnings("unchecked")
public class DetailApartmentDao_PersistenceDatabase_Impl implements DetailApartmentDao {
  /**
   * Every adapter and shared statement is compiled against this database, and every transaction
   * and query runs on it. It also supplies the invalidation tracker that getLiveData registers
   * with.
   */
  private final RoomDatabase __db;

  /**
   * Holds one compiled INSERT OR REPLACE statement. It is bound and executed once for each entity
   * given to insertOrReplace, and the adapter acquires and releases that statement around each
   * call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDetailApartment;

  /**
   * Deletes by id only, because the bind step below sets nothing but the id. Every other field of
   * the object passed in is ignored, so a stale copy with the right id still removes the row.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfDetailApartment;

  /**
   * Rewrites all 39 columns of the row whose id equals the entity's id. A row that does not exist
   * is never created by this path.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfDetailApartment;

  /**
   * Compiled once and reused by updateApartmentListingStatus. Each acquire must be paired with a
   * release so the cached statement is free for the next call.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateApartmentListingStatus;

  /**
   * Compiled once and reused by deleteInProgressApartments under the same acquire and release rule
   * as the listing-status statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteInProgressApartments;

  /**
   * All statement holders are built up front but compile their SQL lazily, so constructing the DAO
   * does not touch the database file.
   */
  public DetailApartmentDao_PersistenceDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDetailApartment = new EntityInsertionAdapter<DetailApartment>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that collides on the table's key or on a unique constraint is
        // deleted and this row is written in its place. Inserting an apartment that is already
        // stored therefore overwrites every column instead of failing. Each bind index below
        // matches the column at the same position in this list, so column 9 `address` receives
        // parameter 9. Adding or reordering a column means renumbering every later bind call here
        // and in the update adapter.
        return "INSERT OR REPLACE INTO `DetailApartment`(`id`,`amenities`,`description`,`type`,`space`,`deposit`,`price`,`cat`,`address`,`url`,`bedrooms`,`baths`,`name`,`available`,`user`,`dog`,`active`,`deleted`,`rented`,`expired`,`currency`,`depositPet`,`previousHighestDeposit`,`depositHighest`,`apartmentPictures`,`priceHighest`,`previousHighestPrice`,`isFavorited`,`provider`,`providerType`,`externalKey`,`actionType`,`externalUrl`,`mls`,`listedAt`,`company`,`listingStatus`,`expireAt`,`inProgress`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DetailApartment value) {
        // Each nullable wrapper is checked before it is unboxed. Passing a null Long to bindLong
        // would throw NullPointerException, so a missing value is bound explicitly as SQL NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        final String _tmp;
        // The amenity list is stored as one string column, written verbatim from the converter's
        // result. A null result becomes NULL, so how an empty or missing list is stored depends
        // only on AmenityListConverter.
        _tmp = __amenityListConverter.toString(value.getAmenities());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
        if (value.getSpace() == null) {
          stmt.bindNull(5);
        } else {
          // Space is an Integer widened to long for binding. Reads use getInt, so any value that
          // fitted the Integer comes back unchanged.
          stmt.bindLong(5, value.getSpace());
        }
        if (value.getDeposit() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getDeposit());
        }
        if (value.getPrice() == null) {
          stmt.bindNull(7);
        } else {
          // Price is bound as a double and read back with getFloat, so only float precision
          // survives a round trip. A value such as 1250.5 returns unchanged.
          stmt.bindDouble(7, value.getPrice());
        }
        final Integer _tmp_1;
        // Booleans use three states: true becomes 1, false becomes 0 and null becomes NULL. Reads
        // turn NULL back into null, so an unknown flag stays distinct from false.
        if (value.getCat() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getCat() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_1);
        }
        final String _tmp_2;
        // The address is flattened to one string here and rebuilt by fromStringToAddress on every
        // read. Those two converter methods must keep agreeing on the format, or stored rows stop
        // decoding.
        _tmp_2 = __addressConverter.fromAddressToString(value.getAddress());
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_2);
        }
        if (value.getUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUrl());
        }
        if (value.getBedrooms() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getBedrooms());
        }
        if (value.getBaths() == null) {
          stmt.bindNull(12);
        } else {
          // Baths goes through bindDouble and comes back through getFloat, so fractional counts
          // such as 1.5 survive the round trip.
          stmt.bindDouble(12, value.getBaths());
        }
        if (value.getName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getName());
        }
        if (value.getAvailable() == null) {
          stmt.bindNull(14);
        } else {
          // Available is bound as a long and read with getLong, so the full 64-bit range
          // round-trips. The Integer columns are read with getInt instead.
          stmt.bindLong(14, value.getAvailable());
        }
        final String _tmp_3;
        // The nested user is serialized to a string on write and rebuilt by fromStringtoUser on
        // read, so both methods must use the same format.
        _tmp_3 = __userConverter.fromUserToString(value.getUser());
        if (_tmp_3 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_3);
        }
        final Integer _tmp_4;
        if (value.getDog() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getDog() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_4);
        }
        final Integer _tmp_5;
        if (value.getActive() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getActive() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_5);
        }
        final Integer _tmp_6;
        if (value.getDeleted() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.getDeleted() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_6);
        }
        final Integer _tmp_7;
        if (value.getRented() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = value.getRented() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_7);
        }
        final Integer _tmp_8;
        if (value.getExpired() == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = value.getExpired() ? 1 : 0;
        }
        if (_tmp_8 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_8);
        }
        // Currency is stored as a plain string column with no converter. A null currency is
        // written as NULL.
        if (value.getCurrency() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getCurrency());
        }
        if (value.getDepositPet() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getDepositPet());
        }
        if (value.getPreviousHighestDeposit() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getPreviousHighestDeposit());
        }
        if (value.getDepositHighest() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getDepositHighest());
        }
        final String _tmp_9;
        // The picture list is packed into one column by fromThumbsToString and unpacked on read by
        // fromStringToThumbs of the same converter class.
        _tmp_9 = __apartmentPicturesItemConverter.fromThumbsToString(value.getApartmentPictures());
        if (_tmp_9 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_9);
        }
        if (value.getPriceHighest() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getPriceHighest());
        }
        if (value.getPreviousHighestPrice() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getPreviousHighestPrice());
        }
        final Integer _tmp_10;
        // The getter isFavorite() feeds the column named `isFavorited`. The column list above and
        // the cursor lookups by the name "isFavorited" must change together if either name is
        // changed.
        if (value.isFavorite() == null) {
          _tmp_10 = null;
        } else {
          _tmp_10 = value.isFavorite() ? 1 : 0;
        }
        if (_tmp_10 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, _tmp_10);
        }
        final String _tmp_11;
        // Provider and provider type use separate converter instances, each with a toString for
        // writes and a fromString for reads.
        _tmp_11 = __apartmentProviderConverter.toString(value.getProvider());
        if (_tmp_11 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_11);
        }
        final String _tmp_12;
        _tmp_12 = __apartmentProviderTypeConverter.toString(value.getProviderType());
        if (_tmp_12 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmp_12);
        }
        if (value.getExternalKey() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getExternalKey());
        }
        final String _tmp_13;
        // The action type is stored through its converter's toString, and a null result is stored
        // as NULL.
        _tmp_13 = __actionTypeConverter.toString(value.getActionType());
        if (_tmp_13 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, _tmp_13);
        }
        if (value.getExternalUrl() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getExternalUrl());
        }
        final String _tmp_14;
        // The MLS value is stored as a converted string in column 34, next to the plain
        // externalUrl string in column 33.
        _tmp_14 = __mlsConverter.toString(value.getMls());
        if (_tmp_14 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, _tmp_14);
        }
        if (value.getListedAt() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindLong(35, value.getListedAt());
        }
        final String _tmp_15;
        // Company is written with fromCompany but read back with fromString, so those two methods
        // of CompanyConverter form the pair that must stay compatible.
        _tmp_15 = __companyConverter.fromCompany(value.getCompany());
        if (_tmp_15 == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, _tmp_15);
        }
        final String _tmp_16;
        // This uses the same converter instance as updateApartmentListingStatus. A status written
        // by either path has the same string form and is decoded by the one fromString.
        _tmp_16 = __apartmentListingStatusConverter.toString(value.getListingStatus());
        if (_tmp_16 == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, _tmp_16);
        }
        if (value.getExpireAt() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindLong(38, value.getExpireAt());
        }
        final Integer _tmp_17;
        // A true inProgress is written as exactly 1, the value matched by the `inProgress = 1`
        // filters further down. A row with false (0) or null (NULL) is never selected or deleted
        // by those filters.
        if (value.getInProgress() == null) {
          _tmp_17 = null;
        } else {
          _tmp_17 = value.getInProgress() ? 1 : 0;
        }
        if (_tmp_17 == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindLong(39, _tmp_17);
        }
      }
    };
    this.__deletionAdapterOfDetailApartment = new EntityDeletionOrUpdateAdapter<DetailApartment>(__db) {
      @Override
      public String createQuery() {
        // The delete is keyed on `id` alone, with one bound parameter.
        return "DELETE FROM `DetailApartment` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DetailApartment value) {
        // With a null id the statement becomes WHERE `id` = NULL, which is never true in SQL.
        // Deleting an entity that never got an id removes nothing and raises no error.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // The update adapter binds 40 parameters: the 39 SET values in the same order as the insert,
    // then the id again for the WHERE clause.
    this.__updateAdapterOfDetailApartment = new EntityDeletionOrUpdateAdapter<DetailApartment>(__db) {
      @Override
      public String createQuery() {
        // SET `id` and WHERE `id` receive the same value, so the row keeps its id. OR REPLACE
        // means that if the new values collide with a unique constraint held by another row, that
        // other row is deleted instead of the update failing.
        return "UPDATE OR REPLACE `DetailApartment` SET `id` = ?,`amenities` = ?,`description` = ?,`type` = ?,`space` = ?,`deposit` = ?,`price` = ?,`cat` = ?,`address` = ?,`url` = ?,`bedrooms` = ?,`baths` = ?,`name` = ?,`available` = ?,`user` = ?,`dog` = ?,`active` = ?,`deleted` = ?,`rented` = ?,`expired` = ?,`currency` = ?,`depositPet` = ?,`previousHighestDeposit` = ?,`depositHighest` = ?,`apartmentPictures` = ?,`priceHighest` = ?,`previousHighestPrice` = ?,`isFavorited` = ?,`provider` = ?,`providerType` = ?,`externalKey` = ?,`actionType` = ?,`externalUrl` = ?,`mls` = ?,`listedAt` = ?,`company` = ?,`listingStatus` = ?,`expireAt` = ?,`inProgress` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DetailApartment value) {
        // Parameters 1 to 39 mirror the insert adapter block by block. A change to one column's
        // conversion must be made in both places, or an update writes a different encoding than an
        // insert.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        final String _tmp;
        _tmp = __amenityListConverter.toString(value.getAmenities());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
        if (value.getSpace() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getSpace());
        }
        if (value.getDeposit() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getDeposit());
        }
        if (value.getPrice() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getPrice());
        }
        final Integer _tmp_1;
        if (value.getCat() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getCat() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __addressConverter.fromAddressToString(value.getAddress());
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_2);
        }
        if (value.getUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUrl());
        }
        if (value.getBedrooms() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getBedrooms());
        }
        if (value.getBaths() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.getBaths());
        }
        if (value.getName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getName());
        }
        if (value.getAvailable() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getAvailable());
        }
        final String _tmp_3;
        _tmp_3 = __userConverter.fromUserToString(value.getUser());
        if (_tmp_3 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_3);
        }
        final Integer _tmp_4;
        if (value.getDog() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getDog() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_4);
        }
        final Integer _tmp_5;
        if (value.getActive() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getActive() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_5);
        }
        final Integer _tmp_6;
        if (value.getDeleted() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.getDeleted() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_6);
        }
        final Integer _tmp_7;
        if (value.getRented() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = value.getRented() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_7);
        }
        final Integer _tmp_8;
        if (value.getExpired() == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = value.getExpired() ? 1 : 0;
        }
        if (_tmp_8 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_8);
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getCurrency());
        }
        if (value.getDepositPet() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getDepositPet());
        }
        if (value.getPreviousHighestDeposit() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getPreviousHighestDeposit());
        }
        if (value.getDepositHighest() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getDepositHighest());
        }
        final String _tmp_9;
        _tmp_9 = __apartmentPicturesItemConverter.fromThumbsToString(value.getApartmentPictures());
        if (_tmp_9 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_9);
        }
        if (value.getPriceHighest() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getPriceHighest());
        }
        if (value.getPreviousHighestPrice() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getPreviousHighestPrice());
        }
        final Integer _tmp_10;
        if (value.isFavorite() == null) {
          _tmp_10 = null;
        } else {
          _tmp_10 = value.isFavorite() ? 1 : 0;
        }
        if (_tmp_10 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, _tmp_10);
        }
        final String _tmp_11;
        _tmp_11 = __apartmentProviderConverter.toString(value.getProvider());
        if (_tmp_11 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_11);
        }
        final String _tmp_12;
        _tmp_12 = __apartmentProviderTypeConverter.toString(value.getProviderType());
        if (_tmp_12 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmp_12);
        }
        if (value.getExternalKey() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getExternalKey());
        }
        final String _tmp_13;
        _tmp_13 = __actionTypeConverter.toString(value.getActionType());
        if (_tmp_13 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, _tmp_13);
        }
        if (value.getExternalUrl() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getExternalUrl());
        }
        final String _tmp_14;
        _tmp_14 = __mlsConverter.toString(value.getMls());
        if (_tmp_14 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, _tmp_14);
        }
        if (value.getListedAt() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindLong(35, value.getListedAt());
        }
        final String _tmp_15;
        _tmp_15 = __companyConverter.fromCompany(value.getCompany());
        if (_tmp_15 == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, _tmp_15);
        }
        final String _tmp_16;
        _tmp_16 = __apartmentListingStatusConverter.toString(value.getListingStatus());
        if (_tmp_16 == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, _tmp_16);
        }
        if (value.getExpireAt() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindLong(38, value.getExpireAt());
        }
        final Integer _tmp_17;
        if (value.getInProgress() == null) {
          _tmp_17 = null;
        } else {
          _tmp_17 = value.getInProgress() ? 1 : 0;
        }
        if (_tmp_17 == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindLong(39, _tmp_17);
        }
        // Parameter 40 fills the WHERE clause. A null id matches no row, so the update has no
        // effect, and an entity that was never stored has to go through insertOrReplace.
        if (value.getId() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindLong(40, value.getId());
        }
      }
    };
    this.__preparedStmtOfUpdateApartmentListingStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only listingStatus changes here; the other 38 columns keep their stored values, with no
        // need to load and rewrite the whole entity.
        final String _query = "UPDATE DetailApartment SET listingStatus = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteInProgressApartments = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row whose inProgress is exactly 1. Rows holding 0 or NULL stay.
        final String _query = "DELETE FROM DetailApartment WHERE inProgress = 1";
        return _query;
      }
    };
  }

  /**
   * Java runs these field initializers before the constructor body, so the converters exist before
   * the adapters are built. The adapters only call them later, from bind, and one instance of each
   * converter is shared by all writes and reads of this DAO.
   */
  private final AmenityListConverter __amenityListConverter = new AmenityListConverter();

  private final AddressConverter __addressConverter = new AddressConverter();

  private final UserConverter __userConverter = new UserConverter();

  private final ApartmentPicturesItemConverter __apartmentPicturesItemConverter = new ApartmentPicturesItemConverter();

  private final ApartmentProviderConverter __apartmentProviderConverter = new ApartmentProviderConverter();

  private final ApartmentProviderTypeConverter __apartmentProviderTypeConverter = new ApartmentProviderTypeConverter();

  private final ActionTypeConverter __actionTypeConverter = new ActionTypeConverter();

  private final MlsConverter __mlsConverter = new MlsConverter();

  private final CompanyConverter __companyConverter = new CompanyConverter();

  private final ApartmentListingStatusConverter __apartmentListingStatusConverter = new ApartmentListingStatusConverter();

  /**
   * All entities are written in one transaction. If any insert throws, endTransaction runs without
   * setTransactionSuccessful and the earlier inserts in the same call are rolled back. An empty
   * array commits with nothing written.
   */
  @Override
  public void insertOrReplace(DetailApartment... values) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfDetailApartment.insert(values);
      // Marking success must stay the last step in the try block. endTransaction in the finally
      // block commits only when this line was reached and rolls back otherwise.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Single-entity variant with the same transaction rules, so a failure leaves the table as it was
   * before the call.
   */
  @Override
  public void insertOrReplace(DetailApartment value) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfDetailApartment.insert(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handleMultiple binds and runs the delete once per entity and returns the total rows removed,
   * which this method discards. Entities whose ids match no row are skipped silently.
   */
  @Override
  public void delete(DetailApartment... values) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfDetailApartment.handleMultiple(values);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes at most the row matching this entity's id. The affected-row count from handle is
   * dropped, so a missing row is not reported.
   */
  @Override
  public void delete(DetailApartment value) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfDetailApartment.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * A row that does not exist stays absent and no error is raised, so a caller cannot tell from
   * this method whether anything changed.
   */
  @Override
  public void update(DetailApartment value) {
    __db.beginTransaction();
    try {
      __updateAdapterOfDetailApartment.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateApartmentListingStatus(long id, ApartmentListingStatus status) {
    // The statement is acquired before the transaction opens and released only after it ends.
    // Release happens in the finally block, so the cached statement goes back for reuse whether
    // the update succeeds or throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateApartmentListingStatus.acquire();
    __db.beginTransaction();
    try {
      // Index 1 is the status and index 2 the id, matching "SET listingStatus = ? WHERE id = ?".
      // For example, updateApartmentListingStatus(42, status) binds the converted status first and
      // 42 second.
      int _argIndex = 1;
      final String _tmp;
      _tmp = __apartmentListingStatusConverter.toString(status);
      // A null from the converter is stored as NULL, which a later read passes back into
      // fromString.
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _tmp);
      }
      _argIndex = 2;
      _stmt.bindLong(_argIndex, id);
      // The affected-row count is discarded, so an unknown id changes zero rows without any error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateApartmentListingStatus.release(_stmt);
    }
  }

  @Override
  public void deleteInProgressApartments() {
    // Same acquire, transaction, release order as the status update. An empty table or no matching
    // rows simply deletes nothing.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteInProgressApartments.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteInProgressApartments.release(_stmt);
    }
  }

  /**
   * The id is bound now, but the query runs only when the Single is subscribed. Each subscription
   * calls call() again on the same bound query, so it reads the table contents at subscription
   * time.
   */
  @Override
  public Single<DetailApartment> getById(long id) {
    final String _sql = "SELECT * from DetailApartment WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return Single.fromCallable(new Callable<DetailApartment>() {
      @Override
      public DetailApartment call() throws Exception {
        // The query runs on whichever thread subscribes, so callers pick the scheduler.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are resolved once by name before any value is read. A name missing
          // from the result throws IllegalArgumentException, so these strings must match the
          // table's column names exactly.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfAmenities = _cursor.getColumnIndexOrThrow("amenities");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfSpace = _cursor.getColumnIndexOrThrow("space");
          final int _cursorIndexOfDeposit = _cursor.getColumnIndexOrThrow("deposit");
          final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
          final int _cursorIndexOfCat = _cursor.getColumnIndexOrThrow("cat");
          final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
          final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
          final int _cursorIndexOfBedrooms = _cursor.getColumnIndexOrThrow("bedrooms");
          final int _cursorIndexOfBaths = _cursor.getColumnIndexOrThrow("baths");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfAvailable = _cursor.getColumnIndexOrThrow("available");
          final int _cursorIndexOfUser = _cursor.getColumnIndexOrThrow("user");
          final int _cursorIndexOfDog = _cursor.getColumnIndexOrThrow("dog");
          final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
          final int _cursorIndexOfDeleted = _cursor.getColumnIndexOrThrow("deleted");
          final int _cursorIndexOfRented = _cursor.getColumnIndexOrThrow("rented");
          final int _cursorIndexOfExpired = _cursor.getColumnIndexOrThrow("expired");
          final int _cursorIndexOfCurrency = _cursor.getColumnIndexOrThrow("currency");
          final int _cursorIndexOfDepositPet = _cursor.getColumnIndexOrThrow("depositPet");
          final int _cursorIndexOfPreviousHighestDeposit = _cursor.getColumnIndexOrThrow("previousHighestDeposit");
          final int _cursorIndexOfDepositHighest = _cursor.getColumnIndexOrThrow("depositHighest");
          final int _cursorIndexOfApartmentPictures = _cursor.getColumnIndexOrThrow("apartmentPictures");
          final int _cursorIndexOfPriceHighest = _cursor.getColumnIndexOrThrow("priceHighest");
          final int _cursorIndexOfPreviousHighestPrice = _cursor.getColumnIndexOrThrow("previousHighestPrice");
          final int _cursorIndexOfIsFavorite = _cursor.getColumnIndexOrThrow("isFavorited");
          final int _cursorIndexOfProvider = _cursor.getColumnIndexOrThrow("provider");
          final int _cursorIndexOfProviderType = _cursor.getColumnIndexOrThrow("providerType");
          final int _cursorIndexOfExternalKey = _cursor.getColumnIndexOrThrow("externalKey");
          final int _cursorIndexOfActionType = _cursor.getColumnIndexOrThrow("actionType");
          final int _cursorIndexOfExternalUrl = _cursor.getColumnIndexOrThrow("externalUrl");
          final int _cursorIndexOfMls = _cursor.getColumnIndexOrThrow("mls");
          final int _cursorIndexOfListedAt = _cursor.getColumnIndexOrThrow("listedAt");
          final int _cursorIndexOfCompany = _cursor.getColumnIndexOrThrow("company");
          final int _cursorIndexOfListingStatus = _cursor.getColumnIndexOrThrow("listingStatus");
          final int _cursorIndexOfExpireAt = _cursor.getColumnIndexOrThrow("expireAt");
          final int _cursorIndexOfInProgress = _cursor.getColumnIndexOrThrow("inProgress");
          final DetailApartment _result;
          // Only the first row is mapped. The filter is on id, so any further rows that matched
          // would be ignored.
          if(_cursor.moveToFirst()) {
            final Long _tmpId;
            // The NULL check comes first because getLong reports a NULL column as 0, which would
            // be indistinguishable from a stored id of 0.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final List<Amenity> _tmpAmenities;
            final String _tmp;
            // A NULL column comes back from getString as null and is handed to the converter as
            // is, so what a missing amenity list becomes depends on fromString.
            _tmp = _cursor.getString(_cursorIndexOfAmenities);
            _tmpAmenities = __amenityListConverter.fromString(_tmp);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final Integer _tmpSpace;
            if (_cursor.isNull(_cursorIndexOfSpace)) {
              _tmpSpace = null;
            } else {
              _tmpSpace = _cursor.getInt(_cursorIndexOfSpace);
            }
            final Integer _tmpDeposit;
            if (_cursor.isNull(_cursorIndexOfDeposit)) {
              _tmpDeposit = null;
            } else {
              _tmpDeposit = _cursor.getInt(_cursorIndexOfDeposit);
            }
            final Float _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              // Narrows the stored double to float, matching the Float type of the price field.
              _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
            }
            final Boolean _tmpCat;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCat)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfCat);
            }
            // Any non-zero integer reads as true: 1 gives true, 0 gives false, NULL gives null,
            // and a 2 written by other SQL would also read as true.
            _tmpCat = _tmp_1 == null ? null : _tmp_1 != 0;
            final Address _tmpAddress;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfAddress);
            _tmpAddress = __addressConverter.fromStringToAddress(_tmp_2);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final Integer _tmpBedrooms;
            if (_cursor.isNull(_cursorIndexOfBedrooms)) {
              _tmpBedrooms = null;
            } else {
              _tmpBedrooms = _cursor.getInt(_cursorIndexOfBedrooms);
            }
            final Float _tmpBaths;
            if (_cursor.isNull(_cursorIndexOfBaths)) {
              _tmpBaths = null;
            } else {
              _tmpBaths = _cursor.getFloat(_cursorIndexOfBaths);
            }
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final Long _tmpAvailable;
            if (_cursor.isNull(_cursorIndexOfAvailable)) {
              _tmpAvailable = null;
            } else {
              _tmpAvailable = _cursor.getLong(_cursorIndexOfAvailable);
            }
            final User _tmpUser;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfUser);
            _tmpUser = __userConverter.fromStringtoUser(_tmp_3);
            final Boolean _tmpDog;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfDog)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfDog);
            }
            _tmpDog = _tmp_4 == null ? null : _tmp_4 != 0;
            final Boolean _tmpActive;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfActive)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfActive);
            }
            _tmpActive = _tmp_5 == null ? null : _tmp_5 != 0;
            final Boolean _tmpDeleted;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfDeleted);
            }
            _tmpDeleted = _tmp_6 == null ? null : _tmp_6 != 0;
            final Boolean _tmpRented;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfRented)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfRented);
            }
            _tmpRented = _tmp_7 == null ? null : _tmp_7 != 0;
            final Boolean _tmpExpired;
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfExpired)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfExpired);
            }
            _tmpExpired = _tmp_8 == null ? null : _tmp_8 != 0;
            final String _tmpCurrency;
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            final Integer _tmpDepositPet;
            if (_cursor.isNull(_cursorIndexOfDepositPet)) {
              _tmpDepositPet = null;
            } else {
              _tmpDepositPet = _cursor.getInt(_cursorIndexOfDepositPet);
            }
            final Integer _tmpPreviousHighestDeposit;
            if (_cursor.isNull(_cursorIndexOfPreviousHighestDeposit)) {
              _tmpPreviousHighestDeposit = null;
            } else {
              _tmpPreviousHighestDeposit = _cursor.getInt(_cursorIndexOfPreviousHighestDeposit);
            }
            final Integer _tmpDepositHighest;
            if (_cursor.isNull(_cursorIndexOfDepositHighest)) {
              _tmpDepositHighest = null;
            } else {
              _tmpDepositHighest = _cursor.getInt(_cursorIndexOfDepositHighest);
            }
            final List<ApartmentPicturesItem> _tmpApartmentPictures;
            final String _tmp_9;
            _tmp_9 = _cursor.getString(_cursorIndexOfApartmentPictures);
            _tmpApartmentPictures = __apartmentPicturesItemConverter.fromStringToThumbs(_tmp_9);
            final Integer _tmpPriceHighest;
            if (_cursor.isNull(_cursorIndexOfPriceHighest)) {
              _tmpPriceHighest = null;
            } else {
              _tmpPriceHighest = _cursor.getInt(_cursorIndexOfPriceHighest);
            }
            final Integer _tmpPreviousHighestPrice;
            if (_cursor.isNull(_cursorIndexOfPreviousHighestPrice)) {
              _tmpPreviousHighestPrice = null;
            } else {
              _tmpPreviousHighestPrice = _cursor.getInt(_cursorIndexOfPreviousHighestPrice);
            }
            final Boolean _tmpIsFavorite;
            final Integer _tmp_10;
            if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfIsFavorite);
            }
            _tmpIsFavorite = _tmp_10 == null ? null : _tmp_10 != 0;
            final ApartmentProvider _tmpProvider;
            final String _tmp_11;
            _tmp_11 = _cursor.getString(_cursorIndexOfProvider);
            _tmpProvider = __apartmentProviderConverter.fromString(_tmp_11);
            final ApartmentProviderType _tmpProviderType;
            final String _tmp_12;
            _tmp_12 = _cursor.getString(_cursorIndexOfProviderType);
            _tmpProviderType = __apartmentProviderTypeConverter.fromString(_tmp_12);
            final String _tmpExternalKey;
            _tmpExternalKey = _cursor.getString(_cursorIndexOfExternalKey);
            final ActionType _tmpActionType;
            final String _tmp_13;
            _tmp_13 = _cursor.getString(_cursorIndexOfActionType);
            _tmpActionType = __actionTypeConverter.fromString(_tmp_13);
            final String _tmpExternalUrl;
            _tmpExternalUrl = _cursor.getString(_cursorIndexOfExternalUrl);
            final Mls _tmpMls;
            final String _tmp_14;
            _tmp_14 = _cursor.getString(_cursorIndexOfMls);
            _tmpMls = __mlsConverter.fromString(_tmp_14);
            final Long _tmpListedAt;
            if (_cursor.isNull(_cursorIndexOfListedAt)) {
              _tmpListedAt = null;
            } else {
              _tmpListedAt = _cursor.getLong(_cursorIndexOfListedAt);
            }
            final Company _tmpCompany;
            final String _tmp_15;
            _tmp_15 = _cursor.getString(_cursorIndexOfCompany);
            _tmpCompany = __companyConverter.fromString(_tmp_15);
            final ApartmentListingStatus _tmpListingStatus;
            final String _tmp_16;
            _tmp_16 = _cursor.getString(_cursorIndexOfListingStatus);
            _tmpListingStatus = __apartmentListingStatusConverter.fromString(_tmp_16);
            final Long _tmpExpireAt;
            if (_cursor.isNull(_cursorIndexOfExpireAt)) {
              _tmpExpireAt = null;
            } else {
              _tmpExpireAt = _cursor.getLong(_cursorIndexOfExpireAt);
            }
            final Boolean _tmpInProgress;
            final Integer _tmp_17;
            if (_cursor.isNull(_cursorIndexOfInProgress)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getInt(_cursorIndexOfInProgress);
            }
            _tmpInProgress = _tmp_17 == null ? null : _tmp_17 != 0;
            // The 39 values are passed positionally, so their order must match the DetailApartment
            // constructor's parameter order exactly. Two adjacent values of the same type, such as
            // depositPet and previousHighestDeposit, would swap silently if reordered.
            _result = new DetailApartment(_tmpId,_tmpAmenities,_tmpDescription,_tmpType,_tmpSpace,_tmpDeposit,_tmpPrice,_tmpCat,_tmpAddress,_tmpUrl,_tmpBedrooms,_tmpBaths,_tmpName,_tmpAvailable,_tmpUser,_tmpDog,_tmpActive,_tmpDeleted,_tmpRented,_tmpExpired,_tmpCurrency,_tmpDepositPet,_tmpPreviousHighestDeposit,_tmpDepositHighest,_tmpApartmentPictures,_tmpPriceHighest,_tmpPreviousHighestPrice,_tmpIsFavorite,_tmpProvider,_tmpProviderType,_tmpExternalKey,_tmpActionType,_tmpExternalUrl,_tmpMls,_tmpListedAt,_tmpCompany,_tmpListingStatus,_tmpExpireAt,_tmpInProgress);
          } else {
            _result = null;
          }
          // A Single cannot succeed with null, so a missing row is turned into
          // EmptyResultSetException. The subscriber receives it through onError, with the SQL text
          // in the message.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed whether mapping finishes or a converter throws partway through.
          _cursor.close();
        }
      }

      // The pooled query goes back to the pool only when this callable is garbage collected. Until
      // then the same bound query serves every subscription.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Unlike getById, a missing row is emitted as null rather than as an error, and the value is
   * recomputed after writes to the table.
   */
  @Override
  public LiveData<DetailApartment> getLiveData(long id) {
    final String _sql = "SELECT * from DetailApartment WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return new ComputableLiveData<DetailApartment>() {
      // Created on the first compute and kept in this field, so the observer is registered only
      // once however many times the value is recomputed.
      private InvalidationTracker.Observer _observer;

      @Override
      protected DetailApartment compute() {
        if (_observer == null) {
          // Watches the "DetailApartment" table. Any committed write to it, including those made
          // by this DAO, calls invalidate, which schedules compute again so active observers
          // receive the fresh row.
          _observer = new InvalidationTracker.Observer("DetailApartment") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          // Registered as a weak observer, so the tracker does not keep this LiveData alive. Once
          // nothing else references it, the registration drops away without an explicit removal.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The query runs only after the observer is in place, so a write landing just after
        // registration still triggers a recompute instead of being missed.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfAmenities = _cursor.getColumnIndexOrThrow("amenities");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfSpace = _cursor.getColumnIndexOrThrow("space");
          final int _cursorIndexOfDeposit = _cursor.getColumnIndexOrThrow("deposit");
          final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
          final int _cursorIndexOfCat = _cursor.getColumnIndexOrThrow("cat");
          final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
          final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
          final int _cursorIndexOfBedrooms = _cursor.getColumnIndexOrThrow("bedrooms");
          final int _cursorIndexOfBaths = _cursor.getColumnIndexOrThrow("baths");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfAvailable = _cursor.getColumnIndexOrThrow("available");
          final int _cursorIndexOfUser = _cursor.getColumnIndexOrThrow("user");
          final int _cursorIndexOfDog = _cursor.getColumnIndexOrThrow("dog");
          final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
          final int _cursorIndexOfDeleted = _cursor.getColumnIndexOrThrow("deleted");
          final int _cursorIndexOfRented = _cursor.getColumnIndexOrThrow("rented");
          final int _cursorIndexOfExpired = _cursor.getColumnIndexOrThrow("expired");
          final int _cursorIndexOfCurrency = _cursor.getColumnIndexOrThrow("currency");
          final int _cursorIndexOfDepositPet = _cursor.getColumnIndexOrThrow("depositPet");
          final int _cursorIndexOfPreviousHighestDeposit = _cursor.getColumnIndexOrThrow("previousHighestDeposit");
          final int _cursorIndexOfDepositHighest = _cursor.getColumnIndexOrThrow("depositHighest");
          final int _cursorIndexOfApartmentPictures = _cursor.getColumnIndexOrThrow("apartmentPictures");
          final int _cursorIndexOfPriceHighest = _cursor.getColumnIndexOrThrow("priceHighest");
          final int _cursorIndexOfPreviousHighestPrice = _cursor.getColumnIndexOrThrow("previousHighestPrice");
          final int _cursorIndexOfIsFavorite = _cursor.getColumnIndexOrThrow("isFavorited");
          final int _cursorIndexOfProvider = _cursor.getColumnIndexOrThrow("provider");
          final int _cursorIndexOfProviderType = _cursor.getColumnIndexOrThrow("providerType");
          final int _cursorIndexOfExternalKey = _cursor.getColumnIndexOrThrow("externalKey");
          final int _cursorIndexOfActionType = _cursor.getColumnIndexOrThrow("actionType");
          final int _cursorIndexOfExternalUrl = _cursor.getColumnIndexOrThrow("externalUrl");
          final int _cursorIndexOfMls = _cursor.getColumnIndexOrThrow("mls");
          final int _cursorIndexOfListedAt = _cursor.getColumnIndexOrThrow("listedAt");
          final int _cursorIndexOfCompany = _cursor.getColumnIndexOrThrow("company");
          final int _cursorIndexOfListingStatus = _cursor.getColumnIndexOrThrow("listingStatus");
          final int _cursorIndexOfExpireAt = _cursor.getColumnIndexOrThrow("expireAt");
          final int _cursorIndexOfInProgress = _cursor.getColumnIndexOrThrow("inProgress");
          final DetailApartment _result;
          // The same first-row rule as getById applies: at most one apartment is built per
          // compute.
          if(_cursor.moveToFirst()) {
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final List<Amenity> _tmpAmenities;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfAmenities);
            // Amenities are decoded on every recompute, so an invalidation caused by a write to
            // any other row still re-reads and re-decodes this one.
            _tmpAmenities = __amenityListConverter.fromString(_tmp);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final Integer _tmpSpace;
            if (_cursor.isNull(_cursorIndexOfSpace)) {
              _tmpSpace = null;
            } else {
              _tmpSpace = _cursor.getInt(_cursorIndexOfSpace);
            }
            final Integer _tmpDeposit;
            if (_cursor.isNull(_cursorIndexOfDeposit)) {
              _tmpDeposit = null;
            } else {
              _tmpDeposit = _cursor.getInt(_cursorIndexOfDeposit);
            }
            final Float _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
            }
            final Boolean _tmpCat;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCat)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfCat);
            }
            // Boolean columns are decoded here exactly as in getById: non-zero is true, zero is
            // false and NULL is null.
            _tmpCat = _tmp_1 == null ? null : _tmp_1 != 0;
            final Address _tmpAddress;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfAddress);
            _tmpAddress = __addressConverter.fromStringToAddress(_tmp_2);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final Integer _tmpBedrooms;
            if (_cursor.isNull(_cursorIndexOfBedrooms)) {
              _tmpBedrooms = null;
            } else {
              _tmpBedrooms = _cursor.getInt(_cursorIndexOfBedrooms);
            }
            final Float _tmpBaths;
            if (_cursor.isNull(_cursorIndexOfBaths)) {
              _tmpBaths = null;
            } else {
              _tmpBaths = _cursor.getFloat(_cursorIndexOfBaths);
            }
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final Long _tmpAvailable;
            if (_cursor.isNull(_cursorIndexOfAvailable)) {
              _tmpAvailable = null;
            } else {
              _tmpAvailable = _cursor.getLong(_cursorIndexOfAvailable);
            }
            final User _tmpUser;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfUser);
            _tmpUser = __userConverter.fromStringtoUser(_tmp_3);
            final Boolean _tmpDog;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfDog)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfDog);
            }
            _tmpDog = _tmp_4 == null ? null : _tmp_4 != 0;
            final Boolean _tmpActive;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfActive)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfActive);
            }
            _tmpActive = _tmp_5 == null ? null : _tmp_5 != 0;
            final Boolean _tmpDeleted;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfDeleted);
            }
            _tmpDeleted = _tmp_6 == null ? null : _tmp_6 != 0;
            final Boolean _tmpRented;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfRented)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfRented);
            }
            _tmpRented = _tmp_7 == null ? null : _tmp_7 != 0;
            final Boolean _tmpExpired;
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfExpired)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfExpired);
            }
            _tmpExpired = _tmp_8 == null ? null : _tmp_8 != 0;
            final String _tmpCurrency;
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            final Integer _tmpDepositPet;
            if (_cursor.isNull(_cursorIndexOfDepositPet)) {
              _tmpDepositPet = null;
            } else {
              _tmpDepositPet = _cursor.getInt(_cursorIndexOfDepositPet);
            }
            final Integer _tmpPreviousHighestDeposit;
            if (_cursor.isNull(_cursorIndexOfPreviousHighestDeposit)) {
              _tmpPreviousHighestDeposit = null;
            } else {
              _tmpPreviousHighestDeposit = _cursor.getInt(_cursorIndexOfPreviousHighestDeposit);
            }
            final Integer _tmpDepositHighest;
            if (_cursor.isNull(_cursorIndexOfDepositHighest)) {
              _tmpDepositHighest = null;
            } else {
              _tmpDepositHighest = _cursor.getInt(_cursorIndexOfDepositHighest);
            }
            final List<ApartmentPicturesItem> _tmpApartmentPictures;
            final String _tmp_9;
            _tmp_9 = _cursor.getString(_cursorIndexOfApartmentPictures);
            _tmpApartmentPictures = __apartmentPicturesItemConverter.fromStringToThumbs(_tmp_9);
            final Integer _tmpPriceHighest;
            if (_cursor.isNull(_cursorIndexOfPriceHighest)) {
              _tmpPriceHighest = null;
            } else {
              _tmpPriceHighest = _cursor.getInt(_cursorIndexOfPriceHighest);
            }
            final Integer _tmpPreviousHighestPrice;
            if (_cursor.isNull(_cursorIndexOfPreviousHighestPrice)) {
              _tmpPreviousHighestPrice = null;
            } else {
              _tmpPreviousHighestPrice = _cursor.getInt(_cursorIndexOfPreviousHighestPrice);
            }
            final Boolean _tmpIsFavorite;
            final Integer _tmp_10;
            if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfIsFavorite);
            }
            // The lookup still uses the "isFavorited" column name even though the value lands in
            // the isFavorite constructor slot.
            _tmpIsFavorite = _tmp_10 == null ? null : _tmp_10 != 0;
            final ApartmentProvider _tmpProvider;
            final String _tmp_11;
            _tmp_11 = _cursor.getString(_cursorIndexOfProvider);
            _tmpProvider = __apartmentProviderConverter.fromString(_tmp_11);
            final ApartmentProviderType _tmpProviderType;
            final String _tmp_12;
            _tmp_12 = _cursor.getString(_cursorIndexOfProviderType);
            _tmpProviderType = __apartmentProviderTypeConverter.fromString(_tmp_12);
            final String _tmpExternalKey;
            _tmpExternalKey = _cursor.getString(_cursorIndexOfExternalKey);
            final ActionType _tmpActionType;
            final String _tmp_13;
            _tmp_13 = _cursor.getString(_cursorIndexOfActionType);
            _tmpActionType = __actionTypeConverter.fromString(_tmp_13);
            final String _tmpExternalUrl;
            _tmpExternalUrl = _cursor.getString(_cursorIndexOfExternalUrl);
            final Mls _tmpMls;
            final String _tmp_14;
            _tmp_14 = _cursor.getString(_cursorIndexOfMls);
            _tmpMls = __mlsConverter.fromString(_tmp_14);
            final Long _tmpListedAt;
            if (_cursor.isNull(_cursorIndexOfListedAt)) {
              _tmpListedAt = null;
            } else {
              _tmpListedAt = _cursor.getLong(_cursorIndexOfListedAt);
            }
            final Company _tmpCompany;
            final String _tmp_15;
            _tmp_15 = _cursor.getString(_cursorIndexOfCompany);
            _tmpCompany = __companyConverter.fromString(_tmp_15);
            final ApartmentListingStatus _tmpListingStatus;
            final String _tmp_16;
            _tmp_16 = _cursor.getString(_cursorIndexOfListingStatus);
            // A status changed through updateApartmentListingStatus invalidates the table, so this
            // decode reruns and the LiveData emits the new status without a separate reload.
            _tmpListingStatus = __apartmentListingStatusConverter.fromString(_tmp_16);
            final Long _tmpExpireAt;
            if (_cursor.isNull(_cursorIndexOfExpireAt)) {
              _tmpExpireAt = null;
            } else {
              _tmpExpireAt = _cursor.getLong(_cursorIndexOfExpireAt);
            }
            final Boolean _tmpInProgress;
            final Integer _tmp_17;
            if (_cursor.isNull(_cursorIndexOfInProgress)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getInt(_cursorIndexOfInProgress);
            }
            _tmpInProgress = _tmp_17 == null ? null : _tmp_17 != 0;
            _result = new DetailApartment(_tmpId,_tmpAmenities,_tmpDescription,_tmpType,_tmpSpace,_tmpDeposit,_tmpPrice,_tmpCat,_tmpAddress,_tmpUrl,_tmpBedrooms,_tmpBaths,_tmpName,_tmpAvailable,_tmpUser,_tmpDog,_tmpActive,_tmpDeleted,_tmpRented,_tmpExpired,_tmpCurrency,_tmpDepositPet,_tmpPreviousHighestDeposit,_tmpDepositHighest,_tmpApartmentPictures,_tmpPriceHighest,_tmpPreviousHighestPrice,_tmpIsFavorite,_tmpProvider,_tmpProviderType,_tmpExternalKey,_tmpActionType,_tmpExternalUrl,_tmpMls,_tmpListedAt,_tmpCompany,_tmpListingStatus,_tmpExpireAt,_tmpInProgress);
          } else {
            // No exception here; observers receive null both when the id was never stored and
            // after the row is deleted.
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor in finally matters more here, because compute can run many times
          // over the LiveData's life.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // As with getById, the pooled query is held until this LiveData source is collected,
        // because every recompute reuses it.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public Single<List<DetailApartment>> getInProgressApartments() {
    // The filter needs no arguments, so the query is acquired with zero bind slots.
    final String _sql = "SELECT * FROM DetailApartment WHERE inProgress = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<DetailApartment>>() {
      @Override
      public List<DetailApartment> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfAmenities = _cursor.getColumnIndexOrThrow("amenities");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfSpace = _cursor.getColumnIndexOrThrow("space");
          final int _cursorIndexOfDeposit = _cursor.getColumnIndexOrThrow("deposit");
          final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
          final int _cursorIndexOfCat = _cursor.getColumnIndexOrThrow("cat");
          final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
          final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
          final int _cursorIndexOfBedrooms = _cursor.getColumnIndexOrThrow("bedrooms");
          final int _cursorIndexOfBaths = _cursor.getColumnIndexOrThrow("baths");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfAvailable = _cursor.getColumnIndexOrThrow("available");
          final int _cursorIndexOfUser = _cursor.getColumnIndexOrThrow("user");
          final int _cursorIndexOfDog = _cursor.getColumnIndexOrThrow("dog");
          final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
          final int _cursorIndexOfDeleted = _cursor.getColumnIndexOrThrow("deleted");
          final int _cursorIndexOfRented = _cursor.getColumnIndexOrThrow("rented");
          final int _cursorIndexOfExpired = _cursor.getColumnIndexOrThrow("expired");
          final int _cursorIndexOfCurrency = _cursor.getColumnIndexOrThrow("currency");
          final int _cursorIndexOfDepositPet = _cursor.getColumnIndexOrThrow("depositPet");
          final int _cursorIndexOfPreviousHighestDeposit = _cursor.getColumnIndexOrThrow("previousHighestDeposit");
          final int _cursorIndexOfDepositHighest = _cursor.getColumnIndexOrThrow("depositHighest");
          final int _cursorIndexOfApartmentPictures = _cursor.getColumnIndexOrThrow("apartmentPictures");
          final int _cursorIndexOfPriceHighest = _cursor.getColumnIndexOrThrow("priceHighest");
          final int _cursorIndexOfPreviousHighestPrice = _cursor.getColumnIndexOrThrow("previousHighestPrice");
          final int _cursorIndexOfIsFavorite = _cursor.getColumnIndexOrThrow("isFavorited");
          final int _cursorIndexOfProvider = _cursor.getColumnIndexOrThrow("provider");
          final int _cursorIndexOfProviderType = _cursor.getColumnIndexOrThrow("providerType");
          final int _cursorIndexOfExternalKey = _cursor.getColumnIndexOrThrow("externalKey");
          final int _cursorIndexOfActionType = _cursor.getColumnIndexOrThrow("actionType");
          final int _cursorIndexOfExternalUrl = _cursor.getColumnIndexOrThrow("externalUrl");
          final int _cursorIndexOfMls = _cursor.getColumnIndexOrThrow("mls");
          final int _cursorIndexOfListedAt = _cursor.getColumnIndexOrThrow("listedAt");
          final int _cursorIndexOfCompany = _cursor.getColumnIndexOrThrow("company");
          final int _cursorIndexOfListingStatus = _cursor.getColumnIndexOrThrow("listingStatus");
          final int _cursorIndexOfExpireAt = _cursor.getColumnIndexOrThrow("expireAt");
          final int _cursorIndexOfInProgress = _cursor.getColumnIndexOrThrow("inProgress");
          // The list is presized from the cursor's row count. No matching rows give an empty list
          // and the Single succeeds, unlike getById, which errors when nothing matches.
          final List<DetailApartment> _result = new ArrayList<DetailApartment>(_cursor.getCount());
          // moveToNext starts before the first row and visits each row once. Without an ORDER BY,
          // the list order is whatever SQLite returns.
          while(_cursor.moveToNext()) {
            final DetailApartment _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final List<Amenity> _tmpAmenities;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfAmenities);
            // Each row gets its own decoded amenity list, so the items in the result do not share
            // list objects created here.
            _tmpAmenities = __amenityListConverter.fromString(_tmp);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final Integer _tmpSpace;
            if (_cursor.isNull(_cursorIndexOfSpace)) {
              _tmpSpace = null;
            } else {
              _tmpSpace = _cursor.getInt(_cursorIndexOfSpace);
            }
            final Integer _tmpDeposit;
            if (_cursor.isNull(_cursorIndexOfDeposit)) {
              _tmpDeposit = null;
            } else {
              _tmpDeposit = _cursor.getInt(_cursorIndexOfDeposit);
            }
            final Float _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
            }
            final Boolean _tmpCat;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCat)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfCat);
            }
            _tmpCat = _tmp_1 == null ? null : _tmp_1 != 0;
            final Address _tmpAddress;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfAddress);
            _tmpAddress = __addressConverter.fromStringToAddress(_tmp_2);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final Integer _tmpBedrooms;
            if (_cursor.isNull(_cursorIndexOfBedrooms)) {
              _tmpBedrooms = null;
            } else {
              _tmpBedrooms = _cursor.getInt(_cursorIndexOfBedrooms);
            }
            final Float _tmpBaths;
            if (_cursor.isNull(_cursorIndexOfBaths)) {
              _tmpBaths = null;
            } else {
              _tmpBaths = _cursor.getFloat(_cursorIndexOfBaths);
            }
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final Long _tmpAvailable;
            if (_cursor.isNull(_cursorIndexOfAvailable)) {
              _tmpAvailable = null;
            } else {
              _tmpAvailable = _cursor.getLong(_cursorIndexOfAvailable);
            }
            final User _tmpUser;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfUser);
            // The user is rebuilt per row from that row's own stored string.
            _tmpUser = __userConverter.fromStringtoUser(_tmp_3);
            final Boolean _tmpDog;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfDog)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfDog);
            }
            _tmpDog = _tmp_4 == null ? null : _tmp_4 != 0;
            final Boolean _tmpActive;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfActive)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfActive);
            }
            _tmpActive = _tmp_5 == null ? null : _tmp_5 != 0;
            final Boolean _tmpDeleted;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfDeleted);
            }
            _tmpDeleted = _tmp_6 == null ? null : _tmp_6 != 0;
            final Boolean _tmpRented;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfRented)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfRented);
            }
            _tmpRented = _tmp_7 == null ? null : _tmp_7 != 0;
            final Boolean _tmpExpired;
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfExpired)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfExpired);
            }
            _tmpExpired = _tmp_8 == null ? null : _tmp_8 != 0;
            final String _tmpCurrency;
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            final Integer _tmpDepositPet;
            if (_cursor.isNull(_cursorIndexOfDepositPet)) {
              _tmpDepositPet = null;
            } else {
              _tmpDepositPet = _cursor.getInt(_cursorIndexOfDepositPet);
            }
            final Integer _tmpPreviousHighestDeposit;
            if (_cursor.isNull(_cursorIndexOfPreviousHighestDeposit)) {
              _tmpPreviousHighestDeposit = null;
            } else {
              _tmpPreviousHighestDeposit = _cursor.getInt(_cursorIndexOfPreviousHighestDeposit);
            }
            final Integer _tmpDepositHighest;
            if (_cursor.isNull(_cursorIndexOfDepositHighest)) {
              _tmpDepositHighest = null;
            } else {
              _tmpDepositHighest = _cursor.getInt(_cursorIndexOfDepositHighest);
            }
            final List<ApartmentPicturesItem> _tmpApartmentPictures;
            final String _tmp_9;
            _tmp_9 = _cursor.getString(_cursorIndexOfApartmentPictures);
            _tmpApartmentPictures = __apartmentPicturesItemConverter.fromStringToThumbs(_tmp_9);
            final Integer _tmpPriceHighest;
            if (_cursor.isNull(_cursorIndexOfPriceHighest)) {
              _tmpPriceHighest = null;
            } else {
              _tmpPriceHighest = _cursor.getInt(_cursorIndexOfPriceHighest);
            }
            final Integer _tmpPreviousHighestPrice;
            if (_cursor.isNull(_cursorIndexOfPreviousHighestPrice)) {
              _tmpPreviousHighestPrice = null;
            } else {
              _tmpPreviousHighestPrice = _cursor.getInt(_cursorIndexOfPreviousHighestPrice);
            }
            final Boolean _tmpIsFavorite;
            final Integer _tmp_10;
            if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfIsFavorite);
            }
            // Favorite state is decoded per row with the same three-state rule, so some items can
            // carry null while others carry true or false.
            _tmpIsFavorite = _tmp_10 == null ? null : _tmp_10 != 0;
            final ApartmentProvider _tmpProvider;
            final String _tmp_11;
            _tmp_11 = _cursor.getString(_cursorIndexOfProvider);
            _tmpProvider = __apartmentProviderConverter.fromString(_tmp_11);
            final ApartmentProviderType _tmpProviderType;
            final String _tmp_12;
            _tmp_12 = _cursor.getString(_cursorIndexOfProviderType);
            _tmpProviderType = __apartmentProviderTypeConverter.fromString(_tmp_12);
            final String _tmpExternalKey;
            _tmpExternalKey = _cursor.getString(_cursorIndexOfExternalKey);
            final ActionType _tmpActionType;
            final String _tmp_13;
            _tmp_13 = _cursor.getString(_cursorIndexOfActionType);
            _tmpActionType = __actionTypeConverter.fromString(_tmp_13);
            final String _tmpExternalUrl;
            _tmpExternalUrl = _cursor.getString(_cursorIndexOfExternalUrl);
            final Mls _tmpMls;
            final String _tmp_14;
            _tmp_14 = _cursor.getString(_cursorIndexOfMls);
            _tmpMls = __mlsConverter.fromString(_tmp_14);
            final Long _tmpListedAt;
            if (_cursor.isNull(_cursorIndexOfListedAt)) {
              _tmpListedAt = null;
            } else {
              _tmpListedAt = _cursor.getLong(_cursorIndexOfListedAt);
            }
            final Company _tmpCompany;
            final String _tmp_15;
            _tmp_15 = _cursor.getString(_cursorIndexOfCompany);
            _tmpCompany = __companyConverter.fromString(_tmp_15);
            final ApartmentListingStatus _tmpListingStatus;
            final String _tmp_16;
            _tmp_16 = _cursor.getString(_cursorIndexOfListingStatus);
            // Listing status is decoded per row; NULL columns reach fromString as null.
            _tmpListingStatus = __apartmentListingStatusConverter.fromString(_tmp_16);
            final Long _tmpExpireAt;
            if (_cursor.isNull(_cursorIndexOfExpireAt)) {
              _tmpExpireAt = null;
            } else {
              _tmpExpireAt = _cursor.getLong(_cursorIndexOfExpireAt);
            }
            final Boolean _tmpInProgress;
            final Integer _tmp_17;
            if (_cursor.isNull(_cursorIndexOfInProgress)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getInt(_cursorIndexOfInProgress);
            }
            // Every item in this list should decode inProgress as true, since only rows holding 1
            // pass the WHERE clause.
            _tmpInProgress = _tmp_17 == null ? null : _tmp_17 != 0;
            // Each row becomes a new DetailApartment built in the same positional order as the
            // single-row reads.
            _item = new DetailApartment(_tmpId,_tmpAmenities,_tmpDescription,_tmpType,_tmpSpace,_tmpDeposit,_tmpPrice,_tmpCat,_tmpAddress,_tmpUrl,_tmpBedrooms,_tmpBaths,_tmpName,_tmpAvailable,_tmpUser,_tmpDog,_tmpActive,_tmpDeleted,_tmpRented,_tmpExpired,_tmpCurrency,_tmpDepositPet,_tmpPreviousHighestDeposit,_tmpDepositHighest,_tmpApartmentPictures,_tmpPriceHighest,_tmpPreviousHighestPrice,_tmpIsFavorite,_tmpProvider,_tmpProviderType,_tmpExternalKey,_tmpActionType,_tmpExternalUrl,_tmpMls,_tmpListedAt,_tmpCompany,_tmpListingStatus,_tmpExpireAt,_tmpInProgress);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if building one of the rows throws, and in that case the
          // Single signals the error instead of a partial list.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the zero-argument pooled query once this callable is collected, after which the
        // Single can no longer run it.
        _statement.release();
      }
    });
  }
}
