/*
 * Supplies FCAnalyticsWrapper by resolving the event properties mapper and the App instance, then
 * calling the module's instance method. App reaches this factory from the component builder's
 * bound instance. The wrapper also depends indirectly on Gson through the mapper's provider. A
 * null result raises a NullPointerException with a fixed message.
 */
package com.valsavel.mobile.socialshare.di.api;

import com.valsavel.mobile.socialshare.App;
import com.valsavel.mobile.socialshare.newLook.analiticsManager.FCAnalyticsWrapper.EventPropertiesMapper;
import com.valsavel.mobile.socialshare.newLook.analiticsManager.FCAnalyticsWrapper.FCAnalyticsWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideFCAnalyticsWrapperFactory implements Factory<FCAnalyticsWrapper> {
  private final AnalyticsModule module;

  private final Provider<EventPropertiesMapper> eventPropertiesMapperProvider;

  /**
   * Backed by the App instance bound through the component builder.
   */
  private final Provider<App> appProvider;

  public AnalyticsModule_ProvideFCAnalyticsWrapperFactory(AnalyticsModule module,
      Provider<EventPropertiesMapper> eventPropertiesMapperProvider, Provider<App> appProvider) {
    this.module = module;
    this.eventPropertiesMapperProvider = eventPropertiesMapperProvider;
    this.appProvider = appProvider;
  }

  /**
   * The mapper is resolved before App, matching the module method's parameter order rather than
   * the wrapper constructor's.
   */
  @Override
  public FCAnalyticsWrapper get() {
    return provideFCAnalyticsWrapper(module, eventPropertiesMapperProvider.get(), appProvider.get());
  }

  public static AnalyticsModule_ProvideFCAnalyticsWrapperFactory create(AnalyticsModule module,
      Provider<EventPropertiesMapper> eventPropertiesMapperProvider, Provider<App> appProvider) {
    return new AnalyticsModule_ProvideFCAnalyticsWrapperFactory(module, eventPropertiesMapperProvider, appProvider);
  }

  /**
   * Delegates to the module and null-checks. The module then passes the application first to the
   * wrapper's constructor.
   */
  public static FCAnalyticsWrapper provideFCAnalyticsWrapper(AnalyticsModule instance,
      EventPropertiesMapper eventPropertiesMapper, App application) {
    return Preconditions.checkNotNull(instance.provideFCAnalyticsWrapper(eventPropertiesMapper, application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
