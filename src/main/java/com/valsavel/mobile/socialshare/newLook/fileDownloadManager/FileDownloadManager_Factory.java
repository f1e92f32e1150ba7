/*
 * Supplies FileDownloadManager objects to the Dagger graph by holding providers for the App
 * context and a Gson instance. get resolves both and hands them to newInstance, which callers that
 * already hold the two values can also use directly.
 */
package com.valsavel.mobile.socialshare.newLook.fileDownloadManager;

import com.valsavel.mobile.socialshare.App;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileDownloadManager_Factory implements Factory<FileDownloadManager> {
  private final Provider<App> appContextProvider;

  private final Provider<Gson> gsonProvider;

  public FileDownloadManager_Factory(Provider<App> appContextProvider,
      Provider<Gson> gsonProvider) {
    this.appContextProvider = appContextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public FileDownloadManager get() {
    // The App provider is resolved before the Gson provider, matching the constructor's argument
    // order, and a new manager is created per call.
    return newInstance(appContextProvider.get(), gsonProvider.get());
  }

  public static FileDownloadManager_Factory create(Provider<App> appContextProvider,
      Provider<Gson> gsonProvider) {
    return new FileDownloadManager_Factory(appContextProvider, gsonProvider);
  }

  public static FileDownloadManager newInstance(App appContext, Gson gson) {
    return new FileDownloadManager(appContext, gson);
  }
}
