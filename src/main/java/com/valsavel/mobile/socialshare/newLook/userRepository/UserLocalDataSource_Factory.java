package com.valsavel.mobile.socialshare.newLook.userRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a UserLocalDataSource around the DAO; each get() reads the provider and creates a new
 * instance.
 */
public final class UserLocalDataSource_Factory implements Factory<UserLocalDataSource> {
  private final Provider<UserDao> userDaoProvider;

  public UserLocalDataSource_Factory(Provider<UserDao> userDaoProvider) {
    this.userDaoProvider = userDaoProvider;
  }

  @Override
  public UserLocalDataSource get() {
    return newInstance(userDaoProvider.get());
  }

  public static UserLocalDataSource_Factory create(Provider<UserDao> userDaoProvider) {
    return new UserLocalDataSource_Factory(userDaoProvider);
  }

  public static UserLocalDataSource newInstance(UserDao userDao) {
    return new UserLocalDataSource(userDao);
  }
}
