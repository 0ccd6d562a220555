/*
 * Builds the photo area of a file tab and returns its views and adapter in a FileView, so callers
 * can reach them after the layout is built. The placeholder and preview are created before the
 * adapter because the adapter's click callback captures both. That callback also passes the
 * adapter itself to updateImagePreview.
 */
package de.velnenia.scaffolding.app.utilities.view

import android.content.Context
import android.view.Gravity
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.chrisbanes.photoview.PhotoView

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.controller.invoices.updateImagePreview
import de.velnenia.scaffolding.app.ui.invoices.FileTabPhotoAdapter
import de.velnenia.scaffolding.app.utilities.extensions.hide
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.margin
import org.jetbrains.anko.matchParent

data class FileView(
    val recyclerView: RecyclerView,
    val adapter: FileTabPhotoAdapter,
    val imgPreview: PhotoView,
    val placeholder: TextView
)

/**
 * Adds the photo part of a file tab: a placeholder text while there is no photo, the preview of
 * the selected photo and a row of thumbnails below; tapping a thumbnail previews that photo.
 */
fun _LinearLayout.createFileView(context: Context): FileView {
    /**
     * The adapter is declared lateinit because the click callback reads it, and that only happens
     * once a thumbnail is tapped, after the assignment below.
     */
    lateinit var adapter: FileTabPhotoAdapter
    val placeholder = bodyRegular(Color.Secondary) {
        setText(R.string.noFilesAvailable)
        gravity = Gravity.CENTER
    }.lparams(width = matchParent) {
        margin = dip(16)
    }
    /**
     * The preview starts hidden; height 0 with weight 1 gives it the vertical space left after the
     * placeholder and the 96 dp thumbnail strip.
     */
    val preview = ankoView({ PhotoView(it) }, theme = 0) {
        hide()
    }.lparams(width = matchParent, height = 0) {
        weight = 1f
    }
    adapter = FileTabPhotoAdapter { uri -> updateImagePreview(uri, placeholder, preview, adapter, context) }
    val recyclerView = ankoView({ RecyclerView(it) }, theme = 0) {
        // A horizontal, non-reversed layout manager lays the thumbnails out as one scrolling row.
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        this.adapter = adapter
    }.lparams(width = matchParent, height = dip(96))
    return FileView(recyclerView, adapter, preview, placeholder)
}
