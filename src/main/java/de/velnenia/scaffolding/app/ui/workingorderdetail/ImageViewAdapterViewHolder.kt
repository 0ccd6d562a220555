/*
 * A RecyclerView view holder for one square gallery tile. bind chooses from the item's flags a
 * PDF, DWG, Word, Excel, PowerPoint, image, video or generic-file look, and bindShowMoreButton
 * turns the tile into a link to the full filterable gallery. Non-image tiles go through
 * showFileItem, which sets the caption, icon and click action and hides the image area. Images go
 * through loadThumbnail to the companion loadImage, where Picasso fills the image view and retries
 * once with a fallback URL before showing a broken-image icon.
 */
package de.velnenia.scaffolding.app.ui.workingorderdetail

import android.app.Activity
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.activity.photopreview.startPhotoPreviewForResult
import de.velnenia.scaffolding.app.database.WorkingOrderFileEntry
import de.velnenia.scaffolding.app.database.openFile
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.startAs
import de.velnenia.scaffolding.app.ui.adapters.list.bindVideo
import de.velnenia.scaffolding.app.ui.gallery.FilterableGalleryUi
import de.velnenia.scaffolding.app.ui.pdf.PdfPreviewUI
import de.velnenia.scaffolding.app.utilities.extensions.getFileExtensionFromName
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.loadVectorDrawable
import de.velnenia.scaffolding.app.utilities.extensions.removeFileExtension
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.extensions.setTintRes
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.orNullIfBlank
import de.velnenia.scaffolding.app.utilities.view.multiLineEndEllipsize
import de.velnenia.scaffolding.databinding.RecyclerviewGalleryMediaItemBinding
import com.squareup.picasso.Callback

class ImageViewAdapterViewHolder(
	val binding : RecyclerviewGalleryMediaItemBinding,
	val relKeys: RelKeys,
	val toolbarTitle: String,
	val tileSize: Int,
	val act : Activity,
	val filter: FilterableGalleryUi.Filter? = null,
) : RecyclerView.ViewHolder(binding.root) {

	/**
	 * Sets the show-more caption: quotation requests get showAllMedia, all others get
	 * showAllProjectMedia.
	 */
	private val showAllTextRes
		get(): Int =
			if (relKeys.isQuotationRequest)
				R.string.showAllMedia
			else
				R.string.showAllProjectMedia


	/**
	 * The image view and icon both start hidden. loadImage shows the image on success, or the icon
	 * after the final failure. The fallback is always filePath, so a failed thumbnail is retried
	 * with the full file.
	 */
	private fun loadThumbnail(entry: WorkingOrderFileEntry, useIcon : Boolean ) {
		binding.imageView.hide()
		binding.icon.hide()
		val imageLink = entry.filePath
		// A blank thumbPath, such as "", falls back to filePath. Own items skip the thumbnail and
		// load filePath directly.
		val thumbLink = if (!entry.thumbPath.isBlank()) entry.thumbPath else entry.filePath
		loadImage(
			holder = this,
			entry,
			url = if (useIcon) entry.filePath else thumbLink,
			fallbackUrl = imageLink
		)
	}

	private fun loadDwg(entry: WorkingOrderFileEntry) {
		showFileItem(entry, R.drawable.ic_dwg_file) {
			openFile(
				media = entry,
				dialogMessage = s(R.string.openDwgFile),
				errorMessage = s(R.string.dwgDownloadError),
				act = act,
				progressBar = binding.progressBar
			)
		}
	}

	private fun loadExcel(entry: WorkingOrderFileEntry) {
		showFileItem(entry, R.drawable.ic_excel_file) {
			openFile(
				media = entry,
				dialogMessage = s(R.string.openExcelFile),
				errorMessage = s(R.string.excelDownloadError),
				act = act,
				progressBar = binding.progressBar
			)
		}
	}

	private fun loadPdf(entry: WorkingOrderFileEntry) {
		showFileItem(entry, R.drawable.ic_pdf_file) {
			// PDFs open the in-app preview screen instead of openFile. The title is desc unless it
			// is blank, otherwise fileName, and a null uploader becomes 0.
			act startAs ActivityState.PdfPreviewState(
				PdfPreviewUI.Companion.Params(
					fid = entry.id.toLong(),
					path = entry.filePath,
					title = entry.desc.orNullIfBlank() ?: entry.fileName,
					uploadDate = entry.uploadTime,
					uploader = entry.uploader ?: 0L
				)
			)
		}
	}

	private fun loadPowerPoint(entry: WorkingOrderFileEntry) {
		showFileItem(entry, R.drawable.ic_powerpoint_file) {
			openFile(
				media = entry,
				dialogMessage = s(R.string.openPowerPointFile),
				errorMessage = s(R.string.powerPointDownloadError),
				act = act,
				progressBar = binding.progressBar
			)
		}
	}

	private fun loadUnknownFile(entry: WorkingOrderFileEntry) {
		// showExt is true only here, so the caption of a generic file keeps its extension, since
		// the generic icon gives no hint of the type.
		showFileItem(entry, R.drawable.ic_file, showExt = true) {
			openFile(
				media = entry,
				dialogMessage = s(R.string.openUnknownFile, entry.fileName),
				errorMessage = s(R.string.fileDownloadError, entry.fileName),
				act = act,
				progressBar = binding.progressBar,
			)
		}
	}

	private fun loadWord(entry: WorkingOrderFileEntry) {
		showFileItem(entry, R.drawable.ic_doc_file) {
			openFile(
				media = entry,
				dialogMessage = s(R.string.openWordFile),
				errorMessage = s(R.string.wordDownloadError),
				act = act,
				progressBar = binding.progressBar,
			)
		}
	}

	/**
	 * Makes iconLayout clickable and focusable and sends its clicks to function. imageLayout is
	 * made INVISIBLE and is shown again only in loadImage's onSuccess.
	 */
	private fun setClickOnNonImage(function: () -> Unit) {

		// Enable ripple feedback on clicks
		binding.iconLayout.isClickable = true
		binding.iconLayout.isFocusable = true
		binding.iconLayout.setOnClickListener {
			function()
		}
		binding.imageLayout.visibility = View.INVISIBLE
	}

	private fun showFileItem(entry: WorkingOrderFileEntry, iconRes: Int, showExt: Boolean = false, function: () -> Unit) {

		// The caption is desc if it is not blank, otherwise fileName without its extension. For
		// "plan.dwg" with a blank desc this gives "plan". With showExt the extracted extension is
		// added back after a dot.
		val description = entry.desc.orNullIfBlank()
			?.let { entry.desc }
			?: entry.fileName.removeFileExtension()

		val fileExtension = entry.fileName.getFileExtensionFromName()
		val fileTitle = if (showExt) "$description.$fileExtension" else description

		binding.description.apply {
			text = fileTitle
			// Long captions are cut to three lines with an ellipsis at the end.
			multiLineEndEllipsize(3)
			show()
		}
		binding.icon.apply {
			setImageResource(iconRes)
			show()
		}

		setClickOnNonImage {
			function()
		}
	}


	/**
	 * The flag checks run in order, and the first true one wins. An item that matches no flag is
	 * shown as a generic file tile.
	 */
	fun bind(item: GalleryItem.Media) {
		binding.layout.apply {
			// Clears the ripple background that bindShowMoreButton may have left on this reused
			// holder.
			setBackgroundResource(0)
			layoutParams.width = tileSize
			layoutParams.height = tileSize
			// Assigning the params again makes the new tileSize width and height take effect.
			setLayoutParams(layoutParams)
		}
		binding.progressBar.hide()

		when {
			item.isPdf -> {
				loadPdf(item.media)
			}
			item.isDwg -> {
				loadDwg(item.media)
			}
			item.isWord -> {
				loadWord(item.media)
			}
			item.isExcel -> {
				loadExcel(item.media)
			}
			item.isPowerPoint -> {
				loadPowerPoint(item.media)
			}
			item.isImage -> {
				binding.apply {
					imageOverlay.hide()
					// The progress bar stays visible until a Picasso callback hides it.
					progressBar.show()
					description.hide()
				}

				loadThumbnail(
					entry = item.media,
					useIcon = item.type == ItemType.Own
				)
			}
			item.isVideo -> {
				binding.bindVideo(act, item.media)
			}
			else -> {
				loadUnknownFile(item.media)
			}
		}
	}




	/**
	 * Turns the tile into a show-more button. It is sized like the media tiles and opens the
	 * filterable gallery for the same relKeys and toolbar title.
	 */
	fun bindShowMoreButton() {
		binding.progressBar.hide()
		binding.layout.apply {
			setBackgroundResource(R.drawable.ripple)
			layoutParams.width = tileSize
			layoutParams.height = tileSize
		}
		setClickOnNonImage {
			act startAs ActivityState.FilterableGalleryState(
				keys = relKeys,
				nameForToolbar = toolbarTitle,
			)
		}
		binding.description.setText(showAllTextRes)
		binding.icon.apply {
			show()
		}
		binding.description.apply {
			show()
		}
		binding.icon.loadVectorDrawable(R.drawable.apps_grey)
		binding.icon.setTintRes(R.color.secondaryText)
	}

	companion object {

		/**
		 * Sits in the companion, so the holder is passed in explicitly. The image is resized to a
		 * tileSize square and center-cropped.
		 */
		private fun loadImage(
			holder: ImageViewAdapterViewHolder,
			entry: WorkingOrderFileEntry,
			url: String,
			fallbackUrl: String? = null,
		): Unit = Picasso
			.get()
			.load(Uri.parse(url))
			.resize(holder.tileSize, holder.tileSize)
			.centerCrop()
			.into(holder.binding.imageView, object : Callback {
				override fun onSuccess() = with(holder.binding) {
					progressBar.hide()
					imageLayout.show()
					imageView.show()

					// A tap opens the photo preview with this entry selected and the holder's
					// filter, if any.
					imageLayout.setOnClickListener {
						holder.act.startPhotoPreviewForResult(
							relKeys = holder.relKeys,
							selectedPhotoFid = entry.id,
							filter = holder.filter?.toParcel()
						)
					}
				}

				override fun onError(e: Exception) {
					// A null fallbackUrl means this was the retry, or no fallback was given. The
					// tile then shows a tinted broken-image icon with a cleared background.
					if (fallbackUrl == null) with(holder.binding) {
						progressBar.hide()
						imageLayout.hide()
						layout.setBackgroundResource(0)
						icon.show()
						icon.loadVectorDrawable(
							resId = R.drawable.image_broken,
							tintRes = R.color.secondaryText
						)
					} else {
						// The retry passes no fallbackUrl, so at most two loads are tried in
						// total.
						loadImage(
							holder = holder,
							entry = entry,
							url = fallbackUrl,
						)
					}
				}

			})

	}

}
