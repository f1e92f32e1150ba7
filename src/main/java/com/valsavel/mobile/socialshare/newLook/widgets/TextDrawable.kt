/*
 * Configuration is copied from the Builder into paints and fields at construction, so later
 * Builder changes do not reach drawables already built. The fill colour goes to the
 * ShapeDrawable's own paint. draw() lets the oval fill first, then strokes the border and centres
 * the text over it. Intrinsic size is the builder's width and height, where -1 means none.
 */
package com.valsavel.mobile.socialshare.newLook.widgets

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape

/**
 * A filled circle with centred text and an optional border, such as a user's initials.
 */
class TextDrawable private constructor(builder: Builder, private val text: String, color: Int) : ShapeDrawable(OvalShape()) {

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = builder.textColor
        textSize = builder.fontSize.toFloat()
        textAlign = Paint.Align.CENTER
        typeface = if (builder.bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = builder.borderColor
        style = Paint.Style.STROKE
        strokeWidth = builder.borderThickness.toFloat()
    }
    private val borderThickness = builder.borderThickness
    private val width = builder.width
    private val height = builder.height

    init {
        paint.color = color
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        val r = bounds
        if (borderThickness > 0) {
            // The stroke is centred on the path, so insetting by half the thickness keeps it
            // inside the bounds; a thickness of 4 gives an inset of 2.
            val inset = borderThickness / 2f
            canvas.drawOval(r.left + inset, r.top + inset, r.right - inset, r.bottom - inset, borderPaint)
        }
        // Ascent is negative and descent positive, so subtracting half their sum centres the
        // glyphs vertically: ascent -30 and descent 8 sum to -22, which puts the baseline 11 below
        // centre.
        val y = r.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2
        canvas.drawText(text, r.exactCenterX(), y, textPaint)
    }

    override fun getIntrinsicWidth() = width

    override fun getIntrinsicHeight() = height

    class Builder internal constructor() {
        internal var textColor = Color.WHITE
        internal var width = -1
        internal var height = -1
        internal var fontSize = -1
        internal var bold = false
        internal var borderThickness = 0
        internal var borderColor = Color.WHITE

        /**
         * Chaining no-ops that return the same builder.
         */
        fun beginConfig() = this
        fun endConfig() = this
        fun bold() = apply { bold = true }
        fun textColor(color: Int) = apply { textColor = color }
        fun width(width: Int) = apply { this.width = width }
        fun height(height: Int) = apply { this.height = height }
        fun fontSize(size: Int) = apply { fontSize = size }
        /**
         * A thickness of 0 or less makes draw() skip the border.
         */
        fun withBorder(thickness: Int) = apply { borderThickness = thickness }
        fun borderColor(color: Int) = apply { borderColor = color }
        fun buildRound(text: String, color: Int) = TextDrawable(this, text, color)
    }

    companion object {
        fun builder() = Builder()
    }
}
