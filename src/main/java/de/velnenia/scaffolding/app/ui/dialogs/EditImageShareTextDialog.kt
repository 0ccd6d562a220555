/*
 * Shows a dialog as soon as it is constructed, with one text field prefilled from the given
 * description, and shares the file with the field's current text when the positive button is
 * pressed. The init block builds the custom view first, which assigns the lateinit description
 * field through the passed dialog reference. The positive callback reads that field only on a
 * click, so it is initialized by then.
 */
package de.velnenia.scaffolding.app.ui.dialogs

import android.content.Context
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.textfield.TextInputLayout
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.utilities.extensions.onPositive_
import de.velnenia.scaffolding.app.utilities.extensions.setText
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.utilities.extensions.text
import de.velnenia.scaffolding.app.utilities.shareImage
import java.io.File
import org.jetbrains.anko.include
import org.jetbrains.anko.verticalLayout

class EditImageShareTextDialog(
    file: File,
    initialDescription: String,
    ctx: Context
) {
    private lateinit var description: TextInputLayout

    init {
        MaterialDialog.Builder(ctx)
            .title(R.string.shareImageWithDescription)
            .customView(createDescriptionView(ctx, this, initialDescription), false)
            .onPositive_(R.string.shareImage) {
                ctx.shareImage(
                    file,
                    description.text()
                )
            }
            .negativeText(android.R.string.cancel)
            .show()
    }

    private fun createDescriptionView(
        context: Context,
        dialog: EditImageShareTextDialog,
        initialDescription: String
    ): View = with(context) {
        verticalLayout {
            dialog.description = include<TextInputLayout>(R.layout.view_edittext_regular) {
                hint = R.string.description.string()
                // A blank initial description leaves the field empty, so only the hint shows.
                if (initialDescription.isNotBlank()) {
                    setText(initialDescription)
                }
            }
        }
    }
}
