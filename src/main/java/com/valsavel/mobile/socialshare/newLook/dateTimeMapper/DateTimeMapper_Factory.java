package com.valsavel.mobile.socialshare.newLook.dateTimeMapper;

import dagger.internal.Factory;

/**
 * Has no dependencies, so one shared factory serves every request; each get() still builds a new
 * mapper.
 */
public final class DateTimeMapper_Factory implements Factory<DateTimeMapper> {
  @Override
  public DateTimeMapper get() {
    return newInstance();
  }

  public static DateTimeMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DateTimeMapper newInstance() {
    return new DateTimeMapper();
  }

  private static final class InstanceHolder {
    private static final DateTimeMapper_Factory INSTANCE = new DateTimeMapper_Factory();
  }
}
