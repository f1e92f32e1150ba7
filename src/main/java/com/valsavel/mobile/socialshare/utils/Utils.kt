/*
 * Groups time helpers that work in epoch seconds, milliseconds and offset-stamped text with two
 * device helpers. One checks whether a package is installed; the other opens the app's Play Store
 * page.
 */
package com.valsavel.mobile.socialshare.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeFormatterBuilder
import timber.log.Timber

object Utils {

    /**
     * Seconds since the epoch in UTC.
     */
    fun timestamp() = Instant.now().epochSecond

    /**
     * The current time in the device zone, formatted with its offset.
     */
    fun zonedTimestamp() = ZonedDateTime.now().format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)

    // Accepts local date-times with an optional offset in either "+HHMM" or "+HH:MM" form
    private val formatter: DateTimeFormatter = DateTimeFormatterBuilder()
            .parseCaseInsensitive()
            .append(DateTimeFormatter.ISO_LOCAL_DATE_TIME)
            .optionalStart().appendOffset("+HHMM", "0000").optionalEnd()
            .optionalStart().appendOffset("+HH:MM", "00:00").optionalEnd()
            .toFormatter()

    /**
     * Parses into a LocalDateTime and places it in the device's default zone, so an offset in the
     * text does not change the result. Text that fails to parse is logged, and the method returns
     * 0.
     */
    fun toTimeStamp(stringTime: String): Long = try {
        LocalDateTime
                .parse(stringTime, formatter)
                .atZone(ZoneId.systemDefault())
                .toInstant().epochSecond
    } catch (e: Exception) {
        Timber.e(e)
        0
    }

    /**
     * Reads the receiver as epoch milliseconds, not seconds, and returns the wall-clock time in
     * the device zone.
     */
    fun Long.toLocalDateTime(): LocalDateTime {
        return Instant
                .ofEpochMilli(this)
                .atZone(ZoneId.systemDefault())
                .toLocalDateTime()
    }

    /**
     * Only a missing package yields false. Any other exception from the package manager propagates
     * to the caller.
     */
    fun isPackageInstalled(context: Context, packageName: String): Boolean {
        var found = true
        try {
            context.packageManager.getPackageInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.w(e, "FB app not installed")
            found = false
        }

        return found
    }

    fun navigateToPlayStore(activity: AppCompatActivity) {
        with(Intent(Intent.ACTION_VIEW)) {
            data = Uri.parse("https://play.google.com/store/apps/details?id=${activity.packageName}")
            // Limits the intent to the Play Store app. If that app is absent, startActivity throws
            // ActivityNotFoundException.
            setPackage("com.android.vending")
            activity.startActivity(this)
        }
    }
}
