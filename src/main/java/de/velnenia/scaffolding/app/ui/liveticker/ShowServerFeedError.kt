/*
 * Reports a failed live ticker server update by logging the message, tagged with the
 * CoroutineScope class name, and by showing it in a snackbar through a formatted string resource.
 */
package de.velnenia.scaffolding.app.ui.liveticker

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.utilities.extensions.formattedString
import de.velnenia.scaffolding.app.utilities.showSnackbar
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

fun LiveTicker.showServerFeedError(message: String) {
    val errorMessage = "Error updating LiveTicker: $message"
    Timber.tag(CoroutineScope::class.java.simpleName).e(errorMessage)
    _act.showSnackbar(R.string.errorUpdatingLiveTicker.formattedString(message))
}
