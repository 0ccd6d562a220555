/*
 * Shows a list of header and item rows in a RecyclerView, where tapping an item row passes its
 * text to onClick. getItemViewType turns each entry's viewType into an int. onCreateViewHolder
 * inflates the header layout for the header's int and the image-text layout for any other int.
 * onBindViewHolder then casts the entry to the subtype that matches the holder. The adapter has no
 * method for replacing items or notifying changes.
 */
package de.velnenia.scaffolding.app.ui.share.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.utilities.extensions.getColorRes
import de.velnenia.scaffolding.app.utilities.extensions.getDrawableRes
import de.velnenia.scaffolding.app.utilities.view.makeClickableWithRipple
import de.velnenia.scaffolding.databinding.ItemHeaderWorkingOrderDateBinding
import de.velnenia.scaffolding.databinding.ItemImageTextBinding

class SelectShareEntityTypeAdapter(
    val items: List<SelectShareEntityTypeData>,
    val onClick: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // For header entries this int must equal SelectShareEntityTypeView.Header.intValue,
        // because onCreateViewHolder compares against it to choose the layout.
        return items[position].viewType.intValue
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val ctx = holder.itemView.context

        when (holder) {
            is ItemVH -> {
                // The cast assumes any entry bound to an ItemVH is an Item, since ItemVH is
                // created for every view type except the header's.
                holder.textView.text = (item as SelectShareEntityTypeData.Item).value
                holder.itemView.makeClickableWithRipple {
                    onClick.invoke(item.value)
                }
                // The !! throws if the lookup returns null. The drawable is tinted with the
                // secondary text color before it is set on the image.
                val icon = ctx.getDrawableRes(item.iconRes)!!
                DrawableCompat.setTint(icon, ctx.getColorRes(R.color.secondaryText))
                holder.image.setImageDrawable(icon)
            }

            is HeaderVH -> {
                // Header.item is nullable, so the header text can be null.
                holder.textView.text = (item as SelectShareEntityTypeData.Header).item
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val ctx = parent.context
        val inflater = ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: RecyclerView.ViewHolder
        // Every viewType other than the header's falls through to the image-text layout.
        if (viewType == SelectShareEntityTypeView.Header.intValue) {
            val rootView = (ItemHeaderWorkingOrderDateBinding.inflate(inflater, parent, false)).root
            view = HeaderVH(rootView)
        } else {
            val rootView = (ItemImageTextBinding.inflate(inflater, parent, false)).root
            view = ItemVH(rootView)
        }
        return view
    }

    class ItemVH(val root: View) : RecyclerView.ViewHolder(root) {
        val binding = ItemImageTextBinding.bind(root)
        val textView: TextView = binding.text
        val image: ImageView = binding.image
    }

    class HeaderVH(val root: View) : RecyclerView.ViewHolder(root) {
        val binding = ItemHeaderWorkingOrderDateBinding.bind(root)
        val textView: TextView = binding.textViewDate
    }
}
