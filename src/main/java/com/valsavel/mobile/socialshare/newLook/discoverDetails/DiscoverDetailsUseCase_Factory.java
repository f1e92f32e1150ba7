/*
 * Builds a DiscoverDetailsUseCase from a discover repository, a post repository, a DateTimeMapper,
 * an ApiKeyManager and an InterestsRemoteDataSource. create stores the providers, get resolves one
 * value from each in constructor order, and newInstance calls the constructor.
 */
package com.valsavel.mobile.socialshare.newLook.discoverDetails;

import com.valsavel.mobile.socialshare.newLook.apiKeyManager.ApiKeyManager;
import com.valsavel.mobile.socialshare.newLook.dateTimeMapper.DateTimeMapper;
import com.valsavel.mobile.socialshare.newLook.discoverRepository.DiscoverRepository;
import com.valsavel.mobile.socialshare.newLook.interestsRepository.InterestsRemoteDataSource;
import com.valsavel.mobile.socialshare.newLook.postRepository.PostRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoverDetailsUseCase_Factory implements Factory<DiscoverDetailsUseCase> {
  private final Provider<DiscoverRepository> discoverRepositoryProvider;

  private final Provider<PostRepository> postRepositoryProvider;

  /**
   * DateTimeMapper has an injected constructor with no arguments, so it can be built with no
   * further dependencies. Its getDayesBetween turns a date string into whole days from now, giving
   * 0 for a missing date.
   */
  private final Provider<DateTimeMapper> dateTimeMapperProvider;

  private final Provider<ApiKeyManager> apiKeyManagerProvider;

  /**
   * Unlike DiscoverUseCase_Factory, which takes an InterestsRepository, this factory takes the
   * InterestsRemoteDataSource itself.
   */
  private final Provider<InterestsRemoteDataSource> interestsRemoteDataSourceProvider;

  /**
   * Keeps the five providers without calling any of them.
   */
  public DiscoverDetailsUseCase_Factory(Provider<DiscoverRepository> discoverRepositoryProvider,
      Provider<PostRepository> postRepositoryProvider,
      Provider<DateTimeMapper> dateTimeMapperProvider,
      Provider<ApiKeyManager> apiKeyManagerProvider,
      Provider<InterestsRemoteDataSource> interestsRemoteDataSourceProvider) {
    this.discoverRepositoryProvider = discoverRepositoryProvider;
    this.postRepositoryProvider = postRepositoryProvider;
    this.dateTimeMapperProvider = dateTimeMapperProvider;
    this.apiKeyManagerProvider = apiKeyManagerProvider;
    this.interestsRemoteDataSourceProvider = interestsRemoteDataSourceProvider;
  }

  @Override
  public DiscoverDetailsUseCase get() {
    // Each call builds a new use case from freshly requested dependencies, and the five arguments
    // keep the constructor's order.
    return newInstance(discoverRepositoryProvider.get(), postRepositoryProvider.get(), dateTimeMapperProvider.get(), apiKeyManagerProvider.get(), interestsRemoteDataSourceProvider.get());
  }

  public static DiscoverDetailsUseCase_Factory create(Provider<DiscoverRepository> discoverRepositoryProvider,
      Provider<PostRepository> postRepositoryProvider,
      Provider<DateTimeMapper> dateTimeMapperProvider,
      Provider<ApiKeyManager> apiKeyManagerProvider,
      Provider<InterestsRemoteDataSource> interestsRemoteDataSourceProvider) {
    return new DiscoverDetailsUseCase_Factory(discoverRepositoryProvider, postRepositoryProvider, dateTimeMapperProvider, apiKeyManagerProvider, interestsRemoteDataSourceProvider);
  }

  public static DiscoverDetailsUseCase newInstance(DiscoverRepository discoverRepository, PostRepository postRepository, DateTimeMapper dateTimeMapper, ApiKeyManager apiKeyManager, InterestsRemoteDataSource interestsRemoteDataSource) {
    // Usable without providers, for example to build the use case by hand with a mapper from
    // DateTimeMapper_Factory.newInstance().
    return new DiscoverDetailsUseCase(discoverRepository, postRepository, dateTimeMapper, apiKeyManager, interestsRemoteDataSource);
  }
}
