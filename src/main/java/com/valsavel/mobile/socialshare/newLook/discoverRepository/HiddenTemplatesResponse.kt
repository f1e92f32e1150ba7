/*
 * Gson model for hide and show template replies, listing hidden template ids.
 */
package com.valsavel.mobile.socialshare.newLook.discoverRepository

import com.google.gson.annotations.SerializedName

data class HiddenTemplatesResponse(
    @SerializedName("hidden_templates")
    val hiddenTemplates: List<String>
)
