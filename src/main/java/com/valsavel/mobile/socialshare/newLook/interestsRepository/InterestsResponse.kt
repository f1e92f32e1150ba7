/*
 * Wraps the list of interest entities returned by the interests endpoint.
 */
package com.valsavel.mobile.socialshare.newLook.interestsRepository

data class InterestsResponse(val interestsEntities: List<InterestsEntity>)
