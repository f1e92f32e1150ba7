/*
 * Supplies SplashUseCase to Dagger from four providers: the user repository, the interests
 * repository, the user DAO and the ApiKeyManager. The constructor and create() only store these
 * providers, and none of them is read until get().
 */
package com.valsavel.mobile.socialshare.newLook.splash;

import com.valsavel.mobile.socialshare.newLook.apiKeyManager.ApiKeyManager;
import com.valsavel.mobile.socialshare.newLook.interestsRepository.InterestsRepository;
import com.valsavel.mobile.socialshare.newLook.userRepository.UserDao;
import com.valsavel.mobile.socialshare.newLook.userRepository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashUseCase_Factory implements Factory<SplashUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<InterestsRepository> interestsRepositoryProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<ApiKeyManager> apiKeyManagerProvider;

  public SplashUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<InterestsRepository> interestsRepositoryProvider,
      Provider<UserDao> userDaoProvider,
      Provider<ApiKeyManager> apiKeyManagerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.interestsRepositoryProvider = interestsRepositoryProvider;
    this.userDaoProvider = userDaoProvider;
    this.apiKeyManagerProvider = apiKeyManagerProvider;
  }

  @Override
  public SplashUseCase get() {
    // Pulls one value from each provider in constructor-parameter order on every call, so each
    // get() builds a new SplashUseCase; whether its four dependencies are shared depends on how
    // those providers are scoped.
    return newInstance(userRepositoryProvider.get(), interestsRepositoryProvider.get(), userDaoProvider.get(), apiKeyManagerProvider.get());
  }

  public static SplashUseCase_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<InterestsRepository> interestsRepositoryProvider,
      Provider<UserDao> userDaoProvider,
      Provider<ApiKeyManager> apiKeyManagerProvider) {
    return new SplashUseCase_Factory(userRepositoryProvider, interestsRepositoryProvider, userDaoProvider, apiKeyManagerProvider);
  }

  /**
   * Builds the use case directly from already-resolved dependencies, bypassing the providers;
   * get() also routes through here, so both paths construct it the same way.
   */
  public static SplashUseCase newInstance(UserRepository userRepository, InterestsRepository interestsRepository, UserDao userDao, ApiKeyManager apiKeyManager) {
    return new SplashUseCase(userRepository, interestsRepository, userDao, apiKeyManager);
  }
}
