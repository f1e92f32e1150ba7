/*
 * Post filter choices. Gson writes the SerializedName label, so SHARED_POSTS becomes "Shared
 * Posts".
 */
package com.valsavel.mobile.socialshare.newLook.analiticsManager.FCAnalyticsWrapper

import com.google.gson.annotations.SerializedName

enum class FCAnalyticsFilter {
    @SerializedName("Posts") POSTS,
    @SerializedName("Shared Posts") SHARED_POSTS,
    @SerializedName("Trashed Posts") TRASHED_POSTS;
}
