package com.valsavel.mobile.socialshare.newLook.widgets

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape

/**
 * A round badge of the given colour with centred text on it and an optional border, sized by the
 * configured width and height. Built through builder().beginConfig()…endConfig().buildRound(text, color).
 */
class TextDrawable private constructor(builder: Builder, private val text: String, color: Int) :
    ShapeDrawable(OvalShape()) {

    private val width = builder.width
    private val height = builder.height
    private val borderThickness = builder.borderThickness
    private val fontSize = builder.fontSize

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = builder.textColor
        textAlign = Paint.Align.CENTER
        typeface = if (builder.isBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        if (fontSize > 0) textSize = fontSize.toFloat()
    }

    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = builder.borderColor
        style = Paint.Style.STROKE
        strokeWidth = borderThickness.toFloat()
    }

    init {
        paint.color = color
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        val r = bounds
        if (borderThickness > 0) {
            val half = borderThickness / 2f
            canvas.drawOval(RectF(r.left + half, r.top + half, r.right - half, r.bottom - half), borderPaint)
        }
        // Without a configured size the text takes half the badge's height.
        if (fontSize <= 0) textPaint.textSize = r.height() / 2f
        val baseline = r.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2
        canvas.drawText(text, r.exactCenterX(), baseline, textPaint)
    }

    override fun getIntrinsicWidth(): Int = width

    override fun getIntrinsicHeight(): Int = height

    class Builder internal constructor() {
        internal var width = -1
        internal var height = -1
        internal var textColor = Color.WHITE
        internal var borderColor = Color.TRANSPARENT
        internal var borderThickness = 0
        internal var fontSize = -1
        internal var isBold = false

        fun beginConfig() = this
        fun endConfig() = this
        fun bold() = apply { isBold = true }
        fun textColor(color: Int) = apply { textColor = color }
        fun width(width: Int) = apply { this.width = width }
        fun height(height: Int) = apply { this.height = height }
        fun fontSize(size: Int) = apply { fontSize = size }
        fun withBorder(thickness: Int) = apply { borderThickness = thickness }
        fun borderColor(color: Int) = apply { borderColor = color }
        fun buildRound(text: String, color: Int): TextDrawable = TextDrawable(this, text, color)
    }

    companion object {
        fun builder() = Builder()
    }
}
