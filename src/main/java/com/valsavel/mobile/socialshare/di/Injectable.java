package com.valsavel.mobile.socialshare.di;

/**
 * Injectable used for dependency injection.
 */
public interface Injectable {
}
