/*
 * Lists four serializable media categories, encoded as their constant names.
 */
package com.sylaria.mobile.fcshare.linkedin.api.request

import kotlinx.serialization.Serializable

@Serializable
enum class ShareMediaCategory {
    IMAGE, NONE, VIDEO, ARTICLE
}
