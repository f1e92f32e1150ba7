/*
 * Builds ProfileUseCase objects for Dagger from three providers: a UserRepository, a
 * LeadBoardRemoteSource and the ApiKeyManager. The constructor or create() stores the providers
 * untouched. Each get() resolves all three and passes them to newInstance(), which calls the
 * ProfileUseCase constructor, so every call returns a separate use case.
 */
package com.valsavel.mobile.socialshare.newLook.profile;

import com.valsavel.mobile.socialshare.newLook.apiKeyManager.ApiKeyManager;
import com.valsavel.mobile.socialshare.newLook.postRepository.LeadBoardRemoteSource;
import com.valsavel.mobile.socialshare.newLook.userRepository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileUseCase_Factory implements Factory<ProfileUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<LeadBoardRemoteSource> leadBoardRemoteSourceProvider;

  private final Provider<ApiKeyManager> apiKeyManagerProvider;

  public ProfileUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<LeadBoardRemoteSource> leadBoardRemoteSourceProvider,
      Provider<ApiKeyManager> apiKeyManagerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.leadBoardRemoteSourceProvider = leadBoardRemoteSourceProvider;
    this.apiKeyManagerProvider = apiKeyManagerProvider;
  }

  @Override
  public ProfileUseCase get() {
    // Arguments are resolved left to right in constructor order. A null provider given at
    // construction is only detected here, as a NullPointerException.
    return newInstance(userRepositoryProvider.get(), leadBoardRemoteSourceProvider.get(), apiKeyManagerProvider.get());
  }

  public static ProfileUseCase_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<LeadBoardRemoteSource> leadBoardRemoteSourceProvider,
      Provider<ApiKeyManager> apiKeyManagerProvider) {
    return new ProfileUseCase_Factory(userRepositoryProvider, leadBoardRemoteSourceProvider, apiKeyManagerProvider);
  }

  /**
   * Takes the dependencies directly, so code that already has them can create a use case without
   * going through providers.
   */
  public static ProfileUseCase newInstance(UserRepository userRepository, LeadBoardRemoteSource leadBoardRemoteSource, ApiKeyManager apiKeyManager) {
    return new ProfileUseCase(userRepository, leadBoardRemoteSource, apiKeyManager);
  }
}
