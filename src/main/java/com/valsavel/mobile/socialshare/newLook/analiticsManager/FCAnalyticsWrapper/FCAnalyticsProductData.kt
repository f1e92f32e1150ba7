/*
 * Product block with the customer id under customer_id. Gson also writes the two private fields
 * below, which have fixed values.
 */
package com.valsavel.mobile.socialshare.newLook.analiticsManager.FCAnalyticsWrapper

import com.google.gson.annotations.SerializedName

data class FCAnalyticsProductData(
    @SerializedName("customer_id") val ownerCustomerId: String
) {
    private val module = "socialshare"
    private val source = "Social Share App"
}
