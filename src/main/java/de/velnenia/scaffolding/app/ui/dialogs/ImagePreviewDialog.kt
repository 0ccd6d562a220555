/*
 * Shows a modal preview of one image with a title, a close button and a positive button that runs
 * the caller's callback. The dialog is built and displayed as soon as the class is constructed.
 * The init block builds a MaterialDialog whose content comes from the companion's createContent,
 * which puts a square photo view above a spacer and loads the stored URI into it.
 */
package de.velnenia.scaffolding.app.ui.dialogs

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.View
import androidx.annotation.StringRes
import com.afollestad.materialdialogs.MaterialDialog
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.utilities.extensions.loadImageUri
import de.velnenia.scaffolding.app.utilities.extensions.onPositive_
import de.velnenia.scaffolding.app.utilities.extensions.showSafe
import de.velnenia.scaffolding.app.utilities.views.SquareRatioPhotoView
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

class ImagePreviewDialog(
        val act: Activity,
        @StringRes val titleRes: Int,
        private val imageUri: Uri,
        @StringRes private val positiveTextRes: Int,
        val onPositive: () -> Unit) {

    init {
        // Passing this during init works because imageUri is a constructor property, so it is
        // already assigned before the init block runs.
        MaterialDialog.Builder(act)
                .title(titleRes)
                .customView(createContent(act, this), false)
                .negativeText(R.string.close)
                .onPositive_(positiveTextRes) { onPositive() }
                .showSafe()
    }

    companion object {
        private fun createContent(context: Context, parent: ImagePreviewDialog): View {
            lateinit var photoView: SquareRatioPhotoView
            val layout = context.verticalLayout {
                photoView = customView<SquareRatioPhotoView> {}.lparams(matchParent, wrapContent)
                view().lparams(matchParent, dip(12))
            }
            // The layout lambda has run by now, so the lateinit photoView is set.
            photoView.loadImageUri(parent.imageUri, fitCenter = true)
            return layout
        }
    }
}
