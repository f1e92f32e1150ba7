/*
 * A CardView whose touch handling is unchanged. Dispatch, touch and intercept each defer to super
 * and log the action name together with the value super returned. The shared log prefix lets these
 * entries be read alongside the list view's.
 */
package com.valsavel.mobile.socialshare.newLook.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.cardview.widget.CardView
import timber.log.Timber

class InterceptScrollingCardView : CardView {
  
  constructor(context: Context) : super(context)
  constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
  
  var isDragging: Boolean = false
  var startX: Float? = null
  var startY: Float? = null
  
  /**
   * Actions outside the four listed, such as a second pointer going down, are logged as Unknown
   * with the raw code. A null event is logged as "Unknown null".
   */
  fun MotionEvent?.name() = when (this?.actionMasked) {
          MotionEvent.ACTION_DOWN -> "Down"
          MotionEvent.ACTION_MOVE -> "Move"
          MotionEvent.ACTION_UP -> "Up"
          MotionEvent.ACTION_CANCEL -> "Cancel"
          else -> "Unknown ${this?.actionMasked}"
        }
  
  override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
    val result =super.dispatchTouchEvent(ev)
    Timber.d("MTLV1WT: CARD dispatch ${ev?.name()} ref: $result")
    
    return result
  }
  
  override fun onTouchEvent(ev: MotionEvent?): Boolean {
    val result = super.onTouchEvent(ev)
    Timber.d( "MTLV1WT: CARD touchEv ${ev?.name()} ref: $result")
    return result
  }
  
  override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
    val result = super.onInterceptTouchEvent(e)
    Timber.d("MTLV1WT: CARD intercept ${e?.name()} ref: $result")
    return result
  }
}
