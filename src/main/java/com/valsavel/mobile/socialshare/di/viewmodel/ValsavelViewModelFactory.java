/*
 * Serves ViewModelProvider by looking up a Provider, keyed by the exact requested class, in a map
 * that the dependency graph fills.
 */
package com.valsavel.mobile.socialshare.di.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates each view model from the provider that ViewModelModule binds for its class.
 */
public class ValsavelViewModelFactory implements ViewModelProvider.Factory {
    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> creators;

    @Inject
    public ValsavelViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
        this.creators = creators;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Lookup is by exact class: a subclass or an unbound class finds nothing and fails below.
        Provider<? extends ViewModel> creator = creators.get(modelClass);
        if (creator == null) {
            throw new IllegalArgumentException("Unknown view model class " + modelClass);
        }
        // The unchecked cast holds as long as each key's provider builds an instance of that
        // class.
        return (T) creator.get();
    }
}
