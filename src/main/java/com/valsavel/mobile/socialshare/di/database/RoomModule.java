/*
 * Provides the app database and its four DAOs to the dependency graph. The database is built once
 * from the App context with the 14 to 15 migration registered. Each DAO provider asks that
 * database for its DAO, so all four share one database instance.
 */
package com.valsavel.mobile.socialshare.di.database;

import androidx.room.Room;

import com.valsavel.mobile.socialshare.App;
import com.valsavel.mobile.socialshare.newLook.discoverRepository.DiscoverDao;
import com.valsavel.mobile.socialshare.newLook.interestsRepository.InterestsDao;
import com.valsavel.mobile.socialshare.newLook.postRepository.PostDao;
import com.valsavel.mobile.socialshare.newLook.userRepository.UserDao;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class RoomModule {

    /**
     * The file name under the app's database directory; changing it opens a new, empty database.
     */
    private static final String DATABASE_NAME = "profile_database";

    /**
     * One database per component. MIGRATION_14_15 gets the App as its Context, which it releases
     * once it has run.
     */
    @Singleton
    @Provides
    static ProfileDatabase provideProfileDatabase(App app) {
        return Room.databaseBuilder(app, ProfileDatabase.class, DATABASE_NAME)
                .addMigrations(ProfileDatabase.MIGRATION_14_15.setContext(app))
                .allowMainThreadQueries()
                .build();
    }

    @Singleton
    @Provides
    static UserDao provideUserDao(ProfileDatabase profileDatabase) {
        // Singleton here only caches what getUserDao already caches, and the first DAO request
        // also builds the database.
        return profileDatabase.getUserDao();
    }

    @Singleton
    @Provides
    static InterestsDao provideInterestsDao(ProfileDatabase profileDatabase) {
        return profileDatabase.getInterestsDao();
    }

    @Singleton
    @Provides
    static DiscoverDao provideDiscoverDao(ProfileDatabase profileDatabase) {
        return profileDatabase.getDiscoverDao();
    }

    @Singleton
    @Provides
    static PostDao providePostDao(ProfileDatabase profileDatabase) {
        return profileDatabase.getPostDao();
    }
}
