/*
 * Shows a custom two-line toast and wraps two small Context lookups: a layout inflater and a
 * permission check. makeToast inflates its own layout, fills both text views from string
 * resources, places the toast, shows it and hands it back.
 */
package app.ui

import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import app.core.R
import kotlin.math.roundToInt

fun Context.makeToast(@StringRes topText: Int, @StringRes bottomText: Int): Toast {
    // The inflated view has no parent, so it only gets attached when the toast shows it.
    val toastLayout = layoutInflater.inflate(R.layout.custom_toast, null)
    toastLayout.findViewById<TextView>(R.id.toast_top_text).setText(topText)
    toastLayout.findViewById<TextView>(R.id.toast_bottom_text).setText(bottomText)
    val toast = Toast(this)
    // The vertical offset is 200 dp turned into pixels: at density 2.0 the toast sits 400 px from
    // the vertical centre.
    toast.setGravity(Gravity.CENTER_VERTICAL, 0, (resources.displayMetrics.density * 200).roundToInt())
    toast.setDuration(Toast.LENGTH_LONG)
    toast.setView(toastLayout)
    toast.show()
    // The toast is already showing, and returning it lets the caller cancel it early.
    return toast
}

val Context.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(this)

/**
 * True only when the result is exactly PERMISSION_GRANTED, so any other result counts as not
 * granted.
 */
fun Context.hasPermission(perm: String): Boolean = checkCallingOrSelfPermission(perm) == PERMISSION_GRANTED
