/*
 * Dagger module with no method bodies that declares how view models reach
 * ValsavelViewModelFactory. Each abstract @Binds method exposes a concrete view model as a
 * ViewModel. @IntoMap together with @ViewModelKey files that binding under the class literal, so
 * Dagger collects the eleven entries into one Map<Class<? extends ViewModel>,
 * Provider<ViewModel>>. That is the type ValsavelViewModelFactory_Factory takes. Each concrete
 * class still needs its own Dagger binding, such as AboutViewModel_Factory, for these aliases to
 * resolve.
 */
package com.valsavel.mobile.socialshare.di.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.valsavel.mobile.socialshare.newLook.about.AboutViewModel;
import com.valsavel.mobile.socialshare.newLook.alreadyShared.AlreadyShardViewModel;
import com.valsavel.mobile.socialshare.newLook.appConfig.AppConfigViewModel;
import com.valsavel.mobile.socialshare.newLook.changePassword.ChangePasswordViewModel;
import com.valsavel.mobile.socialshare.newLook.discover.DiscoverViewModel;
import com.valsavel.mobile.socialshare.newLook.discoverDetails.DiscoverDetailsViewModel;
import com.valsavel.mobile.socialshare.newLook.interests.InterestsViewModel;
import com.valsavel.mobile.socialshare.newLook.login.LoginViewModel;
import com.valsavel.mobile.socialshare.newLook.profile.ProfileViewModel;
import com.valsavel.mobile.socialshare.newLook.sharePostFragment.SharePostViewMode;
import com.valsavel.mobile.socialshare.newLook.splash.SplashViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

/**
 * Each entry below puts one view model class, with its Provider, into the map that
 * ValsavelViewModelFactory receives. A class not bound here has no entry in that map.
 */
@Module
public abstract class ViewModelModule {
    /**
     * Any injected ViewModelProvider.Factory resolves to ValsavelViewModelFactory.
     */
    @Binds
    abstract ViewModelProvider.Factory bindViewModelFactory(ValsavelViewModelFactory factory);

    @Binds
    @IntoMap
    @ViewModelKey(SplashViewModel.class)
    abstract ViewModel bindSplashViewModel(SplashViewModel splashViewModel);

    /**
     * The key is LoginViewModel.class, so only a request for LoginViewModel finds this entry,
     * whatever the method is called.
     */
    @Binds
    @IntoMap
    @ViewModelKey(LoginViewModel.class)
    abstract ViewModel bindSignInViewModel(LoginViewModel signInViewModel);

    /**
     * Keys must be unique across the module; Dagger rejects duplicate map keys when it builds the
     * component.
     */
    @Binds
    @IntoMap
    @ViewModelKey(DiscoverDetailsViewModel.class)
    abstract ViewModel bindPostViewMode(DiscoverDetailsViewModel postViewModel);

    /**
     * The key must be the exact class a screen asks for, here SharePostViewMode as spelled.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SharePostViewMode.class)
    abstract ViewModel bindSharePostViewMode(SharePostViewMode sharePostViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(ProfileViewModel.class)
    abstract ViewModel bindProfileViewModel(ProfileViewModel profileViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(DiscoverViewModel.class)
    abstract ViewModel bindDiscoverViewModel(DiscoverViewModel discoverViewModel);

    /**
     * Dagger builds this view model through AlreadyShardViewModel_Factory, which also needs a
     * DiscoverUseCase.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AlreadyShardViewModel.class)
    abstract ViewModel bindAlreadySharedViewModel(AlreadyShardViewModel alreadyShardViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(ChangePasswordViewModel.class)
    abstract ViewModel bindChangePasswordViewModel(ChangePasswordViewModel changePasswordViewModel);

    /**
     * Resolves through AboutViewModel_Factory, so each lookup of this key yields a new
     * AboutViewModel.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AboutViewModel.class)
    abstract ViewModel bindAboutViewModel(AboutViewModel aboutViewModel);

    /**
     * The parameter name afterPost does not affect the binding; the bound type and key are both
     * AppConfigViewModel.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AppConfigViewModel.class)
    abstract ViewModel bindAppConfigViewModel(AppConfigViewModel afterPost);

    /**
     * As with the other entries, removing it leaves InterestsViewModel with no entry in the map.
     */
    @Binds
    @IntoMap
    @ViewModelKey(InterestsViewModel.class)
    abstract ViewModel bindInterestsViewModel(InterestsViewModel intersetsModel);


}
