/*
 * Provides LinkedInContentWorker objects to Dagger: create() returns one shared factory with no
 * state, and get() and newInstance() both reach the no-argument constructor, so each call yields a
 * new worker.
 */
package com.valsavel.mobile.socialshare.newLook.sharePostFragment.contentWorkers;

import dagger.internal.Factory;

public final class LinkedInContentWorker_Factory implements Factory<LinkedInContentWorker> {
  private static final LinkedInContentWorker_Factory INSTANCE = new LinkedInContentWorker_Factory();

  @Override
  public LinkedInContentWorker get() {
    return newInstance();
  }

  public static LinkedInContentWorker_Factory create() {
    return INSTANCE;
  }

  public static LinkedInContentWorker newInstance() {
    return new LinkedInContentWorker();
  }
}
