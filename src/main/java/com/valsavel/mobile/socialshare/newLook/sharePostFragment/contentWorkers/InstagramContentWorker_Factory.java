/*
 * Supplies InstagramContentWorker instances to Dagger: create() returns one shared stateless
 * factory, and get() routes through newInstance(), which runs the no-argument constructor, so each
 * request yields a new worker.
 */
package com.valsavel.mobile.socialshare.newLook.sharePostFragment.contentWorkers;

import dagger.internal.Factory;

public final class InstagramContentWorker_Factory implements Factory<InstagramContentWorker> {
  private static final InstagramContentWorker_Factory INSTANCE = new InstagramContentWorker_Factory();

  @Override
  public InstagramContentWorker get() {
    return newInstance();
  }

  public static InstagramContentWorker_Factory create() {
    return INSTANCE;
  }

  public static InstagramContentWorker newInstance() {
    return new InstagramContentWorker();
  }
}
