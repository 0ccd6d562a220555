// Stand-in for Anko 0.10 (org.jetbrains.anko:anko-commons), Dialogs.kt: an indeterminate progress
// dialog, shown at once. Written from this project's callers.
package org.jetbrains.anko

import android.app.ProgressDialog
import android.content.Context

@Suppress("DEPRECATION")
fun Context.indeterminateProgressDialog(
    message: Int? = null,
    title: Int? = null,
    init: (ProgressDialog.() -> Unit)? = null
): ProgressDialog = ProgressDialog(this).apply {
    isIndeterminate = true
    if (message != null) setMessage(getText(message))
    if (title != null) setTitle(title)
    if (init != null) init()
    show()
}
