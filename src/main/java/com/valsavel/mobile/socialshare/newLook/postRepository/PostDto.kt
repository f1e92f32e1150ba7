package com.valsavel.mobile.socialshare.newLook.postRepository

import androidx.room.Embedded
import androidx.room.Ignore
import androidx.room.Relation
import com.valsavel.mobile.socialshare.newLook.sharePostFragment.ShareMedia

/**
 * A post with its author. shareMedia holds the downloaded files while a share is running and is
 * never stored, so copy() leaves it null.
 */
data class PostDto(
    @Embedded val postEntity: PostEntity,
    @Relation(parentColumn = "post_user_id", entityColumn = "id") val postUserEntity: PostUserEntity
) {
    @Ignore
    var shareMedia: List<ShareMedia>? = null
}
