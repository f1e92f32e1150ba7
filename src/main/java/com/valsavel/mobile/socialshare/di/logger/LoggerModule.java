/*
 * Dagger module that builds a Sentry-backed FCLogger from the App and a fixed set of options. It
 * also combines that logger with the ApiKeyManager into an FCLoggerUserIdentifier. Because the
 * identifier takes the logger as a parameter, Dagger must supply the logger before the identifier
 * can be built.
 */
package com.valsavel.mobile.socialshare.di.logger;

import com.valsavel.mobile.socialshare.App;
import com.valsavel.mobile.socialshare.newLook.apiKeyManager.ApiKeyManager;
import com.valsavel.mobile.socialshare.utils.FCLoggerUserIdentifierImpl;
import com.sylaria.mobile.fclog.FCLogLevel;
import com.sylaria.mobile.fclog.FCLogger;
import com.sylaria.mobile.fclog.FCLoggerUserIdentifier;
import com.sylaria.mobile.fclog.impl.sentry.FCSentryLogger;
import com.sylaria.mobile.fclog.impl.sentry.FCSentryLoggerOptions;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class LoggerModule {

    private static FCSentryLoggerOptions getSentryLoggingOptions() {
        // A new options object is created on each call, holding two address strings, the
        // environment label "prod", the Error and Info levels and a true flag, in the order
        // FCSentryLoggerOptions takes them.
        FCSentryLoggerOptions opt = new FCSentryLoggerOptions(
                "https://YOUR_SENTRY_KEY@sentry.example/95",
                "prod",
                "https://publisher.example",
                FCLogLevel.Error,
                FCLogLevel.Info,
                true);
        return opt;
    }

    @Provides
    @Singleton
    static FCLogger provideFCLogger(App app) {
        return new FCSentryLogger(app, getSentryLoggingOptions());
    }

    @Provides
    @Singleton
    static FCLoggerUserIdentifier provideLoggerUserIdentifier(ApiKeyManager apiKeyManager, FCLogger logger) {
        return new FCLoggerUserIdentifierImpl(apiKeyManager, logger);
    }

}
