/*
 * Builds and shows a dialog for choosing photos to send. show suspends while purgePhotos(keys)
 * produces the list, then places it in a horizontal list driven by DialogPhotoAdapter. Pressing
 * the positive button passes the adapter's current selection to Actions.done. The cancel button
 * has no handler of its own.
 */
package de.velnenia.scaffolding.app.ui.dialogs

import android.content.Context
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.activity.photos.adapter.purgePhotos
import de.velnenia.scaffolding.app.database.PhotoEntry
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.utilities.extensions.onPositive_
import de.velnenia.scaffolding.app.utilities.views.HorizontalDividerDecoration
import de.velnenia.scaffolding.databinding.DialogPhotoBinding

object ChooseUploadPhotosDialog {
    /**
     * The caller receives the chosen photos through done.
     */
    interface Actions {
        fun done(photos: List<PhotoEntry>)
    }

    private fun setupList(context: Context, binding: DialogPhotoBinding, adapter: DialogPhotoAdapter) {
        binding.photoList.apply {
            // The horizontal orientation makes the photos scroll sideways, with dividers between
            // them.
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(HorizontalDividerDecoration())
            this.adapter = adapter
        }

    }

    /**
     * This must be called from a coroutine. The dialog is only built after purgePhotos returns.
     */
    suspend fun show(keys: RelKeys, context: Context, actions: Actions) {

        val photos = purgePhotos(keys)

        val binding = DialogPhotoBinding.inflate(LayoutInflater.from(context))
        val adapter = DialogPhotoAdapter(photos)
        val dialog = MaterialDialog.Builder(context)
                .title(R.string.choosePicture)
                .customView(binding.root, false)
                .positiveText(R.string.sendImage)
                .onPositive_ { actions.done(adapter.selected) }
                .negativeText(R.string.cancel)
                .build()
        setupList(context, binding, adapter)

        dialog.show()
    }
}
