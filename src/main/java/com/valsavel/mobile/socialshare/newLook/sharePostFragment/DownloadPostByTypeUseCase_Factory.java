/*
 * Produces DownloadPostByTypeUseCase objects for Dagger, combining a FileDownloadManager with the
 * UserRepository and DiscoverRepository. The constructor and create() only capture the three
 * providers. get() resolves them each time it runs and hands them to newInstance(), which invokes
 * the use case's constructor. Repeated calls therefore give distinct use cases, which still share
 * dependencies whenever the providers return the same objects.
 */
package com.valsavel.mobile.socialshare.newLook.sharePostFragment;

import com.valsavel.mobile.socialshare.newLook.discoverRepository.DiscoverRepository;
import com.valsavel.mobile.socialshare.newLook.fileDownloadManager.FileDownloadManager;
import com.valsavel.mobile.socialshare.newLook.userRepository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadPostByTypeUseCase_Factory implements Factory<DownloadPostByTypeUseCase> {
  private final Provider<FileDownloadManager> downloadManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DiscoverRepository> discoverRepositoryProvider;

  public DownloadPostByTypeUseCase_Factory(Provider<FileDownloadManager> downloadManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DiscoverRepository> discoverRepositoryProvider) {
    this.downloadManagerProvider = downloadManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.discoverRepositoryProvider = discoverRepositoryProvider;
  }

  @Override
  public DownloadPostByTypeUseCase get() {
    // Resolves the download manager, then the user repository, then the discover repository,
    // matching newInstance(). A provider that throws aborts the call before any use case is
    // constructed.
    return newInstance(downloadManagerProvider.get(), userRepositoryProvider.get(), discoverRepositoryProvider.get());
  }

  public static DownloadPostByTypeUseCase_Factory create(Provider<FileDownloadManager> downloadManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DiscoverRepository> discoverRepositoryProvider) {
    return new DownloadPostByTypeUseCase_Factory(downloadManagerProvider, userRepositoryProvider, discoverRepositoryProvider);
  }

  public static DownloadPostByTypeUseCase newInstance(FileDownloadManager downloadManager, UserRepository userRepository, DiscoverRepository discoverRepository) {
    return new DownloadPostByTypeUseCase(downloadManager, userRepository, discoverRepository);
  }
}
