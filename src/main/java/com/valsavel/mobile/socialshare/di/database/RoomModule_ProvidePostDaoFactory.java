/*
 * Dagger factory that produces a PostDao. It reads a ProfileDatabase from the provider and hands
 * it to RoomModule.providePostDao. The same path is exposed statically through providePostDao for
 * callers that already have a database.
 */
package com.valsavel.mobile.socialshare.di.database;

import com.valsavel.mobile.socialshare.newLook.postRepository.PostDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ProvidePostDaoFactory implements Factory<PostDao> {
  private final Provider<ProfileDatabase> profileDatabaseProvider;

  public RoomModule_ProvidePostDaoFactory(Provider<ProfileDatabase> profileDatabaseProvider) {
    this.profileDatabaseProvider = profileDatabaseProvider;
  }

  @Override
  public PostDao get() {
    // Every get() repeats the provider lookup and the module call, so no DAO instance is held
    // here.
    return providePostDao(profileDatabaseProvider.get());
  }

  public static RoomModule_ProvidePostDaoFactory create(
      Provider<ProfileDatabase> profileDatabaseProvider) {
    return new RoomModule_ProvidePostDaoFactory(profileDatabaseProvider);
  }

  public static PostDao providePostDao(ProfileDatabase profileDatabase) {
    // If the module method returns null, checkNotNull throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(RoomModule.providePostDao(profileDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
