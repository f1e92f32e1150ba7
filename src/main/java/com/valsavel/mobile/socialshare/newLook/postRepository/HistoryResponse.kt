/*
 * Holds the posts parsed from one history page, in response order.
 */
package com.valsavel.mobile.socialshare.newLook.postRepository

class HistoryResponse(val postDtos: List<PostDto>)
