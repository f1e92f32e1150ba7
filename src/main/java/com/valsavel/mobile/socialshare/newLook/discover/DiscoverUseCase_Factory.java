/*
 * Builds a DiscoverUseCase from six dependencies: user, interests and discover repositories, a
 * DiscoverDataSourceFactory, a Gson instance and the App object. The constructor and create only
 * keep the providers. get is the one place they are read: it takes one value from each and passes
 * all six to newInstance in the constructor's parameter order.
 */
package com.valsavel.mobile.socialshare.newLook.discover;

import com.google.gson.Gson;
import com.valsavel.mobile.socialshare.App;
import com.valsavel.mobile.socialshare.newLook.discoverRepository.DiscoverRepository;
import com.valsavel.mobile.socialshare.newLook.interestsRepository.InterestsRepository;
import com.valsavel.mobile.socialshare.newLook.userRepository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoverUseCase_Factory implements Factory<DiscoverUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DiscoverDataSourceFactory> factoryProvider;

  private final Provider<InterestsRepository> interestsRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DiscoverRepository> discoverRepositoryProvider;

  /**
   * Supplies the App object itself, which reaches the use case as its appContext argument.
   */
  private final Provider<App> appContextProvider;

  public DiscoverUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<DiscoverDataSourceFactory> factoryProvider,
      Provider<InterestsRepository> interestsRepositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<DiscoverRepository> discoverRepositoryProvider,
      Provider<App> appContextProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.factoryProvider = factoryProvider;
    this.interestsRepositoryProvider = interestsRepositoryProvider;
    this.gsonProvider = gsonProvider;
    this.discoverRepositoryProvider = discoverRepositoryProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public DiscoverUseCase get() {
    // Builds a new DiscoverUseCase on every call; whether its dependencies are shared between
    // calls depends only on what each provider returns.
    return newInstance(userRepositoryProvider.get(), factoryProvider.get(), interestsRepositoryProvider.get(), gsonProvider.get(), discoverRepositoryProvider.get(), appContextProvider.get());
  }

  public static DiscoverUseCase_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<DiscoverDataSourceFactory> factoryProvider,
      Provider<InterestsRepository> interestsRepositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<DiscoverRepository> discoverRepositoryProvider,
      Provider<App> appContextProvider) {
    // Only wraps the providers; no dependency is requested at this point.
    return new DiscoverUseCase_Factory(userRepositoryProvider, factoryProvider, interestsRepositoryProvider, gsonProvider, discoverRepositoryProvider, appContextProvider);
  }

  /**
   * The parameter order must match the DiscoverUseCase constructor, which takes the data source
   * factory second and the Gson instance fourth.
   */
  public static DiscoverUseCase newInstance(UserRepository userRepository, DiscoverDataSourceFactory factory, InterestsRepository interestsRepository, Gson gson, DiscoverRepository discoverRepository, App appContext) {
    return new DiscoverUseCase(userRepository, factory, interestsRepository, gson, discoverRepository, appContext);
  }
}
