// Stand-in helper for VerticalSeekBar / HorizontalSeekBar (com.lukelorusso:verticalseekbar, not served):
// the drawing and touch handling both bars share. A bar with a filled part up to progress and a thumb;
// touching or dragging along the bar sets progress in 0..maxValue.
package com.lukelorusso.verticalseekbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

abstract class SeekBarBase internal constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY }
    private val thumbRadius = 10 * density

    /** Called with the new progress whenever it changes. */
    var onProgressChangeListener: ((Int) -> Unit)? = null

    var maxValue: Int = 100
        set(value) {
            field = value.coerceAtLeast(0)
            if (progress > field) progress = field
            invalidate()
        }

    var progress: Int = 0
        set(value) {
            val clamped = value.coerceIn(0, maxValue)
            if (clamped == field) return
            field = clamped
            invalidate()
            onProgressChangeListener?.invoke(clamped)
        }

    internal abstract val vertical: Boolean

    private val fraction: Float get() = if (maxValue == 0) 0f else progress.toFloat() / maxValue

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val half = 2 * density
        if (vertical) {
            val cx = width / 2f
            val top = paddingTop + thumbRadius
            val bottom = height - paddingBottom - thumbRadius
            val y = bottom - (bottom - top) * fraction
            canvas.drawRect(cx - half, top, cx + half, bottom, trackPaint)
            canvas.drawRect(cx - half, y, cx + half, bottom, fillPaint)
            canvas.drawCircle(cx, y, thumbRadius, fillPaint)
        } else {
            val cy = height / 2f
            val left = paddingLeft + thumbRadius
            val right = width - paddingRight - thumbRadius
            val x = left + (right - left) * fraction
            canvas.drawRect(left, cy - half, right, cy + half, trackPaint)
            canvas.drawRect(left, cy - half, x, cy + half, fillPaint)
            canvas.drawCircle(x, cy, thumbRadius, fillPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                val f = if (vertical) {
                    val top = paddingTop + thumbRadius
                    val bottom = height - paddingBottom - thumbRadius
                    if (bottom <= top) 0f else (bottom - event.y) / (bottom - top)
                } else {
                    val left = paddingLeft + thumbRadius
                    val right = width - paddingRight - thumbRadius
                    if (right <= left) 0f else (event.x - left) / (right - left)
                }
                progress = Math.round(f.coerceIn(0f, 1f) * maxValue)
            }
            MotionEvent.ACTION_UP -> performClick()
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()
}
