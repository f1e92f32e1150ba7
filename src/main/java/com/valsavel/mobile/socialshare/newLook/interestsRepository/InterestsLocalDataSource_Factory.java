/*
 * Supplies InterestsLocalDataSource instances built around an InterestsDao. create stores the DAO
 * provider, and get asks it for a DAO and passes it to newInstance.
 */
package com.valsavel.mobile.socialshare.newLook.interestsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InterestsLocalDataSource_Factory implements Factory<InterestsLocalDataSource> {
  private final Provider<InterestsDao> interestsDaoProvider;

  public InterestsLocalDataSource_Factory(Provider<InterestsDao> interestsDaoProvider) {
    this.interestsDaoProvider = interestsDaoProvider;
  }

  @Override
  public InterestsLocalDataSource get() {
    // Whether several data sources share one DAO depends on the scoping of the DAO provider, not
    // on this factory.
    return newInstance(interestsDaoProvider.get());
  }

  public static InterestsLocalDataSource_Factory create(
      Provider<InterestsDao> interestsDaoProvider) {
    return new InterestsLocalDataSource_Factory(interestsDaoProvider);
  }

  public static InterestsLocalDataSource newInstance(InterestsDao interestsDao) {
    return new InterestsLocalDataSource(interestsDao);
  }
}
