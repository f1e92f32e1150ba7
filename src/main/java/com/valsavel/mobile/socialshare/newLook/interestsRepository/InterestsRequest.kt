/*
 * Holds a query string for interest requests, defaulting to a labels lookup filtered by a type
 * value.
 */
package com.valsavel.mobile.socialshare.newLook.interestsRepository

data class InterestsRequest(var query: String = DEFAULT_QUERY) {
    companion object {
        private const val DEFAULT_QUERY = "{ labels(filter: {name:TYPE, type:EQUALS, value:\"sos_interest\"}) { data { id type title status } }}";
    }
}
