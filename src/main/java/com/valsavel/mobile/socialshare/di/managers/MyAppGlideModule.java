/*
 * An empty Glide app module: it extends AppGlideModule and changes none of Glide's default
 * configuration.
 */
package com.valsavel.mobile.socialshare.di.managers;

import com.bumptech.glide.module.AppGlideModule;

@SuppressWarnings("unused")
public final class MyAppGlideModule extends AppGlideModule {
}
