/*
 * Supplies the pages of a photo preview pager: each file entry is bound to a view holder that may
 * show a comments sheet and loads the image in two stages, first the thumbnail and then the
 * full-resolution file, both drawn with that photo's rotation. Rotations live in rotationByKey
 * under each entry's compoundKey; setItems seeds them from the stored rotationDegrees, rotateBy
 * changes them, and rotations() reports those that differ from the stored value. Comments are
 * cached in commentsById, which every page shares, and a page's cached list is dropped when its
 * sheet reports a change. Nothing is shown until setItems fills items, since getItemCount is its
 * size.
 */
package de.velnenia.scaffolding.app.ui.photopreview

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.activity.photopreview.PhotoPreviewActivity
import de.velnenia.scaffolding.app.database.CommentEntry
import de.velnenia.scaffolding.app.database.WorkingOrderFileEntry
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.app.utilities.SemanticResult
import de.velnenia.scaffolding.app.utilities.analytics.Analytics
import de.velnenia.scaffolding.app.utilities.extensions.createTintedDrawable
import de.velnenia.scaffolding.app.utilities.extensions.context
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.indexOfFirstOrNull
import de.velnenia.scaffolding.app.utilities.extensions.indexOrNull
import de.velnenia.scaffolding.app.utilities.extensions.into
import de.velnenia.scaffolding.app.utilities.extensions.isLandscape
import de.velnenia.scaffolding.app.utilities.extensions.isPortrait
import de.velnenia.scaffolding.app.utilities.extensions.floorMod
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.extensions.update
import de.velnenia.scaffolding.app.utilities.extensions.updateWith
import de.velnenia.scaffolding.app.utilities.view.CommentsBottomSheet
import de.velnenia.scaffolding.databinding.PagerAdapterPhotoPreviewBinding
import org.jetbrains.anko.dip

/**
 * PagerAdapter for the PhotoPreviewActivity. It loads the thumbnails first and then the full
 * resolution photos. Handles the rotation of full resolution photos as well.
 */
class PhotoPreviewViewPagerAdapter(
        val act: PhotoPreviewActivity,
        private val onBottomSheetToggled: (Int) -> Unit
) : RecyclerView.Adapter<PhotoPreviewViewPagerAdapter.VH>() {
    /**
     * Backs the adapter positions, and only setItems and remove change it.
     */
    private val items = mutableListOf<WorkingOrderFileEntry>()
    /**
     * Degrees per compoundKey; clearRotations and rotations skip keys that have no matching entry
     * in items.
     */
    private val rotationByKey = mutableMapOf<String, Float>()
    /**
     * Created on the first bind that shows comments and keyed by adapter position, so rebinding a
     * position replaces its entry; nothing here removes entries.
     */
    var commentViewMap: MutableMap<Int, CommentViews>? = null

    /**
     * Cached comments keyed by photo id as a Long.
     */
    private val commentsById = mutableMapOf<Long, List<CommentEntry>>()

    inner class VH(private val binding: PagerAdapterPhotoPreviewBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(photo: WorkingOrderFileEntry, position: Int) {
            // The comments sheet appears only with the comment permission and a positive photo id;
            // otherwise the else branch hides the container and its shadow.
            if(can(Permission.media_add_comments) && photo.id > 0) {
                // portrait mode needs a bottom margin for the comments sheet
                if (act.isPortrait) {
                    (binding.imageLayout.layoutParams as CoordinatorLayout.LayoutParams).setMargins(0, 0, 0, act.dip(56))
                }

                val commentsContainer = binding.commentsContainer

                // onCommentsChanged drops this photo's cached list so the stale comments are not
                // reused.
                val bottomSheet = CommentsBottomSheet.create(
                        act = act,
                        binding = commentsContainer,
                        fid = photo.id.toLong(),
                        commentId = act.commentId,
                        onCommentsChanged = { clearComments(photo.id.toLong()) },
                        onBottomSheetToggled = onBottomSheetToggled
                )

                // default mode - landscape -> closed
                if (act.isLandscape) {
                    // In landscape the sheet starts hidden, so the image keeps the full screen.
                    commentsContainer.root.hide()
                    binding.shadow.hide()
                }

                if (commentViewMap == null) {
                    commentViewMap = mutableMapOf()
                }
                commentViewMap!![position] = CommentViews(
                        layout = binding.imageLayout,
                        bottomSheet = bottomSheet,
                        shadow = binding.shadow
                )

                // commentsById is shared by all pages; clearComments removes a photo's entry when
                // the sheet reports a change to its comments.
                bottomSheet.loadComments(photo.id.toLong(), commentsById)
            } else {
                binding.commentsContainer.root.hide()
                binding.shadow.hide()
            }

            // With no entry for the key the photo is drawn unrotated, at 0 degrees.
            val rotation = rotationByKey[photo.compoundKey] ?: 0f
            // Posted to the view's queue so loading starts after bind has returned.
            binding.image.post{ loadPhoto(photo, rotation) }
        }

        private fun loadPhoto(photo: WorkingOrderFileEntry, rotation: Float) {
            // A blank thumbPath skips the thumbnail stage and goes straight to the full-resolution
            // load with thumbLoaded false.
            if (photo.thumbPath.isNotBlank()) {
                Picasso.get().load(photo.thumbPath).rotate(rotation).into(binding.image) { result ->
                    when (result) {
                        SemanticResult.Success -> {
                            // thumbLoaded is true here, so a later full-resolution failure leaves
                            // the thumbnail visible instead of showing the broken-image icon.
                            binding.image.post { loadFullResPicture(photo, this, rotation, true) }
                            binding.image.show()
                        }
                        // A failed thumbnail still tries the full-resolution file, but any error
                        // from that load will be shown.
                        SemanticResult.Failure ->
                            // force a reload (but without the preview of the thumb)
                            binding.image.post { loadFullResPicture(photo, this, rotation, false) }
                        else -> {}
                    }
                }
            } else {
                binding.image.post { loadFullResPicture(photo, this, rotation, false) }
            }
        }

        // used when the thumbnail is loaded (load image, then remove progress bar)
        // and also if the thumbnail cannot be loaded (instantly shows progress bar)
        private fun loadFullResPicture(photo: WorkingOrderFileEntry, holder: VH, rotation: Float, thumbLoaded: Boolean) {
            // The current drawable (the thumbnail, if it loaded) is the placeholder, so the page
            // does not go blank while loading. resize(1080, 0) keeps the aspect ratio and
            // onlyScaleDown never enlarges, so a 4000x3000 photo becomes 1080x810 while an 800x600
            // one stays as it is.
            Picasso.get().load(Uri.parse(photo.filePath)).placeholder(holder.binding.image.drawable)
                    .rotate(rotation).resize(1080, 0).onlyScaleDown().into(holder.binding.image) { fullScreenResult ->
                when (fullScreenResult) {
                    SemanticResult.Success -> {
                        // TODO: fade in full image for nice UI?

                        holder.binding.progressBar.hide()
                        holder.binding.image.show()
                    }
                    SemanticResult.Failure -> {
                        // Reported even when the thumbnail remains on screen.
                        Analytics.reportException("Could not load image: ${photo.filePath}")

                        holder.binding.progressBar.hide()

                        // only show an error if the thumb has failed to load as well
                        if (!thumbLoaded) {
                            // INVISIBLE keeps the image's layout space while the status icon takes
                            // its place.
                            holder.binding.image.visibility = View.INVISIBLE
                            holder.binding.imageStatus.show()
                            val brokenImage = createTintedDrawable(R.drawable.image_broken, R.color.secondaryText, holder.context)
                            holder.binding.imageStatus.setImageDrawable(brokenImage)
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    // private helper functions
    private fun getPositionForKey(key: String): Int? {
        // Linear search that returns the first entry with the key, or null if there is none.
        return items.indexOfFirstOrNull { it.compoundKey == key }
    }

    private fun clearComments(photoId: Long) {
        commentsById.remove(photoId)
    }

    // public functions
    fun clearRotations() {
        // Positions are gathered first because the loop walks rotationByKey, which is cleared
        // below.
        val changedPos = mutableListOf<Int>()
        for((key, _) in rotationByKey) {
            // check if item is even loaded
            val pos = getPositionForKey(key) ?: continue
            changedPos.add(pos)
        }

        // Cleared before notifying, so each rebound page reads no rotation and falls back to 0.
        rotationByKey.clear()
        for(pos in changedPos) {
            notifyItemChanged(pos)
        }
    }

    fun getItemAtPosition(position: Int) : WorkingOrderFileEntry? {
        return items.getOrNull(position)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: VH, i: Int) {
        holder.bind(items[i], i)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(PagerAdapterPhotoPreviewBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    fun remove(file: WorkingOrderFileEntry) {
        // Does nothing when the file is not in items; its rotationByKey entry is left in place.
        val index = items.indexOrNull(file) ?: return
        items.removeAt(index)
        notifyItemRemoved(index)
    }

    fun rotateBy(degrees: Float, position: Int) {
        val item = getItemAtPosition(position) ?: return

        val existingRotation = rotationByKey[item.compoundKey]

        // Wraps into 0 until 360: 270 plus 90 gives 0, and 0 plus -90 gives 270.
        val rotation = floorMod((existingRotation ?: 0f).plus(degrees), 360)
        rotationByKey[item.compoundKey] = rotation

        // Rebinding reloads both images with the new rotation.
        notifyItemChanged(position)
    }

    /**
     * Pairs each loaded entry with its current rotation and keeps only those that differ from the
     * entry's stored rotationDegrees. For example, a photo stored at 90 and turned by 90 and then
     * by -90 is back at 90 and is not returned.
     */
    fun rotations(): List<Pair<WorkingOrderFileEntry, Float>> {
        val rotated = mutableListOf<Pair<WorkingOrderFileEntry, Float>>()
        for((key, rotation) in rotationByKey) {
            val item = items.firstOrNull {
                it.compoundKey == key
            } ?: continue

            rotated.add(item to rotation)
        }

        return rotated.filter { (photo, rotation) ->
            photo.rotationDegrees != rotation
        }
    }

    fun setItems(photos: List<WorkingOrderFileEntry>) {
        // Rotations are seeded from each photo's stored rotationDegrees, keyed by compoundKey.
        items.update(photos)

        rotationByKey.updateWith(photos.associate { photo ->
            photo.compoundKey to photo.rotationDegrees
        })

        // Every page is rebound, so each one reloads its images with the seeded rotations.
        notifyDataSetChanged()
    }
}
