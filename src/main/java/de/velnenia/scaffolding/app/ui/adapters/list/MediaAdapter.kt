/*
 * Binds a gallery grid of dated header rows and media cells for images, PDFs and videos.
 * MediaAdapter keeps its own mutable copy of the items and picks a header or file layout per row.
 * It sizes file cells to a square computed once from the display width, then hands each file to
 * its holder, which branches on the file type. Images load through Picasso, open a fullscreen
 * preview and may offer a long-press to change a profile picture; PDFs start a preview activity;
 * videos reuse bindVideo on the cell's binding. getLayoutManager supplies the matching grid,
 * letting headers span a full row.
 */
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
import android.content.Context
import android.net.Uri
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.startAs
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.app.network.postModifiedImageUploadTime
import de.velnenia.scaffolding.app.prefs.isSplitViewEnabledInPrefs
import de.velnenia.scaffolding.app.ui.dialogs.ImagePreviewDialog
import de.velnenia.scaffolding.app.ui.gallery.FilterableGalleryItem
import de.velnenia.scaffolding.app.ui.pdf.PdfPreviewUI
import de.velnenia.scaffolding.app.utilities.asyn
import de.velnenia.scaffolding.app.utilities.extensions.loadVectorDrawable
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.utilities.extensions.dismissSafe
import de.velnenia.scaffolding.app.utilities.view.createProgressDialog
import org.jetbrains.anko.uiThread

/**
 * Shows a video cell: the file's description, or its file name when the description is blank, a
 * progress bar while the thumbnail loads, and afterwards either the thumbnail or a video icon.
 * Returns without touching the views when filePath does not convert to a Uri.
 */
fun RecyclerviewGalleryMediaItemBinding.bindVideo(
    act: Activity,
    item: WorkingOrderFileEntry
) {
    val uri = item.filePath.toUri() ?: return

    progressBar.show()

    icon.setImageResource(R.drawable.ic_video_file)
    description.text = item.desc.orNullIfBlank() ?: item.fileName
    iconLayout.hide()

    // Failure shows only the icon layout and success only the thumbnail with its overlay; any
    // other result just hides the progress bar.
    imageView.loadVideoThumbnailUri(uri) {
        progressBar.hide()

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

    // Both the icon and the thumbnail open the same video preview, the thumbnail by forwarding its
    // click here.
    iconLayout.setOnClickListener {
        launchFullscreenDialog(act, DialogState.VideoPreview(VideoPreviewDialog.Companion.Params(uri)))
    }

    imageLayout.setOnClickListener {
        iconLayout.performClick()
    }
}


open class MediaAdapter(
    val files: List<FilterableGalleryItem>,
    val act: Activity,
    private val refreshCallback: ((String) -> Unit)? = null
) : RecyclerView.Adapter<MediaAdapter.VH>() {
    /**
     * Set in onAttachedToRecyclerView and read by onCreateViewHolder, so holders can only be
     * created once the adapter is attached.
     */
    private lateinit var ctx: Context
    private val items = files.toMutableList()
    /**
     * The permission is checked on first use and then kept for the adapter's lifetime.
     */
    val canChangePicture by lazy { can(Permission.adm_emp_edit) }
    /**
     * Computed once at construction, so a later change of the split-view preference takes effect
     * only with a new adapter.
     */
    private val itemSize = computeItemSize(this)

    init {
        // Ids are positions (see getItemId), so appending in addFile keeps the ids of all existing
        // rows.
        setHasStableIds(true)
    }

    fun addFile(file: FilterableGalleryItem) {
        items.add(file)
        notifyItemInserted(items.lastIndex)
    }

    fun getItem(position: Int) = items[position]

    override fun getItemCount() = items.size

    override fun getItemId(position: Int) = position.toLong()

    /**
     * The enum ordinal serves as the view type; onCreateViewHolder compares it with Header.ordinal
     * to pick both the layout and how VH looks up its views.
     */
    override fun getItemViewType(position: Int) =
        if (isHeaderType(position)) ViewType.Header.ordinal else ViewType.File.ordinal

    fun isHeaderType(position: Int) = items[position].isHeader

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        ctx = recyclerView.context
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val file = items[position]
        // Header rows skip the sizing below, since header holders have no image views.
        if (file.isHeader) {
            holder.bindHeader(file)
        } else {
            // Both the frame and the image get the same square size, so every file cell matches
            // its grid column.
            with(holder.imageLayout) {
                layoutParams.width = itemSize
                layoutParams.height = itemSize
            }
            with(holder.image) {
                layoutParams.width = itemSize
                layoutParams.height = itemSize
            }
            holder.bindFile(file)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        VH(
            (ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                getItemLayoutId(viewType == ViewType.Header.ordinal),
                parent,
                false
            ), isHeader = viewType == ViewType.Header.ordinal, act, refreshCallback
        )

    /**
     * Replaces all items and rebinds every row; because ids are positional, an item that lands at
     * another position gets a different id.
     */
    fun updateFiles(files: List<FilterableGalleryItem>) {
        items.clear()
        items.addAll(files)
        notifyDataSetChanged()
    }

    /**
     * UI holder for a media item. Depending on the value provided
     * for [isHeader], the view is expected to be inflated from the "item_header_working_order_date"
     * or "recyclerview_gallery_media_item" layout.
     */
    @Suppress("UNUSED")
    inner class VH(
        view: View,
        isHeader: Boolean,
        val act: Activity,
        val refreshViews: ((String) -> Unit)?
    ) : RecyclerView.ViewHolder(view) {
        /**
         * Header holders assign only description, and the lateinit views stay unset for them, so
         * only bindHeader may be called on a header holder.
         */
        val description: TextView
        lateinit var layout: RelativeLayout
        lateinit var icon: ImageView
        lateinit var image: ImageView
        lateinit var videoOverlay: ImageView
        lateinit var progressBar: ProgressBar
        lateinit var imageLayout: FrameLayout
        lateinit var checkbox: CheckBox

        init {
            if (isHeader) {
                description = view.findViewById(R.id.textView_date)
            } else {
                layout = view.findViewById(R.id.layout)
                description = view.findViewById(R.id.description)
                icon = view.findViewById(R.id.icon)
                image = view.findViewById(R.id.imageView)
                videoOverlay = view.findViewById(R.id.image_overlay)
                progressBar = view.findViewById(R.id.progressBar)
                imageLayout = view.findViewById(R.id.image_layout)
                checkbox = view.findViewById(R.id.checkboxImage)
            }
        }

        private fun bindImage(item: FilterableGalleryItem) {
            // Reached only through bindFile, which has already returned when file is null.
            val file = item.file!!
            // Fall back to the thumbnail when no full file path is set.
            val picPath = if (file.filePath.isNotBlank()) file.filePath else file.thumbPath

            setLongClickToChangePicture(this@MediaAdapter, this, picPath, item)
            openFullscreenOnClick(this, item)

            with(progressBar) {
                show()
            }
            with(description) {
                hide()
            }

            // fit() and centerCrop() scale and crop to the image view, which onBindViewHolder has
            // set to the square itemSize.
            Picasso.get()
                .load(Uri.parse(picPath))
                .fit()
                .centerCrop()
                .into(
                    image,
                    object : Callback {
                        // On a failed load both frames stop reacting to clicks, and a tinted
                        // broken-image icon is shown instead of the picture.
                        override fun onError(e: Exception) = with(progressBar) {
                            hide()
                            with(layout) {
                                isClickable = false
                                isFocusable = false
                            }
                            with(imageLayout) {
                                isClickable = false
                                isFocusable = false
                            }
                            with(icon) {
                                loadVectorDrawable(
                                    R.drawable.image_broken,
                                    tintRes = R.color.secondaryText
                                )
                                show()
                            }
                        }

                        // Only after a successful load does the frame get a click that opens the
                        // photo preview, using the same path that was loaded.
                        override fun onSuccess() {
                            progressBar.hide()
                            imageLayout.show()
                            image.show()
                            icon.hide()
                            with(imageLayout) {
                                show()
                                setOnClickListener {
                                    launchFullscreenDialog(act,
                                        DialogState.SinglePhotoPreview(
                                            Uri.parse(picPath),
                                            file.category,
                                            file.desc
                                        )
                                    )
                                }
                            }
                        }
                    }
                )
        }

        private fun openFullscreenOnClick(viewHolder: VH, item: FilterableGalleryItem) {
            // Resolves the path again at click time, with the same filePath-then-thumbPath rule as
            // bindImage.
            viewHolder.image.setOnClickListener {
                val file = item.file!!
                launchFullscreenDialog(viewHolder.act,
                    DialogState.SinglePhotoPreview(
                        Uri.parse(if (file.filePath.isNotBlank()) file.filePath else file.thumbPath),
                        file.category,
                        file.desc
                    )
                )
            }
        }

        private fun setLongClickToChangePicture(
            adapter: MediaAdapter,
            viewHolder: VH,
            thumbPath: String,
            item: FilterableGalleryItem
        ) {
            // Without the permission no long-click listener is set here at all.
            if (adapter.canChangePicture) {
                viewHolder.image.setOnLongClickListener {
                    // Open dialog to change profile picture.
                    thumbPath.toUri()?.let {
                        // The trailing lambda of this dialog runs changeProfilePicture for this
                        // item.
                        ImagePreviewDialog(
                            viewHolder.act,
                            R.string.changeProfilePictureTitle,
                            it,
                            R.string.apply
                        ) {
                            changeProfilePicture(viewHolder, item)
                        }
                    }
                    true
                }
            }
        }

        private fun changeProfilePicture(viewHolder: VH, item: FilterableGalleryItem) {
            val file = item.file!!
            // The progress dialog is created before the work starts and is dismissed on both
            // outcomes.
            val progressDialog =
                createProgressDialog(string(R.string.changingProfilePicture), viewHolder.act)

            viewHolder.asyn {
                // Runs inside asyn; both branches switch back with uiThread before touching the
                // dialog, the refresh callback or a toast.
                if (postModifiedImageUploadTime(file)) {
                    uiThread {
                        progressDialog.dismissSafe()
                        // The refresh callback gets the file's filePath, even when the cell was
                        // showing its thumbPath.
                        viewHolder.refreshViews?.invoke(file.filePath)
                        Toast.makeText(viewHolder.act, R.string.profilePictureChanged, Toast.LENGTH_SHORT)
                            .show()
                    }
                } else {
                    uiThread {
                        progressDialog.dismissSafe()
                        Toast.makeText(
                            viewHolder.act,
                            R.string.profilePictureChangeFailed, Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                }
            }
        }

        private fun bindPdf(item: FilterableGalleryItem) {
            progressBar.hide()
            bindPdfTitle(this, item)
            bindPdfIcon(this)
            bindPdfClick(this, item)
        }

        private fun bindPdfTitle(viewHolder: VH, item: FilterableGalleryItem) {
            val desc = viewHolder.description
            // removeSuffix is case-sensitive: "plan.pdf" shows as "plan", while "plan.PDF" keeps
            // its extension.
            desc.text = item.file!!.fileName.removeSuffix(".pdf")
            desc.show()
        }

        private fun bindPdfIcon(viewHolder: VH) {
            with(viewHolder.icon) {
                setImageResource(R.drawable.ic_pdf_file)
                show()
            }
        }

        private fun bindPdfClick(viewHolder: VH, item: FilterableGalleryItem) {
            viewHolder.layout.isClickable = true
            viewHolder.layout.isFocusable = true
            viewHolder.layout.setOnClickListener {
                with(item.file!!) {
                    val title = fileName.removeSuffix(".pdf")
                    // Fallbacks: a blank desc uses the title, a blank creationTime uses
                    // uploadTime, and a missing uploader becomes 0.
                    val description = desc.orNullIfBlank() ?: title
                    val date = creationTime.orNullIfBlank() ?: uploadTime
                    val uploaderId = uploader ?: 0L

                    viewHolder.act.startAs(
                        ActivityState.PdfPreviewState(
                            PdfPreviewUI.Companion.Params(id.toLong(), filePath, description, date, uploaderId)
                        )
                    )
                }
            }
            with(viewHolder.imageLayout) {
                // INVISIBLE, unlike GONE, keeps the frame's square space in the layout while
                // hiding it.
                visibility = View.INVISIBLE
            }
        }

        fun bindFile(item: FilterableGalleryItem) {
            val file = item.file ?: return
            // The checks run in this order, and a file matching none of the three types leaves the
            // cell's views unchanged here.
            when {
                file.isImage() -> bindImage(item)
                file.isPdf() -> bindPdf(item)
                file.isVideo() -> {
                    // Forwards image clicks to the frame, whose listener bindVideo sets to open
                    // the video preview.
                    image.setOnClickListener { imageLayout.performClick() }
                    val view =
                        RecyclerviewGalleryMediaItemBinding.bind(layout)
                    view.bindVideo(act, file)
                }
            }
        }

        fun bindHeader(header: FilterableGalleryItem) {
            with(description) {
                text = header.headerText
                show()
            }
        }
    }

    companion object {
        fun getLayoutManager(
            ctx: Context,
            adapter: MediaAdapter
        ): GridLayoutManager {
            // Show as 4-columns in splitView mode.
            val isSplitView = isSplitViewEnabledInPrefs(ctx)
            val spans = when {
                isSplitView -> 4
                else -> 3
            }
            return GridLayoutManager(ctx, spans).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // Headers take spanCount, so each date header fills a whole row and the file
                    // cells fill the columns below it.
                    override fun getSpanSize(
                        position: Int
                    ): Int = when (adapter.isHeaderType(position)) {
                        true -> spanCount
                        else -> 1
                    }
                }
            }
        }

        /**
         * Computes the size of one item within the gallery.
         * For splitView mode, divide by 8, otherwise by 3.
         */
        private fun computeItemSize(
            adapter: MediaAdapter
        ): Int {
            // The width comes from the activity's default display, not from the RecyclerView's own
            // width.
            return DisplayMetrics().also { dm ->
                adapter.act
                    .windowManager
                    .defaultDisplay
                    .getMetrics(dm)
            }.run {
                val width = widthPixels.run {
                    when (isSplitViewEnabledInPrefs(adapter.act)) {
                        true -> this / 2
                        else -> this
                    }
                }
                // Example: a 1080 px wide screen gives 1080 / 3 = 360 px per item; in split view
                // 1080 / 2 / 4 = 135 px, matching the grid's 4 spans.
                width / if (isSplitViewEnabledInPrefs(adapter.act)) 4 else 3
            }
        }

        @LayoutRes
        private fun getItemLayoutId(
            isHeader: Boolean
        ) = when (isHeader) {
            true -> R.layout.item_header_working_order_date
            else -> R.layout.recyclerview_gallery_media_item
        }
    }

    /**
     * Only the ordinals are used, as view types: File is 0 and Header is 1.
     */
    private enum class ViewType { File, Header }
}
