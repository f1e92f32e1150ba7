/*
 * Dagger factory that builds the ProfileDatabase that every DAO factory in this package depends
 * on. It takes the App from its provider and passes it to RoomModule.provideProfileDatabase.
 */
package com.valsavel.mobile.socialshare.di.database;

import com.valsavel.mobile.socialshare.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ProvideProfileDatabaseFactory implements Factory<ProfileDatabase> {
  private final Provider<App> appProvider;

  public RoomModule_ProvideProfileDatabaseFactory(Provider<App> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public ProfileDatabase get() {
    // The App is read from its provider on each call, and this factory stores no database itself.
    return provideProfileDatabase(appProvider.get());
  }

  public static RoomModule_ProvideProfileDatabaseFactory create(Provider<App> appProvider) {
    return new RoomModule_ProvideProfileDatabaseFactory(appProvider);
  }

  public static ProfileDatabase provideProfileDatabase(App app) {
    // A null database from the module causes a NullPointerException with this message.
    return Preconditions.checkNotNull(RoomModule.provideProfileDatabase(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
