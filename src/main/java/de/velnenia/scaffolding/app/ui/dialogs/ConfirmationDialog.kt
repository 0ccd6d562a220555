/*
 * Shows a Material confirmation dialog whose title and confirm label vary per call, while the body
 * text and cancel label are fixed. The caller's lambdas run when the matching button is pressed.
 */
package de.velnenia.scaffolding.app.ui.dialogs

import android.content.Context

import androidx.annotation.ColorInt
import androidx.annotation.StringRes

import com.afollestad.materialdialogs.MaterialDialog

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.utilities.extensions.onNegative_
import de.velnenia.scaffolding.app.utilities.extensions.onPositive_

object ConfirmationDialog {

    fun show(
            ctx: Context,
            @StringRes title: Int,
            @StringRes positiveText: Int = R.string.confirmationDialogPositive,
            @ColorInt color: Int? = null,
            onNegative: () -> Unit = {},
            onPositive: () -> Unit
    ) {
        MaterialDialog.Builder(ctx)
                .title(title)
                .content(R.string.confirmationDialogContent)
                .onPositive_(positiveText) {
                    onPositive()
                }
                .apply {
                    // A null color keeps the builder's default positive button color. A color is
                    // applied only when the caller passes one.
                    if (color != null)
                        positiveColor(color)
                }
                .onNegative_(R.string.cancel) {
                    onNegative()
                }
                .show()
    }
}
