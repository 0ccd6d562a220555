package de.velnenia.scaffolding.app.utilities

import android.app.Activity
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar

private fun Duration.snackbarLength(): Int = when (this) {
    Duration.Short -> Snackbar.LENGTH_SHORT
    Duration.Long -> Snackbar.LENGTH_LONG
    Duration.Indefinite -> Snackbar.LENGTH_INDEFINITE
}

/** The activity's content frame, which the snackbar is attached to. */
private fun Activity.snackbarParent(): View = findViewById(android.R.id.content)

fun createSnackbar(view: View, text: CharSequence, length: Duration = Duration.Short): Snackbar =
    Snackbar.make(view, text, length.snackbarLength())

/** Made but not shown, so the caller can dismiss it later. */
fun createSnackbar(activity: Activity, @StringRes textRes: Int, length: Duration = Duration.Short): Snackbar =
    createSnackbar(activity.snackbarParent(), activity.getString(textRes), length)

@JvmName("createSnackbarOn")
fun Activity.createSnackbar(@StringRes textRes: Int, length: Duration = Duration.Short): Snackbar =
    createSnackbar(this, textRes, length)

fun showSnackbar(text: String, view: View, length: Duration = Duration.Short) {
    createSnackbar(view, text, length).show()
}

fun showSnackbar(@StringRes textRes: Int, view: View, length: Duration = Duration.Short) {
    showSnackbar(view.context.getString(textRes), view, length)
}

fun showSnackbar(activity: Activity, text: String, length: Duration = Duration.Short) {
    showSnackbar(text, activity.snackbarParent(), length)
}

fun showSnackbar(activity: Activity, @StringRes textRes: Int, length: Duration = Duration.Short) {
    showSnackbar(activity, activity.getString(textRes), length)
}

@JvmName("showSnackbarOn")
fun Activity.showSnackbar(text: String, length: Duration = Duration.Short) {
    showSnackbar(this, text, length)
}

@JvmName("showSnackbarOn")
fun Activity.showSnackbar(@StringRes textRes: Int, length: Duration = Duration.Short) {
    showSnackbar(this, textRes, length)
}

/** The string resource is formatted with the given argument. */
fun Activity.showSnackbar(@StringRes textRes: Int, formatArg: String) {
    showSnackbar(this, getString(textRes, formatArg))
}

/** Shows the exception's message, or its class name when it has none. */
fun Fragment.showSnackbar(throwable: Throwable, length: Duration = Duration.Short) {
    showSnackbar(requireActivity(), throwable.localizedMessage ?: throwable.toString(), length)
}

/** For callers off the main thread: the snackbar is posted to the UI thread. */
fun Activity.showSnackbarOnUi(text: String, length: Duration = Duration.Short) {
    runOnUiThread { showSnackbar(text, length) }
}

fun Activity.showSnackbarOnUi(@StringRes textRes: Int, length: Duration = Duration.Short) {
    runOnUiThread { showSnackbar(textRes, length) }
}
