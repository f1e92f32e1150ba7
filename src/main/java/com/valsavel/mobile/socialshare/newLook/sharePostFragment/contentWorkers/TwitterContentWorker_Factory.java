/*
 * Supplies TwitterContentWorker instances to Dagger: create() returns one shared stateless
 * factory, and get() and newInstance() both call the no-argument constructor, so every request
 * yields a new worker.
 */
package com.valsavel.mobile.socialshare.newLook.sharePostFragment.contentWorkers;

import dagger.internal.Factory;

public final class TwitterContentWorker_Factory implements Factory<TwitterContentWorker> {
  private static final TwitterContentWorker_Factory INSTANCE = new TwitterContentWorker_Factory();

  @Override
  public TwitterContentWorker get() {
    return newInstance();
  }

  public static TwitterContentWorker_Factory create() {
    return INSTANCE;
  }

  public static TwitterContentWorker newInstance() {
    return new TwitterContentWorker();
  }
}
