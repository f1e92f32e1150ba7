/*
 * Gives Dagger FacebookPageContentWorker objects: create() hands back a single stateless factory
 * instance, while get() delegates to newInstance(), which calls the no-argument constructor, so
 * every call builds a new worker.
 */
package com.valsavel.mobile.socialshare.newLook.sharePostFragment.contentWorkers;

import dagger.internal.Factory;

public final class FacebookPageContentWorker_Factory implements Factory<FacebookPageContentWorker> {
  private static final FacebookPageContentWorker_Factory INSTANCE = new FacebookPageContentWorker_Factory();

  @Override
  public FacebookPageContentWorker get() {
    return newInstance();
  }

  public static FacebookPageContentWorker_Factory create() {
    return INSTANCE;
  }

  public static FacebookPageContentWorker newInstance() {
    return new FacebookPageContentWorker();
  }
}
