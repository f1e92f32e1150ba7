/*
 * Supplies LoginUseCase objects to Dagger from five providers: the token, user and interests
 * repositories, the ApiKeyManager and the logging library's user identifier. The constructor and
 * create() only keep the providers; get() reads each one in turn and passes the values to
 * newInstance(), which calls the LoginUseCase constructor in the same order. Nothing is cached
 * here, so each get() yields a new use case whose dependencies are shared only as far as their own
 * providers share them.
 */
package com.valsavel.mobile.socialshare.newLook.login;

import com.sylaria.mobile.fclog.FCLoggerUserIdentifier;
import com.valsavel.mobile.socialshare.newLook.apiKeyManager.ApiKeyManager;
import com.valsavel.mobile.socialshare.newLook.interestsRepository.InterestsRepository;
import com.valsavel.mobile.socialshare.newLook.tokenRepository.TokenRepository;
import com.valsavel.mobile.socialshare.newLook.userRepository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginUseCase_Factory implements Factory<LoginUseCase> {
  private final Provider<TokenRepository> tokenRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ApiKeyManager> apiKeyManagerProvider;

  private final Provider<InterestsRepository> interestsRepositoryProvider;

  private final Provider<FCLoggerUserIdentifier> loggerUserIdentifierProvider;

  public LoginUseCase_Factory(Provider<TokenRepository> tokenRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ApiKeyManager> apiKeyManagerProvider,
      Provider<InterestsRepository> interestsRepositoryProvider,
      Provider<FCLoggerUserIdentifier> loggerUserIdentifierProvider) {
    this.tokenRepositoryProvider = tokenRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.apiKeyManagerProvider = apiKeyManagerProvider;
    this.interestsRepositoryProvider = interestsRepositoryProvider;
    this.loggerUserIdentifierProvider = loggerUserIdentifierProvider;
  }

  @Override
  public LoginUseCase get() {
    // Providers are read left to right; one that throws stops the build, after the ones before it
    // have already been resolved.
    return newInstance(tokenRepositoryProvider.get(), userRepositoryProvider.get(), apiKeyManagerProvider.get(), interestsRepositoryProvider.get(), loggerUserIdentifierProvider.get());
  }

  public static LoginUseCase_Factory create(Provider<TokenRepository> tokenRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ApiKeyManager> apiKeyManagerProvider,
      Provider<InterestsRepository> interestsRepositoryProvider,
      Provider<FCLoggerUserIdentifier> loggerUserIdentifierProvider) {
    return new LoginUseCase_Factory(tokenRepositoryProvider, userRepositoryProvider, apiKeyManagerProvider, interestsRepositoryProvider, loggerUserIdentifierProvider);
  }

  /**
   * Builds a use case without any providers when the five dependencies already exist; the
   * parameter order matches the LoginUseCase constructor.
   */
  public static LoginUseCase newInstance(TokenRepository tokenRepository, UserRepository userRepository, ApiKeyManager apiKeyManager, InterestsRepository interestsRepository, FCLoggerUserIdentifier loggerUserIdentifier) {
    return new LoginUseCase(tokenRepository, userRepository, apiKeyManager, interestsRepository, loggerUserIdentifier);
  }
}
