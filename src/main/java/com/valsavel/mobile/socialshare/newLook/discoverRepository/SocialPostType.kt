/*
 * Lists the social networks or share routes a post can target.
 */
package com.valsavel.mobile.socialshare.newLook.discoverRepository

enum class SocialPostType{
    FACEBOOK,
    LINKEDIN,
    TWITTER,
    INSTAGRAM,
    FACEBOOK_PAGES,
    NATIVE_SHARE,
}
