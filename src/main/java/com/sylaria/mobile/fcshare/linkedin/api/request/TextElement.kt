/*
 * Holds serializable text, empty by default.
 */
package com.sylaria.mobile.fcshare.linkedin.api.request

import kotlinx.serialization.Serializable

@Serializable
data class TextElement(val text: String = "") {
    /**
     * Declared outside the constructor, so callers cannot set it.
     */
    val attributes: List<Unit> = emptyList()
}
