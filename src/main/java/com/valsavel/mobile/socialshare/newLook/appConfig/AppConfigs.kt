/*
 * Top-level remote configuration: required Android settings and optional product info.
 */
package com.valsavel.mobile.socialshare.newLook.appConfig

data class AppConfigs(
    val android: AndroidConfig,
    val product: ProductInfo?
)
