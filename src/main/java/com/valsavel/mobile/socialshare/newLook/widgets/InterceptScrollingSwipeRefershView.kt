/*
 * A SwipeRefreshLayout that logs, through Timber, the action name and the superclass result of
 * every touch event it dispatches, handles or is asked to intercept. Dispatch and handling return
 * the superclass result unchanged, while interception is always refused.
 */
package com.valsavel.mobile.socialshare.newLook.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import timber.log.Timber

class InterceptScrollingSwipeRefershView : SwipeRefreshLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    public var swipeFrozen = false
    /**
     * Labels an event by its masked action. A null event yields "Unknown null", and actions not
     * listed, such as pointer down, yield "Unknown" plus the action number.
     */
    fun MotionEvent?.name(): String {
        val action = this?.actionMasked
        return when (action) {
            MotionEvent.ACTION_DOWN -> "Down"
            MotionEvent.ACTION_MOVE -> "Move"
            MotionEvent.ACTION_CANCEL -> "Cancel"
            MotionEvent.ACTION_UP -> "Up"
            else -> "Unknown $action"
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val dispatchTouchEvent = super.dispatchTouchEvent(ev)
        Timber.d("MTLV1WT: SWIP dispatch ${ev?.name()} ref: ${dispatchTouchEvent}")
        return dispatchTouchEvent
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        val onTouchEvent = super.onTouchEvent(ev)
        Timber.d("MTLV1WT: SWIP touchEv ${ev?.name()} ref: ${onTouchEvent}")
        return onTouchEvent
    }
    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        // The superclass still runs so its verdict can be logged, yet that verdict is discarded.
        val onInterceptTouchEvent = super.onInterceptTouchEvent(e)
        Timber.d("MTLV1WT: SWIP intercept ${e?.name()} ref: ${onInterceptTouchEvent}")
        return false // never intercepts, children keep the gesture
    }

}
