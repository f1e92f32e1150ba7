/*
 * Room row in meta_discover, keyed by id, recording a user, when it was stored and, if ever, when
 * seen.
 */
package com.valsavel.mobile.socialshare.newLook.discoverRepository

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "meta_discover")
data class MetaDiscoverEntity(
    @PrimaryKey val id: String,
    val userId: String,
    val storedAt: Long,
    val seenAt: Long?
)
