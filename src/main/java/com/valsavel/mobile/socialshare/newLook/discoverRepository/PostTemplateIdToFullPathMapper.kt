/*
 * Turns template ids into request paths by putting each id into a fixed path pattern, keeping the
 * list order.
 */
package com.valsavel.mobile.socialshare.newLook.discoverRepository

import javax.inject.Inject

class PostTemplateIdToFullPathMapper @Inject constructor() {
    fun toFullPath(postIdList: List<String>): List<String> {
        // For example, id "42" gives "/v1/discover/templates/42".
        return postIdList.map { id ->  FULL_TEMPLATE_PATH.replace(REPLACE_WITH_ID, id)}
    }
    companion object {
        private const val REPLACE_WITH_ID = "_REPLACE_WITH_ID_"
        private const val FULL_TEMPLATE_PATH = "/v1/discover/templates/$REPLACE_WITH_ID"
    }
}
