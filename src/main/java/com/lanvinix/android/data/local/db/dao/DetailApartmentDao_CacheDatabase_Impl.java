/*
 * Stores DetailApartment objects as rows of the DetailApartment table in a Room database and reads
 * them back. Writes go through three entity adapters and two shared prepared statements, all built
 * once in the constructor and reused on every call. Each write method wraps its work in its own
 * transaction, so any exception rolls back everything that call did. Nested objects, lists and
 * enums become strings through the converter fields on the way in and are parsed by the same
 * converters on the way out, while Boolean fields travel as 1, 0 or NULL. Reads turn each row into
 * a new DetailApartment through its 39-argument constructor and return it as an RxJava Single or
 * as LiveData that re-queries whenever the table changes.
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
 * Implements DetailApartmentDao on top of one RoomDatabase. The unchecked warning is suppressed
 * because the adapter fields are declared with raw types while the instances assigned to them are
 * typed for DetailApartment. Every adapter, shared statement and converter is a field of this
 * instance, so they are reused for every call rather than rebuilt per operation.
 */
@SuppressWarnings("unchecked")
public class DetailApartmentDao_CacheDatabase_Impl implements DetailApartmentDao {
  /**
   * Database that every statement runs against. Each write method opens its transaction on it, and
   * each read method queries it through a cursor. getLiveData also registers its table observer on
   * this database's invalidation tracker.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole rows with INSERT OR REPLACE. Inserting a DetailApartment whose row would break a
   * uniqueness rule, such as an existing id, replaces that row instead of throwing, so both
   * insertOrReplace overloads double as upserts.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDetailApartment;

  /**
   * Deletes rows matched by id alone. Every other field of the object passed in is ignored, so a
   * stale or partly filled copy still removes the row as long as its id is right.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfDetailApartment;

  /**
   * Rewrites all 39 columns of the row whose id matches the object's id. Columns are overwritten
   * with the object's values, so a null field in the object stores NULL rather than keeping the
   * old value.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfDetailApartment;

  /**
   * Reused statement for updateApartmentListingStatus. Each call acquires it, binds it, runs it
   * and then releases it in a finally block, so the next call can take it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateApartmentListingStatus;

  /**
   * Reused statement for deleteInProgressApartments. It has no parameters, so each call only
   * acquires it, executes it and releases it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteInProgressApartments;

  /**
   * Turns the amenity list into one string column and back. Every converter field is used in both
   * directions: its string output on write is exactly what it must parse on read, so changing its
   * format breaks rows that are already stored.
   */
  private final AmenityListConverter __amenityListConverter = new AmenityListConverter();

  /**
   * Converts the Address object for the address column. The write side calls fromAddressToString
   * and the read side calls fromStringToAddress.
   */
  private final AddressConverter __addressConverter = new AddressConverter();

  /**
   * Converts the User object for the user column. The write side calls fromUserToString and the
   * read side calls fromStringtoUser.
   */
  private final UserConverter __userConverter = new UserConverter();

  /**
   * Converts the picture list for the apartmentPictures column. The write side calls
   * fromThumbsToString and the read side calls fromStringToThumbs.
   */
  private final ApartmentPicturesItemConverter __apartmentPicturesItemConverter = new ApartmentPicturesItemConverter();

  /**
   * Converts the ApartmentProvider value for the provider column.
   */
  private final ApartmentProviderConverter __apartmentProviderConverter = new ApartmentProviderConverter();

  /**
   * Converts the ApartmentProviderType value for the providerType column.
   */
  private final ApartmentProviderTypeConverter __apartmentProviderTypeConverter = new ApartmentProviderTypeConverter();

  /**
   * Converts the ActionType value for the actionType column.
   */
  private final ActionTypeConverter __actionTypeConverter = new ActionTypeConverter();

  /**
   * Converts the Mls object for the mls column.
   */
  private final MlsConverter __mlsConverter = new MlsConverter();

  /**
   * Converts the Company object for the company column. The write side calls fromCompany and the
   * read side calls fromString.
   */
  private final CompanyConverter __companyConverter = new CompanyConverter();

  /**
   * Converts the listing status. updateApartmentListingStatus goes through this same instance, so
   * a status written by that single-column update is stored in the same string form as one written
   * by a whole-row insert or update.
   */
  private final ApartmentListingStatusConverter __apartmentListingStatusConverter = new ApartmentListingStatusConverter();

  /**
   * Only builds the adapter and statement objects; no SQL runs here. Each createQuery supplies the
   * SQL text its statement is compiled from, and each bind fills that statement's placeholders
   * from one DetailApartment.
   */
  public DetailApartmentDao_CacheDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds a DetailApartment into the 39 placeholders of the insert statement. Placeholder N
    // always takes the Nth column in the column list.
    this.__insertionAdapterOfDetailApartment = new EntityInsertionAdapter<DetailApartment>(__db) {
      @Override
      public String createQuery() {
        // The order of the column list fixes every bind index below: id is 1, amenities is 2, and
        // so on up to inProgress at 39. Adding or moving a column means changing this list, the
        // number of question marks, the bind method, the update statement and its bind, and the
        // three cursor readers together.
        return "INSERT OR REPLACE INTO `DetailApartment`(`id`,`amenities`,`description`,`type`,`space`,`deposit`,`price`,`cat`,`address`,`url`,`bedrooms`,`baths`,`name`,`available`,`user`,`dog`,`active`,`deleted`,`rented`,`expired`,`currency`,`depositPet`,`previousHighestDeposit`,`depositHighest`,`apartmentPictures`,`priceHighest`,`previousHighestPrice`,`isFavorited`,`provider`,`providerType`,`externalKey`,`actionType`,`externalUrl`,`mls`,`listedAt`,`company`,`listingStatus`,`expireAt`,`inProgress`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DetailApartment value) {
        // Every nullable field is checked before binding. Passing a null Long straight to bindLong
        // would throw a NullPointerException when unboxed, so a missing id becomes SQL NULL
        // instead.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // Converter fields are called first and their result is null-checked, because a converter
        // may return null. Whatever it returns for a null list is what gets stored: either a
        // string or SQL NULL.
        final String _tmp = __amenityListConverter.toString(value.getAmenities());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        // Plain String fields go in unchanged. A null description is stored as NULL, while an
        // empty string stays an empty string.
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
        // Integer fields such as space and deposit are bound through bindLong, which widens them
        // without loss; for example, 85 is stored as the integer 85.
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
        // Price is bound with bindDouble but read back with getFloat. A value such as 1250.5
        // widens to a double and narrows back to exactly 1250.5 on read.
        if (value.getPrice() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getPrice());
        }
        // Boolean fields are kept as three states: TRUE is stored as 1, FALSE as 0 and null as
        // NULL. The temporary Integer carries the null case through to bindNull.
        final Integer _tmp_1;
        final Boolean _tmp_2 = value.getCat();
        if (_tmp_2 == null) {
          _tmp_1 = null;
        } else {_tmp_1 = _tmp_2?1:0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_1);
        }
        // The address goes through its converter. A null converter result stores NULL, just as a
        // missing plain field does.
        final String _tmp_3 = __addressConverter.fromAddressToString(value.getAddress());
        if (_tmp_3 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_3);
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
        // Baths is bound as a double but read back with getFloat, just like price, so a value such
        // as 1.5 comes back unchanged.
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
        // available is a Long, so it is bound with bindLong and read back with getLong; nothing is
        // narrowed to int.
        if (value.getAvailable() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getAvailable());
        }
        // The user is turned into a string by its converter before binding.
        final String _tmp_4 = __userConverter.fromUserToString(value.getUser());
        if (_tmp_4 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_4);
        }
        final Integer _tmp_5;
        final Boolean _tmp_6 = value.getDog();
        if (_tmp_6 == null) {
          _tmp_5 = null;
        } else {_tmp_5 = _tmp_6?1:0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_5);
        }
        // The active, deleted, rented and expired flags use the same 1, 0 or NULL encoding as cat.
        // Readers turn any nonzero stored value back into true.
        final Integer _tmp_7;
        final Boolean _tmp_8 = value.getActive();
        if (_tmp_8 == null) {
          _tmp_7 = null;
        } else {_tmp_7 = _tmp_8?1:0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_7);
        }
        final Integer _tmp_9;
        final Boolean _tmp_10 = value.getDeleted();
        if (_tmp_10 == null) {
          _tmp_9 = null;
        } else {_tmp_9 = _tmp_10?1:0;
        }
        if (_tmp_9 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_9);
        }
        final Integer _tmp_11;
        final Boolean _tmp_12 = value.getRented();
        if (_tmp_12 == null) {
          _tmp_11 = null;
        } else {_tmp_11 = _tmp_12?1:0;
        }
        if (_tmp_11 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_11);
        }
        final Integer _tmp_13;
        final Boolean _tmp_14 = value.getExpired();
        if (_tmp_14 == null) {
          _tmp_13 = null;
        } else {_tmp_13 = _tmp_14?1:0;
        }
        if (_tmp_13 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_13);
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
        // The picture list goes through its converter into a single string column.
        final String _tmp_15 = __apartmentPicturesItemConverter.fromThumbsToString(value.getApartmentPictures());
        if (_tmp_15 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_15);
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
        final Integer _tmp_16;
        // The getter is isFavorite, but the value is stored in the isFavorited column. Reads pass
        // that column back to the constructor at the same argument position.
        final Boolean _tmp_17 = value.isFavorite();
        if (_tmp_17 == null) {
          _tmp_16 = null;
        } else {_tmp_16 = _tmp_17?1:0;
        }
        if (_tmp_16 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, _tmp_16);
        }
        // The provider and provider type are stored through their converters. Both are read back
        // only through the matching fromString calls.
        final String _tmp_18 = __apartmentProviderConverter.toString(value.getProvider());
        if (_tmp_18 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_18);
        }
        final String _tmp_19 = __apartmentProviderTypeConverter.toString(value.getProviderType());
        if (_tmp_19 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmp_19);
        }
        if (value.getExternalKey() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getExternalKey());
        }
        // actionType follows the same pattern: the converter output is stored, and a null result
        // becomes NULL.
        final String _tmp_20 = __actionTypeConverter.toString(value.getActionType());
        if (_tmp_20 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, _tmp_20);
        }
        if (value.getExternalUrl() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getExternalUrl());
        }
        // The Mls value is turned into a string through its converter.
        final String _tmp_21 = __mlsConverter.toString(value.getMls());
        if (_tmp_21 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, _tmp_21);
        }
        if (value.getListedAt() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindLong(35, value.getListedAt());
        }
        // The company is written through fromCompany. Reads parse it with the same converter's
        // fromString.
        final String _tmp_22 = __companyConverter.fromCompany(value.getCompany());
        if (_tmp_22 == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, _tmp_22);
        }
        // The listing status is stored in the same string form that updateApartmentListingStatus
        // writes.
        final String _tmp_23 = __apartmentListingStatusConverter.toString(value.getListingStatus());
        if (_tmp_23 == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, _tmp_23);
        }
        if (value.getExpireAt() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindLong(38, value.getExpireAt());
        }
        // The inProgress flag is stored as 1, 0 or NULL. Only rows written with TRUE, and so
        // holding exactly 1, match the inProgress = 1 conditions used by the delete statement and
        // by getInProgressApartments.
        final Integer _tmp_24;
        final Boolean _tmp_25 = value.getInProgress();
        if (_tmp_25 == null) {
          _tmp_24 = null;
        } else {_tmp_24 = _tmp_25?1:0;
        }
        if (_tmp_24 == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindLong(39, _tmp_24);
        }
      }
    };
    // Binds only the key of the object being deleted.
    this.__deletionAdapterOfDetailApartment = new EntityDeletionOrUpdateAdapter<DetailApartment>(__db) {
      @Override
      public String createQuery() {
        // Because the condition compares with =, a null id binds NULL and id = NULL is never true
        // in SQL, so the call removes no rows and raises no error.
        return "DELETE FROM `DetailApartment` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DetailApartment value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // Binds a whole DetailApartment into the update statement. The first 39 bind indexes are the
    // same as the insert adapter's; the 40th repeats the id for the WHERE clause.
    this.__updateAdapterOfDetailApartment = new EntityDeletionOrUpdateAdapter<DetailApartment>(__db) {
      @Override
      public String createQuery() {
        // The SET list uses the same column order as the insert, so the bind code can follow the
        // same layout. With OR REPLACE, a uniqueness conflict caused by the new values replaces
        // the conflicting row instead of aborting.
        return "UPDATE OR REPLACE `DetailApartment` SET `id` = ?,`amenities` = ?,`description` = ?,`type` = ?,`space` = ?,`deposit` = ?,`price` = ?,`cat` = ?,`address` = ?,`url` = ?,`bedrooms` = ?,`baths` = ?,`name` = ?,`available` = ?,`user` = ?,`dog` = ?,`active` = ?,`deleted` = ?,`rented` = ?,`expired` = ?,`currency` = ?,`depositPet` = ?,`previousHighestDeposit` = ?,`depositHighest` = ?,`apartmentPictures` = ?,`priceHighest` = ?,`previousHighestPrice` = ?,`isFavorited` = ?,`provider` = ?,`providerType` = ?,`externalKey` = ?,`actionType` = ?,`externalUrl` = ?,`mls` = ?,`listedAt` = ?,`company` = ?,`listingStatus` = ?,`expireAt` = ?,`inProgress` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DetailApartment value) {
        // Indexes 1 to 39 are bound exactly as in the insert adapter. Any change to one bind must
        // be made in both places, or the two writes will store different forms.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        final String _tmp = __amenityListConverter.toString(value.getAmenities());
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
        // As in the insert, price is bound as a double so that it round-trips through getFloat.
        if (value.getPrice() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getPrice());
        }
        final Integer _tmp_1;
        final Boolean _tmp_2 = value.getCat();
        if (_tmp_2 == null) {
          _tmp_1 = null;
        } else {_tmp_1 = _tmp_2?1:0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_1);
        }
        final String _tmp_3 = __addressConverter.fromAddressToString(value.getAddress());
        if (_tmp_3 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_3);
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
        final String _tmp_4 = __userConverter.fromUserToString(value.getUser());
        if (_tmp_4 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_4);
        }
        final Integer _tmp_5;
        final Boolean _tmp_6 = value.getDog();
        if (_tmp_6 == null) {
          _tmp_5 = null;
        } else {_tmp_5 = _tmp_6?1:0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_5);
        }
        final Integer _tmp_7;
        // The same 1, 0 or NULL encoding as the insert is used here, so rows written by update and
        // by insert look identical to the readers.
        final Boolean _tmp_8 = value.getActive();
        if (_tmp_8 == null) {
          _tmp_7 = null;
        } else {_tmp_7 = _tmp_8?1:0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_7);
        }
        final Integer _tmp_9;
        final Boolean _tmp_10 = value.getDeleted();
        if (_tmp_10 == null) {
          _tmp_9 = null;
        } else {_tmp_9 = _tmp_10?1:0;
        }
        if (_tmp_9 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_9);
        }
        final Integer _tmp_11;
        final Boolean _tmp_12 = value.getRented();
        if (_tmp_12 == null) {
          _tmp_11 = null;
        } else {_tmp_11 = _tmp_12?1:0;
        }
        if (_tmp_11 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_11);
        }
        final Integer _tmp_13;
        final Boolean _tmp_14 = value.getExpired();
        if (_tmp_14 == null) {
          _tmp_13 = null;
        } else {_tmp_13 = _tmp_14?1:0;
        }
        if (_tmp_13 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_13);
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
        final String _tmp_15 = __apartmentPicturesItemConverter.fromThumbsToString(value.getApartmentPictures());
        if (_tmp_15 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_15);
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
        final Integer _tmp_16;
        // isFavorite is written into the isFavorited column here as well, so an update keeps the
        // column the readers expect.
        final Boolean _tmp_17 = value.isFavorite();
        if (_tmp_17 == null) {
          _tmp_16 = null;
        } else {_tmp_16 = _tmp_17?1:0;
        }
        if (_tmp_16 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, _tmp_16);
        }
        final String _tmp_18 = __apartmentProviderConverter.toString(value.getProvider());
        if (_tmp_18 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_18);
        }
        final String _tmp_19 = __apartmentProviderTypeConverter.toString(value.getProviderType());
        if (_tmp_19 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmp_19);
        }
        if (value.getExternalKey() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getExternalKey());
        }
        final String _tmp_20 = __actionTypeConverter.toString(value.getActionType());
        if (_tmp_20 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, _tmp_20);
        }
        if (value.getExternalUrl() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getExternalUrl());
        }
        final String _tmp_21 = __mlsConverter.toString(value.getMls());
        if (_tmp_21 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, _tmp_21);
        }
        if (value.getListedAt() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindLong(35, value.getListedAt());
        }
        final String _tmp_22 = __companyConverter.fromCompany(value.getCompany());
        if (_tmp_22 == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, _tmp_22);
        }
        // The status is stored in the same converter form used by the insert and by the
        // single-column status update.
        final String _tmp_23 = __apartmentListingStatusConverter.toString(value.getListingStatus());
        if (_tmp_23 == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, _tmp_23);
        }
        if (value.getExpireAt() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindLong(38, value.getExpireAt());
        }
        final Integer _tmp_24;
        final Boolean _tmp_25 = value.getInProgress();
        if (_tmp_25 == null) {
          _tmp_24 = null;
        } else {_tmp_24 = _tmp_25?1:0;
        }
        if (_tmp_24 == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindLong(39, _tmp_24);
        }
        // Index 40 is the WHERE id. The row is found by the object's own id, and the SET id at
        // index 1 writes the same value back, so the key does not change. If the id is null, no
        // row matches and nothing is updated.
        if (value.getId() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindLong(40, value.getId());
        }
      }
    };
    // Changes one column of one row; the rest of that row is left as it is.
    this.__preparedStmtOfUpdateApartmentListingStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is the converted status and parameter 2 is the row id.
        // updateApartmentListingStatus binds them in that order.
        final String _query = "UPDATE DetailApartment SET listingStatus = ? WHERE id = ?";
        return _query;
      }
    };
    // Deletes rows in bulk based on the inProgress flag.
    this.__preparedStmtOfDeleteInProgressApartments = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows holding exactly 1 are removed. Rows whose flag is 0 or NULL stay. Since the
        // binds above write only 1, 0 or NULL, this matches exactly the rows saved with inProgress
        // TRUE.
        final String _query = "DELETE FROM DetailApartment WHERE inProgress = 1";
        return _query;
      }
    };
  }

  /**
   * Inserts every given apartment in one transaction. If the third of five rows fails, the first
   * two are rolled back too. An empty array runs an empty transaction and changes nothing.
   */
  @Override
  public void insertOrReplace(final DetailApartment... apartment) {
    // The transaction is opened before the try block, so endTransaction in the finally block only
    // runs once a transaction is actually open.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDetailApartment.insert(apartment);
      // Marks the transaction for commit only after every row has been written. An exception skips
      // this line, and endTransaction then rolls back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs even when the insert throws, so the transaction is always closed and the database is
      // never left inside an open transaction.
      __db.endTransaction();
    }
  }

  /**
   * Inserts a single row using the same insert-or-replace semantics and the same transaction
   * pattern as the varargs overload.
   */
  @Override
  public void insertOrReplace(final DetailApartment apartment) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfDetailApartment.insert(apartment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes every given apartment by id in one transaction. Objects with no matching row, or with
   * a null id, are skipped without error, and a failure rolls back all the deletes in the call.
   */
  @Override
  public void delete(final DetailApartment... apartment) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfDetailApartment.handleMultiple(apartment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes one row by the object's id. The number of rows affected is not returned, so a missing
   * row looks the same to the caller as a deleted one.
   */
  @Override
  public void delete(final DetailApartment apartment) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfDetailApartment.handle(apartment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites the stored row that has the same id. If no row has that id, zero rows change and no
   * exception is thrown; the object is not inserted.
   */
  @Override
  public void update(final DetailApartment apartment) {
    __db.beginTransaction();
    try {
      __updateAdapterOfDetailApartment.handle(apartment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates only the listingStatus column of the row with apartmentId. An id that does not exist
   * changes nothing and reports nothing.
   */
  @Override
  public void updateApartmentListingStatus(final long apartmentId,
      final ApartmentListingStatus listingStatus) {
    // The shared statement is taken before the transaction starts and is handed back in the
    // finally block, whether or not the update succeeds.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateApartmentListingStatus.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // The status goes through the same converter as the whole-row writes. If the converter
      // returns null, the column is set to NULL.
      final String _tmp = __apartmentListingStatusConverter.toString(listingStatus);
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _tmp);
      }
      _argIndex = 2;
      // The id is a primitive long, so it can never be null and is bound directly.
      _stmt.bindLong(_argIndex, apartmentId);
      // Returns the number of changed rows, but the result is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after the transaction ends, so a later call on any thread can
      // reuse it once this one is done.
      __preparedStmtOfUpdateApartmentListingStatus.release(_stmt);
    }
  }

  /**
   * Removes every row flagged inProgress in one transaction. If no row is flagged, the call is a
   * no-op.
   */
  @Override
  public void deleteInProgressApartments() {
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
   * Returns a Single that looks up one apartment by id. It emits the row, or fails if there is
   * none.
   */
  @Override
  public Single<DetailApartment> getById(final long apartmentId) {
    final String _sql = "SELECT * from DetailApartment WHERE id = ?";
    // Takes a query object from Room's shared pool, sized for one bound argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once, when getById is called. Every later subscription runs the query again
    // with that same id.
    _statement.bindLong(_argIndex, apartmentId);
    // Nothing touches the database until the Single is subscribed. The query then runs on the
    // subscribing thread, and it runs again on each new subscription, so each subscriber sees the
    // current row.
    return Single.fromCallable(new Callable<DetailApartment>() {
      @Override
      public DetailApartment call() throws Exception {
        // Opens a cursor on the database. The finally block below closes it on every exit path,
        // including the thrown empty-result error.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name, so the order of the columns in SELECT * does
          // not matter. A renamed or missing column throws IllegalArgumentException before any row
          // is read.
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
          final int _cursorIndexOfIsFavorited = _cursor.getColumnIndexOrThrow("isFavorited");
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
          // Only the first row is read. With the id condition, that is the matching row; any
          // further rows would be ignored.
          if(_cursor.moveToFirst()) {
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final List<Amenity> _tmpAmenities;
            final String _tmp;
            // getString returns null for a NULL column. That null is passed to the converter,
            // which decides whether the result is null or an empty list.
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
              // NULL numeric columns are checked with isNull first, because getInt would return 0
              // for them. This keeps a missing space apart from a stored 0.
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
              // Read as a float, matching the field type, even though it was bound as a double.
              _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
            }
            final Boolean _tmpCat;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCat)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfCat);
            }
            // Any nonzero stored integer becomes true: 1 becomes true, 0 becomes false and NULL
            // becomes null. A value of 2, if one were stored, would also read as true.
            _tmpCat = _tmp_1 == null ? null : _tmp_1 != 0;
            final Address _tmpAddress;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfAddress);
            // The same converter that wrote the address parses it back here.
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
            // The user is rebuilt from the stored string with fromStringtoUser.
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
            // The picture list is parsed back by the same converter that serialized it.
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
            final Boolean _tmpIsFavorited;
            final Integer _tmp_10;
            if (_cursor.isNull(_cursorIndexOfIsFavorited)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfIsFavorited);
            }
            // isFavorited is decoded the same way as the other flags. It fills the constructor's
            // isFavorited position.
            _tmpIsFavorited = _tmp_10 == null ? null : _tmp_10 != 0;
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
            // The status string is mapped back through the listing-status converter. Both the
            // whole-row writes and updateApartmentListingStatus store the form it reads.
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
            // The arguments must follow the constructor's parameter order, which is the same order
            // as the column list of the insert. Swapping two values of the same type, such as
            // deposit and space, would compile but store them in the wrong fields.
            _result = new DetailApartment(_tmpId,_tmpAmenities,_tmpDescription,_tmpType,_tmpSpace,_tmpDeposit,_tmpPrice,_tmpCat,_tmpAddress,_tmpUrl,_tmpBedrooms,_tmpBaths,_tmpName,_tmpAvailable,_tmpUser,_tmpDog,_tmpActive,_tmpDeleted,_tmpRented,_tmpExpired,_tmpCurrency,_tmpDepositPet,_tmpPreviousHighestDeposit,_tmpDepositHighest,_tmpApartmentPictures,_tmpPriceHighest,_tmpPreviousHighestPrice,_tmpIsFavorited,_tmpProvider,_tmpProviderType,_tmpExternalKey,_tmpActionType,_tmpExternalUrl,_tmpMls,_tmpListedAt,_tmpCompany,_tmpListingStatus,_tmpExpireAt,_tmpInProgress);
          } else {
            _result = null;
          }
          // No row means _result is null here. Throwing EmptyResultSetException makes the Single
          // signal an error instead of emitting null, which RxJava does not allow as a value.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor whether a row was returned or the exception was
          // thrown.
          _cursor.close();
        }
      }

      // The pooled query is returned only when this callable is garbage-collected. Releasing it
      // after the first call would leave later subscriptions of the same Single without their
      // bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns LiveData for one apartment that refreshes whenever the DetailApartment table changes.
   * When no row exists, it emits null instead of failing.
   */
  @Override
  public LiveData<DetailApartment> getLiveData(final long apartmentId) {
    final String _sql = "SELECT * from DetailApartment WHERE id = ?";
    // As in getById, a pooled query holding the id is acquired once and reused by every compute.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, apartmentId);
    // compute runs on a background executor when the LiveData first becomes active, and again
    // after each invalidate. Each result is posted to observers.
    return new ComputableLiveData<DetailApartment>() {
      // Created on the first compute and kept in this field for as long as the LiveData object
      // exists.
      private InvalidationTracker.Observer _observer;

      @Override
      protected DetailApartment compute() {
        // The observer is registered only once, on the first compute. Without this check, every
        // recompute would add another observer and trigger duplicate refreshes.
        if (_observer == null) {
          // Watches the whole DetailApartment table, so a write to any row, even one with a
          // different id, triggers a new query for this id.
          _observer = new InvalidationTracker.Observer("DetailApartment") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Marks the current value stale and schedules compute again, which re-reads the row
              // and posts the new value.
              invalidate();
            }
          };
          // The tracker holds the observer only weakly, so registering it does not keep this
          // LiveData alive. The _observer field is the strong reference that keeps the observer
          // while the LiveData is in use.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Each compute runs the same bound query on a new cursor and closes it before returning.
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
          final int _cursorIndexOfIsFavorited = _cursor.getColumnIndexOrThrow("isFavorited");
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
          // Takes the first row, if there is one, and decodes each column exactly as getById does.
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
              // Price comes back as a float, just as in getById.
              _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
            }
            final Boolean _tmpCat;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCat)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfCat);
            }
            // Flags are decoded the same way as in getById: nonzero means true and NULL means
            // null.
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
            // The user is rebuilt through the same converter as in the other readers.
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
            // The picture list is parsed by the same converter that stored it.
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
            final Boolean _tmpIsFavorited;
            final Integer _tmp_10;
            if (_cursor.isNull(_cursorIndexOfIsFavorited)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfIsFavorited);
            }
            _tmpIsFavorited = _tmp_10 == null ? null : _tmp_10 != 0;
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
            // The status is parsed by the same converter used for every status write.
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
            // Built in the same constructor argument order as getById.
            _result = new DetailApartment(_tmpId,_tmpAmenities,_tmpDescription,_tmpType,_tmpSpace,_tmpDeposit,_tmpPrice,_tmpCat,_tmpAddress,_tmpUrl,_tmpBedrooms,_tmpBaths,_tmpName,_tmpAvailable,_tmpUser,_tmpDog,_tmpActive,_tmpDeleted,_tmpRented,_tmpExpired,_tmpCurrency,_tmpDepositPet,_tmpPreviousHighestDeposit,_tmpDepositHighest,_tmpApartmentPictures,_tmpPriceHighest,_tmpPreviousHighestPrice,_tmpIsFavorited,_tmpProvider,_tmpProviderType,_tmpExternalKey,_tmpActionType,_tmpExternalUrl,_tmpMls,_tmpListedAt,_tmpCompany,_tmpListingStatus,_tmpExpireAt,_tmpInProgress);
          } else {
            // A missing row becomes null here instead of an exception. Observers receive null and
            // must handle it, for example after the row is deleted.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on every compute, so repeated invalidations do not leak cursors.
          _cursor.close();
        }
      }

      // The pooled query is released only when this LiveData object is garbage-collected, because
      // every recompute needs the bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Returns a Single with every row flagged inProgress, decoded into a list.
   */
  @Override
  public Single<List<DetailApartment>> getInProgressApartments() {
    final String _sql = "SELECT * FROM DetailApartment WHERE inProgress = 1";
    // Acquired with zero arguments, because the condition is fixed in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // As with getById, the query runs on subscription, not when the method is called, and runs
    // again for each subscriber.
    return Single.fromCallable(new Callable<List<DetailApartment>>() {
      @Override
      public List<DetailApartment> call() throws Exception {
        // Opens a cursor over all matching rows. It is closed in the finally block below.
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
          final int _cursorIndexOfIsFavorited = _cursor.getColumnIndexOrThrow("isFavorited");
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
          // The list is sized from the row count, so adding items never has to grow it.
          final List<DetailApartment> _result = new ArrayList<DetailApartment>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row in turn. With
          // no matching rows, the loop never runs and an empty list is emitted rather than an
          // error, unlike getById.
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
            // Same flag decoding as the single-row readers.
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
            // Same user conversion as the single-row readers.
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
            // Same picture-list conversion as the single-row readers.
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
            final Boolean _tmpIsFavorited;
            final Integer _tmp_10;
            if (_cursor.isNull(_cursorIndexOfIsFavorited)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfIsFavorited);
            }
            _tmpIsFavorited = _tmp_10 == null ? null : _tmp_10 != 0;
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
            // Same status conversion as the single-row readers.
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
            // Every row here was selected with inProgress = 1, so this value decodes to true for
            // each item.
            _tmpInProgress = _tmp_17 == null ? null : _tmp_17 != 0;
            // Same constructor argument order as the single-row readers. A new DetailApartment is
            // built for each row.
            _item = new DetailApartment(_tmpId,_tmpAmenities,_tmpDescription,_tmpType,_tmpSpace,_tmpDeposit,_tmpPrice,_tmpCat,_tmpAddress,_tmpUrl,_tmpBedrooms,_tmpBaths,_tmpName,_tmpAvailable,_tmpUser,_tmpDog,_tmpActive,_tmpDeleted,_tmpRented,_tmpExpired,_tmpCurrency,_tmpDepositPet,_tmpPreviousHighestDeposit,_tmpDepositHighest,_tmpApartmentPictures,_tmpPriceHighest,_tmpPreviousHighestPrice,_tmpIsFavorited,_tmpProvider,_tmpProviderType,_tmpExternalKey,_tmpActionType,_tmpExternalUrl,_tmpMls,_tmpListedAt,_tmpCompany,_tmpListingStatus,_tmpExpireAt,_tmpInProgress);
            _result.add(_item);
          }
          // Emitted as one list in the order the cursor returns rows. The query has no ORDER BY,
          // so that order is not fixed.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled zero-argument query is returned only when this callable is garbage-collected,
      // so that repeated subscriptions can reuse it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
