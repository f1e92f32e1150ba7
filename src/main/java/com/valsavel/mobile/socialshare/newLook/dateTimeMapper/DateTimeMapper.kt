package com.valsavel.mobile.socialshare.newLook.dateTimeMapper

import com.valsavel.mobile.socialshare.utils.Utils
import javax.inject.Inject

class DateTimeMapper @Inject constructor() {

    /**
     * Whole days from now until the given date; a missing date gives 0 and a past one a negative
     * count.
     */
    fun getDayesBetween(date: String?): Int =
        date?.let { ((Utils.toTimeStamp(it) - Utils.timestamp()) / SECONDS_IN_DAY).toInt() } ?: 0

    companion object {
        private const val SECONDS_IN_DAY = 86400
    }
}
