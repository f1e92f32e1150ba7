/*
 * Implements ProfileDatabase on Room. It creates the SQLite open helper, declares the seven tables
 * and their keys, feeds the invalidation tracker and hands out one lazily built instance of each
 * DAO. Room calls createOpenHelper and createInvalidationTracker while setting up the database
 * object. The delegate's callbacks then run on open: they create tables for a new file and, in
 * onOpen, publish the connection before any user callback sees it. The four DAO getters share one
 * lock, the database object itself.
 */
package com.valsavel.mobile.socialshare.di.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.valsavel.mobile.socialshare.newLook.discoverRepository.DiscoverDao;
import com.valsavel.mobile.socialshare.newLook.discoverRepository.DiscoverDao_Impl;
import com.valsavel.mobile.socialshare.newLook.interestsRepository.InterestsDao;
import com.valsavel.mobile.socialshare.newLook.interestsRepository.InterestsDao_Impl;
import com.valsavel.mobile.socialshare.newLook.postRepository.PostDao;
import com.valsavel.mobile.socialshare.newLook.postRepository.PostDao_Impl;
import com.valsavel.mobile.socialshare.newLook.userRepository.UserDao;
import com.valsavel.mobile.socialshare.newLook.userRepository.UserDao_Impl;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Schema version 15 of the app database. Room finds this class by name and opens it through
 * RoomOpenHelper, which stores the identity hash and runs MIGRATION_14_15 for older files.
 */
public final class ProfileDatabase_Impl extends ProfileDatabase {
  /**
   * Each DAO field is written once under the lock and read without it. volatile makes a fully
   * built DAO visible to threads that skip the lock.
   */
  private volatile UserDao _userDao;

  private volatile DiscoverDao _discoverDao;

  private volatile PostDao _postDao;

  private volatile InterestsDao _interestsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries the schema version and the identity hash that Room compares with the
    // one stored in the file; both hash arguments are the same string.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(15) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every statement uses IF NOT EXISTS, so running createAllTables over tables that already
        // exist leaves them and their rows untouched.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserEntity` (`id` TEXT NOT NULL, `userRealName` TEXT NOT NULL, `userName` TEXT NOT NULL, `avatarUrl` TEXT, `jobDescription` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `email` TEXT NOT NULL, `topLevelUserId` TEXT NOT NULL, `ownerCustomerId` TEXT NOT NULL, `ownerCustomerName` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The key pairs id with userId, so the same interest id can be stored once per user: rows
        // (a, u1) and (a, u2) both fit.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `InterestsEntity` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `userId` TEXT NOT NULL, `selected` INTEGER NOT NULL, PRIMARY KEY(`id`, `userId`))");
        // discover is keyed by id alone. meta_discover uses the same key and keeps the stored and
        // seen times in a separate table, with seenAt as its only nullable column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `discover` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `postImageUrl` TEXT, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `postExpirationTime` TEXT, `postVideoUrl` TEXT, `socialPosts` TEXT, `mediaItems` TEXT, `interestTitles` TEXT, `updatedAt` INTEGER NOT NULL, `publishTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `meta_discover` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `storedAt` INTEGER NOT NULL, `seenAt` INTEGER, PRIMARY KEY(`id`))");
        // post and shared_posts share a column set. In post, post_id alone is the key, so one post
        // id maps to a single row whatever its user or page.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `post` (`post_id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `post_user_id` TEXT NOT NULL, `template_id` INTEGER NOT NULL, `post_image_url` TEXT, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `date` TEXT NOT NULL, `social_post_type` TEXT NOT NULL, `next_page` INTEGER, `current_page` INTEGER, `link_url` TEXT, `created_at` INTEGER NOT NULL, `is_sticky` INTEGER NOT NULL, PRIMARY KEY(`post_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `post_users` (`id` TEXT NOT NULL, `userRealName` TEXT NOT NULL, `userName` TEXT NOT NULL, `avatarUrl` TEXT, `jobDescription` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Here the key adds user, page and social_post_type. Post p1 for user u1 can therefore
        // appear as separate rows on pages 1 and 2, and again under another post type.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `shared_posts` (`page` INTEGER NOT NULL, `status_network` TEXT NOT NULL, `post_id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `post_user_id` TEXT NOT NULL, `template_id` INTEGER NOT NULL, `post_image_url` TEXT, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `date` TEXT NOT NULL, `social_post_type` TEXT NOT NULL, `next_page` INTEGER, `current_page` INTEGER, `link_url` TEXT, `created_at` INTEGER NOT NULL, `is_sticky` INTEGER NOT NULL, PRIMARY KEY(`post_id`, `user_id`, `page`, `social_post_type`))");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops exactly the tables created above; IF EXISTS keeps a partly created file from
        // failing the drop.
        _db.execSQL("DROP TABLE IF EXISTS `UserEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `InterestsEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `discover`");
        _db.execSQL("DROP TABLE IF EXISTS `meta_discover`");
        _db.execSQL("DROP TABLE IF EXISTS `post`");
        _db.execSQL("DROP TABLE IF EXISTS `post_users`");
        _db.execSQL("DROP TABLE IF EXISTS `shared_posts`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks holds the callbacks added on the Room builder and is null when none were
        // added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored and the invalidation tracker attached before user callbacks
        // run, so any queries those callbacks make work and are tracked.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "81c66c3ac2637d44f90788310d48284a", "81c66c3ac2637d44f90788310d48284a");
    // configuration.name, the file name given to the builder, selects the file; the factory from
    // the configuration builds the actual helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the tables above include no FTS shadow tables and no views. The
    // tracker watches the seven tables named next.
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "UserEntity", "InterestsEntity", "discover", "meta_discover", "post", "post_users", "shared_posts");
  }

  @Override
  public void clearAllTables() {
    // false tells performClear there are no foreign keys to defer. The list must match the tables
    // in createAllTables, or a table is left uncleared.
    super.performClear(false, "UserEntity", "InterestsEntity", "discover", "meta_discover", "post", "post_users", "shared_posts");
  }

  @Override
  public UserDao getUserDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      // Double-checked locking: the first read avoids the lock once the DAO exists, and the second
      // read inside it stops two threads that both saw null from building two instances. The other
      // getters follow the same pattern.
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public DiscoverDao getDiscoverDao() {
    if (_discoverDao != null) {
      return _discoverDao;
    } else {
      synchronized(this) {
        if(_discoverDao == null) {
          _discoverDao = new DiscoverDao_Impl(this);
        }
        return _discoverDao;
      }
    }
  }

  @Override
  public PostDao getPostDao() {
    if (_postDao != null) {
      return _postDao;
    } else {
      synchronized(this) {
        if(_postDao == null) {
          _postDao = new PostDao_Impl(this);
        }
        return _postDao;
      }
    }
  }

  @Override
  public InterestsDao getInterestsDao() {
    if (_interestsDao != null) {
      return _interestsDao;
    } else {
      synchronized(this) {
        if(_interestsDao == null) {
          _interestsDao = new InterestsDao_Impl(this);
        }
        return _interestsDao;
      }
    }
  }
}
