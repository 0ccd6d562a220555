package app.extensions

import android.content.DialogInterface
import android.view.WindowManager
import android.widget.Button
import androidx.appcompat.app.AlertDialog

fun AlertDialog.neutralButton(): Button = getButton(DialogInterface.BUTTON_NEUTRAL)

fun AlertDialog.positiveButton(): Button = getButton(DialogInterface.BUTTON_POSITIVE)

/**
 * Sets the soft input state to hidden. It does nothing before the dialog has a window.
 */
fun AlertDialog.setAlwaysVisibleSoftInput() {
    window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
}

/**
 * Sets the soft input state to visible and the window to resize for it. It does nothing when the
 * window is null.
 */
fun AlertDialog.setResizeSoftInput() {
    window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
}
