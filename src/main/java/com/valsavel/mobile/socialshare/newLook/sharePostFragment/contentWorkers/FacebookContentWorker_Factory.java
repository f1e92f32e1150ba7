/*
 * Supplies FacebookContentWorker instances to Dagger: create() returns one shared stateless
 * factory, and get() and newInstance() both call the no-argument constructor, so each request
 * yields a new worker.
 */
package com.valsavel.mobile.socialshare.newLook.sharePostFragment.contentWorkers;

import dagger.internal.Factory;

public final class FacebookContentWorker_Factory implements Factory<FacebookContentWorker> {
  private static final FacebookContentWorker_Factory INSTANCE = new FacebookContentWorker_Factory();

  @Override
  public FacebookContentWorker get() {
    return newInstance();
  }

  public static FacebookContentWorker_Factory create() {
    return INSTANCE;
  }

  public static FacebookContentWorker newInstance() {
    return new FacebookContentWorker();
  }
}
