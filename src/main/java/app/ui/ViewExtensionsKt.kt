/*
 * View helpers for visibility, touch and long-click handling, and a popup for picking a measuring
 * shape type. showModePopup inflates the popup layout, measures it, and calls bind to highlight
 * the current mode and wire each row. Each row reports its shape type through the callback and
 * then dismisses the popup. The popup is drawn just above the anchor view.
 */
package app.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.RelativeLayout
import app.core.R
import dev.elrevel.armeasurelib.ArMeasureController.ShapeType

/**
 * Hidden uses GONE, so the view takes no layout space.
 */
fun View.setHidden(hidden: Boolean) {
    visibility = if (hidden) View.GONE else View.VISIBLE
}

fun View.hide() = setHidden(true)

fun View.show() = setHidden(false)

@SuppressLint("ClickableViewAccessibility")
fun View.setOnTouchAction(onTouch: (MotionEvent) -> Unit) {
    // Returning true consumes every touch, so the view's own click handling never gets the event.
    setOnTouchListener { _, event -> onTouch(event); true }
}

fun View.setOnLongClickAction(onLongClick: () -> Unit) {
    // Returning true consumes the long press, so no click follows it.
    setOnLongClickListener { onLongClick(); true }
}

fun View.applyBackground() {
    setBackgroundResource(R.drawable.button_shape)
}

fun View.showModePopup(currentMode: ShapeType, onSelected: (ShapeType) -> Unit) {
    val popup = PopupWindow(this)
    val popupView = inflaterOf().inflate(R.layout.mode_popup, null)
    // The popup is at least as wide as the anchor view.
    popupView.minimumWidth = this.width
    // Measuring here fills measuredHeight, which the vertical offset below needs before the popup
    // is shown.
    popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

    popupView.bind(currentMode, onSelected, popup)

    popup.height = WindowManager.LayoutParams.WRAP_CONTENT
    popup.width = WindowManager.LayoutParams.WRAP_CONTENT
    // Touches outside the popup dismiss it, which relies on the background drawable set below.
    popup.isOutsideTouchable = true
    popup.isFocusable = false
    popup.contentView = popupView
    popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    // The offset moves the popup up by its own height plus the anchor's, so its bottom meets the
    // anchor's top. For example, a 48 px anchor and a 150 px popup give -198.
    popup.showAsDropDown(this, 0, -(popupView.measuredHeight + this.measuredHeight))
}

private fun View.bind(
    currentMode: ShapeType,
    onSelected: (ShapeType) -> Unit,
    popup: PopupWindow
) {
    val line = findViewById<RelativeLayout>(R.id.lineShape)
    val polygon = findViewById<RelativeLayout>(R.id.polygonShape)
    val square = findViewById<RelativeLayout>(R.id.squareShape)

    // Only LINE, POLYGON and GUIDED_RECT_V2 are accepted; any other mode throws before the rows
    // get listeners.
    when (currentMode) {
        ShapeType.LINE -> line.applyBackground()
        ShapeType.POLYGON -> polygon.applyBackground()
        ShapeType.GUIDED_RECT_V2 -> square.applyBackground()
        else -> throw IllegalArgumentException("$currentMode not supported")
    }

    line.bindClick(popup) { onSelected(ShapeType.LINE) }
    polygon.bindClick(popup) { onSelected(ShapeType.POLYGON) }
    square.bindClick(popup) { onSelected(ShapeType.GUIDED_RECT_V2) }
}

/**
 * Runs the selection first, then dismisses, so the callback still runs while the popup is open.
 */
private fun View.bindClick(popup: PopupWindow, block: () -> Unit) {
    setOnClickListener {
        block()
        popup.dismiss()
    }
}

private fun View.inflaterOf(): LayoutInflater = LayoutInflater.from(this.context)
