/*
 * Builds the Retrofit services and analytics helpers that talk to the analytics backend. Each
 * Retrofit-backed provider takes a fresh client builder from getOkHttpClient, adds the shared auth
 * interceptor, and passes the built client to getConfiguredRetrofit. All four services therefore
 * share the base URL, the RxJava2 call adapter, Gson conversion and 30-second timeouts, but each
 * gets its own client. Gson, ApiKeyManager and App are not bound here, so the rest of the graph
 * must supply them. Every provider is @Singleton, so the component keeps one instance of each.
 */
package com.valsavel.mobile.socialshare.di.api;

import com.valsavel.mobile.socialshare.App;
import com.valsavel.mobile.socialshare.newLook.analiticsManager.AnalyticsService;
import com.valsavel.mobile.socialshare.newLook.analiticsManager.FCAnalyticsWrapper.EventPropertiesMapper;
import com.valsavel.mobile.socialshare.newLook.analiticsManager.FCAnalyticsWrapper.FCAnalyticsWrapper;
import com.valsavel.mobile.socialshare.newLook.apiKeyManager.ApiKeyManager;
import com.valsavel.mobile.socialshare.newLook.discoverRepository.DiscoverResponse;
import com.valsavel.mobile.socialshare.newLook.discoverRepository.DiscoverTemplateDeserializer;
import com.valsavel.mobile.socialshare.newLook.discoverRepository.DiscoverTemplateService;
import com.valsavel.mobile.socialshare.newLook.interestsRepository.InterestsPersistService;
import com.valsavel.mobile.socialshare.newLook.notifications.FcmApi;
import com.valsavel.mobile.socialshare.newLook.userIdInterceptor.AnalyticsAuthInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class AnalyticsModule {
    /**
     * Static, so it can be called without a module instance. The single interceptor is added to
     * every client built below.
     */
    @Provides
    @Singleton
    static AnalyticsAuthInterceptor provideAuthInterceptor(ApiKeyManager appSettingsManager) {
        return new AnalyticsAuthInterceptor(appSettingsManager);
    }

    /**
     * Static like the interceptor provider. Its instance is registered only on the Discover
     * service's own Gson.
     */
    @Provides
    @Singleton
    static DiscoverTemplateDeserializer provideDiscoverTemplateDeserializer(ApiKeyManager appSettingsManager) {
        return new DiscoverTemplateDeserializer(appSettingsManager);
    }

    @Provides
    @Singleton
    AnalyticsService provideAnalyticsService(Gson gson,
                                             AnalyticsAuthInterceptor authInterceptor) {
        // The logging interceptor is added first inside getOkHttpClient, so in OkHttp's chain it
        // runs before the auth interceptor handles the request.
        OkHttpClient okHttpClient = getOkHttpClient().addInterceptor(authInterceptor).build();
        Retrofit retrofit = getConfiguredRetrofit(gson, okHttpClient);

        return retrofit.create(AnalyticsService.class);
    }

    /**
     * Built the same way as the analytics service; only the Retrofit interface differs. Client or
     * Retrofit changes belong in the two private helpers, so that all services stay aligned.
     */
    @Provides
    @Singleton
    InterestsPersistService provideInterestsPersistService(Gson gson,
                                                                 AnalyticsAuthInterceptor authInterceptor) {
        OkHttpClient okHttpClient = getOkHttpClient().addInterceptor(authInterceptor).build();
        Retrofit retrofit = getConfiguredRetrofit(gson, okHttpClient);

        return retrofit.create(InterestsPersistService.class);
    }

    /**
     * Uses the same base URL and auth interceptor as the other analytics services rather than a
     * separate host or client setup.
     */
    @Provides
    @Singleton
    FcmApi provideFcmApi(Gson gson,
                         AnalyticsAuthInterceptor authInterceptor) {
        OkHttpClient okHttpClient = getOkHttpClient().addInterceptor(authInterceptor).build();
        Retrofit retrofit = getConfiguredRetrofit(gson, okHttpClient);

        return retrofit.create(FcmApi.class);
    }

    @Provides
    @Singleton
    DiscoverTemplateService provideDiscoverTemplateService(DiscoverTemplateDeserializer discoverDeserializer,
                                                           AnalyticsAuthInterceptor authInterceptor) {
        OkHttpClient okHttpClient = getOkHttpClient().addInterceptor(authInterceptor).build();
        // A new GsonBuilder starts from Gson defaults, so nothing configured on the injected Gson
        // applies here. Only the DiscoverResponse adapter is added, and it handles any response or
        // body typed as DiscoverResponse.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(DiscoverResponse.class, discoverDeserializer);
        Gson gson = gsonBuilder.create();

        Retrofit retrofit = getConfiguredRetrofit(gson, okHttpClient);

        return retrofit.create(DiscoverTemplateService.class);
    }


    /**
     * Returns an unbuilt builder so each caller can append interceptors before build(). Every call
     * creates a new logging interceptor and builder, so the resulting clients are independent of
     * each other.
     */
    private OkHttpClient.Builder getOkHttpClient() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BODY level logs request and response lines, headers and full bodies for every call made
        // on these clients.
        loggingInterceptor.level(HttpLoggingInterceptor.Level.BODY);
        return new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS);
    }

    /**
     * The RxJava2 adapter lets service methods return RxJava types, and the Gson converter maps
     * bodies with the supplied Gson. The base URL is fixed for every service built here.
     */
    private Retrofit getConfiguredRetrofit(Gson gson, OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .baseUrl("https://analytics-api.example")
                .build();
    }

    /**
     * Reuses the graph's Gson, unlike the Discover service, which builds its own.
     */
    @Provides
    @Singleton
    EventPropertiesMapper provideEventPropertiesMapper(Gson gson) {
        return new EventPropertiesMapper(gson);
    }

    @Provides
    @Singleton
    FCAnalyticsWrapper provideFCAnalyticsWrapper(EventPropertiesMapper eventPropertiesMapper, App application) {
        // The constructor takes the application first and the mapper second, the reverse of this
        // method's parameter order.
        return new FCAnalyticsWrapper(application, eventPropertiesMapper);
    }

}
