/*
 * Supplies SharePostUseCase instances to Dagger from nine providers: a NetworkHandler, the
 * DownloadPostByTypeUseCase, the PostRepository, and one content worker for each of Facebook,
 * Instagram, Twitter, LinkedIn, Facebook pages and native sharing. The constructor and create()
 * only store the providers. get() resolves all nine and routes them through newInstance() into the
 * SharePostUseCase constructor. Nothing is cached, so each call yields a new use case, and what it
 * shares with other instances depends on what the providers return.
 */
package com.valsavel.mobile.socialshare.newLook.sharePostFragment;

import com.valsavel.mobile.socialshare.newLook.networkHandler.NetworkHandler;
import com.valsavel.mobile.socialshare.newLook.postRepository.PostRepository;
import com.valsavel.mobile.socialshare.newLook.sharePostFragment.contentWorkers.FacebookContentWorker;
import com.valsavel.mobile.socialshare.newLook.sharePostFragment.contentWorkers.FacebookPageContentWorker;
import com.valsavel.mobile.socialshare.newLook.sharePostFragment.contentWorkers.InstagramContentWorker;
import com.valsavel.mobile.socialshare.newLook.sharePostFragment.contentWorkers.LinkedInContentWorker;
import com.valsavel.mobile.socialshare.newLook.sharePostFragment.contentWorkers.NativeShareContentWorker;
import com.valsavel.mobile.socialshare.newLook.sharePostFragment.contentWorkers.TwitterContentWorker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharePostUseCase_Factory implements Factory<SharePostUseCase> {
  private final Provider<NetworkHandler> networkHandlerProvider;

  private final Provider<DownloadPostByTypeUseCase> downloadPostByTypeUseCaseProvider;

  /**
   * The six worker providers are held separately, one per sharing target, and each is resolved on
   * its own in get().
   */
  private final Provider<FacebookContentWorker> facebookContentWorkerProvider;

  private final Provider<InstagramContentWorker> instagramContentWorkerProvider;

  private final Provider<TwitterContentWorker> twitterContentWorkerProvider;

  private final Provider<LinkedInContentWorker> linkedInContentWorkerProvider;

  private final Provider<FacebookPageContentWorker> facebookPageContentWorkerProvider;

  private final Provider<NativeShareContentWorker> nativeShareContentWorkerProvider;

  private final Provider<PostRepository> postRepositoryProvider;

  /**
   * The parameter order here, in create(), in get() and in newInstance() must stay aligned with
   * the SharePostUseCase constructor. Since every type is distinct, a misplaced argument is a
   * compile error rather than a silent swap.
   */
  public SharePostUseCase_Factory(Provider<NetworkHandler> networkHandlerProvider,
      Provider<DownloadPostByTypeUseCase> downloadPostByTypeUseCaseProvider,
      Provider<FacebookContentWorker> facebookContentWorkerProvider,
      Provider<InstagramContentWorker> instagramContentWorkerProvider,
      Provider<TwitterContentWorker> twitterContentWorkerProvider,
      Provider<LinkedInContentWorker> linkedInContentWorkerProvider,
      Provider<FacebookPageContentWorker> facebookPageContentWorkerProvider,
      Provider<NativeShareContentWorker> nativeShareContentWorkerProvider,
      Provider<PostRepository> postRepositoryProvider) {
    this.networkHandlerProvider = networkHandlerProvider;
    this.downloadPostByTypeUseCaseProvider = downloadPostByTypeUseCaseProvider;
    this.facebookContentWorkerProvider = facebookContentWorkerProvider;
    this.instagramContentWorkerProvider = instagramContentWorkerProvider;
    this.twitterContentWorkerProvider = twitterContentWorkerProvider;
    this.linkedInContentWorkerProvider = linkedInContentWorkerProvider;
    this.facebookPageContentWorkerProvider = facebookPageContentWorkerProvider;
    this.nativeShareContentWorkerProvider = nativeShareContentWorkerProvider;
    this.postRepositoryProvider = postRepositoryProvider;
  }

  @Override
  public SharePostUseCase get() {
    // Resolves all nine dependencies in declaration order before construction. If any provider
    // throws, no use case is created, and the objects already resolved in this call are simply
    // dropped.
    return newInstance(networkHandlerProvider.get(), downloadPostByTypeUseCaseProvider.get(), facebookContentWorkerProvider.get(), instagramContentWorkerProvider.get(), twitterContentWorkerProvider.get(), linkedInContentWorkerProvider.get(), facebookPageContentWorkerProvider.get(), nativeShareContentWorkerProvider.get(), postRepositoryProvider.get());
  }

  /**
   * Works the same as the public constructor and performs no validation, so null providers are
   * accepted and only fail once get() runs.
   */
  public static SharePostUseCase_Factory create(Provider<NetworkHandler> networkHandlerProvider,
      Provider<DownloadPostByTypeUseCase> downloadPostByTypeUseCaseProvider,
      Provider<FacebookContentWorker> facebookContentWorkerProvider,
      Provider<InstagramContentWorker> instagramContentWorkerProvider,
      Provider<TwitterContentWorker> twitterContentWorkerProvider,
      Provider<LinkedInContentWorker> linkedInContentWorkerProvider,
      Provider<FacebookPageContentWorker> facebookPageContentWorkerProvider,
      Provider<NativeShareContentWorker> nativeShareContentWorkerProvider,
      Provider<PostRepository> postRepositoryProvider) {
    return new SharePostUseCase_Factory(networkHandlerProvider, downloadPostByTypeUseCaseProvider, facebookContentWorkerProvider, instagramContentWorkerProvider, twitterContentWorkerProvider, linkedInContentWorkerProvider, facebookPageContentWorkerProvider, nativeShareContentWorkerProvider, postRepositoryProvider);
  }

  /**
   * Calls the constructor directly with objects that are already resolved, bypassing the
   * providers. The arguments are passed through unchanged and unchecked.
   */
  public static SharePostUseCase newInstance(NetworkHandler networkHandler, DownloadPostByTypeUseCase downloadPostByTypeUseCase, FacebookContentWorker facebookContentWorker, InstagramContentWorker instagramContentWorker, TwitterContentWorker twitterContentWorker, LinkedInContentWorker linkedInContentWorker, FacebookPageContentWorker facebookPageContentWorker, NativeShareContentWorker nativeShareContentWorker, PostRepository postRepository) {
    return new SharePostUseCase(networkHandler, downloadPostByTypeUseCase, facebookContentWorker, instagramContentWorker, twitterContentWorker, linkedInContentWorker, facebookPageContentWorker, nativeShareContentWorker, postRepository);
  }
}
