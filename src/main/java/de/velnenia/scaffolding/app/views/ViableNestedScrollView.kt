/*
 * A NestedScrollView that leaves mostly horizontal drags to its children. Each ACTION_DOWN resets
 * the touch counters. Each ACTION_MOVE adds the absolute x and y step to running totals. Once the
 * horizontal total is larger than the vertical one, the move is not intercepted. Otherwise the
 * parent class decides whether to intercept.
 */
package de.velnenia.scaffolding.app.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration

import androidx.core.widget.NestedScrollView

class ViableNestedScrollView : NestedScrollView {

    // Distance moved since the last ACTION_DOWN and the last touch position
    private var totalDx = 0f
    private var totalDy = 0f
    private var lastX = 0f
    private var lastY = 0f

    constructor(context: Context) :
            super(context) {
        configureEdgeSlop(context)
    }

    constructor(context: Context, attrs: AttributeSet) :
            super(context, attrs) {
        configureEdgeSlop(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        configureEdgeSlop(context)
    }

    private fun configureEdgeSlop(context: Context) {
        ViewConfiguration.get(context).scaledEdgeSlop
    }

    // Mostly horizontal drags are not intercepted, so the children can handle them
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = when (ev.action) {
        MotionEvent.ACTION_DOWN -> {
            totalDx = 0f
            totalDy = 0f
            lastX = ev.x
            lastY = ev.y
            computeScroll()
            super.onInterceptTouchEvent(ev)
        }
        MotionEvent.ACTION_MOVE -> {
            val curX = ev.x
            val curY = ev.y
            totalDx += Math.abs(curX - lastX)
            totalDy += Math.abs(curY - lastY)
            // The totals build up over the whole gesture. So a drag that has moved 30 px sideways
            // and 20 px down still returns false even if its latest step is purely vertical. A tie
            // goes to the parent.
            val chainIntercepting = totalDx > totalDy
            lastX = curX
            lastY = curY
            if (chainIntercepting) {
                false
            } else {
                super.onInterceptTouchEvent(ev)
            }
        }
        else -> super.onInterceptTouchEvent(ev)
    }
}
