/*
 * Fills three dependency fields of a SharePostHeadlessFragment that already exists, rather than
 * constructing it. create() or the constructor captures one provider per field. injectMembers()
 * resolves each provider and writes the result through the matching static inject method. Those
 * static methods can also be called on their own to set a single field.
 */
package com.valsavel.mobile.socialshare.newLook.sharePostFragment;

import com.valsavel.mobile.socialshare.newLook.apiKeyManager.ApiKeyManager;
import com.valsavel.mobile.socialshare.newLook.preferenceManager.PreferenceManager;
import com.valsavel.mobile.socialshare.newLook.profile.ProfileUseCase;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SharePostHeadlessFragment_MembersInjector implements MembersInjector<SharePostHeadlessFragment> {
  private final Provider<ProfileUseCase> profileUseCaseProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<ApiKeyManager> apiKeyManagerProvider;

  public SharePostHeadlessFragment_MembersInjector(Provider<ProfileUseCase> profileUseCaseProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<ApiKeyManager> apiKeyManagerProvider) {
    this.profileUseCaseProvider = profileUseCaseProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.apiKeyManagerProvider = apiKeyManagerProvider;
  }

  public static MembersInjector<SharePostHeadlessFragment> create(Provider<ProfileUseCase> profileUseCaseProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<ApiKeyManager> apiKeyManagerProvider) {
    return new SharePostHeadlessFragment_MembersInjector(profileUseCaseProvider, preferenceManagerProvider, apiKeyManagerProvider);
  }

  @Override
  public void injectMembers(SharePostHeadlessFragment instance) {
    // Fields are set in the order use case, preference manager, ApiKeyManager. The fragment's
    // constructor has already finished by now, so nothing it does there can see these values, and
    // injectMembers must run before the fragment relies on any of them.
    injectProfileUseCase(instance, profileUseCaseProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectApiKeyManager(instance, apiKeyManagerProvider.get());
  }

  /**
   * Assigns the field directly, so profileUseCase must be visible to this package. Calling this
   * again replaces the earlier value.
   */
  public static void injectProfileUseCase(SharePostHeadlessFragment instance, ProfileUseCase profileUseCase) {
    instance.profileUseCase = profileUseCase;
  }

  public static void injectPreferenceManager(SharePostHeadlessFragment instance, PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectApiKeyManager(SharePostHeadlessFragment instance, ApiKeyManager apiKeyManager) {
    instance.apiKeyManager = apiKeyManager;
  }
}
