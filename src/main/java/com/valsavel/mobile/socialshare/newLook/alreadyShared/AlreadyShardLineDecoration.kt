/*
 * Draws a thin line under each visible RecyclerView row except the last adapter item. The size,
 * indent and colour come from resources once, at construction. The decoration adds no item
 * offsets, so the line sits in whatever space other decorations leave.
 */
package com.valsavel.mobile.socialshare.newLook.alreadyShared

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.valsavel.mobile.socialshare.R

class AlreadyShardLineDecoration(context: Context) : RecyclerView.ItemDecoration() {
    /**
     * The line's thickness in pixels.
     */
    private val width: Int = context.resources.getDimensionPixelSize(R.dimen.profile_divider_height)
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val startMargin: Int =
        context.resources.getDimensionPixelSize(R.dimen.profile_divider_margin_start)
    /**
     * How far below a row's bottom edge the line starts.
     */
    private val offset: Int = context.resources.getDimensionPixelSize(R.dimen.profile_vertical_margin)

    init {
        paint.color = ContextCompat.getColor(context, R.color.navy_10)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The adapter must be set before drawing. With an empty adapter, lastPosition is -1 and
        // nothing is drawn.
        val adapter = parent.adapter!!
        val lastPosition: Int = adapter.itemCount - 1
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val view: View = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(view)
            // Draw a divider below every item except the last one
            if (position < lastPosition) {
                // With 5 items, rows 0 to 3 get a line. If a row's bottom is 200, offset is 16 and
                // width is 1, the rectangle spans y 216 to 217, from the parent's left plus
                // startMargin to its right.
                val r = RectF(
                    (parent.left + startMargin).toFloat(),
                    (view.bottom + offset).toFloat(),
                    parent.right.toFloat(),
                    (view.bottom + offset + width).toFloat()
                )
                c.drawRect(r, paint)
            }
        }
    }
}
