/*
 * Gives Dagger NativeShareContentWorker instances: create() always returns the same stateless
 * factory, and get() delegates to newInstance(), which calls the no-argument constructor, so each
 * request builds a new worker.
 */
package com.valsavel.mobile.socialshare.newLook.sharePostFragment.contentWorkers;

import dagger.internal.Factory;

public final class NativeShareContentWorker_Factory implements Factory<NativeShareContentWorker> {
  private static final NativeShareContentWorker_Factory INSTANCE = new NativeShareContentWorker_Factory();

  @Override
  public NativeShareContentWorker get() {
    return newInstance();
  }

  public static NativeShareContentWorker_Factory create() {
    return INSTANCE;
  }

  public static NativeShareContentWorker newInstance() {
    return new NativeShareContentWorker();
  }
}
