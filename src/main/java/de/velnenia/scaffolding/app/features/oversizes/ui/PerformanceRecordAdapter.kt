/*
 * Shows `AdapterItem` lists in a `RecyclerView` and diffs them with
 * `PerformanceRecord.DIFF_CALLBACK`. It picks a header or item view holder from the runtime class
 * of each entry. Each bind builds a checkbox tint from the row's color code. Both holders send row
 * clicks to the one `onClicked` callback and enable or disable themselves from `isCheckable`.
 */
package de.velnenia.scaffolding.app.features.oversizes.ui

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.VeroApp
import de.velnenia.scaffolding.app.utilities.orNullIfBlank
import de.velnenia.scaffolding.app.utilities.extensions.formattedString
import de.velnenia.scaffolding.app.utilities.extensions.getColorRes
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.utilities.extensions.toColorIntOrNull
import de.velnenia.scaffolding.databinding.HeaderPerformanceRecordBinding
import de.velnenia.scaffolding.databinding.ItemPerformanceRecordBinding

class PerformanceRecordAdapter(
    private val onClicked: (AdapterItem) -> Unit
) : ListAdapter<AdapterItem, RecyclerView.ViewHolder>(PerformanceRecord.DIFF_CALLBACK) {

    override fun getItemViewType(position: Int): Int {
        // The view type is the hash of the runtime class. `onCreateViewHolder` compares it only
        // with the hash of `AdapterItem.Header`, so every other class gets the item layout.
        return getItem(position)::class.hashCode()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        return if (viewType == AdapterItem.Header::class.hashCode()) {
            HeaderVH(HeaderPerformanceRecordBinding.inflate(inflater, parent, false), onClicked)
        } else {
            VH(ItemPerformanceRecordBinding.inflate(inflater, parent, false), onClicked)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // A color code that cannot be parsed falls back to a fixed color instead of failing the
        // bind.
        val enabledColor = item.colorCode.toColorIntOrNull() ?: 0xFFFF00FF.toInt()

        // A color state list uses the first state set that matches. Disabled views therefore get
        // `disabled_button`, and the empty set catches every other state. Swapping the two entries
        // would make the empty set match always.
        val colorStateList = ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf(),
            ),
            intArrayOf(
                VeroApp.context.getColorRes(R.color.disabled_button),
                enabledColor
            )
        )

        // The holder type follows from the view type of the same position, so each cast normally
        // matches its item.
        if (item is AdapterItem.Item) {
            (holder as? VH)?.bind(item, colorStateList)
        } else if (item is AdapterItem.Header) {
            (holder as? HeaderVH)?.bind(item, colorStateList)
        }
    }

    inner class HeaderVH(
        private val binding: HeaderPerformanceRecordBinding,
        private val onClick: (AdapterItem) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: AdapterItem.Header, colorStateList: ColorStateList) {
            binding.apply {
                // `uppercase()` without arguments is locale-invariant, so the title casing does
                // not depend on the device language.
                title.text = item.text.uppercase()

                checkBox.buttonTintList = colorStateList
                checkBox.isChecked = item.areAllItemsChecked

                // Holders are recycled, so the listener is replaced on each bind to capture the
                // item now shown.
                root.setOnClickListener {
                    onClick.invoke(item)
                }

                // A disabled root ignores touch clicks, so headers that cannot be checked never
                // reach `onClick`.
                checkBox.isEnabled = item.isCheckable
                root.isEnabled = item.isCheckable
            }
        }
    }

    inner class VH(
        private val binding: ItemPerformanceRecordBinding,
        private val onClick: (AdapterItem) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: AdapterItem.Item, colorStateList: ColorStateList) {
            val record = item.record
            binding.apply {
                title.text = record.title
                // Blank or whitespace-only subtitles show the `noDescription` text instead of an
                // empty line.
                subtitle.text = record.subtitle.orNullIfBlank() ?: string(R.string.noDescription)

                checkBox.buttonTintList = colorStateList
                checkBox.isChecked = record.isChecked

                // Planned and reported quantities use the same `quantityWithUnit` format, so both
                // always show the same unit key.
                quantity.text = formattedString(R.string.quantityWithUnit, record.quantity, record.measuringUnitKey)
                reportedQuantity.text = formattedString(
                    R.string.quantityWithUnit,
                    record.reportedQuantity,
                    record.measuringUnitKey
                )


                root.setOnClickListener {
                    onClick.invoke(item)
                }

                // This mirrors the header: an item with no available actions shows a disabled
                // checkbox and does not react to clicks.
                checkBox.isEnabled = record.isCheckable
                root.isEnabled = record.isCheckable
            }
        }
    }
}
