/*
 * Shows a logout confirmation that can't be cancelled by tapping outside, and suspends the caller
 * until the user picks a button. Confirming turns the dialog into a busy view (buttons disabled,
 * progress shown, new title and text) and resumes with the still-open dialog, so the caller runs
 * the logout and then dismisses it. Cancelling or dismissing resumes with null.
 */
package de.velnenia.scaffolding.app.ui.dialogs

import android.content.Context

import com.afollestad.materialdialogs.MaterialDialog

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.utilities.extensions.disable
import de.velnenia.scaffolding.app.utilities.extensions.getNegativeButton
import de.velnenia.scaffolding.app.utilities.extensions.getPositiveButton
import de.velnenia.scaffolding.app.utilities.extensions.hideProgress
import de.velnenia.scaffolding.app.utilities.extensions.onNegative_
import de.velnenia.scaffolding.app.utilities.extensions.onPositive_
import de.velnenia.scaffolding.app.utilities.extensions.showProgress

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

object LogoutConfirmationDialog {
  suspend fun show(context: Context): MaterialDialog? {
    return suspendCancellableCoroutine { continuation ->
      val dialog =
          MaterialDialog.Builder(context)
              .cancelable(false)
              .title(R.string.logoutUserTitle)
              .content(R.string.logoutConfirmationDialogContent)
              .progress(false, 100)
              .positiveColorRes(R.color.red500)
              .onPositive_(R.string.logout) { dialog ->
                dialog.getPositiveButton().disable()
                // Both buttons are disabled so a second tap can't resume the continuation again
                // while the logout runs.
                dialog.getNegativeButton().disable()
                dialog.showProgress()
                dialog.setTitle(R.string.logout)
                dialog.setContent(R.string.loggingUserOut)
                // The dialog stays open here; closing it is left to the caller once the logout is
                // done.
                continuation.resume(dialog)
              }
              .onNegative_(R.string.cancel) {
                it.dismiss()
                continuation.resume(null)
              }
              // Closing the dialog without a choice counts as cancel
              .dismissListener { if (continuation.isActive) continuation.resume(null) }
              .build()
              .also { it.hideProgress() }

      // The coroutine stays suspended after this until one of the listeners above resumes it.
      dialog.show()
    }
  }
}
