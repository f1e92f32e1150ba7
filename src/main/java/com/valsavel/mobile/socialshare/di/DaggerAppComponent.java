/*
 * Builds the app's dependency graph and hands it out to the App, nine activity types, FcmService
 * and a headless share fragment. The constructor's initialize step wires one Provider per
 * dependency in dependency order, but none of the provided objects is built there; they come into
 * being when an inject method first calls get(). Most providers are wrapped in DoubleCheck, so the
 * first get() builds the object and later calls on the same component return that instance.
 * ViewModel providers and a few others are left unwrapped and are not cached here. Android
 * components reach their subcomponent through a class-keyed DispatchingAndroidInjector, and
 * activities get ViewModels through a ValsavelViewModelFactory over a class-keyed map of
 * providers.
 */
package com.valsavel.mobile.socialshare.di;

import androidx.lifecycle.ViewModel;

import com.valsavel.mobile.socialshare.App;
import com.valsavel.mobile.socialshare.App_MembersInjector;
import com.valsavel.mobile.socialshare.di.api.AnalyticsModule;
import com.valsavel.mobile.socialshare.di.api.AnalyticsModule_ProvideAnalyticsServiceFactory;
import com.valsavel.mobile.socialshare.di.api.AnalyticsModule_ProvideAuthInterceptorFactory;
import com.valsavel.mobile.socialshare.di.api.AnalyticsModule_ProvideDiscoverTemplateDeserializerFactory;
import com.valsavel.mobile.socialshare.di.api.AnalyticsModule_ProvideDiscoverTemplateServiceFactory;
import com.valsavel.mobile.socialshare.di.api.AnalyticsModule_ProvideEventPropertiesMapperFactory;
import com.valsavel.mobile.socialshare.di.api.AnalyticsModule_ProvideFCAnalyticsWrapperFactory;
import com.valsavel.mobile.socialshare.di.api.AnalyticsModule_ProvideFcmApiFactory;
import com.valsavel.mobile.socialshare.di.api.AnalyticsModule_ProvideInterestsPersistServiceFactory;
import com.valsavel.mobile.socialshare.di.api.ValsavelApiModule;
import com.valsavel.mobile.socialshare.di.api.ValsavelApiModule_ProvideAppConfigsServiceFactory;
import com.valsavel.mobile.socialshare.di.api.ValsavelApiModule_ProvideAuthWithUserIdInterceptorFactory;
import com.valsavel.mobile.socialshare.di.api.ValsavelApiModule_ProvideChangePasswordServiceFactory;
import com.valsavel.mobile.socialshare.di.api.ValsavelApiModule_ProvideDiscoverDeserialiserFactory;
import com.valsavel.mobile.socialshare.di.api.ValsavelApiModule_ProvideDiscoverEntityDeserialiserFactory;
import com.valsavel.mobile.socialshare.di.api.ValsavelApiModule_ProvideDiscoverServiceFactory;
import com.valsavel.mobile.socialshare.di.api.ValsavelApiModule_ProvideGsonFactory;
import com.valsavel.mobile.socialshare.di.api.ValsavelApiModule_ProvideInterestDeserializerFactory;
import com.valsavel.mobile.socialshare.di.api.ValsavelApiModule_ProvideInterestsServiceFactory;
import com.valsavel.mobile.socialshare.di.api.ValsavelApiModule_ProvideLeadBoardServiceFactory;
import com.valsavel.mobile.socialshare.di.api.ValsavelApiModule_ProvideLoginServiceFactory;
import com.valsavel.mobile.socialshare.di.api.ValsavelApiModule_ProvidePasswordRequirementsDeserialiserFactory;
import com.valsavel.mobile.socialshare.di.api.ValsavelApiModule_ProvidePostsServiceFactory;
import com.valsavel.mobile.socialshare.di.api.ValsavelApiModule_ProvideSplashServiceFactory;
import com.valsavel.mobile.socialshare.di.api.ValsavelApiModule_ProvideUserNoAuthServiceFactory;
import com.valsavel.mobile.socialshare.di.contributors.ActivityContributorModule_AboutActivity;
import com.valsavel.mobile.socialshare.di.contributors.ActivityContributorModule_AlreadyShard;
import com.valsavel.mobile.socialshare.di.contributors.ActivityContributorModule_ChangePasswordActivity;
import com.valsavel.mobile.socialshare.di.contributors.ActivityContributorModule_DiscoverActivity;
import com.valsavel.mobile.socialshare.di.contributors.ActivityContributorModule_InterestsActivity;
import com.valsavel.mobile.socialshare.di.contributors.ActivityContributorModule_PostActivity;
import com.valsavel.mobile.socialshare.di.contributors.ActivityContributorModule_ProfileActivity;
import com.valsavel.mobile.socialshare.di.contributors.ActivityContributorModule_SignInActivity;
import com.valsavel.mobile.socialshare.di.contributors.ActivityContributorModule_SplashActivity;
import com.valsavel.mobile.socialshare.di.contributors.FragmentContributorModule_SharePostFragment;
import com.valsavel.mobile.socialshare.di.database.ProfileDatabase;
import com.valsavel.mobile.socialshare.di.database.RoomModule_ProvideDiscoverDaoFactory;
import com.valsavel.mobile.socialshare.di.database.RoomModule_ProvideInterestsDaoFactory;
import com.valsavel.mobile.socialshare.di.database.RoomModule_ProvidePostDaoFactory;
import com.valsavel.mobile.socialshare.di.database.RoomModule_ProvideProfileDatabaseFactory;
import com.valsavel.mobile.socialshare.di.database.RoomModule_ProvideUserDaoFactory;
import com.valsavel.mobile.socialshare.di.logger.LoggerModule_ProvideFCLoggerFactory;
import com.valsavel.mobile.socialshare.di.logger.LoggerModule_ProvideLoggerUserIdentifierFactory;
import com.valsavel.mobile.socialshare.di.managers.ManagerModule_GetFileDownloadManagerFactory;
import com.valsavel.mobile.socialshare.di.managers.ManagerModule_GetNetworkHandlerFactory;
import com.valsavel.mobile.socialshare.di.managers.ManagerModule_GetPreferenceManagerFactory;
import com.valsavel.mobile.socialshare.di.managers.ManagerModule_GetResourceManagerFactory;
import com.valsavel.mobile.socialshare.di.service.ServiceModule_ProvideFcmService;
import com.valsavel.mobile.socialshare.di.viewmodel.ValsavelViewModelFactory;
import com.valsavel.mobile.socialshare.newLook.about.AboutActivity;
import com.valsavel.mobile.socialshare.newLook.about.AboutViewModel;
import com.valsavel.mobile.socialshare.newLook.about.AboutViewModel_Factory;
import com.valsavel.mobile.socialshare.newLook.alreadyShared.AlreadyShardActivity;
import com.valsavel.mobile.socialshare.newLook.alreadyShared.AlreadyShardViewModel;
import com.valsavel.mobile.socialshare.newLook.alreadyShared.AlreadyShardViewModel_Factory;
import com.valsavel.mobile.socialshare.newLook.analiticsManager.AnalyticsManager;
import com.valsavel.mobile.socialshare.newLook.analiticsManager.AnalyticsManager_Factory;
import com.valsavel.mobile.socialshare.newLook.analiticsManager.AnalyticsService;
import com.valsavel.mobile.socialshare.newLook.analiticsManager.FCAnalyticsWrapper.EventPropertiesMapper;
import com.valsavel.mobile.socialshare.newLook.analiticsManager.FCAnalyticsWrapper.FCAnalyticsWrapper;
import com.valsavel.mobile.socialshare.newLook.apiKeyManager.ApiKeyManager;
import com.valsavel.mobile.socialshare.newLook.apiKeyManager.ApiKeyManager_Factory;
import com.valsavel.mobile.socialshare.newLook.appConfig.AppConfigViewModel;
import com.valsavel.mobile.socialshare.newLook.appConfig.AppConfigViewModel_Factory;
import com.valsavel.mobile.socialshare.newLook.appConfig.AppConfigsRemoteDataSource;
import com.valsavel.mobile.socialshare.newLook.appConfig.AppConfigsRemoteDataSource_Factory;
import com.valsavel.mobile.socialshare.newLook.appConfig.AppConfigsService;
import com.valsavel.mobile.socialshare.newLook.appConfig.maintenance.AppMaintenanceUseCase;
import com.valsavel.mobile.socialshare.newLook.appConfig.maintenance.AppMaintenanceUseCase_Factory;
import com.valsavel.mobile.socialshare.newLook.appConfig.update.AppUpdateUseCase;
import com.valsavel.mobile.socialshare.newLook.appConfig.update.AppUpdateUseCase_Factory;
import com.valsavel.mobile.socialshare.newLook.base.BaseActivity_MembersInjector;
import com.valsavel.mobile.socialshare.newLook.base.BaseHeadlessFragment_MembersInjector;
import com.valsavel.mobile.socialshare.newLook.changePassword.ChangePasswordActivity;
import com.valsavel.mobile.socialshare.newLook.changePassword.ChangePasswordService;
import com.valsavel.mobile.socialshare.newLook.changePassword.ChangePasswordUseCase;
import com.valsavel.mobile.socialshare.newLook.changePassword.ChangePasswordUseCase_Factory;
import com.valsavel.mobile.socialshare.newLook.changePassword.ChangePasswordViewModel;
import com.valsavel.mobile.socialshare.newLook.changePassword.ChangePasswordViewModel_Factory;
import com.valsavel.mobile.socialshare.newLook.changePassword.PasswordRequirementsDeserialiser;
import com.valsavel.mobile.socialshare.newLook.dateTimeMapper.DateTimeMapper_Factory;
import com.valsavel.mobile.socialshare.newLook.discover.DiscoverActivity;
import com.valsavel.mobile.socialshare.newLook.discover.DiscoverActivity_MembersInjector;
import com.valsavel.mobile.socialshare.newLook.discover.DiscoverDataSourceFactory;
import com.valsavel.mobile.socialshare.newLook.discover.DiscoverDataSourceFactory_Factory;
import com.valsavel.mobile.socialshare.newLook.discover.DiscoverUseCase;
import com.valsavel.mobile.socialshare.newLook.discover.DiscoverUseCase_Factory;
import com.valsavel.mobile.socialshare.newLook.discover.DiscoverViewModel;
import com.valsavel.mobile.socialshare.newLook.discover.DiscoverViewModel_Factory;
import com.valsavel.mobile.socialshare.newLook.discoverDetails.DiscoverDetailsActivity;
import com.valsavel.mobile.socialshare.newLook.discoverDetails.DiscoverDetailsUseCase;
import com.valsavel.mobile.socialshare.newLook.discoverDetails.DiscoverDetailsUseCase_Factory;
import com.valsavel.mobile.socialshare.newLook.discoverDetails.DiscoverDetailsViewModel;
import com.valsavel.mobile.socialshare.newLook.discoverDetails.DiscoverDetailsViewModel_Factory;
import com.valsavel.mobile.socialshare.newLook.discoverRepository.DiscoverDao;
import com.valsavel.mobile.socialshare.newLook.discoverRepository.DiscoverDeserializer;
import com.valsavel.mobile.socialshare.newLook.discoverRepository.DiscoverEntityDeserialiser;
import com.valsavel.mobile.socialshare.newLook.discoverRepository.DiscoverLocalDataSource;
import com.valsavel.mobile.socialshare.newLook.discoverRepository.DiscoverLocalDataSource_Factory;
import com.valsavel.mobile.socialshare.newLook.discoverRepository.DiscoverRemoteDataSource;
import com.valsavel.mobile.socialshare.newLook.discoverRepository.DiscoverRemoteDataSource_Factory;
import com.valsavel.mobile.socialshare.newLook.discoverRepository.DiscoverRepository;
import com.valsavel.mobile.socialshare.newLook.discoverRepository.DiscoverRepository_Factory;
import com.valsavel.mobile.socialshare.newLook.discoverRepository.DiscoverService;
import com.valsavel.mobile.socialshare.newLook.discoverRepository.DiscoverTemplateDeserializer;
import com.valsavel.mobile.socialshare.newLook.discoverRepository.DiscoverTemplateService;
import com.valsavel.mobile.socialshare.newLook.discoverRepository.PostTemplateIdToFullPathMapper_Factory;
import com.valsavel.mobile.socialshare.newLook.errorDialog.ErrorDialogDataMapper;
import com.valsavel.mobile.socialshare.newLook.errorDialog.ErrorDialogDataMapper_Factory;
import com.valsavel.mobile.socialshare.newLook.fileDownloadManager.FileDownloadManager;
import com.valsavel.mobile.socialshare.newLook.interests.InterestsActivity;
import com.valsavel.mobile.socialshare.newLook.interests.InterestsUseCase;
import com.valsavel.mobile.socialshare.newLook.interests.InterestsUseCase_Factory;
import com.valsavel.mobile.socialshare.newLook.interests.InterestsViewModel;
import com.valsavel.mobile.socialshare.newLook.interests.InterestsViewModel_Factory;
import com.valsavel.mobile.socialshare.newLook.interestsRepository.InterestsDao;
import com.valsavel.mobile.socialshare.newLook.interestsRepository.InterestsDeserializer;
import com.valsavel.mobile.socialshare.newLook.interestsRepository.InterestsLocalDataSource;
import com.valsavel.mobile.socialshare.newLook.interestsRepository.InterestsLocalDataSource_Factory;
import com.valsavel.mobile.socialshare.newLook.interestsRepository.InterestsPersistService;
import com.valsavel.mobile.socialshare.newLook.interestsRepository.InterestsRemoteDataSource;
import com.valsavel.mobile.socialshare.newLook.interestsRepository.InterestsRemoteDataSource_Factory;
import com.valsavel.mobile.socialshare.newLook.interestsRepository.InterestsRepository;
import com.valsavel.mobile.socialshare.newLook.interestsRepository.InterestsRepository_Factory;
import com.valsavel.mobile.socialshare.newLook.interestsRepository.InterestsService;
import com.valsavel.mobile.socialshare.newLook.login.LoginActivity;
import com.valsavel.mobile.socialshare.newLook.login.LoginUseCase;
import com.valsavel.mobile.socialshare.newLook.login.LoginUseCase_Factory;
import com.valsavel.mobile.socialshare.newLook.login.LoginValidator;
import com.valsavel.mobile.socialshare.newLook.login.LoginValidator_Factory;
import com.valsavel.mobile.socialshare.newLook.login.LoginViewModel;
import com.valsavel.mobile.socialshare.newLook.login.LoginViewModel_Factory;
import com.valsavel.mobile.socialshare.newLook.networkHandler.NetworkHandler;
import com.valsavel.mobile.socialshare.newLook.notifications.FcmApi;
import com.valsavel.mobile.socialshare.newLook.notifications.FcmService;
import com.valsavel.mobile.socialshare.newLook.notifications.FcmService_MembersInjector;
import com.valsavel.mobile.socialshare.newLook.notifications.FirebaseInstanceService;
import com.valsavel.mobile.socialshare.newLook.notifications.FirebaseInstanceService_Factory;
import com.valsavel.mobile.socialshare.newLook.postRepository.LeadBoardRemoteSource;
import com.valsavel.mobile.socialshare.newLook.postRepository.LeadBoardRemoteSource_Factory;
import com.valsavel.mobile.socialshare.newLook.postRepository.LeadBoardService;
import com.valsavel.mobile.socialshare.newLook.postRepository.PostDao;
import com.valsavel.mobile.socialshare.newLook.postRepository.PostLocalDataSource;
import com.valsavel.mobile.socialshare.newLook.postRepository.PostLocalDataSource_Factory;
import com.valsavel.mobile.socialshare.newLook.postRepository.PostRemoteDataSource;
import com.valsavel.mobile.socialshare.newLook.postRepository.PostRemoteDataSource_Factory;
import com.valsavel.mobile.socialshare.newLook.postRepository.PostRepository;
import com.valsavel.mobile.socialshare.newLook.postRepository.PostRepository_Factory;
import com.valsavel.mobile.socialshare.newLook.postRepository.PostService;
import com.valsavel.mobile.socialshare.newLook.preferenceManager.PreferenceManager;
import com.valsavel.mobile.socialshare.newLook.profile.ProfileActivity;
import com.valsavel.mobile.socialshare.newLook.profile.ProfileUseCase;
import com.valsavel.mobile.socialshare.newLook.profile.ProfileUseCase_Factory;
import com.valsavel.mobile.socialshare.newLook.profile.ProfileViewModel;
import com.valsavel.mobile.socialshare.newLook.profile.ProfileViewModel_Factory;
import com.valsavel.mobile.socialshare.newLook.resourceManager.ResourceManager;
import com.valsavel.mobile.socialshare.newLook.sharePostFragment.DownloadPostByTypeUseCase;
import com.valsavel.mobile.socialshare.newLook.sharePostFragment.DownloadPostByTypeUseCase_Factory;
import com.valsavel.mobile.socialshare.newLook.sharePostFragment.SharePostHeadlessFragment;
import com.valsavel.mobile.socialshare.newLook.sharePostFragment.SharePostHeadlessFragment_MembersInjector;
import com.valsavel.mobile.socialshare.newLook.sharePostFragment.SharePostUseCase;
import com.valsavel.mobile.socialshare.newLook.sharePostFragment.SharePostUseCase_Factory;
import com.valsavel.mobile.socialshare.newLook.sharePostFragment.SharePostViewMode;
import com.valsavel.mobile.socialshare.newLook.sharePostFragment.SharePostViewMode_Factory;
import com.valsavel.mobile.socialshare.newLook.sharePostFragment.contentWorkers.FacebookContentWorker;
import com.valsavel.mobile.socialshare.newLook.sharePostFragment.contentWorkers.FacebookContentWorker_Factory;
import com.valsavel.mobile.socialshare.newLook.sharePostFragment.contentWorkers.FacebookPageContentWorker_Factory;
import com.valsavel.mobile.socialshare.newLook.sharePostFragment.contentWorkers.InstagramContentWorker_Factory;
import com.valsavel.mobile.socialshare.newLook.sharePostFragment.contentWorkers.LinkedInContentWorker_Factory;
import com.valsavel.mobile.socialshare.newLook.sharePostFragment.contentWorkers.NativeShareContentWorker;
import com.valsavel.mobile.socialshare.newLook.sharePostFragment.contentWorkers.NativeShareContentWorker_Factory;
import com.valsavel.mobile.socialshare.newLook.sharePostFragment.contentWorkers.TwitterContentWorker_Factory;
import com.valsavel.mobile.socialshare.newLook.splash.SplashActivity;
import com.valsavel.mobile.socialshare.newLook.splash.SplashUseCase;
import com.valsavel.mobile.socialshare.newLook.splash.SplashUseCase_Factory;
import com.valsavel.mobile.socialshare.newLook.splash.SplashViewModel;
import com.valsavel.mobile.socialshare.newLook.splash.SplashViewModel_Factory;
import com.valsavel.mobile.socialshare.newLook.tokenRepository.TokenRemoteDataSource;
import com.valsavel.mobile.socialshare.newLook.tokenRepository.TokenRemoteDataSource_Factory;
import com.valsavel.mobile.socialshare.newLook.tokenRepository.TokenRepository;
import com.valsavel.mobile.socialshare.newLook.tokenRepository.TokenRepository_Factory;
import com.valsavel.mobile.socialshare.newLook.tokenRepository.TokenService;
import com.valsavel.mobile.socialshare.newLook.userIdInterceptor.AnalyticsAuthInterceptor;
import com.valsavel.mobile.socialshare.newLook.userIdInterceptor.AuthWithUserIdInterceptor;
import com.valsavel.mobile.socialshare.newLook.userRepository.UserDao;
import com.valsavel.mobile.socialshare.newLook.userRepository.UserLocalDataSource;
import com.valsavel.mobile.socialshare.newLook.userRepository.UserLocalDataSource_Factory;
import com.valsavel.mobile.socialshare.newLook.userRepository.UserNoAuthService;
import com.valsavel.mobile.socialshare.newLook.userRepository.UserRemoteDataSource;
import com.valsavel.mobile.socialshare.newLook.userRepository.UserRemoteDataSource_Factory;
import com.valsavel.mobile.socialshare.newLook.userRepository.UserRepository;
import com.valsavel.mobile.socialshare.newLook.userRepository.UserRepository_Factory;
import com.valsavel.mobile.socialshare.newLook.userRepository.UserService;
import com.sylaria.mobile.fclog.FCLogger;
import com.sylaria.mobile.fclog.FCLoggerUserIdentifier;
import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * The unchecked and rawtypes warnings are silenced because both class-keyed maps below store each
 * typed Provider through a raw (Provider) cast, so that it fits the wildcard or ViewModel value
 * type of the map. The public surface is only inject(App) and builder(); every other member is
 * private.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent {
  // Wraps the single App given to the Builder. InstanceFactory hands back that same object on
  // every get, so every module factory that needs the application or a context shares one
  // instance.
  private Provider<App> applicationProvider;

  // Declared second but assigned only after apiKeyManagerProvider and provideFCLoggerProvider in
  // initialize, because its factory reads both; injectApp places its value on the App.
  private Provider<FCLoggerUserIdentifier> provideLoggerUserIdentifierProvider;

  // Root of the ApiKeyManager chain. ApiKeyManager, AppUpdateUseCase, AppMaintenanceUseCase and
  // SharePostHeadlessFragment all receive this one memoized PreferenceManager.
  private Provider<PreferenceManager> getPreferenceManagerProvider;

  // Passed to both interceptors, the deserialiser factories, the user, interests, discover and
  // post repositories, several use cases, FirebaseInstanceService and FcmService, so all of them
  // hold the same memoized instance.
  private Provider<ApiKeyManager> apiKeyManagerProvider;

  private Provider<FCLogger> provideFCLoggerProvider;

  // One memoized Gson shared by the service factories that take a Gson, by EventPropertiesMapper,
  // by InterestsRepository and by DiscoverUseCase.
  private Provider<Gson> provideGsonProvider;

  // Typed TokenService despite its name. It is built with Gson and no interceptor, and
  // TokenRemoteDataSource is its only consumer in this component.
  private Provider<TokenService> provideLoginServiceProvider;

  private Provider<NetworkHandler> getNetworkHandlerProvider;

  private Provider<TokenRemoteDataSource> tokenRemoteDataSourceProvider;

  private Provider<TokenRepository> tokenRepositoryProvider;

  // Declared before the database provider but assigned after it, because its factory reads
  // provideProfileDatabaseProvider. SplashUseCase takes this DAO directly as well as through
  // UserRepository.
  private Provider<UserDao> provideUserDaoProvider;

  // The user, interests, discover and post DAOs are all obtained from this one memoized database,
  // so they share it.
  private Provider<ProfileDatabase> provideProfileDatabaseProvider;

  private Provider<UserLocalDataSource> userLocalDataSourceProvider;

  // Shared by every ValsavelApiModule service factory that receives an interceptor. Services from
  // AnalyticsModule use provideAuthInterceptorProvider instead.
  private Provider<AuthWithUserIdInterceptor> provideAuthWithUserIdInterceptorProvider;

  // Typed UserService though named for splash. UserRemoteDataSource receives it together with
  // UserNoAuthService, so authenticated and unauthenticated user calls go through two different
  // services.
  private Provider<UserService> provideSplashServiceProvider;

  private Provider<UserNoAuthService> provideUserNoAuthServiceProvider;

  private Provider<UserRemoteDataSource> userRemoteDataSourceProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<InterestsDao> provideInterestsDaoProvider;

  private Provider<InterestsLocalDataSource> interestsLocalDataSourceProvider;

  private Provider<InterestsDeserializer> provideInterestDeserializerProvider;

  private Provider<InterestsService> provideInterestsServiceProvider;

  // A second interceptor, separate from AuthWithUserIdInterceptor. Only AnalyticsModule services
  // receive it: InterestsPersistService, AnalyticsService, DiscoverTemplateService and FcmApi.
  private Provider<AnalyticsAuthInterceptor> provideAuthInterceptorProvider;

  private Provider<InterestsPersistService> provideInterestsPersistServiceProvider;

  // One memoized instance shared by InterestsRepository and DiscoverDetailsUseCase, which takes it
  // directly rather than going through the repository.
  private Provider<InterestsRemoteDataSource> interestsRemoteDataSourceProvider;

  private Provider<InterestsRepository> interestsRepositoryProvider;

  private Provider<LoginUseCase> loginUseCaseProvider;

  private Provider<ResourceManager> getResourceManagerProvider;

  private Provider<LoginValidator> loginValidatorProvider;

  private Provider<EventPropertiesMapper> provideEventPropertiesMapperProvider;

  private Provider<FCAnalyticsWrapper> provideFCAnalyticsWrapperProvider;

  private Provider<ErrorDialogDataMapper> errorDialogDataMapperProvider;

  private Provider<AnalyticsService> provideAnalyticsServiceProvider;

  // Memoized at component level, so every activity injection and every ViewModel that asks for it
  // receives the same AnalyticsManager.
  private Provider<AnalyticsManager> analyticsManagerProvider;

  // No DoubleCheck wraps this or any other ViewModel provider, so this component does not cache
  // ViewModels; each get goes back to the ViewModel factory, while the collaborators it passes in
  // are the memoized shared ones.
  private Provider<LoginViewModel> loginViewModelProvider;

  private Provider<InterestsUseCase> interestsUseCaseProvider;

  private Provider<InterestsViewModel> interestsViewModelProvider;

  private Provider<DiscoverDeserializer> provideDiscoverDeserialiserProvider;

  private Provider<DiscoverEntityDeserialiser> provideDiscoverEntityDeserialiserProvider;

  private Provider<DiscoverService> provideDiscoverServiceProvider;

  private Provider<DiscoverTemplateDeserializer> provideDiscoverTemplateDeserializerProvider;

  private Provider<DiscoverTemplateService> provideDiscoverTemplateServiceProvider;

  private Provider<DiscoverRemoteDataSource> discoverRemoteDataSourceProvider;

  private Provider<DiscoverDao> provideDiscoverDaoProvider;

  private Provider<DiscoverLocalDataSource> discoverLocalDataSourceProvider;

  private Provider<DiscoverRepository> discoverRepositoryProvider;

  private Provider<PostService> providePostsServiceProvider;

  private Provider<PostRemoteDataSource> postRemoteDataSourceProvider;

  private Provider<PostDao> providePostDaoProvider;

  private Provider<PostLocalDataSource> postLocalDataSourceProvider;

  private Provider<PostRepository> postRepositoryProvider;

  // Left uncached, unlike the repositories it combines; each time DiscoverUseCase's factory asks
  // for it, the request goes back to DiscoverDataSourceFactory_Factory.
  private Provider<DiscoverDataSourceFactory> discoverDataSourceFactoryProvider;

  // Also uncached. DiscoverViewModel and AlreadyShardViewModel both draw from this provider, and
  // nothing in this component makes them share one DiscoverUseCase.
  private Provider<DiscoverUseCase> discoverUseCaseProvider;

  // Shared by DiscoverViewModel, DownloadPostByTypeUseCase and SharePostViewMode, so all three
  // work with the same FileDownloadManager.
  private Provider<FileDownloadManager> getFileDownloadManagerProvider;

  private Provider<DiscoverViewModel> discoverViewModelProvider;

  private Provider<DiscoverDetailsUseCase> discoverDetailsUseCaseProvider;

  private Provider<DiscoverDetailsViewModel> discoverDetailsViewModelProvider;

  private Provider<LeadBoardService> provideLeadBoardServiceProvider;

  // Left unwrapped; its only consumer here is ProfileUseCase, which is memoized.
  private Provider<LeadBoardRemoteSource> leadBoardRemoteSourceProvider;

  private Provider<ProfileUseCase> profileUseCaseProvider;

  private Provider<ProfileViewModel> profileViewModelProvider;

  private Provider<DownloadPostByTypeUseCase> downloadPostByTypeUseCaseProvider;

  // Memoized like the native share worker, while the Instagram, Twitter, LinkedIn and Facebook
  // page workers reach SharePostUseCase as bare factories with no provider field of their own.
  private Provider<FacebookContentWorker> facebookContentWorkerProvider;

  private Provider<NativeShareContentWorker> nativeShareContentWorkerProvider;

  private Provider<SharePostUseCase> sharePostUseCaseProvider;

  // Provider for SharePostViewMode, registered under that class name in the ViewModel map.
  private Provider<SharePostViewMode> sharePostViewModeProvider;

  private Provider<SplashUseCase> splashUseCaseProvider;

  private Provider<SplashViewModel> splashViewModelProvider;

  private Provider<PasswordRequirementsDeserialiser> providePasswordRequirementsDeserialiserProvider;

  private Provider<ChangePasswordService> provideChangePasswordServiceProvider;

  private Provider<ChangePasswordUseCase> changePasswordUseCaseProvider;

  private Provider<ChangePasswordViewModel> changePasswordViewModelProvider;

  private Provider<AboutViewModel> aboutViewModelProvider;

  private Provider<AlreadyShardViewModel> alreadyShardViewModelProvider;

  private Provider<AppConfigsService> provideAppConfigsServiceProvider;

  private Provider<AppConfigsRemoteDataSource> appConfigsRemoteDataSourceProvider;

  private Provider<AppUpdateUseCase> appUpdateUseCaseProvider;

  private Provider<AppMaintenanceUseCase> appMaintenanceUseCaseProvider;

  private Provider<AppConfigViewModel> appConfigViewModelProvider;

  // Memoized, so FirebaseInstanceService and every injected FcmService hold the same FcmApi.
  private Provider<FcmApi> provideFcmApiProvider;

  // Pulled only when a DiscoverActivity is injected; no other member reads this field.
  private Provider<FirebaseInstanceService> firebaseInstanceServiceProvider;

  // Private, so instances come only from Builder.build, which supplies both API modules. The
  // instance field initializers for the ten subcomponent factory providers further down run before
  // this constructor body, so those fields are set even though initialize does not touch them.
  private DaggerAppComponent(ValsavelApiModule valsavelApiModuleParam,
      AnalyticsModule analyticsModuleParam, App applicationParam) {

    // After this call every provider field used by the inject methods is non-null; the injection
    // paths rely on that and never check.
    initialize(valsavelApiModuleParam, analyticsModuleParam, applicationParam);
  }

  // Assigns each provider in dependency order: a factory's create receives the provider objects
  // held in the fields at that moment, so any field read on a line must already be assigned on an
  // earlier one. Moving a line above the assignment it reads would hand that factory null instead
  // of a provider. DoubleCheck.provider makes the first get() build the object and later gets
  // return that instance, with locking for concurrent first access.
  @SuppressWarnings("unchecked")
  private void initialize(final ValsavelApiModule valsavelApiModuleParam,
      final AnalyticsModule analyticsModuleParam, final App applicationParam) {
    // InstanceFactory returns applicationParam as it is on every get; the Builder has already
    // rejected a null App.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // PreferenceManager comes first because ApiKeyManager on the next line reads it, and a large
    // share of the later providers read ApiKeyManager.
    this.getPreferenceManagerProvider = DoubleCheck.provider(ManagerModule_GetPreferenceManagerFactory.create(applicationProvider));
    this.apiKeyManagerProvider = DoubleCheck.provider(ApiKeyManager_Factory.create(getPreferenceManagerProvider));
    // The logger and then the logger user identifier; the identifier combines ApiKeyManager with
    // FCLogger, so both must exist before it.
    this.provideFCLoggerProvider = DoubleCheck.provider(LoggerModule_ProvideFCLoggerFactory.create(applicationProvider));
    this.provideLoggerUserIdentifierProvider = DoubleCheck.provider(LoggerModule_ProvideLoggerUserIdentifierFactory.create(apiKeyManagerProvider, provideFCLoggerProvider));
    // Gson takes no inputs; later service, mapper and repository factories read this field.
    this.provideGsonProvider = DoubleCheck.provider(ValsavelApiModule_ProvideGsonFactory.create());
    // The login service needs no interceptor, so the whole token chain of service, network
    // handler, remote source and repository can be wired before any interceptor exists.
    this.provideLoginServiceProvider = DoubleCheck.provider(ValsavelApiModule_ProvideLoginServiceFactory.create(valsavelApiModuleParam, provideGsonProvider));
    // Passed to the token, user, interests, discover, post and leaderboard remote sources and to
    // ChangePasswordUseCase and SharePostUseCase; AppConfigsRemoteDataSource receives only its
    // service.
    this.getNetworkHandlerProvider = DoubleCheck.provider(ManagerModule_GetNetworkHandlerFactory.create(applicationProvider));
    this.tokenRemoteDataSourceProvider = DoubleCheck.provider(TokenRemoteDataSource_Factory.create(provideLoginServiceProvider, getNetworkHandlerProvider));
    // TokenRepository depends only on its remote source; LoginUseCase is its one consumer here.
    this.tokenRepositoryProvider = DoubleCheck.provider(TokenRepository_Factory.create(tokenRemoteDataSourceProvider));
    // The database must be assigned before the DAO line below it, which reads this provider; later
    // lines obtain the interests, discover and post DAOs from the same provider.
    this.provideProfileDatabaseProvider = DoubleCheck.provider(RoomModule_ProvideProfileDatabaseFactory.create(applicationProvider));
    this.provideUserDaoProvider = DoubleCheck.provider(RoomModule_ProvideUserDaoFactory.create(provideProfileDatabaseProvider));
    this.userLocalDataSourceProvider = DoubleCheck.provider(UserLocalDataSource_Factory.create(provideUserDaoProvider));
    // Services from ValsavelApiModule that need the user's credentials take this interceptor. The
    // login, no-auth user and app-config services are built without any interceptor.
    this.provideAuthWithUserIdInterceptorProvider = DoubleCheck.provider(ValsavelApiModule_ProvideAuthWithUserIdInterceptorFactory.create(apiKeyManagerProvider));
    // The authenticated user service is the first consumer of the interceptor created just above
    // it.
    this.provideSplashServiceProvider = DoubleCheck.provider(ValsavelApiModule_ProvideSplashServiceFactory.create(valsavelApiModuleParam, provideGsonProvider, provideAuthWithUserIdInterceptorProvider));
    this.provideUserNoAuthServiceProvider = DoubleCheck.provider(ValsavelApiModule_ProvideUserNoAuthServiceFactory.create(valsavelApiModuleParam, provideGsonProvider));
    // The user remote source pairs the authenticated and no-auth services, and the repository then
    // joins it with the local source and ApiKeyManager.
    this.userRemoteDataSourceProvider = DoubleCheck.provider(UserRemoteDataSource_Factory.create(provideSplashServiceProvider, provideUserNoAuthServiceProvider, getNetworkHandlerProvider));
    this.userRepositoryProvider = DoubleCheck.provider(UserRepository_Factory.create(userLocalDataSourceProvider, userRemoteDataSourceProvider, apiKeyManagerProvider));
    this.provideInterestsDaoProvider = DoubleCheck.provider(RoomModule_ProvideInterestsDaoFactory.create(provideProfileDatabaseProvider));
    this.interestsLocalDataSourceProvider = DoubleCheck.provider(InterestsLocalDataSource_Factory.create(provideInterestsDaoProvider));
    // The interests service is built from the interceptor and a dedicated deserializer rather than
    // the shared Gson; that deserializer takes ApiKeyManager.
    this.provideInterestDeserializerProvider = DoubleCheck.provider(ValsavelApiModule_ProvideInterestDeserializerFactory.create(apiKeyManagerProvider));
    this.provideInterestsServiceProvider = DoubleCheck.provider(ValsavelApiModule_ProvideInterestsServiceFactory.create(valsavelApiModuleParam, provideAuthWithUserIdInterceptorProvider, provideInterestDeserializerProvider));
    // The analytics interceptor is assigned here, just before its first consumer, the interests
    // persist service on the next line.
    this.provideAuthInterceptorProvider = DoubleCheck.provider(AnalyticsModule_ProvideAuthInterceptorFactory.create(apiKeyManagerProvider));
    this.provideInterestsPersistServiceProvider = DoubleCheck.provider(AnalyticsModule_ProvideInterestsPersistServiceFactory.create(analyticsModuleParam, provideGsonProvider, provideAuthInterceptorProvider));
    // Reading interests goes through a ValsavelApiModule service and saving them through an
    // AnalyticsModule service, so the two calls carry different interceptors.
    this.interestsRemoteDataSourceProvider = DoubleCheck.provider(InterestsRemoteDataSource_Factory.create(provideInterestsServiceProvider, provideInterestsPersistServiceProvider, getNetworkHandlerProvider));
    // InterestsRepository also takes the shared Gson along with local, remote and ApiKeyManager
    // inputs.
    this.interestsRepositoryProvider = DoubleCheck.provider(InterestsRepository_Factory.create(interestsLocalDataSourceProvider, interestsRemoteDataSourceProvider, apiKeyManagerProvider, provideGsonProvider));
    // LoginUseCase needs the token, user and interests repositories plus the logger user
    // identifier, which is why all four chains are wired above this line.
    this.loginUseCaseProvider = DoubleCheck.provider(LoginUseCase_Factory.create(tokenRepositoryProvider, userRepositoryProvider, apiKeyManagerProvider, interestsRepositoryProvider, provideLoggerUserIdentifierProvider));
    // ResourceManager feeds the login validator and the error dialog mapper, both assigned below.
    this.getResourceManagerProvider = DoubleCheck.provider(ManagerModule_GetResourceManagerFactory.create(applicationProvider));
    this.loginValidatorProvider = DoubleCheck.provider(LoginValidator_Factory.create(getResourceManagerProvider));
    // The analytics wrapper takes the event mapper and the application but no interceptor, unlike
    // AnalyticsService a few lines further down.
    this.provideEventPropertiesMapperProvider = DoubleCheck.provider(AnalyticsModule_ProvideEventPropertiesMapperFactory.create(analyticsModuleParam, provideGsonProvider));
    this.provideFCAnalyticsWrapperProvider = DoubleCheck.provider(AnalyticsModule_ProvideFCAnalyticsWrapperFactory.create(analyticsModuleParam, provideEventPropertiesMapperProvider, applicationProvider));
    // The error dialog mapper goes to every ViewModel here except AppConfigViewModel.
    this.errorDialogDataMapperProvider = DoubleCheck.provider(ErrorDialogDataMapper_Factory.create(getResourceManagerProvider));
    // AnalyticsService uses the shared Gson and the analytics interceptor; AnalyticsManager then
    // pairs it with ApiKeyManager.
    this.provideAnalyticsServiceProvider = DoubleCheck.provider(AnalyticsModule_ProvideAnalyticsServiceFactory.create(analyticsModuleParam, provideGsonProvider, provideAuthInterceptorProvider));
    this.analyticsManagerProvider = DoubleCheck.provider(AnalyticsManager_Factory.create(provideAnalyticsServiceProvider, apiKeyManagerProvider));
    // First of the uncached ViewModel providers, built only from memoized collaborators wired
    // above.
    this.loginViewModelProvider = LoginViewModel_Factory.create(loginUseCaseProvider, loginValidatorProvider, provideFCAnalyticsWrapperProvider, errorDialogDataMapperProvider, analyticsManagerProvider);
    // InterestsUseCase is memoized and depends only on the interests repository.
    this.interestsUseCaseProvider = DoubleCheck.provider(InterestsUseCase_Factory.create(interestsRepositoryProvider));
    this.interestsViewModelProvider = InterestsViewModel_Factory.create(interestsUseCaseProvider, provideFCAnalyticsWrapperProvider, errorDialogDataMapperProvider, analyticsManagerProvider);
    // The discover service receives two deserialisers, one for the feed and one for entities, both
    // built from ApiKeyManager, plus the credentials interceptor.
    this.provideDiscoverDeserialiserProvider = DoubleCheck.provider(ValsavelApiModule_ProvideDiscoverDeserialiserFactory.create(apiKeyManagerProvider));
    this.provideDiscoverEntityDeserialiserProvider = DoubleCheck.provider(ValsavelApiModule_ProvideDiscoverEntityDeserialiserFactory.create(apiKeyManagerProvider));
    this.provideDiscoverServiceProvider = DoubleCheck.provider(ValsavelApiModule_ProvideDiscoverServiceFactory.create(valsavelApiModuleParam, provideAuthWithUserIdInterceptorProvider, provideDiscoverDeserialiserProvider, provideDiscoverEntityDeserialiserProvider));
    // The template service comes from AnalyticsModule with its own deserializer and the analytics
    // interceptor, and takes no Gson.
    this.provideDiscoverTemplateDeserializerProvider = DoubleCheck.provider(AnalyticsModule_ProvideDiscoverTemplateDeserializerFactory.create(apiKeyManagerProvider));
    this.provideDiscoverTemplateServiceProvider = DoubleCheck.provider(AnalyticsModule_ProvideDiscoverTemplateServiceFactory.create(analyticsModuleParam, provideDiscoverTemplateDeserializerProvider, provideAuthInterceptorProvider));
    // The remote source joins both services with the network handler;
    // PostTemplateIdToFullPathMapper_Factory.create() is passed bare, so this component keeps no
    // cached mapper.
    this.discoverRemoteDataSourceProvider = DoubleCheck.provider(DiscoverRemoteDataSource_Factory.create(provideDiscoverServiceProvider, provideDiscoverTemplateServiceProvider, getNetworkHandlerProvider, PostTemplateIdToFullPathMapper_Factory.create()));
    // The discover DAO comes from the same database as the user and interests DAOs, and the
    // repository combines remote, local and ApiKeyManager.
    this.provideDiscoverDaoProvider = DoubleCheck.provider(RoomModule_ProvideDiscoverDaoFactory.create(provideProfileDatabaseProvider));
    this.discoverLocalDataSourceProvider = DoubleCheck.provider(DiscoverLocalDataSource_Factory.create(provideDiscoverDaoProvider));
    this.discoverRepositoryProvider = DoubleCheck.provider(DiscoverRepository_Factory.create(discoverRemoteDataSourceProvider, discoverLocalDataSourceProvider, apiKeyManagerProvider));
    // The posts service takes ApiKeyManager directly in addition to the credentials interceptor.
    this.providePostsServiceProvider = DoubleCheck.provider(ValsavelApiModule_ProvidePostsServiceFactory.create(valsavelApiModuleParam, provideAuthWithUserIdInterceptorProvider, apiKeyManagerProvider));
    this.postRemoteDataSourceProvider = DoubleCheck.provider(PostRemoteDataSource_Factory.create(providePostsServiceProvider, getNetworkHandlerProvider));
    // The post repository follows the same remote, local and ApiKeyManager pattern as the discover
    // repository.
    this.providePostDaoProvider = DoubleCheck.provider(RoomModule_ProvidePostDaoFactory.create(provideProfileDatabaseProvider));
    this.postLocalDataSourceProvider = DoubleCheck.provider(PostLocalDataSource_Factory.create(providePostDaoProvider));
    this.postRepositoryProvider = DoubleCheck.provider(PostRepository_Factory.create(postRemoteDataSourceProvider, postLocalDataSourceProvider, apiKeyManagerProvider));
    // Unwrapped; it is fed both the discover and post repositories, which are memoized.
    this.discoverDataSourceFactoryProvider = DiscoverDataSourceFactory_Factory.create(discoverRepositoryProvider, postRepositoryProvider);
    // DiscoverUseCase is the only use case here that takes the application directly, along with
    // Gson and three repositories.
    this.discoverUseCaseProvider = DiscoverUseCase_Factory.create(userRepositoryProvider, discoverDataSourceFactoryProvider, interestsRepositoryProvider, provideGsonProvider, discoverRepositoryProvider, applicationProvider);
    // The download manager is assigned here because DiscoverViewModel on the next line is its
    // first consumer.
    this.getFileDownloadManagerProvider = DoubleCheck.provider(ManagerModule_GetFileDownloadManagerFactory.create(applicationProvider));
    this.discoverViewModelProvider = DiscoverViewModel_Factory.create(discoverUseCaseProvider, provideFCAnalyticsWrapperProvider, getFileDownloadManagerProvider, errorDialogDataMapperProvider, analyticsManagerProvider);
    // DateTimeMapper_Factory.create() is passed bare, and the use case reads
    // InterestsRemoteDataSource directly alongside the discover and post repositories.
    this.discoverDetailsUseCaseProvider = DoubleCheck.provider(DiscoverDetailsUseCase_Factory.create(discoverRepositoryProvider, postRepositoryProvider, DateTimeMapper_Factory.create(), apiKeyManagerProvider, interestsRemoteDataSourceProvider));
    this.discoverDetailsViewModelProvider = DiscoverDetailsViewModel_Factory.create(discoverDetailsUseCaseProvider, provideFCAnalyticsWrapperProvider, errorDialogDataMapperProvider, analyticsManagerProvider);
    // Leaderboard service uses the credentials interceptor and Gson; its remote source is left
    // uncached.
    this.provideLeadBoardServiceProvider = DoubleCheck.provider(ValsavelApiModule_ProvideLeadBoardServiceFactory.create(valsavelApiModuleParam, provideAuthWithUserIdInterceptorProvider, provideGsonProvider));
    this.leadBoardRemoteSourceProvider = LeadBoardRemoteSource_Factory.create(provideLeadBoardServiceProvider, getNetworkHandlerProvider);
    // Memoized, so ProfileViewModel and every SharePostHeadlessFragment injection receive the same
    // ProfileUseCase.
    this.profileUseCaseProvider = DoubleCheck.provider(ProfileUseCase_Factory.create(userRepositoryProvider, leadBoardRemoteSourceProvider, apiKeyManagerProvider));
    this.profileViewModelProvider = ProfileViewModel_Factory.create(errorDialogDataMapperProvider, analyticsManagerProvider, profileUseCaseProvider, provideFCAnalyticsWrapperProvider);
    // DownloadPostByTypeUseCase combines the download manager with the user and discover
    // repositories.
    this.downloadPostByTypeUseCaseProvider = DoubleCheck.provider(DownloadPostByTypeUseCase_Factory.create(getFileDownloadManagerProvider, userRepositoryProvider, discoverRepositoryProvider));
    // Both memoized workers take no inputs; they are wired before SharePostUseCase because its
    // factory reads these fields.
    this.facebookContentWorkerProvider = DoubleCheck.provider(FacebookContentWorker_Factory.create());
    this.nativeShareContentWorkerProvider = DoubleCheck.provider(NativeShareContentWorker_Factory.create());
    // SharePostUseCase receives six content workers, two through memoized fields and four as bare
    // factories, plus the download use case and the post repository.
    this.sharePostUseCaseProvider = DoubleCheck.provider(SharePostUseCase_Factory.create(getNetworkHandlerProvider, downloadPostByTypeUseCaseProvider, facebookContentWorkerProvider, InstagramContentWorker_Factory.create(), TwitterContentWorker_Factory.create(), LinkedInContentWorker_Factory.create(), FacebookPageContentWorker_Factory.create(), nativeShareContentWorkerProvider, postRepositoryProvider));
    this.sharePostViewModeProvider = SharePostViewMode_Factory.create(sharePostUseCaseProvider, provideFCAnalyticsWrapperProvider, getFileDownloadManagerProvider, errorDialogDataMapperProvider, analyticsManagerProvider);
    // SplashUseCase receives the user DAO directly besides the user and interests repositories and
    // ApiKeyManager.
    this.splashUseCaseProvider = DoubleCheck.provider(SplashUseCase_Factory.create(userRepositoryProvider, interestsRepositoryProvider, provideUserDaoProvider, apiKeyManagerProvider));
    this.splashViewModelProvider = SplashViewModel_Factory.create(splashUseCaseProvider, analyticsManagerProvider, errorDialogDataMapperProvider, provideFCAnalyticsWrapperProvider);
    // The password requirements deserialiser is built from the application rather than
    // ApiKeyManager, and it feeds only the change password service.
    this.providePasswordRequirementsDeserialiserProvider = DoubleCheck.provider(ValsavelApiModule_ProvidePasswordRequirementsDeserialiserFactory.create(applicationProvider));
    this.provideChangePasswordServiceProvider = DoubleCheck.provider(ValsavelApiModule_ProvideChangePasswordServiceFactory.create(valsavelApiModuleParam, provideAuthWithUserIdInterceptorProvider, providePasswordRequirementsDeserialiserProvider));
    // ChangePasswordUseCase pairs that service with the network handler; its ViewModel takes no
    // analytics wrapper.
    this.changePasswordUseCaseProvider = DoubleCheck.provider(ChangePasswordUseCase_Factory.create(provideChangePasswordServiceProvider, getNetworkHandlerProvider));
    this.changePasswordViewModelProvider = ChangePasswordViewModel_Factory.create(errorDialogDataMapperProvider, changePasswordUseCaseProvider, analyticsManagerProvider);
    // AboutViewModel needs only the error mapper and AnalyticsManager; AlreadyShardViewModel
    // additionally reuses the uncached discover use case provider.
    this.aboutViewModelProvider = AboutViewModel_Factory.create(errorDialogDataMapperProvider, analyticsManagerProvider);
    this.alreadyShardViewModelProvider = AlreadyShardViewModel_Factory.create(errorDialogDataMapperProvider, analyticsManagerProvider, discoverUseCaseProvider);
    // The app config service takes only Gson, and one memoized remote source is shared by both the
    // update and maintenance use cases, which also share PreferenceManager.
    this.provideAppConfigsServiceProvider = DoubleCheck.provider(ValsavelApiModule_ProvideAppConfigsServiceFactory.create(valsavelApiModuleParam, provideGsonProvider));
    this.appConfigsRemoteDataSourceProvider = DoubleCheck.provider(AppConfigsRemoteDataSource_Factory.create(provideAppConfigsServiceProvider));
    this.appUpdateUseCaseProvider = DoubleCheck.provider(AppUpdateUseCase_Factory.create(getPreferenceManagerProvider, appConfigsRemoteDataSourceProvider));
    this.appMaintenanceUseCaseProvider = DoubleCheck.provider(AppMaintenanceUseCase_Factory.create(getPreferenceManagerProvider, appConfigsRemoteDataSourceProvider));
    // AppConfigViewModel takes neither the error mapper nor AnalyticsManager, unlike every other
    // ViewModel here.
    this.appConfigViewModelProvider = AppConfigViewModel_Factory.create(appUpdateUseCaseProvider, appMaintenanceUseCaseProvider);
    // Wired last because nothing in initialize reads them; only the DiscoverActivity and
    // FcmService injections do.
    this.provideFcmApiProvider = DoubleCheck.provider(AnalyticsModule_ProvideFcmApiFactory.create(analyticsModuleParam, provideGsonProvider, provideAuthInterceptorProvider));
    this.firebaseInstanceServiceProvider = DoubleCheck.provider(FirebaseInstanceService_Factory.create(provideFcmApiProvider, apiKeyManagerProvider));
  }

  // Must be called on the App before anything relies on the App's android injector or logger user
  // identifier, since only this call sets them.
  @Override
  public void inject(App application) {
    injectApp(application);
  }

  // Returns a new Builder on each call, so each build starts from an empty application field.
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  // The get() on the logger identifier here is what first builds ApiKeyManager, PreferenceManager
  // and FCLogger if nothing has pulled them yet. The injector given to the App covers only the ten
  // top-level classes.
  private App injectApp(App instance) {
    App_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
    App_MembersInjector.injectLoggerUserIdentifier(instance, provideLoggerUserIdentifierProvider.get());
    return instance;
  }

  // Each call builds a new map and a new injector over the same factory providers; the
  // string-keyed map is always empty, so lookups go by class only.
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
  }

  // Ten entries, nine activity classes and FcmService; SharePostHeadlessFragment is absent, so an
  // injector from this map has no entry for that fragment. ImmutableMap's build throws on a
  // duplicate key, so registering one class twice would fail on every call, and the expected size
  // is only a capacity hint.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(10).put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider).put(InterestsActivity.class, (Provider) interestsActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider).put(DiscoverActivity.class, (Provider) discoverActivitySubcomponentFactoryProvider).put(DiscoverDetailsActivity.class, (Provider) discoverDetailsActivitySubcomponentFactoryProvider).put(ProfileActivity.class, (Provider) profileActivitySubcomponentFactoryProvider).put(ChangePasswordActivity.class, (Provider) changePasswordActivitySubcomponentFactoryProvider).put(AboutActivity.class, (Provider) aboutActivitySubcomponentFactoryProvider).put(AlreadyShardActivity.class, (Provider) alreadyShardActivitySubcomponentFactoryProvider).put(FcmService.class, (Provider) fcmServiceSubcomponentFactoryProvider).build();
  }

  // Returns a new factory on each call, each over a freshly built map of the same ViewModel
  // providers.
  private ValsavelViewModelFactory getValsavelViewModelFactory() {
    return new ValsavelViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
  }

  // Eleven entries, one per ViewModel provider field; the raw cast lets a provider of a concrete
  // ViewModel stand as Provider<ViewModel>. Every activity and the headless fragment receive a
  // factory over this same set of entries.
  private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
    return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>builderWithExpectedSize(11).put(LoginViewModel.class, (Provider) loginViewModelProvider).put(InterestsViewModel.class, (Provider) interestsViewModelProvider).put(DiscoverViewModel.class, (Provider) discoverViewModelProvider).put(DiscoverDetailsViewModel.class, (Provider) discoverDetailsViewModelProvider).put(ProfileViewModel.class, (Provider) profileViewModelProvider).put(SharePostViewMode.class, (Provider) sharePostViewModeProvider).put(SplashViewModel.class, (Provider) splashViewModelProvider).put(ChangePasswordViewModel.class, (Provider) changePasswordViewModelProvider).put(AboutViewModel.class, (Provider) aboutViewModelProvider).put(AlreadyShardViewModel.class, (Provider) alreadyShardViewModelProvider).put(AppConfigViewModel.class, (Provider) appConfigViewModelProvider).build();
  }

  // Only the App must be supplied. ValsavelApiModule and AnalyticsModule are created here with
  // no-arg constructors, and the other modules used in initialize are not passed in because their
  // factories take no module instance.
  private static final class Builder implements AppComponent.Builder {
    /**
     * Null until application(...) is called; build checks it.
     */
    private App application;

    @Override
    public Builder application(App application) {
      // A null App throws a NullPointerException here at once, before build; the builder returns
      // itself for chaining.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws IllegalStateException if application(...) was never called.
      Preconditions.checkBuilderRequirement(application, App.class);
      // Fresh module instances per build, so two built components share no memoized objects: each
      // has its own Gson, database, repositories and AnalyticsManager.
      return new DaggerAppComponent(new ValsavelApiModule(), new AnalyticsModule(), application);
    }
  }

  // A field initializer, so it is set before the constructor calls initialize. Each get returns a
  // new factory, which holds no state of its own; the splash entry of every injector map points at
  // this field.
  private Provider<ActivityContributorModule_SplashActivity.SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_SplashActivity.SplashActivitySubcomponent.Factory>() {
    @Override
    public ActivityContributorModule_SplashActivity.SplashActivitySubcomponent.Factory get() {
      return new SplashActivitySubcomponentFactory();
    }
  };

  // Same pattern as the splash provider, serving InterestsActivity.
  private Provider<ActivityContributorModule_InterestsActivity.InterestsActivitySubcomponent.Factory> interestsActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_InterestsActivity.InterestsActivitySubcomponent.Factory>() {
    @Override
    public ActivityContributorModule_InterestsActivity.InterestsActivitySubcomponent.Factory get() {
      return new InterestsActivitySubcomponentFactory();
    }
  };

  // Typed on ActivityContributorModule_SignInActivity but keyed under LoginActivity.class in every
  // injector map.
  private Provider<ActivityContributorModule_SignInActivity.LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_SignInActivity.LoginActivitySubcomponent.Factory>() {
    @Override
    public ActivityContributorModule_SignInActivity.LoginActivitySubcomponent.Factory get() {
      return new LoginActivitySubcomponentFactory();
    }
  };

  // Serves DiscoverActivity, the only activity whose injection also pulls FirebaseInstanceService.
  private Provider<ActivityContributorModule_DiscoverActivity.DiscoverActivitySubcomponent.Factory> discoverActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_DiscoverActivity.DiscoverActivitySubcomponent.Factory>() {
    @Override
    public ActivityContributorModule_DiscoverActivity.DiscoverActivitySubcomponent.Factory get() {
      return new DiscoverActivitySubcomponentFactory();
    }
  };

  // Typed on ActivityContributorModule_PostActivity but keyed under DiscoverDetailsActivity.class;
  // its subcomponent adds the share fragment to its own injector map.
  private Provider<ActivityContributorModule_PostActivity.DiscoverDetailsActivitySubcomponent.Factory> discoverDetailsActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_PostActivity.DiscoverDetailsActivitySubcomponent.Factory>() {
    @Override
    public ActivityContributorModule_PostActivity.DiscoverDetailsActivitySubcomponent.Factory get() {
      return new DiscoverDetailsActivitySubcomponentFactory();
    }
  };

  // Serves ProfileActivity, whose subcomponent, like the details one, also registers the share
  // fragment.
  private Provider<ActivityContributorModule_ProfileActivity.ProfileActivitySubcomponent.Factory> profileActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ProfileActivity.ProfileActivitySubcomponent.Factory>() {
    @Override
    public ActivityContributorModule_ProfileActivity.ProfileActivitySubcomponent.Factory get() {
      return new ProfileActivitySubcomponentFactory();
    }
  };

  // Serves ChangePasswordActivity with the plain three-member activity injection.
  private Provider<ActivityContributorModule_ChangePasswordActivity.ChangePasswordActivitySubcomponent.Factory> changePasswordActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ChangePasswordActivity.ChangePasswordActivitySubcomponent.Factory>() {
    @Override
    public ActivityContributorModule_ChangePasswordActivity.ChangePasswordActivitySubcomponent.Factory get() {
      return new ChangePasswordActivitySubcomponentFactory();
    }
  };

  // Serves AboutActivity with the plain three-member activity injection.
  private Provider<ActivityContributorModule_AboutActivity.AboutActivitySubcomponent.Factory> aboutActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_AboutActivity.AboutActivitySubcomponent.Factory>() {
    @Override
    public ActivityContributorModule_AboutActivity.AboutActivitySubcomponent.Factory get() {
      return new AboutActivitySubcomponentFactory();
    }
  };

  // Typed on ActivityContributorModule_AlreadyShard and keyed under AlreadyShardActivity.class.
  private Provider<ActivityContributorModule_AlreadyShard.AlreadyShardActivitySubcomponent.Factory> alreadyShardActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_AlreadyShard.AlreadyShardActivitySubcomponent.Factory>() {
    @Override
    public ActivityContributorModule_AlreadyShard.AlreadyShardActivitySubcomponent.Factory get() {
      return new AlreadyShardActivitySubcomponentFactory();
    }
  };

  // The one map entry that is not an activity; its subcomponent injects FcmService's own members
  // and none of the BaseActivity ones.
  private Provider<ServiceModule_ProvideFcmService.FcmServiceSubcomponent.Factory> fcmServiceSubcomponentFactoryProvider = new Provider<ServiceModule_ProvideFcmService.FcmServiceSubcomponent.Factory>() {
    @Override
    public ServiceModule_ProvideFcmService.FcmServiceSubcomponent.Factory get() {
      return new FcmServiceSubcomponentFactory();
    }
  };

  // Holds no state: the constructor ignores the activity, and inject pulls everything from the
  // enclosing component. The other plain activity subcomponents below follow this same shape.
  private final class SplashActivitySubcomponentImpl implements ActivityContributorModule_SplashActivity.SplashActivitySubcomponent {
    private SplashActivitySubcomponentImpl(SplashActivity arg0) {
    }

    @Override
    public void inject(SplashActivity splashActivity) {
      injectSplashActivity(splashActivity);
    }

    /**
     * Sets the three BaseActivity members: a new ViewModel factory, a new top-level injector, and
     * the shared AnalyticsManager. The instance is returned for chaining though inject discards
     * it.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      BaseActivity_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.getValsavelViewModelFactory());
      BaseActivity_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectAnalyticsManager(instance, DaggerAppComponent.this.analyticsManagerProvider.get());
      return instance;
    }
  }

  private final class SplashActivitySubcomponentFactory implements ActivityContributorModule_SplashActivity.SplashActivitySubcomponent.Factory {
    @Override
    public ActivityContributorModule_SplashActivity.SplashActivitySubcomponent create(SplashActivity splashActivity) {
      // The null check lives here, which is why the subcomponent constructor can ignore its
      // argument; a null activity throws before any subcomponent exists.
      Preconditions.checkNotNull(splashActivity);
      return new SplashActivitySubcomponentImpl(splashActivity);
    }
  }

  private final class InterestsActivitySubcomponentImpl implements ActivityContributorModule_InterestsActivity.InterestsActivitySubcomponent {
    private InterestsActivitySubcomponentImpl(InterestsActivity arg0) {
    }

    @Override
    public void inject(InterestsActivity interestsActivity) {
      injectInterestsActivity(interestsActivity);
    }

    /**
     * Same three BaseActivity members as the splash injection, with nothing specific to
     * InterestsActivity.
     */
    private InterestsActivity injectInterestsActivity(InterestsActivity instance) {
      BaseActivity_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.getValsavelViewModelFactory());
      BaseActivity_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectAnalyticsManager(instance, DaggerAppComponent.this.analyticsManagerProvider.get());
      return instance;
    }
  }

  private final class InterestsActivitySubcomponentFactory implements ActivityContributorModule_InterestsActivity.InterestsActivitySubcomponent.Factory {
    @Override
    public ActivityContributorModule_InterestsActivity.InterestsActivitySubcomponent create(InterestsActivity interestsActivity) {
      // Rejects a null activity before the stateless subcomponent is created.
      Preconditions.checkNotNull(interestsActivity);
      return new InterestsActivitySubcomponentImpl(interestsActivity);
    }
  }

  private final class LoginActivitySubcomponentImpl implements ActivityContributorModule_SignInActivity.LoginActivitySubcomponent {
    private LoginActivitySubcomponentImpl(LoginActivity arg0) {
    }

    @Override
    public void inject(LoginActivity loginActivity) {
      injectLoginActivity(loginActivity);
    }

    /**
     * Same three BaseActivity members; the login screen's specific dependencies reach it only
     * through the ViewModel factory.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      BaseActivity_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.getValsavelViewModelFactory());
      BaseActivity_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectAnalyticsManager(instance, DaggerAppComponent.this.analyticsManagerProvider.get());
      return instance;
    }
  }

  private final class LoginActivitySubcomponentFactory implements ActivityContributorModule_SignInActivity.LoginActivitySubcomponent.Factory {
    @Override
    public ActivityContributorModule_SignInActivity.LoginActivitySubcomponent create(LoginActivity loginActivity) {
      // Rejects a null activity before the stateless subcomponent is created.
      Preconditions.checkNotNull(loginActivity);
      return new LoginActivitySubcomponentImpl(loginActivity);
    }
  }

  private final class DiscoverActivitySubcomponentImpl implements ActivityContributorModule_DiscoverActivity.DiscoverActivitySubcomponent {
    private DiscoverActivitySubcomponentImpl(DiscoverActivity arg0) {
    }

    @Override
    public void inject(DiscoverActivity discoverActivity) {
      injectDiscoverActivity(discoverActivity);
    }

    /**
     * Besides the three BaseActivity members this sets FirebaseInstanceService; its first get()
     * builds FcmApi and the analytics interceptor if they do not exist yet.
     */
    private DiscoverActivity injectDiscoverActivity(DiscoverActivity instance) {
      BaseActivity_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.getValsavelViewModelFactory());
      BaseActivity_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectAnalyticsManager(instance, DaggerAppComponent.this.analyticsManagerProvider.get());
      DiscoverActivity_MembersInjector.injectFirebaseInstanceService(instance, DaggerAppComponent.this.firebaseInstanceServiceProvider.get());
      return instance;
    }
  }

  private final class DiscoverActivitySubcomponentFactory implements ActivityContributorModule_DiscoverActivity.DiscoverActivitySubcomponent.Factory {
    @Override
    public ActivityContributorModule_DiscoverActivity.DiscoverActivitySubcomponent create(DiscoverActivity discoverActivity) {
      // Rejects a null activity before the subcomponent is created.
      Preconditions.checkNotNull(discoverActivity);
      return new DiscoverActivitySubcomponentImpl(discoverActivity);
    }
  }

  // Unlike the plain activity subcomponents, keeps one field, the provider for the share
  // fragment's subcomponent factory, and has its own injector map that adds that fragment to the
  // ten top-level entries.
  private final class DiscoverDetailsActivitySubcomponentImpl implements ActivityContributorModule_PostActivity.DiscoverDetailsActivitySubcomponent {
    /**
     * Per-subcomponent field, so each injected DiscoverDetailsActivity gets its own provider,
     * which creates factories of this class's inner type.
     */
    private Provider<FragmentContributorModule_SharePostFragment.SharePostHeadlessFragmentSubcomponent.Factory> sharePostHeadlessFragmentSubcomponentFactoryProvider;

    private DiscoverDetailsActivitySubcomponentImpl(final DiscoverDetailsActivity arg0) {

      // Must run before inject, because the injector map below reads the field set here.
      initialize(arg0);

    }

    private void initialize(final DiscoverDetailsActivity arg0) {
      // The unqualified constructor call resolves to this class's own inner factory, not the one
      // nested in the profile subcomponent.
      this.sharePostHeadlessFragmentSubcomponentFactoryProvider = new Provider<FragmentContributorModule_SharePostFragment.SharePostHeadlessFragmentSubcomponent.Factory>() {
        @Override
        public FragmentContributorModule_SharePostFragment.SharePostHeadlessFragmentSubcomponent.Factory get() {
          return new SharePostHeadlessFragmentSubcomponentFactory();
        }
      };
    }

    @Override
    public void inject(DiscoverDetailsActivity activity) {
      injectDiscoverDetailsActivity(activity);
    }

    private DiscoverDetailsActivity injectDiscoverDetailsActivity(DiscoverDetailsActivity instance) {
      BaseActivity_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.getValsavelViewModelFactory());
      // The unqualified call resolves to this class's own injector method rather than the
      // component's, so the activity's injector also covers SharePostHeadlessFragment. Prefixing
      // it with DaggerAppComponent.this would drop the fragment entry.
      BaseActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectAnalyticsManager(instance, DaggerAppComponent.this.analyticsManagerProvider.get());
      return instance;
    }

    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      // A new injector per call over this subcomponent's eleven-entry map; the string-keyed map
      // stays empty.
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The ten top-level entries, read through the enclosing instance, plus
      // SharePostHeadlessFragment mapped to this subcomponent's own provider.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(11).put(SplashActivity.class, (Provider) DaggerAppComponent.this.splashActivitySubcomponentFactoryProvider).put(InterestsActivity.class, (Provider) DaggerAppComponent.this.interestsActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) DaggerAppComponent.this.loginActivitySubcomponentFactoryProvider).put(DiscoverActivity.class, (Provider) DaggerAppComponent.this.discoverActivitySubcomponentFactoryProvider).put(DiscoverDetailsActivity.class, (Provider) DaggerAppComponent.this.discoverDetailsActivitySubcomponentFactoryProvider).put(ProfileActivity.class, (Provider) DaggerAppComponent.this.profileActivitySubcomponentFactoryProvider).put(ChangePasswordActivity.class, (Provider) DaggerAppComponent.this.changePasswordActivitySubcomponentFactoryProvider).put(AboutActivity.class, (Provider) DaggerAppComponent.this.aboutActivitySubcomponentFactoryProvider).put(AlreadyShardActivity.class, (Provider) DaggerAppComponent.this.alreadyShardActivitySubcomponentFactoryProvider).put(FcmService.class, (Provider) DaggerAppComponent.this.fcmServiceSubcomponentFactoryProvider).put(SharePostHeadlessFragment.class, (Provider) sharePostHeadlessFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Stateless like the activity subcomponents; its constructor ignores the fragment it is
     * created for.
     */
    private final class SharePostHeadlessFragmentSubcomponentImpl implements FragmentContributorModule_SharePostFragment.SharePostHeadlessFragmentSubcomponent {
      private SharePostHeadlessFragmentSubcomponentImpl(SharePostHeadlessFragment arg0) {
      }

      @Override
      public void inject(SharePostHeadlessFragment sharePostHeadlessFragment) {
        injectSharePostHeadlessFragment(sharePostHeadlessFragment);
      }

      private SharePostHeadlessFragment injectSharePostHeadlessFragment(SharePostHeadlessFragment instance) {
        // Sets the BaseHeadlessFragment ViewModel factory and the shared ApiKeyManager,
        // ProfileUseCase and PreferenceManager; no android injector or AnalyticsManager is set on
        // the fragment.
        BaseHeadlessFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.getValsavelViewModelFactory());
        SharePostHeadlessFragment_MembersInjector.injectApiKeyManager(instance, DaggerAppComponent.this.apiKeyManagerProvider.get());
        SharePostHeadlessFragment_MembersInjector.injectProfileUseCase(instance, DaggerAppComponent.this.profileUseCaseProvider.get());
        SharePostHeadlessFragment_MembersInjector.injectPreferenceManager(instance, DaggerAppComponent.this.getPreferenceManagerProvider.get());
        return instance;
      }
    }

    private final class SharePostHeadlessFragmentSubcomponentFactory implements FragmentContributorModule_SharePostFragment.SharePostHeadlessFragmentSubcomponent.Factory {
      @Override
      public FragmentContributorModule_SharePostFragment.SharePostHeadlessFragmentSubcomponent create(
          SharePostHeadlessFragment sharePostHeadlessFragment) {
        // Rejects a null fragment before the subcomponent is created.
        Preconditions.checkNotNull(sharePostHeadlessFragment);
        return new SharePostHeadlessFragmentSubcomponentImpl(sharePostHeadlessFragment);
      }
    }
  }

  private final class DiscoverDetailsActivitySubcomponentFactory implements ActivityContributorModule_PostActivity.DiscoverDetailsActivitySubcomponent.Factory {
    @Override
    public ActivityContributorModule_PostActivity.DiscoverDetailsActivitySubcomponent create(
        DiscoverDetailsActivity discoverDetailsActivity) {
      // Rejects a null activity; each call yields a new subcomponent with its own fragment
      // provider.
      Preconditions.checkNotNull(discoverDetailsActivity);
      return new DiscoverDetailsActivitySubcomponentImpl(discoverDetailsActivity);
    }
  }

  // Same structure as the details subcomponent, with its own nested copies of the fragment
  // subcomponent classes; both copies inject the fragment identically.
  private final class ProfileActivitySubcomponentImpl implements ActivityContributorModule_ProfileActivity.ProfileActivitySubcomponent {
    private Provider<FragmentContributorModule_SharePostFragment.SharePostHeadlessFragmentSubcomponent.Factory> sharePostHeadlessFragmentSubcomponentFactoryProvider;

    private ProfileActivitySubcomponentImpl(final ProfileActivity arg0) {

      // Sets the fragment provider that the injector map below reads.
      initialize(arg0);

    }

    private void initialize(final ProfileActivity arg0) {
      // Resolves to the profile subcomponent's own nested fragment factory.
      this.sharePostHeadlessFragmentSubcomponentFactoryProvider = new Provider<FragmentContributorModule_SharePostFragment.SharePostHeadlessFragmentSubcomponent.Factory>() {
        @Override
        public FragmentContributorModule_SharePostFragment.SharePostHeadlessFragmentSubcomponent.Factory get() {
          return new SharePostHeadlessFragmentSubcomponentFactory();
        }
      };
    }

    @Override
    public void inject(ProfileActivity activity) {
      injectProfileActivity(activity);
    }

    private ProfileActivity injectProfileActivity(ProfileActivity instance) {
      BaseActivity_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.getValsavelViewModelFactory());
      // Unqualified, so it uses this subcomponent's eleven-entry map that includes the share
      // fragment.
      BaseActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectAnalyticsManager(instance, DaggerAppComponent.this.analyticsManagerProvider.get());
      return instance;
    }

    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      // A new injector per call; the string-keyed map stays empty.
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The ten top-level entries plus SharePostHeadlessFragment mapped to this subcomponent's own
      // provider.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(11).put(SplashActivity.class, (Provider) DaggerAppComponent.this.splashActivitySubcomponentFactoryProvider).put(InterestsActivity.class, (Provider) DaggerAppComponent.this.interestsActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) DaggerAppComponent.this.loginActivitySubcomponentFactoryProvider).put(DiscoverActivity.class, (Provider) DaggerAppComponent.this.discoverActivitySubcomponentFactoryProvider).put(DiscoverDetailsActivity.class, (Provider) DaggerAppComponent.this.discoverDetailsActivitySubcomponentFactoryProvider).put(ProfileActivity.class, (Provider) DaggerAppComponent.this.profileActivitySubcomponentFactoryProvider).put(ChangePasswordActivity.class, (Provider) DaggerAppComponent.this.changePasswordActivitySubcomponentFactoryProvider).put(AboutActivity.class, (Provider) DaggerAppComponent.this.aboutActivitySubcomponentFactoryProvider).put(AlreadyShardActivity.class, (Provider) DaggerAppComponent.this.alreadyShardActivitySubcomponentFactoryProvider).put(FcmService.class, (Provider) DaggerAppComponent.this.fcmServiceSubcomponentFactoryProvider).put(SharePostHeadlessFragment.class, (Provider) sharePostHeadlessFragmentSubcomponentFactoryProvider).build();
    }

    private final class SharePostHeadlessFragmentSubcomponentImpl implements FragmentContributorModule_SharePostFragment.SharePostHeadlessFragmentSubcomponent {
      private SharePostHeadlessFragmentSubcomponentImpl(SharePostHeadlessFragment arg0) {
      }

      @Override
      public void inject(SharePostHeadlessFragment sharePostHeadlessFragment) {
        injectSharePostHeadlessFragment(sharePostHeadlessFragment);
      }

      private SharePostHeadlessFragment injectSharePostHeadlessFragment(SharePostHeadlessFragment instance) {
        // Same four fragment members as in the details subcomponent, all taken from the enclosing
        // component.
        BaseHeadlessFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.getValsavelViewModelFactory());
        SharePostHeadlessFragment_MembersInjector.injectApiKeyManager(instance, DaggerAppComponent.this.apiKeyManagerProvider.get());
        SharePostHeadlessFragment_MembersInjector.injectProfileUseCase(instance, DaggerAppComponent.this.profileUseCaseProvider.get());
        SharePostHeadlessFragment_MembersInjector.injectPreferenceManager(instance, DaggerAppComponent.this.getPreferenceManagerProvider.get());
        return instance;
      }
    }

    private final class SharePostHeadlessFragmentSubcomponentFactory implements FragmentContributorModule_SharePostFragment.SharePostHeadlessFragmentSubcomponent.Factory {
      @Override
      public FragmentContributorModule_SharePostFragment.SharePostHeadlessFragmentSubcomponent create(
          SharePostHeadlessFragment sharePostHeadlessFragment) {
        // Rejects a null fragment before the subcomponent is created.
        Preconditions.checkNotNull(sharePostHeadlessFragment);
        return new SharePostHeadlessFragmentSubcomponentImpl(sharePostHeadlessFragment);
      }
    }
  }

  private final class ProfileActivitySubcomponentFactory implements ActivityContributorModule_ProfileActivity.ProfileActivitySubcomponent.Factory {
    @Override
    public ActivityContributorModule_ProfileActivity.ProfileActivitySubcomponent create(ProfileActivity profileActivity) {
      // Rejects a null activity; each call yields a new subcomponent with its own fragment
      // provider.
      Preconditions.checkNotNull(profileActivity);
      return new ProfileActivitySubcomponentImpl(profileActivity);
    }
  }

  private final class ChangePasswordActivitySubcomponentImpl implements ActivityContributorModule_ChangePasswordActivity.ChangePasswordActivitySubcomponent {
    private ChangePasswordActivitySubcomponentImpl(ChangePasswordActivity arg0) {
    }

    @Override
    public void inject(ChangePasswordActivity changePasswordActivity) {
      injectChangePasswordActivity(changePasswordActivity);
    }

    /**
     * Same three BaseActivity members; the password change flow reaches its use case only through
     * the ViewModel factory.
     */
    private ChangePasswordActivity injectChangePasswordActivity(ChangePasswordActivity instance) {
      BaseActivity_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.getValsavelViewModelFactory());
      BaseActivity_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectAnalyticsManager(instance, DaggerAppComponent.this.analyticsManagerProvider.get());
      return instance;
    }
  }

  private final class ChangePasswordActivitySubcomponentFactory implements ActivityContributorModule_ChangePasswordActivity.ChangePasswordActivitySubcomponent.Factory {
    @Override
    public ActivityContributorModule_ChangePasswordActivity.ChangePasswordActivitySubcomponent create(
        ChangePasswordActivity changePasswordActivity) {
      // Rejects a null activity before the stateless subcomponent is created.
      Preconditions.checkNotNull(changePasswordActivity);
      return new ChangePasswordActivitySubcomponentImpl(changePasswordActivity);
    }
  }

  private final class AboutActivitySubcomponentImpl implements ActivityContributorModule_AboutActivity.AboutActivitySubcomponent {
    private AboutActivitySubcomponentImpl(AboutActivity arg0) {
    }

    @Override
    public void inject(AboutActivity aboutActivity) {
      injectAboutActivity(aboutActivity);
    }

    /**
     * Same three BaseActivity members as the other plain activity injections.
     */
    private AboutActivity injectAboutActivity(AboutActivity instance) {
      BaseActivity_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.getValsavelViewModelFactory());
      BaseActivity_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectAnalyticsManager(instance, DaggerAppComponent.this.analyticsManagerProvider.get());
      return instance;
    }
  }

  private final class AboutActivitySubcomponentFactory implements ActivityContributorModule_AboutActivity.AboutActivitySubcomponent.Factory {
    @Override
    public ActivityContributorModule_AboutActivity.AboutActivitySubcomponent create(AboutActivity aboutActivity) {
      // Rejects a null activity before the stateless subcomponent is created.
      Preconditions.checkNotNull(aboutActivity);
      return new AboutActivitySubcomponentImpl(aboutActivity);
    }
  }

  private final class AlreadyShardActivitySubcomponentImpl implements ActivityContributorModule_AlreadyShard.AlreadyShardActivitySubcomponent {
    private AlreadyShardActivitySubcomponentImpl(AlreadyShardActivity arg0) {
    }

    @Override
    public void inject(AlreadyShardActivity alreadyShardActivity) {
      injectAlreadyShardActivity(alreadyShardActivity);
    }

    /**
     * Same three BaseActivity members; its ViewModel draws on the uncached discover use case
     * provider.
     */
    private AlreadyShardActivity injectAlreadyShardActivity(AlreadyShardActivity instance) {
      BaseActivity_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.getValsavelViewModelFactory());
      BaseActivity_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectAnalyticsManager(instance, DaggerAppComponent.this.analyticsManagerProvider.get());
      return instance;
    }
  }

  private final class AlreadyShardActivitySubcomponentFactory implements ActivityContributorModule_AlreadyShard.AlreadyShardActivitySubcomponent.Factory {
    @Override
    public ActivityContributorModule_AlreadyShard.AlreadyShardActivitySubcomponent create(
        AlreadyShardActivity alreadyShardActivity) {
      // Rejects a null activity before the stateless subcomponent is created.
      Preconditions.checkNotNull(alreadyShardActivity);
      return new AlreadyShardActivitySubcomponentImpl(alreadyShardActivity);
    }
  }

  // Stateless; the constructor ignores the service instance.
  private final class FcmServiceSubcomponentImpl implements ServiceModule_ProvideFcmService.FcmServiceSubcomponent {
    private FcmServiceSubcomponentImpl(FcmService arg0) {
    }

    @Override
    public void inject(FcmService pushNotificationService) {
      injectFcmService(pushNotificationService);
    }

    /**
     * Sets FcmApi, ApiKeyManager and DiscoverRepository; the FcmApi and ApiKeyManager are the same
     * memoized instances held by FirebaseInstanceService. No ViewModel factory, injector or
     * AnalyticsManager is set on the service.
     */
    private FcmService injectFcmService(FcmService instance) {
      FcmService_MembersInjector.injectFcmApi(instance, DaggerAppComponent.this.provideFcmApiProvider.get());
      FcmService_MembersInjector.injectApiKeyManager(instance, DaggerAppComponent.this.apiKeyManagerProvider.get());
      FcmService_MembersInjector.injectDiscoverRepository(instance, DaggerAppComponent.this.discoverRepositoryProvider.get());
      return instance;
    }
  }

  private final class FcmServiceSubcomponentFactory implements ServiceModule_ProvideFcmService.FcmServiceSubcomponent.Factory {
    @Override
    public ServiceModule_ProvideFcmService.FcmServiceSubcomponent create(FcmService pushNotificationService) {
      // Rejects a null service before the subcomponent is created.
      Preconditions.checkNotNull(pushNotificationService);
      return new FcmServiceSubcomponentImpl(pushNotificationService);
    }
  }
}
