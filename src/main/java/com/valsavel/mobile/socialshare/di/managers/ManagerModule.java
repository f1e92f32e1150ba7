/*
 * Dagger module that tells the injector how to build the app-wide managers: resources, file
 * downloads, network state, preferences and RxJava-style schedulers. Every method is static and
 * marked @Singleton, so a component holds one instance of each. All of them except the scheduler
 * provider are built from the App instance.
 */
package com.valsavel.mobile.socialshare.di.managers;

import com.valsavel.mobile.socialshare.App;
import com.valsavel.mobile.socialshare.newLook.fileDownloadManager.FileDownloadManager;
import com.valsavel.mobile.socialshare.newLook.networkHandler.NetworkHandler;
import com.valsavel.mobile.socialshare.newLook.preferenceManager.PreferenceManager;
import com.valsavel.mobile.socialshare.newLook.resourceManager.AndroidResourceManager;
import com.valsavel.mobile.socialshare.newLook.resourceManager.ResourceManager;
import com.valsavel.mobile.socialshare.utils.schedulers.SchedulerProvider;
import com.valsavel.mobile.socialshare.utils.schedulers.SchedulerProviderImpl;
import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ManagerModule {

    @Singleton
    @Provides
    static ResourceManager getResourceManager(App app) {
        return new AndroidResourceManager(app);
    }

    @Singleton
    @Provides
    static FileDownloadManager getFileDownloadManager(App app) {
        // The Gson passed here is created once per FileDownloadManager; since the binding is a
        // singleton, the component builds it only once.
        return new FileDownloadManager(app, new Gson());
    }

    @Singleton
    @Provides
    static NetworkHandler getNetworkHandler(App app) {
        return new NetworkHandler(app);
    }
    @Singleton
    @Provides
    static SchedulerProvider getSchedulerProvider(){
        // Needs no App, so its factory takes no providers.
        return new SchedulerProviderImpl();
    }

    @Singleton
    @Provides
    static PreferenceManager getPreferenceManager(App app){
        return new PreferenceManager(app);
    }
}
