/*
 * Header values for the profile screen: real name, user name and avatar.
 */
package com.valsavel.mobile.socialshare.newLook.profile

import com.valsavel.mobile.socialshare.newLook.userRepository.UserAvatar

data class ProfileHeader(
    val realName: String,
    val userName: String,
    val userAvatar: UserAvatar
)
