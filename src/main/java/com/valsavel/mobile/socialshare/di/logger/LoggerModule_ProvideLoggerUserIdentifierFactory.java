/*
 * Dagger factory for FCLoggerUserIdentifier. It needs both an ApiKeyManager and an FCLogger. get()
 * resolves the two from their providers and hands them to
 * LoggerModule.provideLoggerUserIdentifier. The static create and provideLoggerUserIdentifier let
 * the component keep a factory or pass in objects it already holds.
 */
package com.valsavel.mobile.socialshare.di.logger;

import com.valsavel.mobile.socialshare.newLook.apiKeyManager.ApiKeyManager;
import com.sylaria.mobile.fclog.FCLogger;
import com.sylaria.mobile.fclog.FCLoggerUserIdentifier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoggerModule_ProvideLoggerUserIdentifierFactory implements Factory<FCLoggerUserIdentifier> {
  private final Provider<ApiKeyManager> apiKeyManagerProvider;

  private final Provider<FCLogger> loggerProvider;

  public LoggerModule_ProvideLoggerUserIdentifierFactory(
      Provider<ApiKeyManager> apiKeyManagerProvider, Provider<FCLogger> loggerProvider) {
    this.apiKeyManagerProvider = apiKeyManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public FCLoggerUserIdentifier get() {
    // Java evaluates arguments left to right, so the ApiKeyManager is resolved before the logger,
    // and both are resolved again on every call.
    return provideLoggerUserIdentifier(apiKeyManagerProvider.get(), loggerProvider.get());
  }

  public static LoggerModule_ProvideLoggerUserIdentifierFactory create(
      Provider<ApiKeyManager> apiKeyManagerProvider, Provider<FCLogger> loggerProvider) {
    return new LoggerModule_ProvideLoggerUserIdentifierFactory(apiKeyManagerProvider, loggerProvider);
  }

  public static FCLoggerUserIdentifier provideLoggerUserIdentifier(ApiKeyManager apiKeyManager,
      FCLogger logger) {
    // If the module method returns null, checkNotNull throws NullPointerException with this
    // message rather than returning null.
    return Preconditions.checkNotNull(LoggerModule.provideLoggerUserIdentifier(apiKeyManager, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
