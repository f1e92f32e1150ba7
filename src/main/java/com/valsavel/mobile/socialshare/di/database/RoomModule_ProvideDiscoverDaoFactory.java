/*
 * Dagger factory that produces a DiscoverDao. Each get() pulls a ProfileDatabase from the injected
 * provider and passes it to RoomModule.provideDiscoverDao. Code that already holds a database can
 * call the static provideDiscoverDao directly and skip the factory instance.
 */
package com.valsavel.mobile.socialshare.di.database;

import com.valsavel.mobile.socialshare.newLook.discoverRepository.DiscoverDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ProvideDiscoverDaoFactory implements Factory<DiscoverDao> {
  private final Provider<ProfileDatabase> profileDatabaseProvider;

  public RoomModule_ProvideDiscoverDaoFactory(Provider<ProfileDatabase> profileDatabaseProvider) {
    this.profileDatabaseProvider = profileDatabaseProvider;
  }

  @Override
  public DiscoverDao get() {
    // The database is fetched from the provider on every call, and this factory keeps no DAO
    // between calls.
    return provideDiscoverDao(profileDatabaseProvider.get());
  }

  public static RoomModule_ProvideDiscoverDaoFactory create(
      Provider<ProfileDatabase> profileDatabaseProvider) {
    return new RoomModule_ProvideDiscoverDaoFactory(profileDatabaseProvider);
  }

  public static DiscoverDao provideDiscoverDao(ProfileDatabase profileDatabase) {
    // If the module method returns null, this throws NullPointerException with the message below
    // instead of handing null to the caller.
    return Preconditions.checkNotNull(RoomModule.provideDiscoverDao(profileDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
