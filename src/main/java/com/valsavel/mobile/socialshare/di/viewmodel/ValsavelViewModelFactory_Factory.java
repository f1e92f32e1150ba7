/*
 * Dagger factory that builds ValsavelViewModelFactory objects from a provider of the view-model
 * map. create() only wraps the provider. Each get() then reads the map from creatorsProvider and
 * passes it to newInstance, which calls the constructor. The map is therefore resolved when get()
 * runs, not when this factory is built.
 */
package com.valsavel.mobile.socialshare.di.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

/**
 * Builds a ValsavelViewModelFactory around the map of view-model providers; every get() returns a
 * new factory instance.
 */
public final class ValsavelViewModelFactory_Factory implements Factory<ValsavelViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public ValsavelViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public ValsavelViewModelFactory get() {
    return newInstance(creatorsProvider.get());
  }

  public static ValsavelViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new ValsavelViewModelFactory_Factory(creatorsProvider);
  }

  public static ValsavelViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    // Lets a caller that already holds the map build the factory directly, without going through a
    // Provider.
    return new ValsavelViewModelFactory(creators);
  }
}
