/*
 * Implements Room data access for InterestsEntity rows keyed by userId: an INSERT OR REPLACE
 * adapter, three shared UPDATE and DELETE statements, and queries that map cursor rows back into
 * InterestsEntity objects. Single writes run in their own transaction, and the two compound
 * methods wrap the base class logic in one outer transaction so that its writes commit or roll
 * back together. Reads return RxJava Single values, which query once per subscription, or Flowable
 * values, which query again whenever the InterestsEntity table changes. Each read's query object
 * is bound when the method is called and released when its callable is finalized.
 */
package com.valsavel.mobile.socialshare.newLook.interestsRepository;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class InterestsDao_Impl extends InterestsDao {
  /**
   * Database that every statement and query in this class runs against; it also owns the
   * transactions that the write methods open and close.
   */
  private final RoomDatabase __db;

  /**
   * Binds one InterestsEntity to the four placeholders of the INSERT OR REPLACE. A row that
   * conflicts with an existing one on a unique or primary key replaces it instead of failing.
   */
  private final EntityInsertionAdapter<InterestsEntity> __insertionAdapterOfInterestsEntity;

  /**
   * Compiled statements reused across calls: acquire hands out the cached statement and release
   * returns it, so every use below releases it in a finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByUserId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAllSelectedFields;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSelectedFields;

  public InterestsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInterestsEntity = new EntityInsertionAdapter<InterestsEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes bind indexes 1 to 4 in bind below: id, title, userId,
        // selected.
        return "INSERT OR REPLACE INTO `InterestsEntity` (`id`,`title`,`userId`,`selected`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InterestsEntity value) {
        // Null strings are bound as SQL NULL explicitly, because bindString does not accept null.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserId());
        }
        final int _tmp;
        // SQLite has no boolean type, so selected is stored as an integer; for example, true binds
        // 1 and false binds 0.
        _tmp = value.getSelected() ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    this.__preparedStmtOfDeleteByUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM InterestsEntity WHERE userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAllSelectedFields = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears selected on every row of the user and leaves the rows themselves in place.
        final String _query = "UPDATE InterestsEntity SET selected = 0 WHERE userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSelectedFields = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Marks one interest selected, matched on both id and userId, so a row with the same id
        // under another user is untouched.
        final String _query = "UPDATE InterestsEntity SET selected = 1 WHERE id = ? AND userId = ?";
        return _query;
      }
    };
  }

  @Override
  protected void insert(final List<InterestsEntity> interestsEntityList) {
    __db.assertNotSuspendingTransaction();
    // The whole list is inserted in one transaction; if any row throws, endTransaction runs
    // without setTransactionSuccessful and every row of the batch is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfInterestsEntity.insert(interestsEntityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void deleteByUserId(final String userId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before binding and released in finally after the transaction ends,
    // so it is returned for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUserId.acquire();
    // A null userId binds NULL, and because userId = NULL is never true in SQL, no rows are
    // deleted in that case.
    if (userId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, userId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByUserId.release(_stmt);
    }
  }

  @Override
  protected void updateAllSelectedFields(final String userId) {
    __db.assertNotSuspendingTransaction();
    // Same acquire, bind, execute and release order as deleteByUserId; with a null userId no row
    // matches and nothing changes.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllSelectedFields.acquire();
    if (userId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, userId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAllSelectedFields.release(_stmt);
    }
  }

  @Override
  protected void updateSelectedFields(final String id, final String userId) {
    __db.assertNotSuspendingTransaction();
    // id goes to index 1 and userId to index 2, matching the order of the placeholders in the
    // UPDATE.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSelectedFields.acquire();
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, id);
    }
    if (userId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, userId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSelectedFields.release(_stmt);
    }
  }

  @Override
  public void clearByUserIdAndInsert(final String userId,
      final List<InterestsEntity> interestsEntityList) {
    // Opens an outer transaction around the base implementation. Any transactions it opens nest
    // inside this one, so its writes commit only if it returns normally.
    __db.beginTransaction();
    try {
      super.clearByUserIdAndInsert(userId, interestsEntityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void setSelectedInterests(final String userId,
      final List<SelectedInterests> allSelectableInterests) {
    // Same wrapping for the selection update: if the base implementation throws,
    // setTransactionSuccessful is skipped and its writes roll back.
    __db.beginTransaction();
    try {
      super.setSelectedInterests(userId, allSelectableInterests);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<InterestsEntity>> getInterestsBy(final String userId) {
    final String _sql = "SELECT * FROM InterestsEntity WHERE userId = ?";
    // The query takes one argument slot from Room's pool and is bound now, so the userId is fixed
    // when the Single is built, not when it is subscribed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // createSingle runs this callable for each subscription. A user with no rows yields an empty
    // list, not an error.
    return RxRoom.createSingle(new Callable<List<InterestsEntity>>() {
      @Override
      public List<InterestsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per query, so the mapping does not depend on
          // the column order of SELECT *. A missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
          // getCount sizes the list to the number of matched rows before mapping.
          final List<InterestsEntity> _result = new ArrayList<InterestsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final InterestsEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final boolean _tmpSelected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSelected);
            // Any nonzero stored value reads back as true; for example, a stored 2 also maps to
            // selected = true.
            _tmpSelected = _tmp != 0;
            _item = new InterestsEntity(_tmpId,_tmpTitle,_tmpUserId,_tmpSelected);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when this callable is garbage collected, because a
        // Single can be subscribed more than once and each subscription reuses the same bound
        // query.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<InterestsEntity>> loadSelectedInterestsBy(final String userId) {
    // Same row mapping as getInterestsBy, but limited to rows whose selected column equals 1.
    final String _sql = "SELECT * FROM InterestsEntity WHERE userId = ? AND selected = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return RxRoom.createSingle(new Callable<List<InterestsEntity>>() {
      @Override
      public List<InterestsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
          final List<InterestsEntity> _result = new ArrayList<InterestsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final InterestsEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final boolean _tmpSelected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSelected);
            _tmpSelected = _tmp != 0;
            _item = new InterestsEntity(_tmpId,_tmpTitle,_tmpUserId,_tmpSelected);
            _result.add(_item);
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
  public Flowable<List<String>> observerSelectedInterestsBy(final String userId) {
    // Only the id column is selected, so the loop reads each value by position 0 instead of
    // looking up a column name.
    final String _sql = "SELECT id FROM InterestsEntity WHERE userId = ? AND selected = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The Flowable watches the InterestsEntity table and runs the callable again after each change
    // to it, emitting the current list of selected ids. The false argument means the read is not
    // wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[] {"InterestsEntity"}, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            _item = _cursor.getString(0);
            _result.add(_item);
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
  public Flowable<List<InterestsEntity>> observerSelectableInterestsBy(final String userId) {
    // Runs the same selected-only query as loadSelectedInterestsBy, but as a Flowable that emits
    // the full entities again after every change to the InterestsEntity table.
    final String _sql = "SELECT * FROM InterestsEntity WHERE userId = ? AND selected = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return RxRoom.createFlowable(__db, false, new String[] {"InterestsEntity"}, new Callable<List<InterestsEntity>>() {
      @Override
      public List<InterestsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
          final List<InterestsEntity> _result = new ArrayList<InterestsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final InterestsEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final boolean _tmpSelected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSelected);
            _tmpSelected = _tmp != 0;
            _item = new InterestsEntity(_tmpId,_tmpTitle,_tmpUserId,_tmpSelected);
            _result.add(_item);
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
}
