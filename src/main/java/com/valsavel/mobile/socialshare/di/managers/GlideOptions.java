package com.valsavel.mobile.socialshare.di.managers;

import com.bumptech.glide.request.RequestOptions;

/**
 * The app's request options type. GlideRequests copies any other RequestOptions into one of these
 * before handing them to Glide; it adds no options of its own.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
