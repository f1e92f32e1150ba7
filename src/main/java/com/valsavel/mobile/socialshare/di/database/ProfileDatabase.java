/*
 * Room database at schema version 15 over seven entity tables, with type converters for custom
 * column types and one DAO getter per repository. Its single migration, 14 to 15, copies the
 * active account's user id and tokens from ConnectedAccountEntity into preferences through
 * PreferenceManager. It then drops ActiveAccountEntity and ConnectedAccountEntity. The migration
 * needs its context set before Room runs it, and it clears that context itself once the copy is
 * done.
 */
package com.valsavel.mobile.socialshare.di.database;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.valsavel.mobile.socialshare.newLook.discoverRepository.DiscoverDao;
import com.valsavel.mobile.socialshare.newLook.discoverRepository.DiscoverEntity;
import com.valsavel.mobile.socialshare.newLook.discoverRepository.InterestsTitleTypeConverter;
import com.valsavel.mobile.socialshare.newLook.discoverRepository.MediaConverter;
import com.valsavel.mobile.socialshare.newLook.discoverRepository.MetaDiscoverEntity;
import com.valsavel.mobile.socialshare.newLook.discoverRepository.SocialPostConverter;
import com.valsavel.mobile.socialshare.newLook.discoverRepository.SocialPostTypeConverter;
import com.valsavel.mobile.socialshare.newLook.interestsRepository.InterestsDao;
import com.valsavel.mobile.socialshare.newLook.interestsRepository.InterestsEntity;
import com.valsavel.mobile.socialshare.newLook.postRepository.PostDao;
import com.valsavel.mobile.socialshare.newLook.postRepository.PostEntity;
import com.valsavel.mobile.socialshare.newLook.postRepository.PostUserEntity;
import com.valsavel.mobile.socialshare.newLook.postRepository.SharedPostEntity;
import com.valsavel.mobile.socialshare.newLook.preferenceManager.PreferenceManager;
import com.valsavel.mobile.socialshare.newLook.userRepository.UserDao;
import com.valsavel.mobile.socialshare.newLook.userRepository.UserEntity;

import timber.log.Timber;

@Database(entities = {UserEntity.class, InterestsEntity.class, DiscoverEntity.class, MetaDiscoverEntity.class,
        PostEntity.class, PostUserEntity.class, SharedPostEntity.class}, version = 15)
@TypeConverters({SocialPostConverter.class, MediaConverter.class, InterestsTitleTypeConverter.class,
        SocialPostTypeConverter.class})
public abstract class ProfileDatabase extends RoomDatabase {
    // Room generates the implementations of these DAO getters, all backed by the same database.
    public abstract UserDao getUserDao();
    public abstract DiscoverDao getDiscoverDao();
    public abstract PostDao getPostDao();
    public abstract InterestsDao getInterestsDao();

    // A single static instance, so the context it holds stays reachable until it is cleared after
    // the copy.
    static final ContextMigration MIGRATION_14_15 = new ContextMigration(14,15) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // The copy must run before the drops, because it reads from ConnectedAccountEntity,
            // which the next statements delete.
            persistActiveUserData(database);
            database.execSQL("DROP TABLE ActiveAccountEntity");
            database.execSQL("DROP TABLE ConnectedAccountEntity");

            Timber.d("Migration 14-15 done");
        }

        private void persistActiveUserData(final SupportSQLiteDatabase database) {
            // Uses the context supplied through setContext, which must already be set when Room
            // calls migrate.
            final PreferenceManager preferenceManager = new PreferenceManager(context);
            final int accountId = preferenceManager.getActiveAccountId();
            Timber.d("Migration 14-15 accountId: %s", accountId);
            // An id of -1 skips the copy, but the two tables are still dropped afterwards.
            if(accountId == -1) {
                clearContext();
                return;
            }
            Cursor cursor = null;
            try {
                cursor = database.query("SELECT * FROM ConnectedAccountEntity WHERE activeAccountId = " + accountId);
                // Only the first row matching the active account id is read.
                cursor.moveToFirst();
                final String userId = cursor.getString(cursor.getColumnIndex("userId"));
                final String accessToken = cursor.getString(cursor.getColumnIndex("accessToken"));
                final String refreshToken = cursor.getString(cursor.getColumnIndex("refreshToken"));
                Timber.d("Migration 14-15 userId: %s", userId);
                preferenceManager.saveUserInfo(userId, accessToken, refreshToken);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                // Runs on every path through the try block, so the context is released whether or
                // not the copy succeeded.
                clearContext();
            }
        }
    };
}
