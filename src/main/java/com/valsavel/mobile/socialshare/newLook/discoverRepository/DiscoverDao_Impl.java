/*
 * Writes discover posts and per-user meta rows through Room and reads them back. Posts go into
 * discover with INSERT OR REPLACE, while meta_discover rows record a user's storedAt and seenAt
 * for each post. Reads join meta_discover to discover on id, filter by the meta row's userId and
 * sort by publishTime newest first, either as an Rx Single or on the calling thread. Each write
 * runs in its own transaction. The two delete statements clear only discover and leave
 * meta_discover rows in place.
 */
package com.valsavel.mobile.socialshare.newLook.discoverRepository;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room access to the discover and meta_discover tables. The three lists of a post are stored as
 * JSON text through their type converters.
 */
public final class DiscoverDao_Impl extends DiscoverDao {
  /**
   * Every statement runs on this database; each write first calls assertNotSuspendingTransaction,
   * then opens and closes its own transaction here.
   */
  private final RoomDatabase __db;

  /**
   * Writes all twelve discover columns with INSERT OR REPLACE, so a row that clashes with a stored
   * one replaces it entirely.
   */
  private final EntityInsertionAdapter<DiscoverEntity> __insertionAdapterOfDiscoverEntity;

  /**
   * There is one converter per list column: each turns a list into text on insert and text back
   * into a list on read, and on read it is handed null when the column is NULL.
   */
  private final SocialPostConverter __socialPostConverter = new SocialPostConverter();

  private final MediaConverter __mediaConverter = new MediaConverter();

  private final InterestsTitleTypeConverter __interestsTitleTypeConverter = new InterestsTitleTypeConverter();

  /**
   * INSERT OR IGNORE, so an existing meta row keeps its storedAt and seenAt.
   */
  private final EntityInsertionAdapter<MetaDiscoverEntity> __insertionAdapterOfMetaDiscoverEntity;

  /**
   * Same meta_discover insert but with OR REPLACE. It backs the single-entity
   * insertMetaDiscoverEntity, so it overwrites storedAt and seenAt, for example setting seenAt on
   * a row first stored with seenAt NULL.
   */
  private final EntityInsertionAdapter<MetaDiscoverEntity> __insertionAdapterOfMetaDiscoverEntity_1;

  /**
   * Each SharedSQLiteStatement holds one compiled statement. acquire hands it out, and release
   * must follow in a finally block so the statement can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DiscoverDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDiscoverEntity = new EntityInsertionAdapter<DiscoverEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `discover` (`id`,`userId`,`postImageUrl`,`title`,`description`,`postExpirationTime`,`postVideoUrl`,`socialPosts`,`mediaItems`,`interestTitles`,`updatedAt`,`publishTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DiscoverEntity value) {
        // Columns 1, 2, 4 and 5 (id, userId, title, description) are bound with bindString without
        // a null check, while the other text columns go through bindNullable.
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getUserId());
        bindNullable(stmt, 3, value.getPostImageUrl());
        stmt.bindString(4, value.getTitle());
        stmt.bindString(5, value.getDescription());
        bindNullable(stmt, 6, value.getPostExpirationTime());
        bindNullable(stmt, 7, value.getPostVideoUrl());
        // The converted text can be null, and it is then stored as SQL NULL.
        bindNullable(stmt, 8, __socialPostConverter.fromSocialPostsList(value.getSocialPosts()));
        bindNullable(stmt, 9, __mediaConverter.fromSocialPostsList(value.getMediaItems()));
        bindNullable(stmt, 10, __interestsTitleTypeConverter.formSocialPostType(value.getInterestTitles()));
        // publishTime is the value every page read sorts on, newest first.
        stmt.bindLong(11, value.getUpdatedAt());
        stmt.bindLong(12, value.getPublishTime());
      }
    };
    this.__insertionAdapterOfMetaDiscoverEntity = new EntityInsertionAdapter<MetaDiscoverEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `meta_discover` (`id`,`userId`,`storedAt`,`seenAt`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MetaDiscoverEntity value) {
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getUserId());
        stmt.bindLong(3, value.getStoredAt());
        // A null seenAt is stored as NULL, and the readers turn it back into null rather than 0.
        if (value.getSeenAt() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getSeenAt());
        }
      }
    };
    this.__insertionAdapterOfMetaDiscoverEntity_1 = new EntityInsertionAdapter<MetaDiscoverEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `meta_discover` (`id`,`userId`,`storedAt`,`seenAt`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MetaDiscoverEntity value) {
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getUserId());
        stmt.bindLong(3, value.getStoredAt());
        if (value.getSeenAt() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getSeenAt());
        }
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE from discover where id = ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM discover";
      }
    };
  }

  /**
   * Binds SQL NULL for a null string and the text otherwise; used for every nullable text column
   * and for the id in deleteById.
   */
  private static void bindNullable(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public List<Long> insertDiscoverEntity(final List<DiscoverEntity> discoverEntity) {
    __db.assertNotSuspendingTransaction();
    // If insertion throws, setTransactionSuccessful is skipped and endTransaction rolls back, so a
    // list is stored all or nothing.
    __db.beginTransaction();
    try {
      // The returned SQLite row ids follow the order of the input list.
      List<Long> _result = __insertionAdapterOfDiscoverEntity.insertAndReturnIdsList(discoverEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertDiscoverEntity(final DiscoverEntity discoverEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The single-entity write has the same replace behaviour as the list version, inside its own
      // transaction.
      __insertionAdapterOfDiscoverEntity.insert(discoverEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMetaDiscoverEntity(final MetaDiscoverEntity metaDiscoverEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the REPLACE adapter, unlike the list overload, so the given storedAt and seenAt
      // override a stored row.
      __insertionAdapterOfMetaDiscoverEntity_1.insert(metaDiscoverEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertMetaDiscoverEntity(final List<MetaDiscoverEntity> metaDiscoverEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A skipped (already stored) row comes back as -1.
      List<Long> _result = __insertionAdapterOfMetaDiscoverEntity.insertAndReturnIdsList(metaDiscoverEntity);
      // The transaction commits even when every row was skipped, and the result then holds only -1
      // values.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the post row only; its meta_discover row stays, and the joined reads stop returning
   * the post because the inner join needs both rows.
   */
  @Override
  public void deleteById(final String id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released after endTransaction,
    // inside the finally block.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    // A null id binds NULL, and `id = NULL` matches no row, so nothing is deleted.
    bindNullable(_stmt, 1, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Single<Integer> getCount(final String userId) {
    final String _sql = "select COUNT(*) from meta_discover where userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, userId);
    // The query runs on each subscription; the bound statement is kept between subscriptions and
    // released only when the callable is finalized.
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // COUNT(*) always yields exactly one row, so a user with no rows gets 0 rather than an
          // EmptyResultSetException.
          final Integer _result = _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getInt(0) : null;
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
        _statement.release();
      }
    });
  }

  @Override
  public MetaDiscoverEntity findMetaDiscoverEntityByIdBlocking(final String id) {
    final String _sql = "Select * from meta_discover where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      if(_cursor.moveToFirst()) {
        final int _cursorIndexOfSeenAt = CursorUtil.getColumnIndexOrThrow(_cursor, "seenAt");
        return new MetaDiscoverEntity(
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "userId")),
            _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "storedAt")),
            _cursor.isNull(_cursorIndexOfSeenAt) ? null : _cursor.getLong(_cursorIndexOfSeenAt));
      }
      return null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Single<DiscoverEntity> findById(final String id) {
    final String _sql = "Select * from discover where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, id);
    return RxRoom.createSingle(new Callable<DiscoverEntity>() {
      @Override
      public DiscoverEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          if(!_cursor.moveToFirst()) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return __entityDiscoverEntity(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<DiscoverDto>> fetchPage2(final String userId, final int limit,
      final int offset) {
    final RoomSQLiteQuery _statement = __pageQuery(userId, limit, offset);
    return RxRoom.createSingle(new Callable<List<DiscoverDto>>() {
      @Override
      public List<DiscoverDto> call() throws Exception {
        return __queryDiscoverDtos(_statement);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<DiscoverDto> blockingFetchPage(final String userId, final int limit,
      final int offset) {
    final RoomSQLiteQuery _statement = __pageQuery(userId, limit, offset);
    __db.assertNotSuspendingTransaction();
    try {
      return __queryDiscoverDtos(_statement);
    } finally {
      _statement.release();
    }
  }

  @Override
  public List<DiscoverDto> blockingFullFetchPage(final String userId) {
    final String _sql = "Select * from meta_discover JOIN discover on meta_discover.id = discover.id where meta_discover.userId = ? ORDER BY publishTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, userId);
    __db.assertNotSuspendingTransaction();
    try {
      return __queryDiscoverDtos(_statement);
    } finally {
      _statement.release();
    }
  }

  /**
   * The query of fetchPage2 and blockingFetchPage; the arguments bind in their order in the SQL.
   */
  private RoomSQLiteQuery __pageQuery(final String userId, final int limit, final int offset) {
    final String _sql = "Select * from meta_discover JOIN discover on meta_discover.id = discover.id where meta_discover.userId = ? ORDER BY publishTime DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    _statement.bindString(1, userId);
    _statement.bindLong(2, limit);
    _statement.bindLong(3, offset);
    return _statement;
  }

  /**
   * Turns each joined row into a DiscoverDto: the post fields come through __entityDiscoverEntity,
   * and storedAt and seenAt come from meta_discover. The cursor is always closed here, but
   * releasing the statement is left to the caller.
   */
  private List<DiscoverDto> __queryDiscoverDtos(final RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSeenAt = CursorUtil.getColumnIndexOrThrow(_cursor, "seenAt");
      final int _cursorIndexOfStoredAt = CursorUtil.getColumnIndexOrThrow(_cursor, "storedAt");
      // The cursor count only sizes the list; an empty result gives an empty list.
      final List<DiscoverDto> _result = new ArrayList<DiscoverDto>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DiscoverEntity _entity = __entityDiscoverEntity(_cursor);
        _result.add(new DiscoverDto(_entity.getId(), _entity.getUserId(), _entity.getPostImageUrl(),
            _entity.getTitle(), _entity.getDescription(), _entity.getPostExpirationTime(),
            _entity.getPostVideoUrl(), _entity.getSocialPosts(), _entity.getMediaItems(),
            _entity.getInterestTitles(), _entity.getUpdatedAt(), _entity.getPublishTime(),
            _cursor.getLong(_cursorIndexOfStoredAt),
            _cursor.isNull(_cursorIndexOfSeenAt) ? null : _cursor.getLong(_cursorIndexOfSeenAt)));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Reads the discover columns of the cursor's current row by name, so it works on plain discover
   * rows and joined rows alike. Nullable columns are checked with isNull first, and the three list
   * columns go through their converters.
   */
  private DiscoverEntity __entityDiscoverEntity(final Cursor _cursor) {
    // These column indexes are looked up again for every row read.
    final int _cursorIndexOfPostImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "postImageUrl");
    final int _cursorIndexOfPostExpirationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "postExpirationTime");
    final int _cursorIndexOfPostVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "postVideoUrl");
    final int _cursorIndexOfSocialPosts = CursorUtil.getColumnIndexOrThrow(_cursor, "socialPosts");
    final int _cursorIndexOfMediaItems = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaItems");
    final int _cursorIndexOfInterestTitles = CursorUtil.getColumnIndexOrThrow(_cursor, "interestTitles");
    return new DiscoverEntity(
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "userId")),
        _cursor.isNull(_cursorIndexOfPostImageUrl) ? null : _cursor.getString(_cursorIndexOfPostImageUrl),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "title")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "description")),
        _cursor.isNull(_cursorIndexOfPostExpirationTime) ? null : _cursor.getString(_cursorIndexOfPostExpirationTime),
        _cursor.isNull(_cursorIndexOfPostVideoUrl) ? null : _cursor.getString(_cursorIndexOfPostVideoUrl),
        __socialPostConverter.toSocialPostsList(_cursor.isNull(_cursorIndexOfSocialPosts) ? null : _cursor.getString(_cursorIndexOfSocialPosts)),
        __mediaConverter.toSocialPostsList(_cursor.isNull(_cursorIndexOfMediaItems) ? null : _cursor.getString(_cursorIndexOfMediaItems)),
        __interestsTitleTypeConverter.toSocialPostType(_cursor.isNull(_cursorIndexOfInterestTitles) ? null : _cursor.getString(_cursorIndexOfInterestTitles)),
        _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt")),
        _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "publishTime")));
  }
}
