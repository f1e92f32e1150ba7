/*
 * Defines the application-wide Dagger graph, scoped @Singleton. Its builder receives the App
 * instance, build() joins the listed modules into one graph, and inject(App) fills the
 * application's injected members from that graph.
 */
package com.valsavel.mobile.socialshare.di;

import com.valsavel.mobile.socialshare.App;
import com.valsavel.mobile.socialshare.di.api.AnalyticsModule;
import com.valsavel.mobile.socialshare.di.api.ValsavelApiModule;
import com.valsavel.mobile.socialshare.di.contributors.ActivityContributorModule;
import com.valsavel.mobile.socialshare.di.database.RoomModule;
import com.valsavel.mobile.socialshare.di.logger.LoggerModule;
import com.valsavel.mobile.socialshare.di.managers.ManagerModule;
import com.valsavel.mobile.socialshare.di.service.ServiceModule;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

@Component(modules = {
        AndroidSupportInjectionModule.class,
        ActivityContributorModule.class,
        AppModule.class,
        ManagerModule.class,
        RoomModule.class,
        ValsavelApiModule.class,
        AnalyticsModule.class,
        ServiceModule.class,
        LoggerModule.class})
@Singleton
public interface AppComponent {
    // Call this on the running App to populate its @Inject members.
    void inject(App application);

    @Component.Builder
    interface Builder {
        /**
         * Binds the given App into the graph so providers such as the analytics wrapper can
         * request it. It must be set before build().
         */
        @BindsInstance
        Builder application(App application);

        AppComponent build();
    }
}
