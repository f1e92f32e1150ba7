/*
 * Small extensions for clipboard access, unit scaling, screen size, bolding mentions in a
 * TextView, ViewPager2 paging and player state. markMentions relies on two private regex finders.
 * Both screen-size properties read their metrics through getDisplayMetrics, which chooses how to
 * read them by SDK level.
 */
package com.valsavel.mobile.socialshare.utils

import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.DisplayMetrics
import android.view.WindowManager
import android.widget.TextView

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2

import com.google.android.exoplayer2.Player

import kotlin.math.roundToInt
import kotlin.sequences.Sequence
import kotlin.text.MatchResult

import timber.log.Timber

fun Context.clipboardManager(): ClipboardManager =
    getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

/**
 * Divides by the system density and truncates, so 300 at density 3.0 gives 100.
 */
val Int.dp: Int
    get() = (this / Resources.getSystem().displayMetrics.density).toInt()

/**
 * Plain-function form of [dp], for callers that import it by its JVM name.
 */
@JvmName("dpOf")
fun getDp(value: Int): Int = value.dp

/**
 * Multiplies by the system density and truncates, so 10 at density 2.75 gives 27.
 */
val Int.px: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * One flag drives both settings: enabling also shows the refresh spinner, and disabling hides it.
 */
fun SwipeRefreshLayout.enableUserInteraction(isEnabled: Boolean) {
    this.isEnabled = isEnabled
    this.isRefreshing = isEnabled
}

/**
 * Bolds each "@[name]" and "@(name)" match where it stands. The brackets stay in the text, and the
 * styled copy replaces the view's text.
 */
fun TextView.markMentions() {
    val fullText = text
    val spannableString = SpannableString(fullText)

    findMentionRange(fullText).forEach { result ->
        Timber.d("mMentions: seq1 ${result.value}")
        // MatchResult ranges include their last index while the end passed to setSpan is
        // exclusive, so "@[ab]" at index 0 has range 0..4 and spans 0 to 5.
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            result.range.first,
            result.range.last + 1,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
    }

    findMentionRangeFb(fullText).forEach { result ->
        Timber.d("mMentions: seq2 ${result.value}")
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            result.range.first,
            result.range.last + 1,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
    }

    setText(spannableString)
}

private fun getDisplayMetrics(context: Context): DisplayMetrics {
    val metrics = DisplayMetrics()
    // From API 30 the real display size is read. If context.display is null, the context's
    // resource metrics are used instead.
    val isReal = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
    if (isReal) {
        context.display?.getRealMetrics(metrics) ?: metrics.setTo(context.resources.displayMetrics)
    } else {
        // Before API 30 the default display's metrics are read through WindowManager, and the !!
        // throws if that service is missing.
        context.getSystemService(WindowManager::class.java)!!.defaultDisplay.getMetrics(metrics)
    }
    return metrics
}

val Context.screenSizeInDp: Point
    get() {
        val screenSize = Point()
        val metrics = getDisplayMetrics(this)

        screenSize.apply {
            // Rounds to the nearest whole number, so 1080 px at density 2.625 gives 411.
            x = (metrics.widthPixels / metrics.density).roundToInt()
            y = (metrics.heightPixels / metrics.density).roundToInt()
        }

        return screenSize
    }

val Context.screenSizeInPx: Point
    get() {
        val screenSize = Point()
        val metrics = getDisplayMetrics(this)

        screenSize.apply {
            x = metrics.widthPixels
            y = metrics.heightPixels
        }

        return screenSize
    }

private fun findMentionRange(fullText: CharSequence): Sequence<MatchResult> {
    // Only ASCII letters and digits count between the brackets, so an empty name or any other
    // character gives no match.
    val pattern = "@\\[[a-zA-Z0-9]+\\]".toRegex()
    return pattern.findAll(fullText)
}

private fun findMentionRangeFb(fullText: CharSequence): Sequence<MatchResult> {
    val pattern = "@\\([a-zA-Z0-9]+\\)".toRegex()
    return pattern.findAll(fullText)
}

fun ViewPager2.next() {
    // With no adapter the bound is -1, so the page never moves.
    if (currentItem < (adapter?.itemCount ?: -1)) setCurrentItem(currentItem + 1)
}

fun ViewPager2.previous() {
    if (currentItem > 0) setCurrentItem(currentItem - 1)
}

fun Player.isPlaying(): Boolean {
    // True only while playback is ready and set to play, so a buffering or paused player reports
    // false.
    return (playbackState == Player.STATE_READY) && playWhenReady
}
