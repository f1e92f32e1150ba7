package com.valsavel.mobile.socialshare.newLook.interestsRepository

data class InterestsEntity constructor(
    val id: String,
    val title: String,
    val userId: String,
    var selected: Boolean
)
