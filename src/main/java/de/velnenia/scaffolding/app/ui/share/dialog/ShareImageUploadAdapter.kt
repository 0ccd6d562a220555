/*
 * Shows the files waiting for upload as a list, with each row previewing its file by kind. The
 * adapter keeps its own mutable copy of the given list. updateItem swaps one entry and redraws
 * only that row, and each bind chooses a vector icon, a bitmap or a URI load from the item's
 * FileType.
 */
package de.velnenia.scaffolding.app.ui.share.dialog

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import de.velnenia.scaffolding.app.utilities.extensions.loadImageUri
import de.velnenia.scaffolding.app.utilities.extensions.loadVectorDrawable
import de.velnenia.scaffolding.databinding.ListItemImageDescriptionLabelUploadBinding

internal class ShareImageUploadAdapter(data: List<FileUploadData>) :
	RecyclerView.Adapter<ShareImageUploadAdapter.VH>() {

	/**
	 * A new list, so replacing entries here leaves the caller's original list unchanged.
	 */
	val items: MutableList<FileUploadData> = data.toMutableList()

	fun updateItem(index: Int, items: FileUploadData) {
		// The index must lie in 0 until items.size, or the assignment throws.
		this.items[index] = items
		notifyItemChanged(index)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
		ListItemImageDescriptionLabelUploadBinding.inflate(
			LayoutInflater.from(parent.context), parent, false
		).let(::VH)

	override fun onBindViewHolder(holder: VH, position: Int) =
		holder.bind(items[position])

	override fun getItemCount(): Int = items.size

	class VH(
		private val binding: ListItemImageDescriptionLabelUploadBinding
	) : RecyclerView.ViewHolder(binding.root) {

		fun bind(item: FileUploadData) {
			// Smart casts let each branch read that kind's own iconRes.
			if (item.type is FileType.PDF) {
				binding.img.loadVectorDrawable(item.type.iconRes)
			} else if (item.type is FileType.Dgw) {
				binding.img.loadVectorDrawable(item.type.iconRes)
			} else if (item.type is FileType.Excel) {
				binding.img.loadVectorDrawable(item.type.iconRes)
			} else if (item.type is FileType.Word) {
				binding.img.loadVectorDrawable(item.type.iconRes)
			} else if (item.type is FileType.Video) {
				// A null bitmap leaves the image view empty.
				binding.img.setImageBitmap(item.type.iconRes)
			} else if (item.type is FileType.Image) {
				binding.img.loadImageUri(item.imageUri)
			}
		}
	}
}
