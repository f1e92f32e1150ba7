/*
 * An ImageView showing a vector drawable whose "progress" path is trimmed to a fraction, with its
 * colors switching to a completed look at exactly 1. anmatedSeekTo animates that fraction over 350
 * ms by calling seekTo on each frame and replaces any animation still running. The reached value
 * is stored in currentFraction only when an animation ends or is replaced.
 */
package com.valsavel.mobile.socialshare.newLook.widgets

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import com.devs.vectorchildfinder.VectorChildFinder
import com.devs.vectorchildfinder.VectorDrawableCompat
import com.valsavel.mobile.socialshare.R
import kotlin.math.max
import kotlin.math.min

class PasswordCorrectnesIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {
    private var currentFraction = 0f
    private var runningAnim: ValueAnimator? = null

    private val greenColor = Color.parseColor("#5DA812")
    private val grayColor = Color.parseColor("#ECECEC")
    private val progress: VectorDrawableCompat.VFullPath
    private val check: VectorDrawableCompat.VFullPath

    /**
     * The two paths are looked up by name in R.drawable.ic_validation_check_start. seekTo changes
     * them and then redraws.
     */
    init {
        val vectorChildFinder =
            VectorChildFinder(
                context,
                R.drawable.ic_validation_check_start,
                this
            )
        progress = vectorChildFinder.findPathByName("progress")
        check = vectorChildFinder.findPathByName("check")
    }

    fun anmatedSeekTo(fraction: Float) {
        // Input is clamped, so 1.4 becomes 1 and -0.2 becomes 0.
        val newFraction = min(1f, max(0f, fraction))
        // Starts from the last finished target, or from the value shown when a running
        // animation is replaced; currentFraction changes only when an animation ends or is replaced.
        runningAnim?.let {
            if (it.isRunning) currentFraction = it.animatedValue as Float
            // Listeners are removed before cancel because cancelling a ValueAnimator also reports
            // its end, which would otherwise set currentFraction to the old target.
            it.removeAllListeners()
            it.cancel()
        }
        val valueAnim = ValueAnimator.ofFloat(currentFraction, newFraction)
        valueAnim.interpolator = AccelerateInterpolator()
        valueAnim.duration = 350
        valueAnim.addUpdateListener { animation ->
            seekTo(animation.animatedValue as Float)
        }
        valueAnim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                currentFraction = newFraction
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
        })
        runningAnim = valueAnim
        valueAnim.start()
    }

    fun seekTo(fraction: Float) {
        progress.trimPathEnd = fraction
        // Only an exact 1 shows the green bar and white check. Any lower value, including frames
        // in mid-animation, keeps the gray check and a transparent bar fill.
        if (fraction == 1f) {
            check.fillColor = Color.WHITE
            progress.fillColor = greenColor
        } else {
            check.fillColor = grayColor
            progress.fillColor = Color.TRANSPARENT
        }

        invalidate()
    }
}
