/*
 * Stores Conversation objects in one SQLite table through the Room library and reads them back as
 * paged lists. The conversation's last message is flattened into eight msg_ columns, and its
 * partner and apartment address are turned into strings by two converters. The constructor
 * prepares one adapter or shared statement per write operation. Each public write method runs its
 * adapter inside its own transaction. getConversations hands out a factory whose data sources
 * rebuild Conversation and Message objects row by row, newest message first.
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
import com.lanvinix.android.data.local.db.converter.UserConverter;
import com.lanvinix.android.model.api.apartment.Address;
import com.lanvinix.android.model.api.general.User;
import com.lanvinix.android.model.api.messages.Conversation;
import com.lanvinix.android.model.api.messages.Message;

import java.util.ArrayList;
import java.util.List;

public class ConversationDao_Impl implements ConversationDao {
  /**
   * Database every write opens its transaction on, and that the paged data sources query through.
   */
  private final RoomDatabase __db;

  /**
   * Writes all fifteen Conversation columns, including the eight msg_ columns that hold the
   * embedded last message.
   */
  private final EntityInsertionAdapter __insertionAdapterOfConversation;

  /**
   * Deletes one row, matched by conversationId only; no other field of the passed object is read.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfConversation;

  /**
   * Rewrites every column of the row whose conversationId matches the object's own id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfConversation;

  /**
   * Statement for deleteAll, reused between calls through acquire and release rather than built
   * each time.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * The converters are used both when binding and when reading. The string written for partner and
   * address must therefore be one that the matching fromString method parses back.
   */
  private final UserConverter __userConverter = new UserConverter();

  private final AddressConverter __addressConverter = new AddressConverter();

  public ConversationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConversation = new EntityInsertionAdapter<Conversation>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indices used below, 1 to 15. With OR REPLACE, a row
        // that breaks a unique constraint is deleted and this one is inserted in its place, rather
        // than the insert failing.
        return "INSERT OR REPLACE INTO `Conversation`(`conversationId`,`countUnreaded`,`countUnviewed`,`partner`,`apartmentAddress`,`apartmentUrl`,`isViewed`,`msg_id`,`msg_conversationId`,`msg_userId`,`msg_body`,`msg_readed`,`msg_notified`,`msg_createdAt`,`msg_viewed`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Conversation value) {
        // Every field is a nullable wrapper, so each one is checked and bound as NULL instead of
        // being unboxed. Unboxing a null Long would throw NullPointerException.
        if (value.getConversationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getConversationId());
        }
        if (value.getCountUnreaded() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getCountUnreaded());
        }
        if (value.getCountUnviewed() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getCountUnviewed());
        }
        final String _tmp;
        // The partner is stored as a string; a null result from the converter is written as NULL.
        _tmp = __userConverter.fromUserToString(value.getPartner());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __addressConverter.fromAddressToString(value.getApartmentAddress());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        if (value.getApartmentUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getApartmentUrl());
        }
        final Integer _tmp_2;
        // A Boolean is stored as an integer: true becomes 1, false becomes 0 and null becomes
        // NULL. This keeps "unknown" apart from "not viewed".
        if (value.isViewed() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isViewed() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_2);
        }

        // The last message has no table of its own; its eight fields go into columns 8 to 15 of
        // the same row.
        final Message _message = value.getLastMessage();
        if(_message != null) {

          if (_message.getId() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindLong(8, _message.getId());
          }
          if (_message.getConversationId() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindLong(9, _message.getConversationId());
          }
          if (_message.getUserId() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindLong(10, _message.getUserId());
          }
          if (_message.getBody() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _message.getBody());
          }
          final Integer _tmp_4;
          if (_message.getReaded() == null) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _message.getReaded() ? 1 : 0;
          }
          if (_tmp_4 == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindLong(12, _tmp_4);
          }
          final Integer _tmp_5;
          if (_message.getNotified() == null) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _message.getNotified() ? 1 : 0;
          }
          if (_tmp_5 == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindLong(13, _tmp_5);
          }
          if (_message.getCreatedAt() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindLong(14, _message.getCreatedAt());
          }
          final Integer _tmp_6;
          if (_message.getViewed() == null) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _message.getViewed() ? 1 : 0;
          }
          if (_tmp_6 == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindLong(15, _tmp_6);
          }

        }else {
          // With no last message, all eight msg_ columns are NULL. getConversations checks for
          // exactly this state to give back a null message.
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
      }
    };
    this.__deletionAdapterOfConversation = new EntityDeletionOrUpdateAdapter<Conversation>(__db) {
      @Override
      public String createQuery() {
        // SQL "= NULL" is never true, so an object with a null conversationId deletes no row.
        return "DELETE FROM `Conversation` WHERE `conversationId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Conversation value) {
        if (value.getConversationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getConversationId());
        }
      }
    };
    this.__updateAdapterOfConversation = new EntityDeletionOrUpdateAdapter<Conversation>(__db) {
      @Override
      public String createQuery() {
        // There are sixteen placeholders: 1 to 15 carry the new values and 16 is the key in the
        // WHERE clause. OR REPLACE lets a unique conflict caused by the new values remove the
        // other row instead of failing.
        return "UPDATE OR REPLACE `Conversation` SET `conversationId` = ?,`countUnreaded` = ?,`countUnviewed` = ?,`partner` = ?,`apartmentAddress` = ?,`apartmentUrl` = ?,`isViewed` = ?,`msg_id` = ?,`msg_conversationId` = ?,`msg_userId` = ?,`msg_body` = ?,`msg_readed` = ?,`msg_notified` = ?,`msg_createdAt` = ?,`msg_viewed` = ? WHERE `conversationId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Conversation value) {
        // The bindings for indices 1 to 15 repeat the insert adapter's. A change to a column or
        // its encoding must be made in both adapters.
        if (value.getConversationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getConversationId());
        }
        if (value.getCountUnreaded() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getCountUnreaded());
        }
        if (value.getCountUnviewed() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getCountUnviewed());
        }
        final String _tmp;
        _tmp = __userConverter.fromUserToString(value.getPartner());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __addressConverter.fromAddressToString(value.getApartmentAddress());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        if (value.getApartmentUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getApartmentUrl());
        }
        final Integer _tmp_2;
        if (value.isViewed() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isViewed() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_2);
        }

        final Message _message = value.getLastMessage();
        if(_message != null) {

          if (_message.getId() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindLong(8, _message.getId());
          }
          if (_message.getConversationId() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindLong(9, _message.getConversationId());
          }
          if (_message.getUserId() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindLong(10, _message.getUserId());
          }
          if (_message.getBody() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _message.getBody());
          }
          final Integer _tmp_4;
          if (_message.getReaded() == null) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _message.getReaded() ? 1 : 0;
          }
          if (_tmp_4 == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindLong(12, _tmp_4);
          }
          final Integer _tmp_5;
          if (_message.getNotified() == null) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _message.getNotified() ? 1 : 0;
          }
          if (_tmp_5 == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindLong(13, _tmp_5);
          }
          if (_message.getCreatedAt() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindLong(14, _message.getCreatedAt());
          }
          final Integer _tmp_6;
          if (_message.getViewed() == null) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _message.getViewed() ? 1 : 0;
          }
          if (_tmp_6 == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindLong(15, _tmp_6);
          }

        }else {
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
        }


        // The key comes from the same conversationId written at index 1. An update therefore
        // targets the row with that id and cannot move a row to a new id; a null id matches no
        // row.
        if (value.getConversationId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getConversationId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Conversation";
        return _query;
      }
    };
  }

  @Override
  public void insertOrReplace(final Conversation... conversation) {
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls back.
    // None of the given conversations is kept, not only the failing one.
    __db.beginTransaction();
    try {
      __insertionAdapterOfConversation.insert(conversation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrReplace(Conversation conversation) {
    __db.beginTransaction();
    try {
      // The single conversation is written in its own transaction, so a failed bind or insert
      // leaves the table unchanged.
      __insertionAdapterOfConversation.insert(conversation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrReplace(List<Conversation> conversation) {
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction. An empty list runs no insert and commits an
      // empty transaction.
      __insertionAdapterOfConversation.insert(conversation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Conversation... conversation) {
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the delete once for each element, all inside this one
      // transaction.
      __deletionAdapterOfConversation.handleMultiple(conversation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Conversation conversation) {
    __db.beginTransaction();
    try {
      // A conversation whose id has no row is not an error; the delete affects zero rows.
      __deletionAdapterOfConversation.handle(conversation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(Conversation conversation) {
    __db.beginTransaction();
    try {
      // If no row has this conversationId, nothing is written; no row is inserted.
      __updateAdapterOfConversation.handle(conversation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction starts. It is released in the finally block
    // after endTransaction, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The statement has no WHERE clause, so every Conversation row is removed in a single
      // statement.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public DataSource.Factory<Integer, Conversation> getConversations() {
    // In SQLite, NULL sorts below every value, so under DESC the conversations with no
    // msg_createdAt, including those with no last message, come last.
    final String _sql = "SELECT * FROM Conversation ORDER BY msg_createdAt DESC";
    // The query is acquired once, with zero arguments, when this method is called. Every data
    // source the factory creates shares it.
    final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(_sql, 0);
    final DataSource.Factory<Integer, Conversation> _result = new DataSource.Factory<Integer, Conversation>() {
      @Override
      public LimitOffsetDataSource<Conversation> create() {
        // Passing the table name "Conversation" ties the data source to changes in that table, so
        // writes made by this DAO invalidate loaded pages. The false flag means pages are not
        // loaded inside a transaction.
        return new LimitOffsetDataSource<Conversation>(__db, query, false, "Conversation") {
          @Override
          protected List<Conversation> convertRows(Cursor cursor) {
            // Column positions are looked up by name once per page, not once per row.
            // getColumnIndexOrThrow throws if the SELECT * result lacks a column.
            final int _cursorIndexOfConversationId = cursor.getColumnIndexOrThrow("conversationId");
            final int _cursorIndexOfCountUnreaded = cursor.getColumnIndexOrThrow("countUnreaded");
            final int _cursorIndexOfCountUnviewed = cursor.getColumnIndexOrThrow("countUnviewed");
            final int _cursorIndexOfPartner = cursor.getColumnIndexOrThrow("partner");
            final int _cursorIndexOfApartmentAddress = cursor.getColumnIndexOrThrow("apartmentAddress");
            final int _cursorIndexOfApartmentUrl = cursor.getColumnIndexOrThrow("apartmentUrl");
            final int _cursorIndexOfIsViewed = cursor.getColumnIndexOrThrow("isViewed");
            final int _cursorIndexOfMsgId = cursor.getColumnIndexOrThrow("msg_id");
            final int _cursorIndexOfMsgConversationId = cursor.getColumnIndexOrThrow("msg_conversationId");
            final int _cursorIndexOfMsgUserId = cursor.getColumnIndexOrThrow("msg_userId");
            final int _cursorIndexOfMsgBody = cursor.getColumnIndexOrThrow("msg_body");
            final int _cursorIndexOfMsgReaded = cursor.getColumnIndexOrThrow("msg_readed");
            final int _cursorIndexOfMsgNotified = cursor.getColumnIndexOrThrow("msg_notified");
            final int _cursorIndexOfMsgCreatedAt = cursor.getColumnIndexOrThrow("msg_createdAt");
            final int _cursorIndexOfMsgViewed = cursor.getColumnIndexOrThrow("msg_viewed");

            // The list is sized to the page's row count, which the cursor already knows.
            final List<Conversation> _result = new ArrayList<Conversation>(cursor.getCount());
            while (cursor.moveToNext()) {
              final Conversation _item;

              final Long _tmpConversationId;
              if (cursor.isNull(_cursorIndexOfConversationId)) {
                _tmpConversationId = null;
              } else {
                _tmpConversationId = cursor.getLong(_cursorIndexOfConversationId);
              }
              final Integer _tmpCountUnreaded;
              if (cursor.isNull(_cursorIndexOfCountUnreaded)) {
                _tmpCountUnreaded = null;
              } else {
                _tmpCountUnreaded = cursor.getInt(_cursorIndexOfCountUnreaded);
              }
              final Integer _tmpCountUnviewed;
              if (cursor.isNull(_cursorIndexOfCountUnviewed)) {
                _tmpCountUnviewed = null;
              } else {
                _tmpCountUnviewed = cursor.getInt(_cursorIndexOfCountUnviewed);
              }

              final String _tmpPartner;
              // getString returns null for a NULL column, and that null is passed on to the
              // converter.
              _tmpPartner = cursor.getString(_cursorIndexOfPartner);
              final User _tmpUser;
              _tmpUser = __userConverter.fromStringtoUser(_tmpPartner);

              final String _tmpApartmentAddress;
              _tmpApartmentAddress = cursor.getString(_cursorIndexOfApartmentAddress);
              final Address _tmpAddress;
              _tmpAddress = __addressConverter.fromStringToAddress(_tmpApartmentAddress);
              final String _tmpApartmentUrl;
              _tmpApartmentUrl = cursor.getString(_cursorIndexOfApartmentUrl);
              final Integer _tmpIsViewed;
              if (cursor.isNull(_cursorIndexOfIsViewed)) {
                _tmpIsViewed = null;
              } else {
                _tmpIsViewed = cursor.getInt(_cursorIndexOfIsViewed);
              }
              final Boolean _tmpIsViewed1;
              if (_tmpIsViewed == null) {
                _tmpIsViewed1 = null;
              } else {
                // Any non-zero integer reads as true; for example 1 gives true and 0 gives false.
                // NULL stays null.
                _tmpIsViewed1 = _tmpIsViewed != 0;
              }

              Message message;

              // The message is treated as absent only when all eight msg_ columns are NULL. A
              // Message whose fields were all null when written therefore reads back as null. A
              // single non-null msg_ column yields a Message whose other fields are null.
              if((cursor.isNull(_cursorIndexOfMsgId) &&
                      cursor.isNull(_cursorIndexOfMsgConversationId) &&
                      cursor.isNull(_cursorIndexOfMsgUserId) &&
                      cursor.isNull(_cursorIndexOfMsgBody) &&
                      cursor.isNull(_cursorIndexOfMsgReaded) &&
                      cursor.isNull(_cursorIndexOfMsgNotified) &&
                      cursor.isNull(_cursorIndexOfMsgCreatedAt) &&
                      cursor.isNull(_cursorIndexOfMsgViewed)
              )){
                message = null;

              }else {
                final Long _tmpMsgId;
                if (cursor.isNull(_cursorIndexOfMsgId)) {
                  _tmpMsgId = null;
                } else {
                  _tmpMsgId = cursor.getLong(_cursorIndexOfMsgId);
                }
                final Long _tmpMsgConversationId;
                if (cursor.isNull(_cursorIndexOfMsgConversationId)) {
                  _tmpMsgConversationId = null;
                } else {
                  _tmpMsgConversationId = cursor.getLong(_cursorIndexOfMsgConversationId);
                }
                final Long _tmpMsgUserId;
                if (cursor.isNull(_cursorIndexOfMsgUserId)) {
                  _tmpMsgUserId = null;
                } else {
                  _tmpMsgUserId = cursor.getLong(_cursorIndexOfMsgUserId);
                }
                final String _tmpMsgBody;
                // The body is read without an isNull check, because getString already returns null
                // for a NULL column.
                _tmpMsgBody = cursor.getString(_cursorIndexOfMsgBody);
                final Integer _tmpMsgReaded;
                if (cursor.isNull(_cursorIndexOfMsgReaded)) {
                  _tmpMsgReaded = null;
                } else {
                  _tmpMsgReaded = cursor.getInt(_cursorIndexOfMsgReaded);
                }
                final Boolean _tmpMsgReaded1;
                if (_tmpMsgReaded == null) {
                  _tmpMsgReaded1 = null;
                } else {
                  _tmpMsgReaded1 = _tmpMsgReaded != 0;
                }
                final Integer _tmpMsgNotified;
                if (cursor.isNull(_cursorIndexOfMsgNotified)) {
                  _tmpMsgNotified = null;
                } else {
                  _tmpMsgNotified = cursor.getInt(_cursorIndexOfMsgNotified);
                }
                final Boolean _tmpMsgNotified1;
                if (_tmpMsgNotified == null) {
                  _tmpMsgNotified1 = null;
                } else {
                  _tmpMsgNotified1 = _tmpMsgNotified != 0;
                }
                final Long _tmpMsgCreatedAt;
                if (cursor.isNull(_cursorIndexOfMsgCreatedAt)) {
                  _tmpMsgCreatedAt = null;
                } else {
                  _tmpMsgCreatedAt = cursor.getLong(_cursorIndexOfMsgCreatedAt);
                }
                final Integer _tmpMsgViewed;
                if (cursor.isNull(_cursorIndexOfMsgViewed)) {
                  _tmpMsgViewed = null;
                } else {
                  _tmpMsgViewed = cursor.getInt(_cursorIndexOfMsgViewed);
                }
                final Boolean _tmpMsgViewed1;
                if (_tmpMsgViewed == null) {
                  _tmpMsgViewed1 = null;
                } else {
                  _tmpMsgViewed1 = _tmpMsgViewed != 0;
                }

                // The arguments follow Message's constructor order, which matches the msg_ column
                // order here.
                message = new Message(_tmpMsgId, _tmpMsgConversationId, _tmpMsgUserId, _tmpMsgBody, _tmpMsgReaded1, _tmpMsgNotified1, _tmpMsgCreatedAt, _tmpMsgViewed1);
              }

              // Conversation's constructor takes the message fourth, before partner and address,
              // which is not the column order. Keep this in mind when adding a field.
              _item = new Conversation(_tmpConversationId, _tmpCountUnreaded, _tmpCountUnviewed, message, _tmpUser, _tmpAddress, _tmpApartmentUrl, _tmpIsViewed1);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
    // Only the factory is returned. No query runs until a paging component creates a data source
    // and loads a page.
    return _result;
  }
}
