/*
 * Shows DashboardItem tiles in a RecyclerView, each inflated from ItemDashboardBinding and held by
 * an inner VH. updateItems feeds a new list into the private backing list and redraws every row,
 * and onBindViewHolder hands each position's item to VH.bind. bind sets the title, icon, card
 * color and click handler. The click callback given to the adapter is passed on to every holder,
 * which reports the item it has bound.
 */
package de.velnenia.scaffolding.app.ui.dashboard

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.squareup.picasso.Picasso
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.utilities.SemanticResult
import de.velnenia.scaffolding.app.utilities.extensions.dp
import de.velnenia.scaffolding.app.utilities.extensions.into
import de.velnenia.scaffolding.app.utilities.extensions.update
import de.velnenia.scaffolding.app.utilities.view.makeClickableWithRipple
import de.velnenia.scaffolding.databinding.ItemDashboardBinding

class DashboardAdapter(
    val onClicked: (DashboardItem) -> Unit,
) : RecyclerView.Adapter<DashboardAdapter.VH>() {

    /**
     * Backing list read by getItemCount and onBindViewHolder, and changed only through
     * updateItems.
     */
    private val items = ArrayList<DashboardItem>()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemDashboardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding, onClicked)
    }

    fun updateItems(newItems: List<DashboardItem>) {
        items.update(newItems)
        // Redraws all rows, since no per-item change is worked out.
        notifyDataSetChanged()
    }

    inner class VH(
        private val binding: ItemDashboardBinding,
        private val onClicked: (DashboardItem) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Holders are recycled, so each branch sets the shape and color filter itself to clear
         * what a previous item left behind.
         */
        private fun bindIcon(item: DashboardItem) {
            when (item.icon) {
                is DashboardIcon.Static -> {
                    binding.icon.shapeAppearanceModel = ShapeAppearanceModel()
                    binding.icon.setColorFilter(ContextCompat.getColor(binding.icon.context, R.color.white))
                    binding.icon.setImageResource(item.type.iconRes)
                }
                is DashboardIcon.Dynamic -> {
                    // The type's bundled icon shows while loading, and the callback then styles
                    // the view by the outcome.
                    Picasso.get().load(item.icon.iconUri)
                        .fit()
                        .centerCrop()
                        .placeholder(item.type.iconRes)
                        .into(binding.icon) { result ->
                            binding.icon.shapeAppearanceModel =
                                when (result) {
                                    // A loaded picture keeps its own colors and gets 8 dp rounded
                                    // corners.
                                    SemanticResult.Success -> {
                                        binding.icon.clearColorFilter()
                                        ShapeAppearanceModel.builder()
                                            .setAllCorners(CornerFamily.ROUNDED, 8.dp.toFloat())
                                            .build()
                                    }
                                    else -> {
                                        // On any other result the view keeps the white-tinted,
                                        // square look of a static icon.
                                        binding.icon.setColorFilter(ContextCompat.getColor(binding.icon.context, R.color.white))
                                        ShapeAppearanceModel()
                                    }
                                }
                        }
                }
            }
        }

        fun bind(item: DashboardItem) {
            binding.title.text = item.text

            bindIcon(item)

            // Color.parseColor throws IllegalArgumentException if colorHex is not a valid color
            // string.
            binding.root.setCardBackgroundColor(Color.parseColor(item.type.colorHex))
            // Reports the item bound in this call to the adapter's callback.
            binding.root.makeClickableWithRipple {
                onClicked(item)
            }
        }
    }
}
