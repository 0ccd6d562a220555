/*
 * Builds and shows, on construction, a dialog for uploading a file with a typed description,
 * previewing the image at uri when there is one. The positive button reads the description field
 * and passes its text to accepted. With a uri, the preview is sized later from the dialog window's
 * width and loaded with Picasso, fitted and centered inside the image view.
 */
package de.velnenia.scaffolding.app.ui.dialogs

import android.content.Context
import android.net.Uri
import android.widget.EditText
import android.widget.ImageView
import com.afollestad.materialdialogs.MaterialDialog
import com.squareup.picasso.Picasso
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.into
import de.velnenia.scaffolding.app.utilities.extensions.isTablet
import de.velnenia.scaffolding.app.utilities.extensions.onPositive_
import de.velnenia.scaffolding.app.utilities.extensions.text
import de.velnenia.scaffolding.app.utilities.onUiThreadDelayed
import timber.log.Timber

class UploadForShareWithCommentDialog(titleResId: Int, private val uri: Uri?, ctx: Context, accepted: (String) -> Unit) {

    private fun createDialog(context: Context,
                             titleResId: Int,
                             accepted: (String) -> Unit) = MaterialDialog.Builder(context)
            .title(titleResId)
            .customView(R.layout.dialog_upload_for_share, false)
            .negativeText(R.string.cancel)
            .onPositive_(R.string.uploadFile) {
                val imageTextView = it.findViewById(R.id.description) as EditText
                accepted(imageTextView.text())
            }
            .build()

    init {
        val dialog = createDialog(ctx, titleResId, accepted)
        // Not null, because createDialog always sets a custom view.
        val dialogView = dialog.customView!!

        val image: ImageView = dialogView.findViewById(R.id.image)

        if (uri == null) {
            image.hide()
        } else {
            // Posted for later so that the dialog, shown below, has a window width to read; the
            // width is 0 if the window or decor view is missing.
            onUiThreadDelayed(20) {
                val width = dialog.window?.decorView?.width ?: 0
                image.layoutParams.width = width
                image.layoutParams.height = getScaledWidth(ctx, width)

                Picasso.get().load(uri)
                        .fit()
                        .centerInside()
                        .into(image) {
                            Timber.tag(MaterialDialog::class.java.simpleName).d(it.toString())
                        }
            }
        }
        dialog.show()
    }

    companion object {
        private fun getScaledWidth(context: Context, width: Int) : Int {
            // Height is three quarters of the width on phones, so 800 px wide gives 600 px. On
            // tablets the height equals the width.
            return if (!context.isTablet()) {
                (width * 0.75).toInt()
            } else {
                width
            }
        }
    }
}
