/*
 * Pairs the user id and product data passed to the wrapper's register.
 */
package com.valsavel.mobile.socialshare.newLook.analiticsManager.FCAnalyticsWrapper

data class FCAnalyticsRegisterData(val topLevelUserId: String, val productData: FCAnalyticsProductData)
