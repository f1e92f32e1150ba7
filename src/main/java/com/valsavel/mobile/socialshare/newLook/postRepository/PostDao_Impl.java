/*
 * Implements the post DAO on Room. Writes go through INSERT OR REPLACE adapters or through pooled
 * delete statements, each wrapped in its own transaction that rolls back if the statement throws.
 * Page reads share PAGE_QUERY via __pageQuery: rows become PostEntity objects through
 * __entityPostEntity, then __toPostDtos gathers the distinct author ids, loads those authors with
 * one IN query and pairs each post with its author. The Rx readers bind their query when called
 * but run it only on subscription, and the paging factory hands row mapping to
 * LimitOffsetDataSource.
 */
package com.valsavel.mobile.socialshare.newLook.postRepository;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valsavel.mobile.socialshare.newLook.discoverRepository.SocialPostType;
import com.valsavel.mobile.socialshare.newLook.discoverRepository.SocialPostTypeConverter;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room access to post, post_users and shared_posts. A PostDto is a post row plus its author, read
 * from post_users by post_user_id in a second query.
 */
public final class PostDao_Impl extends PostDao {
  /**
   * Joins each of the user's posts to the shared_posts rows that have the same post_id and a page
   * equal to the post's current_page, then groups by post so each post appears once. haveShared is
   * the number of matching shared rows; it is 0 when none match, including when current_page is
   * NULL, since NULL never compares equal. Posts are ordered newest date first, with ties broken
   * by descending post_id. The three placeholders are user id, offset and row count, in that
   * order, so LIMIT 20, 10 returns the 21st to 30th rows.
   */
  private static final String PAGE_QUERY = "SELECT post.*, Sum(CASE WHEN shared_posts.post_id IS NULL THEN 0 Else 1 END) as  haveShared FROM post LEFT JOIN shared_posts ON post.post_id = shared_posts.post_id AND post.current_page = shared_posts.page WHERE post.user_id = ? GROUP BY post.post_id ORDER BY datetime( post.date ) DESC, post_id DESC  LIMIT ?, ?;";

  private final RoomDatabase __db;

  /**
   * One converter serves both directions: formSocialPostType turns the enum into the stored text
   * on insert, and toSocialPostType turns the text back when a row is read.
   */
  private final SocialPostTypeConverter __socialPostTypeConverter = new SocialPostTypeConverter();

  /**
   * Each insertion adapter owns one compiled INSERT statement and binds one entity per execution;
   * the list overloads reuse that statement for every element.
   */
  private final EntityInsertionAdapter<PostEntity> __insertionAdapterOfPostEntity;

  private final EntityInsertionAdapter<PostUserEntity> __insertionAdapterOfPostUserEntity;

  private final EntityInsertionAdapter<SharedPostEntity> __insertionAdapterOfSharedPostEntity;

  /**
   * The delete statements are compiled once and lent out by acquire(). __executeUpdateDelete
   * returns each one with release(); without that, every later call would compile a new statement
   * instead of reusing this one.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByUserId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPosts;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPostUsers;

  /**
   * Only builds the query holders; no SQL runs until one of the methods below is called.
   */
  public PostDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPostEntity = new EntityInsertionAdapter<PostEntity>(__db) {
      @Override
      public String createQuery() {
        // On a key conflict, the existing post row is replaced by the new values instead of the
        // insert failing.
        return "INSERT OR REPLACE INTO `post` (`post_id`,`user_id`,`post_user_id`,`template_id`,`post_image_url`,`title`,`description`,`date`,`social_post_type`,`next_page`,`current_page`,`link_url`,`created_at`,`is_sticky`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PostEntity value) {
        // Placeholder indexes follow the column list above one to one. The four nullable columns,
        // post_image_url, next_page, current_page and link_url, go through bindNullable so that a
        // null becomes SQL NULL; the other columns are bound directly.
        stmt.bindString(1, value.getPostId());
        stmt.bindString(2, value.getUserId());
        stmt.bindString(3, value.getPostUserId());
        stmt.bindLong(4, value.getTemplateId());
        bindNullable(stmt, 5, value.getPostImageUrl());
        stmt.bindString(6, value.getTitle());
        stmt.bindString(7, value.getDescription());
        stmt.bindString(8, value.getDate());
        stmt.bindString(9, __socialPostTypeConverter.formSocialPostType(value.getSocialPostType()));
        bindNullable(stmt, 10, value.getNextPage());
        bindNullable(stmt, 11, value.getCurrentPage());
        bindNullable(stmt, 12, value.getLink_url());
        stmt.bindLong(13, value.getCreatedAt());
        // SQLite has no boolean type, so is_sticky is stored as 1 or 0 and read back as true for
        // any nonzero value.
        stmt.bindLong(14, value.isSticky() ? 1 : 0);
      }
    };
    this.__insertionAdapterOfPostUserEntity = new EntityInsertionAdapter<PostUserEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `post_users` (`id`,`userRealName`,`userName`,`avatarUrl`,`jobDescription`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PostUserEntity value) {
        // avatarUrl is the only post_users column bound through bindNullable.
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getUserRealName());
        stmt.bindString(3, value.getUserName());
        bindNullable(stmt, 4, value.getAvatarUrl());
        stmt.bindString(5, value.getJobDescription());
      }
    };
    this.__insertionAdapterOfSharedPostEntity = new EntityInsertionAdapter<SharedPostEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `shared_posts` (`page`,`status_network`,`post_id`,`user_id`,`post_user_id`,`template_id`,`post_image_url`,`title`,`description`,`date`,`social_post_type`,`next_page`,`current_page`,`link_url`,`created_at`,`is_sticky`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SharedPostEntity value) {
        // A shared row stores page and status_network in the first two slots, followed by a full
        // copy of the embedded post, so each post column moves two places right. For example,
        // post_id goes from index 1 in the post insert to 3 here, and is_sticky goes from 14 to
        // 16.
        stmt.bindLong(1, value.getPage());
        stmt.bindString(2, value.getStatusNetwork());
        final PostEntity _post = value.getPost();
        stmt.bindString(3, _post.getPostId());
        stmt.bindString(4, _post.getUserId());
        stmt.bindString(5, _post.getPostUserId());
        stmt.bindLong(6, _post.getTemplateId());
        bindNullable(stmt, 7, _post.getPostImageUrl());
        stmt.bindString(8, _post.getTitle());
        stmt.bindString(9, _post.getDescription());
        stmt.bindString(10, _post.getDate());
        stmt.bindString(11, __socialPostTypeConverter.formSocialPostType(_post.getSocialPostType()));
        bindNullable(stmt, 12, _post.getNextPage());
        bindNullable(stmt, 13, _post.getCurrentPage());
        bindNullable(stmt, 14, _post.getLink_url());
        stmt.bindLong(15, _post.getCreatedAt());
        stmt.bindLong(16, _post.isSticky() ? 1 : 0);
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from post where post_id = ?";
      }
    };
    this.__preparedStmtOfDeleteByUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from post where user_id = ?";
      }
    };
    // Clears only the post table; post_users and shared_posts rows remain, and authors are removed
    // separately by deleteAllPostUsers.
    this.__preparedStmtOfDeleteAllPosts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from post";
      }
    };
    this.__preparedStmtOfDeleteAllPostUsers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from post_users";
      }
    };
  }

  /**
   * Binds SQL NULL for a null string, so the isNull check on the read path gives null back.
   */
  private static void bindNullable(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  /**
   * Integer overload for next_page and current_page: it unboxes to a long when a value is present
   * and binds SQL NULL otherwise.
   */
  private static void bindNullable(SupportSQLiteStatement stmt, int index, Integer value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindLong(index, value);
    }
  }

  @Override
  public void insert(final PostEntity postEntity) {
    // Room rejects this blocking call if the thread is inside a suspending transaction; the check
    // runs before any transaction is opened here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPostEntity.insert(postEntity);
      // Without this mark, endTransaction rolls back; if insert throws, this line is skipped and
      // the insert is undone.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<PostEntity> postEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list shares one transaction, so a single failing element rolls back the rows
      // already inserted from that list.
      __insertionAdapterOfPostEntity.insert(postEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertUser(final PostUserEntity userEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPostUserEntity.insert(userEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertUser(final List<PostUserEntity> userEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPostUserEntity.insert(userEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertShared(final SharedPostEntity sharedPost) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSharedPostEntity.insert(sharedPost);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final String postId) {
    // The deleted-row count is discarded here, whereas deleteAllPosts returns it.
    __executeUpdateDelete(__preparedStmtOfDeleteById, postId);
  }

  @Override
  public void deleteByUserId(final String userId) {
    __executeUpdateDelete(__preparedStmtOfDeleteByUserId, userId);
  }

  @Override
  public int deleteAllPosts() {
    // null signals a statement with no placeholder, so nothing is bound before it executes.
    return __executeUpdateDelete(__preparedStmtOfDeleteAllPosts, null);
  }

  @Override
  public int deleteAllPostUsers() {
    return __executeUpdateDelete(__preparedStmtOfDeleteAllPostUsers, null);
  }

  /**
   * Runs a shared delete statement with its one argument, if any, and returns the rows deleted.
   */
  private int __executeUpdateDelete(final SharedSQLiteStatement statement, final String arg) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = statement.acquire();
    if (arg != null) {
      _stmt.bindString(1, arg);
    }
    __db.beginTransaction();
    try {
      // Returns how many rows the DELETE removed, or 0 when nothing matched.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction inside finally, so the pooled statement is returned
      // even when the delete throws.
      statement.release(_stmt);
    }
  }

  @Override
  public Single<List<PostDto>> fetchPage(final String userId, final int limit, final int offset) {
    // LIMIT :offset, :limit binds the offset before the limit.
    final RoomSQLiteQuery _statement = __pageQuery(userId, offset, limit);
    // The statement is bound now but runs only when the Single is subscribed. Each subscription
    // reruns the same bound statement, which is released only when the garbage collector finalizes
    // the Callable.
    return RxRoom.createSingle(new Callable<List<PostDto>>() {
      @Override
      public List<PostDto> call() throws Exception {
        // Unlike getPage, the post query and the author query here are not wrapped in a
        // transaction.
        return __queryPostDtos(_statement);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<PostDto> getPage(final String userId, final int limit, final int offset) {
    // Runs at once on the calling thread; the arguments reach __pageQuery in offset, limit order,
    // as in fetchPage.
    final RoomSQLiteQuery _statement = __pageQuery(userId, offset, limit);
    __db.assertNotSuspendingTransaction();
    // The posts and their authors are read in one transaction.
    __db.beginTransaction();
    try {
      final List<PostDto> _result = __queryPostDtos(_statement);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // The page statement is released here, since this method acquired it.
      _statement.release();
    }
  }

  @Override
  public List<PostEntity> getFirst(final String userId, final int size, final int offset) {
    // Uses the same page query as getPage, with size as the row count, but returns bare PostEntity
    // rows with no author lookup. The extra haveShared column is ignored because
    // __entityPostEntity reads columns by name.
    final RoomSQLiteQuery _statement = __pageQuery(userId, offset, size);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final List<PostEntity> _result = new ArrayList<PostEntity>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          _result.add(__entityPostEntity(_cursor));
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
      }
    } finally {
      __db.endTransaction();
      _statement.release();
    }
  }

  @Override
  public Single<Integer> count(final String userId) {
    // count(*) always yields exactly one row, so when the user has no ABANDONED rows the Single
    // emits 0 rather than failing with EmptyResultSetException.
    final String _sql = "select count(*) from shared_posts where user_id = ? and status_network = 'ABANDONED';";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, userId);
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
  public Flowable<List<PostEntity>> didSharePostOnNetwork(final String postId,
      final String userId) {
    final String _sql = "select * from shared_posts where post_id = ? and user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindString(1, postId);
    _statement.bindString(2, userId);
    // The Flowable queries once on subscription and again after any write to shared_posts, even a
    // write for a different post. Each shared row is mapped with __entityPostEntity, which ignores
    // page and status_network, so a post shared on two pages yields two entries with the same post
    // fields, and an unshared post yields an empty list.
    return RxRoom.createFlowable(__db, false, new String[] {"shared_posts"}, new Callable<List<PostEntity>>() {
      @Override
      public List<PostEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<PostEntity> _result = new ArrayList<PostEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityPostEntity(_cursor));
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
  public DataSource.Factory<Integer, PostDto> provideDataSourceFactory(final String userId) {
    // Unlike PAGE_QUERY, this lists only sticky posts and carries no LIMIT, because
    // LimitOffsetDataSource wraps it in its own count and limit/offset queries.
    final String _sql = "SELECT post.*, Sum(CASE WHEN shared_posts.post_id IS NULL THEN 0 Else 1 END) as  haveShared FROM post LEFT JOIN shared_posts ON post.post_id = shared_posts.post_id AND post.current_page = shared_posts.page WHERE post.user_id = ? AND post.is_sticky = 1 GROUP BY post.post_id ORDER BY datetime( post.date ) DESC, post_id DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, userId);
    return new DataSource.Factory<Integer, PostDto>() {
      @Override
      public LimitOffsetDataSource<PostDto> create() {
        // Invalidated by writes to any of the three tables the rows come from.
        return new LimitOffsetDataSource<PostDto>(__db, _statement, false, true, "post_users", "post", "shared_posts") {
          @Override
          protected List<PostDto> convertRows(Cursor cursor) {
            // Each loaded page runs its own author IN query through __toPostDtos, so authors are
            // fetched per page rather than for the whole list.
            return __toPostDtos(cursor);
          }
        };
      }
    };
  }

  /**
   * Parameters come offset before limit to match the placeholders. For example, getPage(user, 10,
   * 30) binds user, 30, 10 and returns the 31st to 40th newest posts.
   */
  private RoomSQLiteQuery __pageQuery(final String userId, final int offset, final int limit) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(PAGE_QUERY, 3);
    _statement.bindString(1, userId);
    _statement.bindLong(2, offset);
    _statement.bindLong(3, limit);
    return _statement;
  }

  /**
   * Closes the cursor but leaves the statement to its caller: fetchPage releases it on finalize,
   * and getPage releases it in its finally block.
   */
  private List<PostDto> __queryPostDtos(final RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return __toPostDtos(_cursor);
    } finally {
      _cursor.close();
    }
  }

  /**
   * Works in two passes. The first maps every row and gathers author ids as map keys, so ten posts
   * by two authors need only two ids. After one author query, the second pass pairs each post with
   * its author in the original row order. An empty cursor gives an empty list without any author
   * query.
   */
  private List<PostDto> __toPostDtos(final Cursor _cursor) {
    final List<PostEntity> _posts = new ArrayList<PostEntity>(_cursor.getCount());
    final HashMap<String, PostUserEntity> _users = new HashMap<String, PostUserEntity>();
    while(_cursor.moveToNext()) {
      final PostEntity _post = __entityPostEntity(_cursor);
      _posts.add(_post);
      // A null value marks an author still to load, and duplicate ids collapse into one key.
      _users.put(_post.getPostUserId(), null);
    }
    __fetchRelationshippostUsers(_users);
    final List<PostDto> _result = new ArrayList<PostDto>(_posts.size());
    for (PostEntity _post : _posts) {
      final PostUserEntity _user = _users.get(_post.getPostUserId());
      // A post whose post_user_id has no post_users row fails the whole page with
      // IllegalStateException rather than being dropped.
      if (_user == null) {
        throw new IllegalStateException("Relationship item 'postUserEntity' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'post_user_id' and entityColumn named 'id'.");
      }
      _result.add(new PostDto(_post, _user));
    }
    return _result;
  }

  /**
   * Fills the map's values with the post_users rows whose id is among its keys.
   */
  private void __fetchRelationshippostUsers(final HashMap<String, PostUserEntity> _map) {
    // An empty page needs no author query.
    if (_map.isEmpty()) {
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`userRealName`,`userName`,`avatarUrl`,`jobDescription` FROM `post_users` WHERE `id` IN (");
    // Adds one placeholder per distinct id, so three ids give IN (?,?,?); the loop below binds the
    // ids in keySet order.
    StringUtil.appendPlaceholders(_stringBuilder, _map.size());
    _stringBuilder.append(")");
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _map.size());
    int _argIndex = 1;
    for (String _item : _map.keySet()) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      while(_cursor.moveToNext()) {
        // Ids with no matching row keep their null value, which __toPostDtos then reports.
        final String _id = _cursor.getString(0);
        _map.put(_id, new PostUserEntity(_id, _cursor.getString(1), _cursor.getString(2),
            _cursor.isNull(3) ? null : _cursor.getString(3), _cursor.getString(4)));
      }
    } finally {
      _cursor.close();
      // This statement was acquired in this method, so it is released here.
      _stmt.release();
    }
  }

  /**
   * Looks up every column by name on each row, so it accepts any cursor that contains the post
   * columns in any order, including cursors that also carry haveShared or the page and
   * status_network columns of shared_posts. A missing column throws IllegalArgumentException.
   */
  private PostEntity __entityPostEntity(final Cursor _cursor) {
    // Indexes of the nullable columns are held in locals because each one is used twice, once for
    // isNull and once for the read.
    final int _cursorIndexOfPostImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "post_image_url");
    final int _cursorIndexOfNextPage = CursorUtil.getColumnIndexOrThrow(_cursor, "next_page");
    final int _cursorIndexOfCurrentPage = CursorUtil.getColumnIndexOrThrow(_cursor, "current_page");
    final int _cursorIndexOfLinkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "link_url");
    final SocialPostType _tmpSocialPostType = __socialPostTypeConverter.toSocialPostType(
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "social_post_type")));
    return new PostEntity(
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "post_id")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "user_id")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "post_user_id")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "template_id")),
        _cursor.isNull(_cursorIndexOfPostImageUrl) ? null : _cursor.getString(_cursorIndexOfPostImageUrl),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "title")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "description")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "date")),
        _tmpSocialPostType,
        _cursor.isNull(_cursorIndexOfNextPage) ? null : _cursor.getInt(_cursorIndexOfNextPage),
        _cursor.isNull(_cursorIndexOfCurrentPage) ? null : _cursor.getInt(_cursorIndexOfCurrentPage),
        _cursor.isNull(_cursorIndexOfLinkUrl) ? null : _cursor.getString(_cursorIndexOfLinkUrl),
        _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "created_at")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "is_sticky")) != 0);
  }
}
