/*
 * Persists the signed-in user's profile with Room and serves it both as a one-off read and as
 * LiveData. The constructor builds insert, delete and update adapters plus a shared delete-all
 * statement, and each public write wraps its adapter in one transaction. Both reads run the same
 * SELECT with LIMIT 1 and map the row the same way: boxed numbers through isNull checks, verified
 * through 1, 0 or NULL, and the roles, thumbs and provider columns back through the same converter
 * instances the writes used. The LiveData form registers a table observer on its first compute, so
 * any later write through this class recomputes and re-emits the profile.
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

import com.lanvinix.android.data.local.db.converter.BaseConverter;
import com.lanvinix.android.data.local.db.converter.ProfileConverter;
import com.lanvinix.android.model.api.general.UserImageThumbs;
import com.lanvinix.android.model.api.profile.Profile;
import com.lanvinix.android.model.api.profile.ProfileProvider;

import java.util.List;
import java.util.Set;

/**
 * Room DAO for the Profile table, which holds the signed-in user. The token property is stored in
 * the authToken column; roles go through BaseConverter as a ";"-joined string, the picture thumbs
 * and OAuth providers through ProfileConverter as JSON.
 */
@SuppressWarnings("unchecked")
public class ProfileDao_Impl implements ProfileDao {
  /**
   * Database behind all the adapters, the shared statement and both reads.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfProfile;

  /**
   * Converter for the roles list, shared by inserts, updates and both reads so the stored text
   * round-trips through one instance.
   */
  private final BaseConverter __baseConverter = new BaseConverter();

  /**
   * Converter for the picture thumbs and OAuth provider columns, used the same way on write and on
   * read.
   */
  private final ProfileConverter __profileConverter = new ProfileConverter();

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfProfile;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfProfile;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ProfileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The insert and update adapters bind the same thirteen fields in the same order, so a column
    // added to one query must be added to both bind methods at matching positions.
    this.__insertionAdapterOfProfile = new EntityInsertionAdapter<Profile>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 13 follow this column list; a profile with a stored id replaces it.
        return "INSERT OR REPLACE INTO `Profile`(`id`,`authToken`,`nameFirst`,`nameLast`,`phone`,`phoneCountryCode`,`birthday`,`roles`,`username`,`bio`,`verified`,`profilePictureThumbs`,`oauthProviders`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Profile value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getToken() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getToken());
        }
        if (value.getNameFirst() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNameFirst());
        }
        if (value.getNameLast() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNameLast());
        }
        // phone is a boxed number bound as a long, not as text; the country code is stored
        // separately as text in parameter 6.
        if (value.getPhone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getPhone());
        }
        if (value.getPhoneCountryCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPhoneCountryCode());
        }
        if (value.getBirthday() == null) {
          stmt.bindNull(7);
        } else {
          // birthday is bound as a raw long, exactly as the Profile holds it, with no conversion
          // here.
          stmt.bindLong(7, value.getBirthday());
        }
        final String _tmp;
        // Whatever text the converter returns for the roles list is stored; a null result binds
        // NULL.
        _tmp = __baseConverter.fromListOfString(value.getRoles());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        if (value.getUsername() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUsername());
        }
        if (value.getBio() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBio());
        }
        final Integer _tmp_1;
        if (value.getVerified() == null) {
          _tmp_1 = null;
        } else {
          // verified becomes 1 or 0 and null stays NULL, so all three states survive the round
          // trip to the reads below.
          _tmp_1 = value.getVerified() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_1);
        }
        final String _tmp_2;
        // Thumbs and providers go to separate columns, 12 and 13, each through its own converter
        // method.
        _tmp_2 = __profileConverter.fromThumbsToString(value.getProfilePictureThumbs());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_2);
        }
        final String _tmp_3;
        // The provider list becomes text in parameter 13; a null converter result binds NULL.
        _tmp_3 = __profileConverter.fromProfileProvidersToString(value.getOauthProviders());
        if (_tmp_3 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_3);
        }
      }
    };
    this.__deletionAdapterOfProfile = new EntityDeletionOrUpdateAdapter<Profile>(__db) {
      @Override
      public String createQuery() {
        // A profile is removed by id only; the token and other fields of the passed object are not
        // compared.
        return "DELETE FROM `Profile` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Profile value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfProfile = new EntityDeletionOrUpdateAdapter<Profile>(__db) {
      @Override
      public String createQuery() {
        // Writes all thirteen columns from the passed object, so an update with a field left null
        // clears that column instead of keeping the stored value.
        return "UPDATE OR REPLACE `Profile` SET `id` = ?,`authToken` = ?,`nameFirst` = ?,`nameLast` = ?,`phone` = ?,`phoneCountryCode` = ?,`birthday` = ?,`roles` = ?,`username` = ?,`bio` = ?,`verified` = ?,`profilePictureThumbs` = ?,`oauthProviders` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Profile value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getToken() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getToken());
        }
        if (value.getNameFirst() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNameFirst());
        }
        if (value.getNameLast() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNameLast());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getPhone());
        }
        if (value.getPhoneCountryCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPhoneCountryCode());
        }
        if (value.getBirthday() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getBirthday());
        }
        final String _tmp;
        _tmp = __baseConverter.fromListOfString(value.getRoles());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        if (value.getUsername() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUsername());
        }
        if (value.getBio() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBio());
        }
        final Integer _tmp_1;
        if (value.getVerified() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getVerified() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __profileConverter.fromThumbsToString(value.getProfilePictureThumbs());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __profileConverter.fromProfileProvidersToString(value.getOauthProviders());
        if (_tmp_3 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_3);
        }
        // Parameter 14 is the WHERE id, the same id as in the SET list; a null id matches no row.
        if (value.getId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Profile";
        return _query;
      }
    };
  }

  @Override
  public void insertOrReplace(Profile... profiles) {
    __db.beginTransaction();
    try {
      // All profiles in the array are written in one transaction; any failure rolls back every one
      // of them.
      __insertionAdapterOfProfile.insert(profiles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrReplace(Profile profile) {
    __db.beginTransaction();
    try {
      // A single profile whose id is already stored replaces that row in full, token included.
      __insertionAdapterOfProfile.insert(profile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Profile... profiles) {
    __db.beginTransaction();
    try {
      // Each profile is deleted by id inside the one transaction; an id that is not stored deletes
      // nothing.
      __deletionAdapterOfProfile.handleMultiple(profiles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Profile profile) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfProfile.handle(profile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(Profile profile) {
    __db.beginTransaction();
    try {
      // Only changes a stored row with the same id; unlike insertOrReplace, it does not add a
      // profile that is not yet stored.
      __updateAdapterOfProfile.handle(profile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Empties the table; the shared DELETE is released in the finally so the next call can reuse
    // it, and any LiveData from getCurrentProfileAsync then recomputes to null.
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
  public Profile getCurrentProfile() {
    // There is no ORDER BY, so if more than one profile row is stored, SQLite decides which one
    // comes back.
    final String _sql = "SELECT * FROM Profile LIMIT 1";
    // The query has no bind arguments, but the pooled query is still released in the finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are found by name; a renamed or missing column throws here instead of reading a
      // wrong field.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAuthToken = _cursor.getColumnIndexOrThrow("authToken");
      final int _cursorIndexOfNameFirst = _cursor.getColumnIndexOrThrow("nameFirst");
      final int _cursorIndexOfNameLast = _cursor.getColumnIndexOrThrow("nameLast");
      final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
      final int _cursorIndexOfPhoneCountryCode = _cursor.getColumnIndexOrThrow("phoneCountryCode");
      final int _cursorIndexOfBirthday = _cursor.getColumnIndexOrThrow("birthday");
      final int _cursorIndexOfRoles = _cursor.getColumnIndexOrThrow("roles");
      final int _cursorIndexOfUsername = _cursor.getColumnIndexOrThrow("username");
      final int _cursorIndexOfBio = _cursor.getColumnIndexOrThrow("bio");
      final int _cursorIndexOfVerified = _cursor.getColumnIndexOrThrow("verified");
      final int _cursorIndexOfProfilePictureThumbs = _cursor.getColumnIndexOrThrow("profilePictureThumbs");
      final int _cursorIndexOfOauthProviders = _cursor.getColumnIndexOrThrow("oauthProviders");
      final Profile _result;
      // An empty table gives null.
      if(_cursor.moveToFirst()) {
        final Long _tmpId;
        // isNull guards each boxed number, since getLong would read NULL as 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpToken;
        // The authToken column is read into the token variable, the reverse of the bind that
        // writes getToken() there.
        _tmpToken = _cursor.getString(_cursorIndexOfAuthToken);
        final String _tmpNameFirst;
        _tmpNameFirst = _cursor.getString(_cursorIndexOfNameFirst);
        final String _tmpNameLast;
        _tmpNameLast = _cursor.getString(_cursorIndexOfNameLast);
        final Long _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getLong(_cursorIndexOfPhone);
        }
        final String _tmpPhoneCountryCode;
        // Text columns need no isNull check, because getString returns null for NULL.
        _tmpPhoneCountryCode = _cursor.getString(_cursorIndexOfPhoneCountryCode);
        final Long _tmpBirthday;
        if (_cursor.isNull(_cursorIndexOfBirthday)) {
          _tmpBirthday = null;
        } else {
          _tmpBirthday = _cursor.getLong(_cursorIndexOfBirthday);
        }
        final List<String> _tmpRoles;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfRoles);
        // The stored roles text goes back through the same converter that wrote it.
        _tmpRoles = __baseConverter.fromStringToStringList(_tmp);
        final String _tmpUsername;
        _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        final String _tmpBio;
        _tmpBio = _cursor.getString(_cursorIndexOfBio);
        final Boolean _tmpVerified;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfVerified)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfVerified);
        }
        if (_tmp_1 == null) {
          _tmpVerified = null;
        } else {
          // Nonzero reads as true, 0 as false, and NULL as null.
          _tmpVerified = _tmp_1 != 0;
        }
        final UserImageThumbs _tmpProfilePictureThumbs;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfProfilePictureThumbs);
        // Thumbs are rebuilt from the stored text by the same converter instance that wrote them.
        _tmpProfilePictureThumbs = __profileConverter.fromStringToThumbs(_tmp_2);
        final List<ProfileProvider> _tmpOauthProviders;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfOauthProviders);
        _tmpOauthProviders = __profileConverter.fromStringToProfileProviders(_tmp_3);
        // The arguments follow the table's column order, with the authToken column passed in as
        // the token.
        _result = new Profile(_tmpId,_tmpToken,_tmpNameFirst,_tmpNameLast,_tmpPhone,_tmpPhoneCountryCode,_tmpBirthday,_tmpRoles,_tmpUsername,_tmpBio,_tmpVerified,_tmpProfilePictureThumbs,_tmpOauthProviders);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed first, then the query is returned to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<Profile> getCurrentProfileAsync() {
    // Same query as getCurrentProfile, but it runs on every recompute instead of once.
    final String _sql = "SELECT * FROM Profile LIMIT 1";
    // Every recompute reuses this statement, which is released in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // compute runs when the LiveData is active and its value is stale; what it returns is posted
    // to the observers.
    return new ComputableLiveData<Profile>() {
      // Kept in a field because the tracker holds observers only weakly; this reference keeps the
      // observer alive as long as the LiveData.
      private InvalidationTracker.Observer _observer;

      @Override
      protected Profile compute() {
        // Any write to Profile (sign-in, edit, logout) recomputes the value.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("Profile") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // invalidate marks the value stale and recomputes it while the LiveData has active
              // observers.
              invalidate();
            }
          };
          // Registered once, on the first compute, so no observer is added until the LiveData is
          // first computed.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column indexes are looked up again on each recompute, because each run gets a new
          // cursor.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfAuthToken = _cursor.getColumnIndexOrThrow("authToken");
          final int _cursorIndexOfNameFirst = _cursor.getColumnIndexOrThrow("nameFirst");
          final int _cursorIndexOfNameLast = _cursor.getColumnIndexOrThrow("nameLast");
          final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
          final int _cursorIndexOfPhoneCountryCode = _cursor.getColumnIndexOrThrow("phoneCountryCode");
          final int _cursorIndexOfBirthday = _cursor.getColumnIndexOrThrow("birthday");
          final int _cursorIndexOfRoles = _cursor.getColumnIndexOrThrow("roles");
          final int _cursorIndexOfUsername = _cursor.getColumnIndexOrThrow("username");
          final int _cursorIndexOfBio = _cursor.getColumnIndexOrThrow("bio");
          final int _cursorIndexOfVerified = _cursor.getColumnIndexOrThrow("verified");
          final int _cursorIndexOfProfilePictureThumbs = _cursor.getColumnIndexOrThrow("profilePictureThumbs");
          final int _cursorIndexOfOauthProviders = _cursor.getColumnIndexOrThrow("oauthProviders");
          final Profile _result;
          // An empty table gives null, which the LiveData then holds as its value.
          if(_cursor.moveToFirst()) {
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpToken;
            _tmpToken = _cursor.getString(_cursorIndexOfAuthToken);
            final String _tmpNameFirst;
            _tmpNameFirst = _cursor.getString(_cursorIndexOfNameFirst);
            final String _tmpNameLast;
            _tmpNameLast = _cursor.getString(_cursorIndexOfNameLast);
            final Long _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getLong(_cursorIndexOfPhone);
            }
            final String _tmpPhoneCountryCode;
            _tmpPhoneCountryCode = _cursor.getString(_cursorIndexOfPhoneCountryCode);
            final Long _tmpBirthday;
            if (_cursor.isNull(_cursorIndexOfBirthday)) {
              _tmpBirthday = null;
            } else {
              _tmpBirthday = _cursor.getLong(_cursorIndexOfBirthday);
            }
            final List<String> _tmpRoles;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfRoles);
            _tmpRoles = __baseConverter.fromStringToStringList(_tmp);
            final String _tmpUsername;
            _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            final String _tmpBio;
            _tmpBio = _cursor.getString(_cursorIndexOfBio);
            final Boolean _tmpVerified;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfVerified)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfVerified);
            }
            if (_tmp_1 == null) {
              _tmpVerified = null;
            } else {
              _tmpVerified = _tmp_1 != 0;
            }
            final UserImageThumbs _tmpProfilePictureThumbs;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfProfilePictureThumbs);
            _tmpProfilePictureThumbs = __profileConverter.fromStringToThumbs(_tmp_2);
            final List<ProfileProvider> _tmpOauthProviders;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfOauthProviders);
            _tmpOauthProviders = __profileConverter.fromStringToProfileProviders(_tmp_3);
            _result = new Profile(_tmpId,_tmpToken,_tmpNameFirst,_tmpNameLast,_tmpPhone,_tmpPhoneCountryCode,_tmpBirthday,_tmpRoles,_tmpUsername,_tmpBio,_tmpVerified,_tmpProfilePictureThumbs,_tmpOauthProviders);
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
        // finalize runs when the garbage collector reclaims this ComputableLiveData, and only then
        // is the pooled query returned.
        _statement.release();
      }
    }.getLiveData();
  }
}
