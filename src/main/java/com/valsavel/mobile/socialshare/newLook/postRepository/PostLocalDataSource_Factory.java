package com.valsavel.mobile.socialshare.newLook.postRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a PostLocalDataSource around the DAO; each get() reads the provider and creates a new
 * instance.
 */
public final class PostLocalDataSource_Factory implements Factory<PostLocalDataSource> {
  private final Provider<PostDao> postDaoProvider;

  public PostLocalDataSource_Factory(Provider<PostDao> postDaoProvider) {
    this.postDaoProvider = postDaoProvider;
  }

  @Override
  public PostLocalDataSource get() {
    return newInstance(postDaoProvider.get());
  }

  public static PostLocalDataSource_Factory create(Provider<PostDao> postDaoProvider) {
    return new PostLocalDataSource_Factory(postDaoProvider);
  }

  public static PostLocalDataSource newInstance(PostDao postDao) {
    return new PostLocalDataSource(postDao);
  }
}
