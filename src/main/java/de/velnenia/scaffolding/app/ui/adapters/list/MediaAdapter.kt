package de.velnenia.scaffolding.app.ui.adapters.list

import android.app.Activity
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.WorkingOrderFileEntry
import de.velnenia.scaffolding.app.ui.dialogs.VideoPreviewDialog
import de.velnenia.scaffolding.app.ui.fullscreendialogs.DialogState
import de.velnenia.scaffolding.app.ui.fullscreendialogs.launchFullscreenDialog
import de.velnenia.scaffolding.app.utilities.SemanticResult
import de.velnenia.scaffolding.app.utilities.orNullIfBlank
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.loadVideoThumbnailUri
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.extensions.toUri
import de.velnenia.scaffolding.databinding.RecyclerviewGalleryMediaItemBinding

fun RecyclerviewGalleryMediaItemBinding.bindVideo(
    act: Activity,
    item: WorkingOrderFileEntry
) {
    // Entries whose path gives no Uri are skipped, and the binding keeps its previous state.
    val uri = item.filePath.toUri() ?: return

    progressBar.show()

    icon.setImageResource(R.drawable.ic_video_file)
    description.text = item.desc.orNullIfBlank() ?: item.fileName
    // The icon stays hidden until the thumbnail result is known.
    iconLayout.hide()

    imageView.loadVideoThumbnailUri(uri) {
        progressBar.hide()

        // On failure the file icon replaces the thumbnail, and on success the thumbnail shows with
        // its overlay. Other results only hide the progress bar.
        when (it) {
            SemanticResult.Failure -> {
                iconLayout.show()
                imageLayout.hide()
                imageOverlay.hide()
                imageView.hide()

                icon.show()
                iconLayout.show()
            }

            SemanticResult.Success -> {
                iconLayout.hide()
                imageLayout.show()
                imageOverlay.show()
                imageView.show()

                icon.hide()
                iconLayout.hide()
            }

            else -> {
            }
        }
    }

    iconLayout.setOnClickListener {
        act.launchFullscreenDialog(DialogState.VideoPreview(VideoPreviewDialog.Companion.Params(uri)))
    }

    // Taps on the thumbnail are forwarded so both views open the same video preview.
    imageLayout.setOnClickListener {
        iconLayout.performClick()
    }
}
