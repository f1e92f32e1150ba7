/*
 * Produces InterestsUseCase objects for the Dagger graph. The factory keeps an InterestsRepository
 * provider, get asks it for a repository and passes it to newInstance, and newInstance calls the
 * constructor with no other setup.
 */
package com.valsavel.mobile.socialshare.newLook.interests;

import com.valsavel.mobile.socialshare.newLook.interestsRepository.InterestsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InterestsUseCase_Factory implements Factory<InterestsUseCase> {
  private final Provider<InterestsRepository> repositoryProvider;

  public InterestsUseCase_Factory(Provider<InterestsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InterestsUseCase get() {
    // A new use case is built on every call.
    return newInstance(repositoryProvider.get());
  }

  public static InterestsUseCase_Factory create(
      Provider<InterestsRepository> repositoryProvider) {
    return new InterestsUseCase_Factory(repositoryProvider);
  }

  public static InterestsUseCase newInstance(InterestsRepository repository) {
    return new InterestsUseCase(repository);
  }
}
