/*
 * Fills the activity's firebaseInstanceService field from a provider. create or the constructor
 * only stores the provider; each injectMembers call takes one service from it and writes it into
 * the given activity.
 */
package com.valsavel.mobile.socialshare.newLook.discover;

import com.valsavel.mobile.socialshare.newLook.notifications.FirebaseInstanceService;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class DiscoverActivity_MembersInjector implements MembersInjector<DiscoverActivity> {
  private final Provider<FirebaseInstanceService> firebaseInstanceServiceProvider;

  public DiscoverActivity_MembersInjector(Provider<FirebaseInstanceService> firebaseInstanceServiceProvider) {
    this.firebaseInstanceServiceProvider = firebaseInstanceServiceProvider;
  }

  public static MembersInjector<DiscoverActivity> create(Provider<FirebaseInstanceService> firebaseInstanceServiceProvider) {
    return new DiscoverActivity_MembersInjector(firebaseInstanceServiceProvider);
  }

  @Override
  public void injectMembers(DiscoverActivity instance) {
    // The provider is asked again on every call, so injecting twice may assign a different service
    // unless the provider hands out a shared one.
    injectFirebaseInstanceService(instance, firebaseInstanceServiceProvider.get());
  }

  public static void injectFirebaseInstanceService(DiscoverActivity instance, FirebaseInstanceService firebaseInstanceService) {
    // A plain field write, so the field must be visible from this package, and it keeps its old
    // value until this runs.
    instance.firebaseInstanceService = firebaseInstanceService;
  }
}
