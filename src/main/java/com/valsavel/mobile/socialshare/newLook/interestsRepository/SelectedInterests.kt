package com.valsavel.mobile.socialshare.newLook.interestsRepository

/**
 * One interest of the user's selection, as the analytics API takes and returns it.
 */
data class SelectedInterests(
    val id: String,
    val title: String
)
