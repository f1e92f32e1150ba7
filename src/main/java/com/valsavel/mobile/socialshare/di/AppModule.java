/*
 * Adds no bindings of its own; it only pulls ViewModelModule into the graph.
 */
package com.valsavel.mobile.socialshare.di;

import com.valsavel.mobile.socialshare.di.viewmodel.ViewModelModule;

import dagger.Module;

@Module(includes = ViewModelModule.class)
public class AppModule {
}
