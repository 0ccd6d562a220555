package de.velnenia.scaffolding.app.utilities

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

private val Context.inputMethodManager: InputMethodManager
    get() = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

fun View.hideSoftKeyboard() {
    context.inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}

/** Hides the keyboard of the focused view; with nothing focused, of the window's root. */
fun Activity.hideSoftKeyboard() {
    (currentFocus ?: window.decorView).hideSoftKeyboard()
}

fun View.requestFocusAndShowSoftKeyboard() {
    requestFocus()
    context.inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/** Called before show(): the keyboard opens together with the dialog. */
fun Dialog.showKeyboard() {
    window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
}
