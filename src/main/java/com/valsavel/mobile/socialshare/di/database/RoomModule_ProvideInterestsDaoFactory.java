/*
 * Dagger factory that produces an InterestsDao from a ProfileDatabase. get() resolves the database
 * through its provider and delegates to RoomModule.provideInterestsDao. The static create and
 * provideInterestsDao let callers either keep a factory instance or build a DAO from a database
 * they already hold.
 */
package com.valsavel.mobile.socialshare.di.database;

import com.valsavel.mobile.socialshare.newLook.interestsRepository.InterestsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ProvideInterestsDaoFactory implements Factory<InterestsDao> {
  private final Provider<ProfileDatabase> profileDatabaseProvider;

  public RoomModule_ProvideInterestsDaoFactory(
      Provider<ProfileDatabase> profileDatabaseProvider) {
    this.profileDatabaseProvider = profileDatabaseProvider;
  }

  @Override
  public InterestsDao get() {
    // The provider is asked for the database each time, and nothing is cached in this class.
    return provideInterestsDao(profileDatabaseProvider.get());
  }

  public static RoomModule_ProvideInterestsDaoFactory create(
      Provider<ProfileDatabase> profileDatabaseProvider) {
    return new RoomModule_ProvideInterestsDaoFactory(profileDatabaseProvider);
  }

  public static InterestsDao provideInterestsDao(ProfileDatabase profileDatabase) {
    // A null result from RoomModule is turned into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(RoomModule.provideInterestsDao(profileDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
