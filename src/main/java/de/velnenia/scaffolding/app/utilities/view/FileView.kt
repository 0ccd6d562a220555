package de.velnenia.scaffolding.app.utilities.view

import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.github.chrisbanes.photoview.PhotoView

import de.velnenia.scaffolding.app.ui.invoices.FileTabPhotoAdapter

/**
 * Groups the file tab's list, adapter, photo preview and placeholder text so they can be passed
 * together.
 */
data class FileView(
    val recyclerView: RecyclerView,
    val adapter: FileTabPhotoAdapter,
    val imgPreview: PhotoView,
    val placeholder: TextView
)
