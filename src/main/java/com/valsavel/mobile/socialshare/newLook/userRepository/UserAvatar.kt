/*
 * Derives avatar display data for a user: the stored image URL, a fixed fallback image URL, and
 * two uppercase initials taken from the first letters of the first and last names.
 */
package com.valsavel.mobile.socialshare.newLook.userRepository

import java.util.Locale

class UserAvatar(userEntity: UserEntity) {
    val url: String? = userEntity.avatarUrl
    val errorUrl = "https://settings.media-host.example/thumbnails/media_selector/assets/fallback.png"
    val initialsFallback = "${"" + userEntity.firstName[0] + userEntity.lastName[0]}".uppercase(Locale.getDefault())
}
