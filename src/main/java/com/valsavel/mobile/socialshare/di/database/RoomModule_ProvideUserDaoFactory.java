/*
 * Dagger factory that produces a UserDao by resolving a ProfileDatabase and delegating to
 * RoomModule.provideUserDao. The static providers let callers use the same path with or without a
 * factory instance.
 */
package com.valsavel.mobile.socialshare.di.database;

import com.valsavel.mobile.socialshare.newLook.userRepository.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ProvideUserDaoFactory implements Factory<UserDao> {
  private final Provider<ProfileDatabase> profileDatabaseProvider;

  public RoomModule_ProvideUserDaoFactory(Provider<ProfileDatabase> profileDatabaseProvider) {
    this.profileDatabaseProvider = profileDatabaseProvider;
  }

  @Override
  public UserDao get() {
    // The database is resolved afresh on every get(), and nothing is cached in this factory.
    return provideUserDao(profileDatabaseProvider.get());
  }

  public static RoomModule_ProvideUserDaoFactory create(
      Provider<ProfileDatabase> profileDatabaseProvider) {
    return new RoomModule_ProvideUserDaoFactory(profileDatabaseProvider);
  }

  public static UserDao provideUserDao(ProfileDatabase profileDatabase) {
    // A null DAO from RoomModule is rejected here with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(RoomModule.provideUserDao(profileDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
