/*
 * Wires SharePostHeadlessFragment into Dagger's class-keyed map of injector factories. The map
 * value comes from a subcomponent whose factory builds an AndroidInjector for that fragment.
 * dagger.android looks up the fragment's class in this map when the fragment asks to be injected.
 */
package com.valsavel.mobile.socialshare.di.contributors;

import com.valsavel.mobile.socialshare.newLook.sharePostFragment.SharePostHeadlessFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentContributorModule_SharePostFragment.SharePostHeadlessFragmentSubcomponent.class)
public abstract class FragmentContributorModule_SharePostFragment {
    /**
     * Private constructor stops anyone from creating the module, since Dagger only reads its
     * abstract bindings.
     */
    private FragmentContributorModule_SharePostFragment() {}

    /**
     * Binds the subcomponent factory into the map under the fragment's class key.
     */
    @Binds
    @IntoMap
    @ClassKey(SharePostHeadlessFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SharePostHeadlessFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface SharePostHeadlessFragmentSubcomponent extends AndroidInjector<SharePostHeadlessFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SharePostHeadlessFragment> {}
    }
}
