/*
 * A RecyclerView that logs each touch stage like the card view, but its onInterceptTouchEvent
 * returns false without calling super. The list therefore never takes a gesture away from a child.
 * It scrolls only when events reach its own onTouchEvent, which happens when no child consumes the
 * down event.
 */
package com.valsavel.mobile.socialshare.newLook.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber

class InterceptScrollingRecyclerView : RecyclerView {
  constructor(context: Context) : super(context)
  constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
  
  var isDragging: Boolean? = null
  var startX: Float? = null
  var startY: Float? = null
  var swipeFrozen: Boolean = false
  
  /**
   * The system touch slop in pixels for this context's display.
   */
  private val MIN_DRAG = ViewConfiguration.get(context).scaledTouchSlop
  
  fun MotionEvent?.name() = when (this?.actionMasked) {
    MotionEvent.ACTION_DOWN -> "Down"
    MotionEvent.ACTION_MOVE -> "Move"
    MotionEvent.ACTION_UP -> "Up"
    MotionEvent.ACTION_CANCEL -> "Cancel"
    else -> "Unknown ${this?.actionMasked}"
  }
  
  override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
    val result = super.dispatchTouchEvent(ev)
    Timber.d("MTLV1WT: RECY dispatch ${ev?.name()} ref: $result")
    
    return result
  }
  
  override fun onTouchEvent(ev: MotionEvent?): Boolean {
    val result = super.onTouchEvent(ev)
    Timber.d( "MTLV1WT: RECY touchEv ${ev?.name()} ref: $result")
    return result
  }
  
  override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
    // Never intercepts touches; only logs them
    val result = false
    Timber.d("MTLV1WT: RECY intercept ${e?.name()} ref: $result")
    return result
  }
}
