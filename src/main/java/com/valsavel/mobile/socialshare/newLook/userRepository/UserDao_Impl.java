/*
 * Implements UserDao on Room with one write and three reads over the UserEntity table. insertUser
 * runs the insertion adapter inside its own transaction. loadAllUsers and loadUserEntityById wrap
 * a one-shot query in an RxJava Single, while observeUserEntityById wraps the same by-id query in
 * a Flowable tied to table invalidation. Each read acquires its RoomSQLiteQuery and binds
 * arguments when the method is called, runs the cursor work only on subscription, and maps every
 * row through the shared __entityUserEntity converter.
 */
package com.valsavel.mobile.socialshare.newLook.userRepository;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room access to UserEntity rows, keyed by id.
 */
public final class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;

  /**
   * INSERT OR REPLACE, so saving a user again overwrites the stored row.
   */
  private final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The column list in createQuery and bind indices 1 to 11 must stay in the same order, because
    // bind maps each getter to its position.
    this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `UserEntity` (`id`,`userRealName`,`userName`,`avatarUrl`,`jobDescription`,`firstName`,`lastName`,`email`,`topLevelUserId`,`ownerCustomerId`,`ownerCustomerName`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserEntity value) {
        // Every column except avatarUrl lacks a null branch, so these getters are expected to
        // return non-null values.
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getUserRealName());
        stmt.bindString(3, value.getUserName());
        // Only the avatar may be missing; it is stored as NULL.
        if (value.getAvatarUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAvatarUrl());
        }
        stmt.bindString(5, value.getJobDescription());
        stmt.bindString(6, value.getFirstName());
        stmt.bindString(7, value.getLastName());
        stmt.bindString(8, value.getEmail());
        stmt.bindString(9, value.getTopLevelUserId());
        stmt.bindString(10, value.getOwnerCustomerId());
        stmt.bindString(11, value.getOwnerCustomerName());
      }
    };
  }

  @Override
  public void insertUser(final UserEntity userEntity) {
    // Room's check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserEntity.insert(userEntity);
      // The transaction is marked successful only after the insert returns; if the insert throws,
      // endTransaction in finally rolls it back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<UserEntity>> loadAllUsers() {
    final String _sql = "SELECT * FROM UserEntity";
    // Taken from Room's statement pool with zero bind arguments and released only in finalize, so
    // the statement lives as long as the Single and is reused on each subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<UserEntity>>() {
      @Override
      public List<UserEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // An empty table yields an empty list, unlike the by-id load, which fails when no row
          // matches.
          final List<UserEntity> _result = new ArrayList<UserEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityUserEntity(_cursor));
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
  public Single<UserEntity> loadUserEntityById(final String userId) {
    final String _sql = "SELECT * FROM UserEntity WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL, and id = NULL matches no row, so the load then fails with
    // EmptyResultSetException.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return RxRoom.createSingle(new Callable<UserEntity>() {
      @Override
      public UserEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final UserEntity _result;
          // Only the first row is read; any further matches are ignored.
          if(_cursor.moveToFirst()) {
            _result = __entityUserEntity(_cursor);
          } else {
            _result = null;
          }
          // No row fails the Single, as the DAO documents.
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
  public Flowable<UserEntity> observeUserEntityById(final String userId) {
    final String _sql = "SELECT * FROM UserEntity WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once here, so every re-query after an invalidation uses the same id; a null
    // id matches no row and the stream stays silent.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Re-queries whenever UserEntity is invalidated; a missing row emits nothing.
    return RxRoom.createFlowable(__db, false, new String[] {"UserEntity"}, new Callable<UserEntity>() {
      @Override
      public UserEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return _cursor.moveToFirst() ? __entityUserEntity(_cursor) : null;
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

  private UserEntity __entityUserEntity(final Cursor _cursor) {
    // Columns are looked up by name rather than position, so the SELECT * column order does not
    // matter and a missing column throws; the avatar index is fetched once because it is used
    // twice.
    final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
    return new UserEntity(
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "userRealName")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "userName")),
        _cursor.isNull(_cursorIndexOfAvatarUrl) ? null : _cursor.getString(_cursorIndexOfAvatarUrl),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "jobDescription")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "firstName")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "lastName")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "email")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "topLevelUserId")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "ownerCustomerId")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "ownerCustomerName")));
  }
}
