// Stand-in for com.yuyakaido.android.cardstackview.CardStackLayoutManager (CardStackView, not served):
// lays out the first visibleCount items as a stack, item 0 on top and each card below it shifted by
// translationInterval toward stackFrom and shrunk by scaleInterval. Swipe gestures are not made here
// (the one caller turns swiping off), so cards leave the stack only when the adapter drops them.
package com.yuyakaido.android.cardstackview

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

open class CardStackLayoutManager(context: Context) : RecyclerView.LayoutManager() {

    private var stackFrom = StackFrom.None
    private var swipeableMethod = SwipeableMethod.AutomaticAndManual
    private var visibleCount = 3
    private var translationInterval = 8f * context.resources.displayMetrics.density
    private var scaleInterval = 0.95f

    fun setStackFrom(stackFrom: StackFrom) {
        this.stackFrom = stackFrom
        requestLayout()
    }

    /**
     * The value is only stored. This stub has no swipe handling, so it changes nothing, unlike the
     * library, where it decides whether cards are swiped by code, by hand, both or not at all.
     */
    fun setSwipeableMethod(swipeableMethod: SwipeableMethod) {
        this.swipeableMethod = swipeableMethod
    }

    fun setVisibleCount(visibleCount: Int) {
        require(visibleCount >= 1) { "VisibleCount must be greater than 0." }
        this.visibleCount = visibleCount
        requestLayout()
    }

    fun setTranslationInterval(translationInterval: Float) {
        this.translationInterval = translationInterval
        requestLayout()
    }

    fun setScaleInterval(scaleInterval: Float) {
        this.scaleInterval = scaleInterval
        requestLayout()
    }

    override fun generateDefaultLayoutParams() =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        val count = minOf(visibleCount, state.itemCount)
        // Bottom card first, so the top card is drawn last.
        for (index in count - 1 downTo 0) {
            val child = recycler.getViewForPosition(index)
            addView(child)
            measureChildWithMargins(child, 0, 0)
            layoutDecoratedWithMargins(child, paddingLeft, paddingTop, width - paddingRight, height - paddingBottom)
            val shift = index * translationInterval
            child.translationX = when (stackFrom) {
                StackFrom.Left, StackFrom.TopAndLeft, StackFrom.BottomAndLeft -> -shift
                StackFrom.Right, StackFrom.TopAndRight, StackFrom.BottomAndRight -> shift
                else -> 0f
            }
            child.translationY = when (stackFrom) {
                StackFrom.Top, StackFrom.TopAndLeft, StackFrom.TopAndRight -> -shift
                StackFrom.Bottom, StackFrom.BottomAndLeft, StackFrom.BottomAndRight -> shift
                else -> 0f
            }
            val scale = 1f - index * (1f - scaleInterval)
            child.scaleX = scale
            child.scaleY = scale
        }
    }
}
