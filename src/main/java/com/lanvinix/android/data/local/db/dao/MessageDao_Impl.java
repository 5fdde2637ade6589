/*
 * Stores chat messages through Room and gives the conversation screen a paged list, newest first.
 * Writes go through insert, delete and update adapters or through two shared statements, one that
 * deletes everything and one that marks a single message read, each inside its own transaction.
 * Marking many messages read builds an IN list sized to the input and compiles it for that call
 * only. getMessagesByConversationId binds the conversation id once into a query that every
 * DataSource it creates reuses; those sources watch the Message table, so each write above makes
 * the paged list reload. Nullable Long columns are checked with isNull when read, and the Boolean
 * flags are stored as 1, 0 or NULL.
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
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;

import com.lanvinix.android.model.api.messages.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for the Message table. The chat list pages from this table newest first; the read flag
 * is set in place by id.
 */
public class MessageDao_Impl implements MessageDao {
  /**
   * Database behind every adapter, shared statement and paging source in this class.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfMessage;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfMessage;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfMessage;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Compiled once and shared between calls to changeToReaded(long); each call acquires it and
   * releases it around its own use.
   */
  private final SharedSQLiteStatement __preparedStmtOfChangeToReaded;

  public MessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The insert and update adapters bind the same eight fields in the same order, so any change
    // to a column list means changing both bind methods at matching slots.
    this.__insertionAdapterOfMessage = new EntityInsertionAdapter<Message>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 8 follow this column list; a message with a stored id replaces it.
        return "INSERT OR REPLACE INTO `Message`(`id`,`conversationId`,`userId`,`body`,`readed`,`notified`,`createdAt`,`viewed`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Message value) {
        // Ids are boxed Longs: null binds NULL, and any other value is unboxed into bindLong.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getConversationId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getConversationId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getUserId());
        }
        if (value.getBody() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBody());
        }
        final Integer _tmp;
        // Booleans are stored as 1 or 0; a null Boolean stays NULL.
        if (value.getReaded() == null) {
          _tmp = null;
        } else {
          _tmp = value.getReaded() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        final Integer _tmp_1;
        if (value.getNotified() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getNotified() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
        // createdAt is the column the paged query sorts on; a NULL here sorts after every dated
        // message in the newest-first list.
        if (value.getCreatedAt() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getCreatedAt());
        }
        final Integer _tmp_2;
        // viewed is encoded the same way into parameter 8: for example, viewed = false binds 0 and
        // viewed = null binds NULL.
        if (value.getViewed() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getViewed() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_2);
        }
      }
    };
    this.__deletionAdapterOfMessage = new EntityDeletionOrUpdateAdapter<Message>(__db) {
      @Override
      public String createQuery() {
        // Only the id decides which row goes; the other fields of the passed Message are ignored.
        return "DELETE FROM `Message` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Message value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfMessage = new EntityDeletionOrUpdateAdapter<Message>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten from the passed object, so a field left null there overwrites
        // the stored value with NULL; the id is set to itself, so it cannot cause the unique clash
        // that OR REPLACE handles.
        return "UPDATE OR REPLACE `Message` SET `id` = ?,`conversationId` = ?,`userId` = ?,`body` = ?,`readed` = ?,`notified` = ?,`createdAt` = ?,`viewed` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Message value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getConversationId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getConversationId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getUserId());
        }
        if (value.getBody() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBody());
        }
        final Integer _tmp;
        // Booleans are stored as 1 or 0; a null Boolean stays NULL.
        if (value.getReaded() == null) {
          _tmp = null;
        } else {
          _tmp = value.getReaded() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        final Integer _tmp_1;
        if (value.getNotified() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getNotified() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getCreatedAt());
        }
        final Integer _tmp_2;
        if (value.getViewed() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getViewed() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_2);
        }
        // Parameter 9 is the WHERE id, the same id as in the SET list; a null id matches no row.
        if (value.getId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Message";
        return _query;
      }
    };
    // Shared because its SQL and its single placeholder never change between calls.
    this.__preparedStmtOfChangeToReaded = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the readed column is touched, so notified, viewed and the rest stay as stored; an
        // id with no row updates nothing.
        final String _query = "UPDATE Message SET readed=1 WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertOrReplace(Message... messages) {
    __db.beginTransaction();
    try {
      // The batch is inserted under one transaction, so either every message is stored or none is.
      __insertionAdapterOfMessage.insert(messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrReplace(Message message) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfMessage.insert(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrReplace(List<Message> messages) {
    __db.beginTransaction();
    try {
      // The list is inserted in iteration order inside one transaction; if the list holds two
      // messages with the same id, the later one replaces the earlier.
      __insertionAdapterOfMessage.insert(messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Message... messages) {
    __db.beginTransaction();
    try {
      // Each message is deleted by its id in turn; an id that is not stored deletes nothing.
      __deletionAdapterOfMessage.handleMultiple(messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Message message) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfMessage.handle(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(Message message) {
    __db.beginTransaction();
    try {
      // Replaces the stored row with a matching id; a Message that is not yet stored is not
      // inserted.
      __updateAdapterOfMessage.handle(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // After this runs, any paging source from getMessagesByConversationId is invalidated and
    // reloads as an empty list.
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
  public void changeToReaded(long messageId) {
    // The shared statement is taken before the transaction and released after it ends, even on
    // failure, so the next call can reuse the compiled UPDATE.
    final SupportSQLiteStatement _stmt = __preparedStmtOfChangeToReaded.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, messageId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfChangeToReaded.release(_stmt);
    }
  }

  @Override
  public void changeToReaded(List<Long> messageIds) {
    // The IN list gets one placeholder per id, so the statement is compiled for this call only
    // rather than shared.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // With ids [5, 7, 9] this builds UPDATE Message SET readed=1 WHERE id in (?,?,?) and binds 5,
    // 7 and 9 to slots 1, 2 and 3.
    _stringBuilder.append("UPDATE Message SET readed=1 WHERE id in (");
    // messageIds must not be null; its size sets how many placeholders follow.
    final int _inputSize = messageIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : messageIds) {
      // A null entry binds NULL, which matches no id, so it marks nothing and raises no error.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Binding happens before the transaction opens; only the execution runs inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public DataSource.Factory<Integer, Message> getMessagesByConversationId(long id) {
    // Rows with a NULL createdAt come last, because SQLite orders NULL lowest and this sort is
    // descending.
    final String _sql = "SELECT * FROM Message WHERE conversationId = ? ORDER BY createdAt DESC";
    // Bound once and shared by every DataSource the factory creates, so each new source after an
    // invalidation runs the same query for the same conversation.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The id is bound once here, before any source exists; every later source reads this binding
    // unchanged.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Each create() returns a new source over the same bound query, since paging needs a fresh
    // source after every invalidation.
    final DataSource.Factory<Integer, Message> _result = new DataSource.Factory<Integer, Message>() {
      @Override
      public LimitOffsetDataSource<Message> create() {
        // Any write to the Message table invalidates the source, so the paged list reloads.
        return new LimitOffsetDataSource<Message>(__db, _statement, false, "Message") {
          @Override
          protected List<Message> convertRows(Cursor cursor) {
            final int _cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfConversationId = cursor.getColumnIndexOrThrow("conversationId");
            final int _cursorIndexOfUserId = cursor.getColumnIndexOrThrow("userId");
            final int _cursorIndexOfBody = cursor.getColumnIndexOrThrow("body");
            final int _cursorIndexOfReaded = cursor.getColumnIndexOrThrow("readed");
            final int _cursorIndexOfNotified = cursor.getColumnIndexOrThrow("notified");
            final int _cursorIndexOfCreatedAt = cursor.getColumnIndexOrThrow("createdAt");
            final int _cursorIndexOfViewed = cursor.getColumnIndexOrThrow("viewed");
            // Capacity is the page's row count; the cursor starts before its first row, so
            // moveToNext visits each row exactly once.
            final List<Message> _result = new ArrayList<Message>(cursor.getCount());
            while (cursor.moveToNext()) {
              final Message _item;
              final Long _tmpId;
              // isNull is checked first because getLong would read NULL as 0, which would turn a
              // missing id into a real-looking 0.
              if (cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = cursor.getLong(_cursorIndexOfId);
              }
              final Long _tmpConversationId;
              if (cursor.isNull(_cursorIndexOfConversationId)) {
                _tmpConversationId = null;
              } else {
                _tmpConversationId = cursor.getLong(_cursorIndexOfConversationId);
              }
              final Long _tmpUserId;
              if (cursor.isNull(_cursorIndexOfUserId)) {
                _tmpUserId = null;
              } else {
                _tmpUserId = cursor.getLong(_cursorIndexOfUserId);
              }
              final String _tmpBody;
              // getString returns null for a NULL body, so no isNull check is needed here.
              _tmpBody = cursor.getString(_cursorIndexOfBody);
              final Boolean _tmpReaded;
              final Integer _tmp;
              if (cursor.isNull(_cursorIndexOfReaded)) {
                _tmp = null;
              } else {
                _tmp = cursor.getInt(_cursorIndexOfReaded);
              }
              if (_tmp == null) {
                _tmpReaded = null;
              } else {
                // Any nonzero stored value reads as true: 1 or 2 give true, 0 gives false, and
                // NULL gives null.
                _tmpReaded = _tmp != 0;
              }
              final Boolean _tmpNotified;
              final Integer _tmp_1;
              if (cursor.isNull(_cursorIndexOfNotified)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getInt(_cursorIndexOfNotified);
              }
              if (_tmp_1 == null) {
                _tmpNotified = null;
              } else {
                _tmpNotified = _tmp_1 != 0;
              }
              final Long _tmpCreatedAt;
              if (cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmpCreatedAt = null;
              } else {
                _tmpCreatedAt = cursor.getLong(_cursorIndexOfCreatedAt);
              }
              final Boolean _tmpViewed;
              final Integer _tmp_2;
              if (cursor.isNull(_cursorIndexOfViewed)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getInt(_cursorIndexOfViewed);
              }
              if (_tmp_2 == null) {
                _tmpViewed = null;
              } else {
                _tmpViewed = _tmp_2 != 0;
              }
              _item = new Message(_tmpId,_tmpConversationId,_tmpUserId,_tmpBody,_tmpReaded,_tmpNotified,_tmpCreatedAt,_tmpViewed);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
    return _result;
  }
}
