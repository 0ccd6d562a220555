/*
 * Draws a thin scroll thumb inside a PDFView that follows the document's scroll position and can
 * be dragged to scroll it. Through ScrollHandle, setupLayout attaches it and stores the PDFView.
 * After that, setScroll shows and places it, and hideDelayed fades it out. setPosition clamps the
 * thumb along the swipe axis, then updateScrollOffset stores handleOffset. Touch handling divides
 * handleOffset by the thumb's size and passes that fraction back to the PDFView. Every method
 * except the constructor dereferences pdfView with !!, so setupLayout must run first.
 */
package de.velnenia.scaffolding.app.views

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.scroll.ScrollHandle
import de.velnenia.scaffolding.R
import timber.log.Timber
import org.jetbrains.anko.dip

class PdfViewScrollHandle : RelativeLayout, ScrollHandle {

	private var pdfView: PDFView? = null
	private var indicator: View = View(context)
	/**
	 * Recomputed after each move by updateScrollOffset and added back into the next touch
	 * position, so it links setPosition and onTouchEvent.
	 */
	private var handleOffset = 0f
	/**
	 * Thumb length in pixels along the scroll axis, also used to keep the thumb's far edge inside
	 * the PDFView.
	 */
	val scrollBarHeight = context.dip(64)
	/**
	 * Gap between the finger and the thumb's edge at touch down, so dragging does not snap the
	 * thumb's edge to the finger.
	 */
	private var touchOffset = 0f
	/**
	 * Only fades alpha to 0 and leaves visibility VISIBLE, so shown() still returns true after the
	 * fade.
	 */
	private val hideRunnable = Runnable {
		animate().setDuration(200).alpha(0f)
		Timber.tag(PdfViewScrollHandle::class.java.simpleName).d("hidePageScrollerRunnable")
	}

	constructor(context_: Context) : super(context_) {
		visibility = View.INVISIBLE
	}

	/**
	 * Example: vertical, y 100, previous offset 0, PDFView height 1000, thumb height 128 gives
	 * (100 + 0) / 1000 * 128 = 12.8.
	 */
	private fun updateScrollOffset() {
		handleOffset = if (pdfView!!.isSwipeVertical) {
			(y + handleOffset) / pdfView!!.height * height
		} else {
			(x + handleOffset) / pdfView!!.width * width
		}
	}

	private fun canScroll(): Boolean = pdfView != null && pdfView!!.pageCount > 0 && !pdfView!!.documentFitsView()

	private fun setPosition(position: Float) {
		// NaN or infinite positions leave the thumb where it is.
		if (position.isInfinite() || position.isNaN()) {
			return
		}

		val length: Float = if (pdfView!!.isSwipeVertical) {
			pdfView!!.height.toFloat()
		} else {
			pdfView!!.width.toFloat()
		}

		// Example: length 1000, thumb 128, pagePos 950 is clamped to 872, and negative values are
		// clamped to 0.
		var pagePos = position - handleOffset
		if (pagePos < 0) {
			pagePos = 0f
		} else if (pagePos > length - scrollBarHeight) {
			pagePos = length - scrollBarHeight
		}

		if (pdfView!!.isSwipeVertical) {
			y = pagePos
		} else {
			x = pagePos
		}

		updateScrollOffset()
		invalidate()
	}

	override fun setupLayout(pdfView: PDFView) {
		setBackgroundResource(R.color.fakedScrollBar)

		// The same 4 dp by 64 dp right-aligned box is used whether swiping is vertical or
		// horizontal.
		val width = context.dip(4)
		val height = scrollBarHeight

		val lp = RelativeLayout.LayoutParams(width, height)
		lp.setMargins(0, 0, 0, 0)

		val indicatorLp = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
		indicatorLp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
		addView(indicator, indicatorLp)

		lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
		pdfView.addView(this, lp)

		this.pdfView = pdfView
	}

	override fun destroyLayout() {
		pdfView!!.removeView(this)
	}

	override fun setScroll(position: Float) {
		if (handler != null) { // handler is null while the view is not attached
			show()
			handler.removeCallbacks(hideRunnable)

			// The scroll fraction is scaled by the PDFView's length, so 0.5 on a 1000 px tall view
			// asks for position 500.
			setPosition((if (pdfView!!.isSwipeVertical) pdfView!!.height else pdfView!!.width) * position)
		}
	}

	/**
	 * Page numbers are ignored, so the thumb shows no label.
	 */
	override fun setPageNum(pageNum: Int) {}

	override fun shown() = visibility == View.VISIBLE

	override fun show() {
		visibility = View.VISIBLE
		animate().setDuration(0).alpha(1f)
		Timber.tag(PdfViewScrollHandle::class.java.simpleName).d("show()")
	}

	override fun hide() {
		// Unlike the delayed fade, this hides at once and resets nothing about alpha.
		visibility = View.INVISIBLE
		Timber.tag(PdfViewScrollHandle::class.java.simpleName).d("hide()")
	}

	override fun hideDelayed() {
		if (handler != null) {
			// Cancelled again by setScroll and by touch down, so the fade only runs 400 ms after
			// the last scroll or release.
			handler.postDelayed(hideRunnable, 400)
		}
	}

	@SuppressLint("ClickableViewAccessibility")
	override fun onTouchEvent(event: MotionEvent): Boolean {
		// Without a PDFView, pages, or content larger than the view, touches fall through to the
		// default handling.
		if (!canScroll()) {
			return super.onTouchEvent(event)
		}

		when (event.action) {
			MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_DOWN -> {
				// Stops any running fling so it does not keep moving the document under the drag.
				pdfView!!.stopFling()
				handler.removeCallbacks(hideRunnable)
				touchOffset = if (pdfView!!.isSwipeVertical) {
					event.rawY - y
				} else {
					event.rawX - x
				}
				setPosition(if (pdfView!!.isSwipeVertical) {
					event.rawY - touchOffset + handleOffset
				} else {
					event.rawX - touchOffset + handleOffset
				})
				pdfView!!.setPositionOffset(if (pdfView!!.isSwipeVertical) {
					handleOffset / height
				} else {
					handleOffset / width
				}, false)
				return true
			}

			// Releasing or cancelling only schedules the fade; the position already set during the
			// drag stays.
			MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
				hideDelayed()
				return true
			}

			MotionEvent.ACTION_MOVE ->  {
				// Reuses touchOffset from the down event, so only finger movement since then
				// shifts the thumb.
				setPosition(if (pdfView!!.isSwipeVertical) {
					event.rawY - touchOffset + handleOffset
				} else {
					event.rawX - touchOffset + handleOffset
				})
				pdfView!!.setPositionOffset(if (pdfView!!.isSwipeVertical) {
					handleOffset / height
				} else {
					handleOffset / width
				}, false)
				return true
			}
		}

		return super.onTouchEvent(event)
	}
}
