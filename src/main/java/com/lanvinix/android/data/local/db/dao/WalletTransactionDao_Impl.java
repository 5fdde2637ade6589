/*
 * Maps WalletTransaction objects to and from rows of the WalletTransaction table through Room. The
 * constructor builds the insert, delete and update adapters and a shared delete-everything
 * statement once. Each write method wraps its adapter call in a database transaction. The two
 * queries rebuild objects from cursor rows by column name and share the same three converters for
 * currency, status and source. getAllTransactions hands out a paging factory with the newest rows
 * first, and getPendingTransactions returns a Flowable that re-runs its query whenever the table
 * changes.
 */
package com.lanvinix.android.data.local.db.dao;

import android.arch.paging.DataSource;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.arch.persistence.room.paging.LimitOffsetDataSource;
import android.database.Cursor;

import com.lanvinix.android.data.local.db.converter.CryptoCurrencyConverter;
import com.lanvinix.android.data.local.db.converter.TransactionSourceConverter;
import com.lanvinix.android.data.local.db.converter.TransactionStatusConverter;
import com.lanvinix.android.model.api.wallet.CryptoCurrency;
import com.lanvinix.android.model.api.wallet.TransactionSource;
import com.lanvinix.android.model.api.wallet.TransactionStatus;
import com.lanvinix.android.model.api.wallet.WalletTransaction;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The adapter and statement fields are declared with raw types, so the typed calls made on them
 * would otherwise raise unchecked warnings.
 */
@SuppressWarnings("unchecked")
public class WalletTransactionDao_Impl implements WalletTransactionDao {
  /**
   * Every statement, query and transaction below runs against this database, and the paging and
   * Flowable reads also take their change notifications from it.
   */
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR REPLACE, so a new row that clashes with an existing one on a unique constraint
   * overwrites that row instead of failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfWalletTransaction;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfWalletTransaction;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfWalletTransaction;

  /**
   * Compiled once and reused; callers must acquire it and release it again, as deleteAll does.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * These converter instances are shared by the write binding and the cursor reading, so a value
   * stored through toString must come back unchanged through fromString.
   */
  private final CryptoCurrencyConverter __cryptoCurrencyConverter = new CryptoCurrencyConverter();

  private final TransactionStatusConverter __transactionStatusConverter = new TransactionStatusConverter();

  private final TransactionSourceConverter __transactionSourceConverter = new TransactionSourceConverter();

  public WalletTransactionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWalletTransaction = new EntityInsertionAdapter<WalletTransaction>(__db) {
      @Override
      public String createQuery() {
        // The bind method below fills placeholders 1 to 14 in exactly this column order, so adding
        // or moving a column means changing both together.
        return "INSERT OR REPLACE INTO `WalletTransaction`(`uuid`,`type`,`description`,`gas`,`gasPrice`,`to`,`input`,`tx`,`createdAt`,`updatedAt`,`amount`,`currency`,`status`,`source`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WalletTransaction value) {
        // Each nullable field is bound as SQL NULL when absent rather than skipped, because every
        // placeholder must receive a value before the statement runs.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getGas() == null) {
          stmt.bindNull(4);
        } else {
          // getGas is checked for null first because binding it as a long unboxes it, and a null
          // would throw.
          stmt.bindLong(4, value.getGas());
        }
        if (value.getGasPrice() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getGasPrice());
        }
        if (value.getTo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTo());
        }
        if (value.getInput() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getInput());
        }
        if (value.getTx() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTx());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getUpdatedAt());
        }
        if (value.getAmount() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAmount());
        }
        // The currency is turned into text by the converter; a null result is stored as NULL, and
        // reads pass that NULL back through fromString.
        final String _tmp;
        _tmp = __cryptoCurrencyConverter.toString(value.getCurrency());
        if (_tmp == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __transactionStatusConverter.toString(value.getStatus());
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __transactionSourceConverter.toString(value.getSource());
        if (_tmp_2 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_2);
        }
      }
    };
    // Only the uuid identifies the row to delete, and every other field of the passed object is
    // ignored.
    this.__deletionAdapterOfWalletTransaction = new EntityDeletionOrUpdateAdapter<WalletTransaction>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `WalletTransaction` WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WalletTransaction value) {
        // A null uuid binds NULL, and in SQL `uuid = NULL` is never true, so such an object
        // deletes nothing.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
      }
    };
    this.__updateAdapterOfWalletTransaction = new EntityDeletionOrUpdateAdapter<WalletTransaction>(__db) {
      @Override
      public String createQuery() {
        // The row is found by its current uuid in the WHERE clause, and uuid is also rewritten in
        // SET from the same value, so it stays unchanged while the other thirteen columns are
        // overwritten.
        return "UPDATE OR REPLACE `WalletTransaction` SET `uuid` = ?,`type` = ?,`description` = ?,`gas` = ?,`gasPrice` = ?,`to` = ?,`input` = ?,`tx` = ?,`createdAt` = ?,`updatedAt` = ?,`amount` = ?,`currency` = ?,`status` = ?,`source` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WalletTransaction value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getGas() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getGas());
        }
        if (value.getGasPrice() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getGasPrice());
        }
        if (value.getTo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTo());
        }
        if (value.getInput() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getInput());
        }
        if (value.getTx() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTx());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getUpdatedAt());
        }
        if (value.getAmount() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAmount());
        }
        final String _tmp;
        _tmp = __cryptoCurrencyConverter.toString(value.getCurrency());
        if (_tmp == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __transactionStatusConverter.toString(value.getStatus());
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __transactionSourceConverter.toString(value.getSource());
        if (_tmp_2 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_2);
        }
        // Placeholder 15 feeds the WHERE clause with the same uuid bound at position 1.
        if (value.getUuid() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUuid());
        }
      }
    };
    // Has no placeholders, so acquire and release are the only preparation needed before each run.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM WalletTransaction";
        return _query;
      }
    };
  }

  @Override
  public void insertOrReplace(WalletTransaction... walletTransactions) {
    // The transaction commits only if setTransactionSuccessful is reached. If the adapter throws,
    // endTransaction rolls back, so no object from a failed batch is kept.
    __db.beginTransaction();
    try {
      // Every object in the array is written inside this one transaction; an empty array commits
      // nothing.
      __insertionAdapterOfWalletTransaction.insert(walletTransactions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrReplace(WalletTransaction walletTransactions) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfWalletTransaction.insert(walletTransactions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(WalletTransaction... walletTransactions) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the uuid-keyed DELETE once per object within the surrounding
      // transaction.
      __deletionAdapterOfWalletTransaction.handleMultiple(walletTransactions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(WalletTransaction walletTransactions) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfWalletTransaction.handle(walletTransactions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(WalletTransaction walletTransactions) {
    __db.beginTransaction();
    try {
      // An object whose uuid matches no row updates nothing, and the method still commits without
      // error.
      __updateAdapterOfWalletTransaction.handle(walletTransactions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction opens and released in finally after it
    // closes, so it goes back to the shared pool even when the delete throws.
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
  public DataSource.Factory<Integer, WalletTransaction> getAllTransactions() {
    // In SQLite NULL sorts below every number, so with DESC any rows with a null createdAt come
    // last.
    final String _sql = "SELECT * FROM WalletTransaction ORDER BY createdAt DESC";
    // Zero bind arguments, because the query has no placeholders. The one statement is captured by
    // every data source the factory creates.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, WalletTransaction>() {
      @Override
      public LimitOffsetDataSource<WalletTransaction> create() {
        // LimitOffsetDataSource pages this query with LIMIT and OFFSET. The table name lets it
        // learn of changes to WalletTransaction so the list can load fresh data.
        return new LimitOffsetDataSource<WalletTransaction>(__db, _statement, false, "WalletTransaction") {
          @Override
          protected List<WalletTransaction> convertRows(Cursor cursor) {
            // Column positions are looked up by name once per page, so the result does not depend
            // on the column order of SELECT *. A missing column throws instead of reading the
            // wrong field.
            final int _cursorIndexOfUuid = cursor.getColumnIndexOrThrow("uuid");
            final int _cursorIndexOfType = cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfDescription = cursor.getColumnIndexOrThrow("description");
            final int _cursorIndexOfGas = cursor.getColumnIndexOrThrow("gas");
            final int _cursorIndexOfGasPrice = cursor.getColumnIndexOrThrow("gasPrice");
            final int _cursorIndexOfTo = cursor.getColumnIndexOrThrow("to");
            final int _cursorIndexOfInput = cursor.getColumnIndexOrThrow("input");
            final int _cursorIndexOfTx = cursor.getColumnIndexOrThrow("tx");
            final int _cursorIndexOfCreatedAt = cursor.getColumnIndexOrThrow("createdAt");
            final int _cursorIndexOfUpdatedAt = cursor.getColumnIndexOrThrow("updatedAt");
            final int _cursorIndexOfAmount = cursor.getColumnIndexOrThrow("amount");
            final int _cursorIndexOfCurrency = cursor.getColumnIndexOrThrow("currency");
            final int _cursorIndexOfStatus = cursor.getColumnIndexOrThrow("status");
            final int _cursorIndexOfSource = cursor.getColumnIndexOrThrow("source");
            // Sized from the cursor's row count, since the loop adds exactly one item per row.
            final List<WalletTransaction> _result = new ArrayList<WalletTransaction>(cursor.getCount());
            while(cursor.moveToNext()) {
              final WalletTransaction _item;
              final String _tmpUuid;
              // getString returns null for a NULL text column, so text fields need no separate
              // null check.
              _tmpUuid = cursor.getString(_cursorIndexOfUuid);
              final String _tmpType;
              _tmpType = cursor.getString(_cursorIndexOfType);
              final String _tmpDescription;
              _tmpDescription = cursor.getString(_cursorIndexOfDescription);
              final Long _tmpGas;
              // isNull is checked first because getLong returns 0 for NULL. This keeps a stored
              // NULL gas as null rather than turning it into 0.
              if (cursor.isNull(_cursorIndexOfGas)) {
                _tmpGas = null;
              } else {
                _tmpGas = cursor.getLong(_cursorIndexOfGas);
              }
              final Long _tmpGasPrice;
              if (cursor.isNull(_cursorIndexOfGasPrice)) {
                _tmpGasPrice = null;
              } else {
                _tmpGasPrice = cursor.getLong(_cursorIndexOfGasPrice);
              }
              final String _tmpTo;
              _tmpTo = cursor.getString(_cursorIndexOfTo);
              final String _tmpInput;
              _tmpInput = cursor.getString(_cursorIndexOfInput);
              final String _tmpTx;
              _tmpTx = cursor.getString(_cursorIndexOfTx);
              final Long _tmpCreatedAt;
              if (cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmpCreatedAt = null;
              } else {
                _tmpCreatedAt = cursor.getLong(_cursorIndexOfCreatedAt);
              }
              final Long _tmpUpdatedAt;
              if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmpUpdatedAt = null;
              } else {
                _tmpUpdatedAt = cursor.getLong(_cursorIndexOfUpdatedAt);
              }
              final String _tmpAmount;
              _tmpAmount = cursor.getString(_cursorIndexOfAmount);
              final CryptoCurrency _tmpCurrency;
              final String _tmp;
              _tmp = cursor.getString(_cursorIndexOfCurrency);
              // fromString receives null when the column is NULL, which is the value stored when
              // toString returned null on insert.
              _tmpCurrency = __cryptoCurrencyConverter.fromString(_tmp);
              final TransactionStatus _tmpStatus;
              final String _tmp_1;
              _tmp_1 = cursor.getString(_cursorIndexOfStatus);
              _tmpStatus = __transactionStatusConverter.fromString(_tmp_1);
              final TransactionSource _tmpSource;
              final String _tmp_2;
              _tmp_2 = cursor.getString(_cursorIndexOfSource);
              _tmpSource = __transactionSourceConverter.fromString(_tmp_2);
              // The constructor arguments follow the same fourteen-column order used by the insert
              // statement.
              _item = new WalletTransaction(_tmpUuid,_tmpType,_tmpDescription,_tmpGas,_tmpGasPrice,_tmpTo,_tmpInput,_tmpTx,_tmpCreatedAt,_tmpUpdatedAt,_tmpAmount,_tmpCurrency,_tmpStatus,_tmpSource);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  @Override
  public Flowable<List<WalletTransaction>> getPendingTransactions() {
    // SQLite's LIKE is case-insensitive for ASCII, so with no wildcard this matches a status
    // stored as PENDING in any letter case, for example "pending" or "Pending".
    final String _sql = "SELECT * FROM WalletTransaction WHERE status like 'PENDING'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createFlowable calls the callable on subscription and again each time the WalletTransaction
    // table is invalidated. Every emission is the full list of matching rows.
    return RxRoom.createFlowable(__db, new String[]{"WalletTransaction"}, new Callable<List<WalletTransaction>>() {
      @Override
      public List<WalletTransaction> call() throws Exception {
        // The cursor is opened fresh on each call and closed in finally, even when mapping a row
        // throws.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfGas = _cursor.getColumnIndexOrThrow("gas");
          final int _cursorIndexOfGasPrice = _cursor.getColumnIndexOrThrow("gasPrice");
          final int _cursorIndexOfTo = _cursor.getColumnIndexOrThrow("to");
          final int _cursorIndexOfInput = _cursor.getColumnIndexOrThrow("input");
          final int _cursorIndexOfTx = _cursor.getColumnIndexOrThrow("tx");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
          final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
          final int _cursorIndexOfCurrency = _cursor.getColumnIndexOrThrow("currency");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfSource = _cursor.getColumnIndexOrThrow("source");
          // An empty table or no pending rows yields an empty list, not null, so subscribers
          // always receive a list.
          final List<WalletTransaction> _result = new ArrayList<WalletTransaction>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WalletTransaction _item;
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final Long _tmpGas;
            if (_cursor.isNull(_cursorIndexOfGas)) {
              _tmpGas = null;
            } else {
              _tmpGas = _cursor.getLong(_cursorIndexOfGas);
            }
            final Long _tmpGasPrice;
            if (_cursor.isNull(_cursorIndexOfGasPrice)) {
              _tmpGasPrice = null;
            } else {
              _tmpGasPrice = _cursor.getLong(_cursorIndexOfGasPrice);
            }
            final String _tmpTo;
            _tmpTo = _cursor.getString(_cursorIndexOfTo);
            final String _tmpInput;
            _tmpInput = _cursor.getString(_cursorIndexOfInput);
            final String _tmpTx;
            _tmpTx = _cursor.getString(_cursorIndexOfTx);
            final Long _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            final Long _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            final String _tmpAmount;
            _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
            final CryptoCurrency _tmpCurrency;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfCurrency);
            _tmpCurrency = __cryptoCurrencyConverter.fromString(_tmp);
            final TransactionStatus _tmpStatus;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
            _tmpStatus = __transactionStatusConverter.fromString(_tmp_1);
            final TransactionSource _tmpSource;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfSource);
            _tmpSource = __transactionSourceConverter.fromString(_tmp_2);
            _item = new WalletTransaction(_tmpUuid,_tmpType,_tmpDescription,_tmpGas,_tmpGasPrice,_tmpTo,_tmpInput,_tmpTx,_tmpCreatedAt,_tmpUpdatedAt,_tmpAmount,_tmpCurrency,_tmpStatus,_tmpSource);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query statement is reused by every re-run of the callable, so it is released only when
      // the callable itself is finalized, not after any one call.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
