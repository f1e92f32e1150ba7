/*
 * Maps each SocialPostType to a fixed string for a Room column and back. The two when blocks must
 * stay in step so that every stored string reads back as the same type.
 */
package com.valsavel.mobile.socialshare.newLook.discoverRepository

import androidx.room.TypeConverter
class SocialPostTypeConverter {

    @TypeConverter
    fun formSocialPostType(type: SocialPostType?): String{
        // Null throws IllegalArgumentException.
        return when(type){
            SocialPostType.FACEBOOK -> "facebook"
            SocialPostType.LINKEDIN -> "linked_in"
            SocialPostType.TWITTER -> "twitter"
            SocialPostType.INSTAGRAM -> "instagram"
            // Has a capital B, and toSocialPostType expects exactly this spelling.
            SocialPostType.FACEBOOK_PAGES -> "fb_Business"
            SocialPostType.NATIVE_SHARE -> "native_share"
            else -> throw IllegalArgumentException("Unimplemented social network type")
        }
    }

    @TypeConverter
    fun toSocialPostType(value: String?): SocialPostType{
        // Matching is exact and case-sensitive, so "Facebook", null or any unknown string throws;
        // a new enum constant needs a branch here and in formSocialPostType.
        return when(value){
            "facebook" -> SocialPostType.FACEBOOK
            "linked_in" -> SocialPostType.LINKEDIN
            "twitter" -> SocialPostType.TWITTER
            "instagram" -> SocialPostType.INSTAGRAM
            "fb_Business" -> SocialPostType.FACEBOOK_PAGES
            "native_share" -> SocialPostType.NATIVE_SHARE
            else -> throw IllegalArgumentException("Unimplemented social network type")
        }
    }
}
