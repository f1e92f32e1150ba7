package com.valsavel.mobile.socialshare.newLook.discoverRepository;

import dagger.internal.Factory;

/**
 * Has no dependencies, so one shared factory serves every request; each get() still builds a new
 * mapper.
 */
public final class PostTemplateIdToFullPathMapper_Factory implements Factory<PostTemplateIdToFullPathMapper> {
  @Override
  public PostTemplateIdToFullPathMapper get() {
    return newInstance();
  }

  public static PostTemplateIdToFullPathMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PostTemplateIdToFullPathMapper newInstance() {
    return new PostTemplateIdToFullPathMapper();
  }

  private static final class InstanceHolder {
    private static final PostTemplateIdToFullPathMapper_Factory INSTANCE = new PostTemplateIdToFullPathMapper_Factory();
  }
}
