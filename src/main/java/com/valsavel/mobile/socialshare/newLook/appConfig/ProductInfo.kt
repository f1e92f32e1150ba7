package com.valsavel.mobile.socialshare.newLook.appConfig

/**
 * Carries optional maintenance settings. When they are null, the use case falls back to the stored
 * status.
 */
data class ProductInfo(
    val maintenance: Maintenance?,
)
