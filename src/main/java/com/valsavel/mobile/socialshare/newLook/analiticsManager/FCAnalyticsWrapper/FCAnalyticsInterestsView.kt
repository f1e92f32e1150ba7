/*
 * Where interests were edited. Gson writes the label Onboarding or Settings.
 */
package com.valsavel.mobile.socialshare.newLook.analiticsManager.FCAnalyticsWrapper

import com.google.gson.annotations.SerializedName

enum class FCAnalyticsInterestsView {
    @SerializedName("Onboarding") ONBOARDING,
    @SerializedName("Settings") SETTINGS;
}
