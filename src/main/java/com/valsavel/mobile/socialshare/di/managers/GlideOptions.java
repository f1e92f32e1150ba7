package com.valsavel.mobile.socialshare.di.managers;

import com.bumptech.glide.request.RequestOptions;

/**
 * The app's own RequestOptions type, which GlideRequests keeps as its stored defaults.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
