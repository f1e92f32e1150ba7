/*
 * Room row for one interest per user, keyed by id and userId together.
 */
package com.valsavel.mobile.socialshare.newLook.interestsRepository

import androidx.room.Entity

@Entity(primaryKeys = ["id", "userId"])
data class InterestsEntity constructor(
    val id: String,
    val title: String,
    val userId: String,
    var selected: Boolean
)
