/*
 * Dagger factory for the FileDownloadManager binding: get() asks the App provider for the
 * application and passes it to ManagerModule.getFileDownloadManager.
 */
package com.valsavel.mobile.socialshare.di.managers;

import com.valsavel.mobile.socialshare.App;
import com.valsavel.mobile.socialshare.newLook.fileDownloadManager.FileDownloadManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_GetFileDownloadManagerFactory implements Factory<FileDownloadManager> {
  private final Provider<App> appProvider;

  public ManagerModule_GetFileDownloadManagerFactory(Provider<App> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public FileDownloadManager get() {
    // Builds a new manager on each call; this factory does no caching of its own.
    return getFileDownloadManager(appProvider.get());
  }

  public static ManagerModule_GetFileDownloadManagerFactory create(Provider<App> appProvider) {
    return new ManagerModule_GetFileDownloadManagerFactory(appProvider);
  }

  public static FileDownloadManager getFileDownloadManager(App app) {
    // Fails with this message if the module method returns null, because the binding is not marked
    // @Nullable.
    return Preconditions.checkNotNull(ManagerModule.getFileDownloadManager(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
