/*
 * Supplies the app's network layer to Dagger: one plain shared Gson, one auth interceptor, several
 * Gson deserialisers, and one Retrofit service for each backend API. Each service provider starts
 * from a fresh OkHttpClient builder with logging and 30-second timeouts. It may then add the
 * shared AuthWithUserIdInterceptor, and it uses either the shared Gson or its own GsonBuilder with
 * custom adapters before passing both to getRetrofitClient. TokenService, UserNoAuthService and
 * AppConfigsService are built without the interceptor. Dagger keeps each @Singleton result for the
 * life of its component, so each client, Gson and service here is built at most once per
 * component.
 */
package com.valsavel.mobile.socialshare.di.api;

import com.valsavel.mobile.socialshare.App;
import com.valsavel.mobile.socialshare.newLook.apiKeyManager.ApiKeyManager;
import com.valsavel.mobile.socialshare.newLook.appConfig.AppConfigsService;
import com.valsavel.mobile.socialshare.newLook.changePassword.ChangePasswordService;
import com.valsavel.mobile.socialshare.newLook.changePassword.PasswordRequirementsDeserialiser;
import com.valsavel.mobile.socialshare.newLook.discoverRepository.DiscoverDeserializer;
import com.valsavel.mobile.socialshare.newLook.discoverRepository.DiscoverEntity;
import com.valsavel.mobile.socialshare.newLook.discoverRepository.DiscoverEntityDeserialiser;
import com.valsavel.mobile.socialshare.newLook.discoverRepository.DiscoverResponse;
import com.valsavel.mobile.socialshare.newLook.discoverRepository.DiscoverService;
import com.valsavel.mobile.socialshare.newLook.interestsRepository.InterestsDeserializer;
import com.valsavel.mobile.socialshare.newLook.interestsRepository.InterestsResponse;
import com.valsavel.mobile.socialshare.newLook.interestsRepository.InterestsService;
import com.valsavel.mobile.socialshare.newLook.postRepository.HistoryDeseriailer;
import com.valsavel.mobile.socialshare.newLook.postRepository.HistoryResponse;
import com.valsavel.mobile.socialshare.newLook.postRepository.LeadBoardService;
import com.valsavel.mobile.socialshare.newLook.postRepository.PostDeserializer;
import com.valsavel.mobile.socialshare.newLook.postRepository.PostDto;
import com.valsavel.mobile.socialshare.newLook.postRepository.PostSerialieser;
import com.valsavel.mobile.socialshare.newLook.postRepository.PostService;
import com.valsavel.mobile.socialshare.newLook.tokenRepository.TokenService;
import com.valsavel.mobile.socialshare.newLook.userIdInterceptor.AuthWithUserIdInterceptor;
import com.valsavel.mobile.socialshare.newLook.userRepository.UserNoAuthService;
import com.valsavel.mobile.socialshare.newLook.userRepository.UserService;
import com.valsavel.mobile.socialshare.newLook.widgets.RegexRequirementsData;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class ValsavelApiModule {

    /**
     * Registers RxJava2CallAdapterFactory, so service interfaces can return RxJava 2 types.
     * GsonConverterFactory applies the given Gson's adapters to every request and response body of
     * this Retrofit instance. Interceptors and timeouts come only from the client the caller
     * passes in.
     */
    private static Retrofit getRetrofitClient(Gson gson, OkHttpClient client, String baseUrl) {
        return new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .baseUrl(baseUrl)
                .build();
    }

    /**
     * Returns a builder rather than a built client so each provider can append its own
     * interceptors. Every call makes a new builder, so an interceptor added for one service never
     * reaches another. Connect, read and write each time out after 30 seconds. The logging
     * interceptor is added first, so it runs ahead of anything a caller appends; at level NONE it
     * writes nothing.
     */
    private static OkHttpClient.Builder getOkHttpClient() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.level(HttpLoggingInterceptor.Level.NONE);
        return new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(30L, TimeUnit.SECONDS);
    }

    /**
     * Plain Gson with no custom adapters. Providers that need adapters build a separate Gson from
     * a new GsonBuilder, so nothing is registered on this shared instance.
     */
    @Singleton
    @Provides
    static Gson provideGson() {
        return new Gson();
    }

    // region Interceptors
    @Singleton
    @Provides
    static AuthWithUserIdInterceptor provideAuthWithUserIdInterceptor(ApiKeyManager apiKeyManager) {
        // One interceptor instance is injected into every authenticated client below. A change to
        // this binding affects all of those services together.
        return new AuthWithUserIdInterceptor(apiKeyManager);
    }
    // endregion


    // region Deserialisers
    @Singleton
    @Provides
    static InterestsDeserializer provideInterestDeserializer(ApiKeyManager apiKeyManager) {
        // Static providers need no module instance, so their Dagger factories call them without
        // holding one. Each deserialiser here receives the same ApiKeyManager binding as the
        // interceptor.
        return new InterestsDeserializer(apiKeyManager);
    }

    @Singleton
    @Provides
    static PasswordRequirementsDeserialiser providePasswordRequirementsDeserialiser(App app) {
        // Receives the application's Resources rather than the App object itself.
        return new PasswordRequirementsDeserialiser(app.getResources());
    }

    @Singleton
    @Provides
    static DiscoverDeserializer provideDiscoverDeserialiser(ApiKeyManager apiKeyManager) {
        return new DiscoverDeserializer(apiKeyManager);
    }

    @Singleton
    @Provides
    static DiscoverEntityDeserialiser provideDiscoverEntityDeserialiser(ApiKeyManager apiKeyManager) {
        return new DiscoverEntityDeserialiser(apiKeyManager);
    }
    // endregion


    // region Services
    @Singleton
    @Provides
    PostService providePostsService(AuthWithUserIdInterceptor authInterceptor, ApiKeyManager apiKeyManager) {
        // Authenticated client: the auth interceptor runs after the logging interceptor.
        OkHttpClient.Builder builder = getOkHttpClient();
        builder.addInterceptor(authInterceptor);
        OkHttpClient client = builder.build();

        // This single PostDeserializer instance is both registered for PostDto and handed to
        // HistoryDeseriailer.
        PostDeserializer postDeserializer = new PostDeserializer(apiKeyManager);

        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(HistoryResponse.class, new HistoryDeseriailer(postDeserializer));
        // PostDto gets its deserializer and its serializer through two separate registrations.
        // Gson reads with PostDeserializer and writes request bodies with PostSerialieser.
        gsonBuilder.registerTypeAdapter(PostDto.class, postDeserializer);
        gsonBuilder.registerTypeAdapter(PostDto.class, new PostSerialieser());
        // This Gson belongs only to this Retrofit instance; the shared Gson from provideGson does
        // not get these adapters.
        Retrofit retrofit = getRetrofitClient(gsonBuilder.create(), client, "https://posts-api.example");
        return retrofit.create(PostService.class);
    }

    @Singleton
    @Provides
    LeadBoardService provideLeadBoardService(AuthWithUserIdInterceptor authInterceptor, Gson gson) {
        OkHttpClient.Builder builder = getOkHttpClient();
        builder.addInterceptor(authInterceptor);
        OkHttpClient client = builder.build();

        // Uses the same base URL and auth interceptor as PostService but parses with the plain
        // shared Gson, so the post adapters do not apply here.
        Retrofit retrofit = getRetrofitClient(gson, client, "https://posts-api.example");
        return retrofit.create(LeadBoardService.class);
    }

    @Singleton
    @Provides
    TokenService provideLoginService(Gson gson) {
        // Unauthenticated: the client carries only the logging interceptor and the timeouts.
        OkHttpClient.Builder builder = getOkHttpClient();
        OkHttpClient client = builder.build();
        Retrofit retrofit = getRetrofitClient(gson, client, "https://auth.example");
        return retrofit.create(TokenService.class);
    }

    @Singleton
    @Provides
    UserNoAuthService provideUserNoAuthService(Gson gson) {
        OkHttpClient.Builder builder = getOkHttpClient();
        OkHttpClient client = builder.build();
        // Same unauthenticated client setup and base URL as TokenService, but built as a separate
        // client.
        Retrofit retrofit = getRetrofitClient(gson, client, "https://auth.example");
        return retrofit.create(UserNoAuthService.class);
    }

    @Singleton
    @Provides
    InterestsService provideInterestsService(AuthWithUserIdInterceptor authInterceptor, InterestsDeserializer interestsDeserializer) {
        OkHttpClient.Builder builder = getOkHttpClient();
        builder.addInterceptor(authInterceptor);
        OkHttpClient client = builder.build();
        GsonBuilder gsonBuilder = new GsonBuilder();
        // InterestsResponse is the only type given a custom adapter; Gson's defaults handle every
        // other type in this service.
        gsonBuilder.registerTypeAdapter(InterestsResponse.class, interestsDeserializer);
        Retrofit retrofit = getRetrofitClient(gsonBuilder.create(), client, "https://content.example");
        return retrofit.create(InterestsService.class);
    }

    @Singleton
    @Provides
    AppConfigsService provideAppConfigsService(Gson gson) {
        OkHttpClient.Builder builder = getOkHttpClient();
        OkHttpClient client = builder.build();
        // Unauthenticated, with the plain shared Gson.
        Retrofit retrofit = getRetrofitClient(gson, client, "https://configuration.example");
        return retrofit.create(AppConfigsService.class);
    }

    @Singleton
    @Provides
    DiscoverService provideDiscoverService(AuthWithUserIdInterceptor authInterceptor,
                                           DiscoverDeserializer discoverDeserializer,
                                           DiscoverEntityDeserialiser entityDeserialiser) {
        OkHttpClient.Builder builder = getOkHttpClient();
        builder.addInterceptor(authInterceptor);
        OkHttpClient client = builder.build();
        GsonBuilder gsonBuilder = new GsonBuilder();
        // DiscoverResponse and DiscoverEntity each get their own injected deserialiser. The
        // service shares InterestsService's base URL but has its own client and Gson.
        gsonBuilder.registerTypeAdapter(DiscoverResponse.class, discoverDeserializer);
        gsonBuilder.registerTypeAdapter(DiscoverEntity.class, entityDeserialiser);
        Retrofit retrofit = getRetrofitClient(gsonBuilder.create(), client, "https://content.example");
        return retrofit.create(DiscoverService.class);
    }

    @Singleton
    @Provides
    UserService provideSplashService(Gson gson,
                                     AuthWithUserIdInterceptor idInterceptor) {
        OkHttpClient.Builder builder = getOkHttpClient();
        builder.addInterceptor(idInterceptor);

        OkHttpClient client = builder.build();
        // Authenticated, with the plain shared Gson; uses the same base URL as
        // ChangePasswordService.
        Retrofit retrofit = getRetrofitClient(gson, client, "https://account.example");
        return retrofit.create(UserService.class);
    }

    @Singleton
    @Provides
    ChangePasswordService provideChangePasswordService(
            AuthWithUserIdInterceptor idInterceptor,
            PasswordRequirementsDeserialiser passwordRequirementsDeserialiser
    ) {
        OkHttpClient.Builder builder = getOkHttpClient();
        builder.addInterceptor(idInterceptor);
        OkHttpClient client = builder.build();
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Only RegexRequirementsData goes through the Resources-backed deserialiser.
        gsonBuilder.registerTypeAdapter(RegexRequirementsData.class, passwordRequirementsDeserialiser);
        Retrofit retrofit = getRetrofitClient(gsonBuilder.create(), client, "https://account.example");
        return retrofit.create(ChangePasswordService.class);
    }
    // endregion
}
