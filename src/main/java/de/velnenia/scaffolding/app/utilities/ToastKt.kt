/*
 * Shows toasts, either plain text or a centred custom view with an icon, for a chosen
 * ToastDuration. The public extension functions turn string resource ids into text and pass it to
 * the private builders. With show = true the work is posted through runOnUiThread, and the icon
 * variant then returns null instead of the toast. Every path ends in showWithDuration, which maps
 * the duration type to a platform length or to the repeating loop in showForMillis.
 */
@file:JvmName("ToastKt")

package de.velnenia.scaffolding.app.utilities

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import de.velnenia.scaffolding.R
import org.jetbrains.anko.runOnUiThread

private fun showIconToast(activity: Activity, text: String, iconRes: Int, duration: ToastDuration): Toast =
        showWithDuration(makeIconToast(activity, text, iconRes), duration)

private fun showToast(context: Context, text: String, duration: ToastDuration) {
    // The LENGTH_LONG given here is only a starting value, because showWithDuration sets duration
    // again for the short, long and millis cases.
    val toast = Toast.makeText(context, text, Toast.LENGTH_LONG)
    showWithDuration(toast, duration)
}

fun Activity.displayErrorIconToast(textId: Int, duration: ToastDuration = ToastLongDuration(), show: Boolean = false) {
    val text = getString(textId)
    displayErrorIconToast(text, duration, show)
}

fun Activity.displayErrorIconToast(text: String, duration: ToastDuration = ToastLongDuration(), show: Boolean = false) {
    displayIconToast(text, R.drawable.alert_white, duration, show)
}

fun Activity.displayIconToast(textId:Int, iconRes:Int, duration: ToastDuration = ToastLongDuration(), show: Boolean = false): Toast? {
    val text = getString(textId)
    return displayIconToast(text, iconRes, duration, show)
}

fun Activity.displayIconToast(text:String, iconRes:Int, duration: ToastDuration = ToastLongDuration(), show: Boolean = false): Toast? {
    // With show set, the toast is built and shown later on the UI thread, so there is no toast to
    // return yet and the caller gets null.
    if(show) {
        runOnUiThread { showIconToast(this, text, iconRes, duration) }
        return null
    }
    else return showIconToast(this, text, iconRes, duration)
}

fun Activity.displaySuccessToast(textId: Int) {
    displayIconToast(textId, R.drawable.check, ToastShortDuration())
}

fun Activity.displaySuccessToastOnUi(textId: Int) {
    displayIconToast(textId, R.drawable.check, ToastShortDuration(), true)
}

fun Context.displayToast(textId: Int, duration: ToastDuration = ToastLongDuration(), show: Boolean = false) {
    val text = getString(textId)
    displayToast(text, duration, show)
}

fun Context.displayToast(text: String, duration: ToastDuration = ToastLongDuration(), show: Boolean = false) {
    if(show) runOnUiThread { showToast(this@displayToast, text, duration) }
    else showToast(this, text, duration)
}

private fun makeIconToast(activity: Activity, text: String, iconRes: Int): Toast {
    val toast = Toast(activity)
    // Places the toast in the middle of the screen with no x or y offset.
    toast.setGravity(Gravity.CENTER, 0, 0)
    toast.view = inflateIconView(activity, iconRes, text)
    return toast
}

private fun inflateIconView(activity: Activity, iconRes: Int, text: String): View {
    // With a null parent, the layout params of the root view in R.layout.toast are not applied
    // against any container.
    val view = with(activity.layoutInflater){ inflate(R.layout.toast, null) }

    view.findViewById<ImageView>(R.id.image).setImageResource(iconRes)
    view.findViewById<TextView>(R.id.text).text = text

    return view
}

/**
 * Any ToastDuration subtype other than the three listed falls to else, and the toast is returned
 * without being shown.
 */
private fun showWithDuration(toast: Toast, duration: ToastDuration): Toast =
        when(duration) {
            is ToastShortDuration -> { toast.duration = Toast.LENGTH_SHORT; toast.show(); toast}
            is ToastMillisDuration -> { showForMillis(toast, duration.millis); toast }
            is ToastLongDuration -> { toast.duration = Toast.LENGTH_LONG; toast.show(); toast}
            else -> toast
        }

// Re-shows a short toast in the background until the requested time has passed
private fun showForMillis(toast: Toast, millis: Long) {
    // Each show is kept short so that the loop below can show it again and stretch the total time
    // in steps of about 1750 ms.
    toast.duration = Toast.LENGTH_SHORT

    toast.asyn {
        // An interrupt during the sleep ends the loop silently, and the toast is not shown again.
        try {
            var duration: Long = 0
            // The loop shows the toast once more while the time counted so far is at most millis.
            // For example, millis 3000 shows it at 0 and at about 1750 ms, then stops once about
            // 3500 ms have passed. Millis 0 still shows it once.
            while(duration <= millis) {
                val start = System.currentTimeMillis()
                toast.show()
                Thread.sleep(1750)
                val end = System.currentTimeMillis()
                val delta = end - start
                duration += delta
            }
        }
        catch (ie: InterruptedException) { }
    }
}
