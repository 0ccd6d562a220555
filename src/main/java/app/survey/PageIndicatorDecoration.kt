/*
 * Draws a row of short line segments below a horizontal RecyclerView as a page indicator,
 * reserving a strip under every item to hold it. onDrawOver first paints all segments in the
 * inactive color, then finds the first visible page and how far it has scrolled off, and paints
 * the active color over it. While a swipe is in progress, the highlight is split between the
 * current segment and the next one. Both drawing helpers share one Paint and change its color
 * before drawing, so the inactive pass has to come before the active pass.
 */
package app.survey

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PageIndicatorDecoration(
    private val activeColor: Int,
    private val inactiveColor: Int,
) : RecyclerView.ItemDecoration() {

    /**
     * Sizes are given in dp and scaled by the screen density, so 16 becomes 32 px at density 2;
     * the margin is truncated to Int because Rect needs whole pixels.
     */
    private val bottomMargin = (DENSITY * 16).toInt()
    private val strokeWidth = DENSITY * 2
    private val dotSize = DENSITY * 16
    private val spacing = DENSITY * 4
    /**
     * Eases the raw swipe fraction, so 0.25 becomes about 0.146 and 0.5 stays 0.5, and the
     * highlight speeds up and then slows down.
     */
    private val interpolator: Interpolator = AccelerateDecelerateInterpolator()
    /**
     * Round caps make each stroke extend past both ends by half the stroke width, so every segment
     * looks slightly longer than dotSize.
     */
    private val paint = Paint().apply {
        strokeCap = Paint.Cap.ROUND
        strokeWidth = this@PageIndicatorDecoration.strokeWidth
        style = Paint.Style.STROKE
        isAntiAlias = true
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Every item gets the same bottom inset, which leaves the strip that onDrawOver paints the
        // indicator into.
        outRect.bottom = bottomMargin
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        // An adapter must already be attached when drawing happens.
        val itemCount = parent.adapter!!.itemCount

        // center horizontally
        val totalLength = dotSize * itemCount
        // Gaps fall only between segments, and maxOf keeps an empty adapter from giving a negative
        // gap count; with 3 items at density 2 the row is 3*32 + 2*8 = 112 px wide.
        val padding = maxOf(0, itemCount - 1) * spacing
        val indicatorTotalWidth = totalLength + padding
        // Centers the row: in a 400 px wide parent, the 112 px row starts at x = 144.
        val indicatorStartX = (parent.width - indicatorTotalWidth) / 2f

        // center vertically in the allotted bottom margin
        val indicatorPosY = parent.height - bottomMargin / 2f

        drawInactiveDots(c, indicatorStartX, indicatorPosY, itemCount)

        // find active page (which should be highlighted)
        val layoutManager = parent.layoutManager as LinearLayoutManager
        // During a swipe this is the page leaving to the left, so its offset measures how far the
        // user has moved toward the next page.
        val activePosition = layoutManager.findFirstVisibleItemPosition()
        if (activePosition == RecyclerView.NO_POSITION) {
            // With no visible item, only the inactive row is drawn.
            return
        }

        // find offset of active page (if the user is scrolling)
        val activeChild = layoutManager.findViewByPosition(activePosition)!!
        val left = activeChild.left
        val width = activeChild.width

        // on swipe the active item will be positioned from [-width, 0]
        // interpolate offset for smooth animation
        val progress = interpolator.getInterpolation(left * -1 / width.toFloat())

        drawProgressDot(c, indicatorStartX, indicatorPosY, activePosition, progress, itemCount)
    }

    /**
     * The i-th segment starts at indicatorStartX + i*(dotSize+spacing) and is dotSize long.
     */
    private fun drawInactiveDots(c: Canvas, indicatorStartX: Float, indicatorPosY: Float, itemCount: Int) {
        paint.color = inactiveColor

        // width of item indicator including padding
        val itemWidth = dotSize + spacing

        var start = indicatorStartX
        for (i in 0 until itemCount) {
            c.drawLine(start, indicatorPosY, start + dotSize, indicatorPosY, paint)
            start += itemWidth
        }
    }

    /**
     * The highlighted length always adds up to dotSize: the current segment is trimmed from its
     * left by partialLength, and the next segment is filled from its left by the same amount. With
     * dotSize 32 and progress 0.25, the current segment is drawn from start+8 to start+32, and the
     * next one from its start to start+8.
     */
    private fun drawProgressDot(
        c: Canvas,
        indicatorStartX: Float,
        indicatorPosY: Float,
        position: Int,
        progress: Float,
        itemCount: Int,
    ) {
        paint.color = activeColor

        val itemWidth = dotSize + spacing
        // A progress of exactly 0 means the page has settled, so the whole segment is highlighted.
        if (progress == 0f) {
            // no swipe, draw a normal indicator
            val highlightStart = indicatorStartX + itemWidth * position
            c.drawLine(highlightStart, indicatorPosY, highlightStart + dotSize, indicatorPosY, paint)
        } else {
            var highlightStart = indicatorStartX + itemWidth * position

            // calculate partial highlight
            val partialLength = dotSize * progress

            // draw the cut off highlight
            c.drawLine(highlightStart + partialLength, indicatorPosY, highlightStart + dotSize, indicatorPosY, paint)

            // draw the highlight overlapping to the next item as well
            if (position < itemCount - 1) {
                highlightStart += itemWidth
                c.drawLine(highlightStart, indicatorPosY, highlightStart + partialLength, indicatorPosY, paint)
            }
        }
    }

    companion object {

        /**
         * Read once from the system resources, so every instance uses the default display's
         * density.
         */
        private val DENSITY = Resources.getSystem().displayMetrics.density
    }
}
