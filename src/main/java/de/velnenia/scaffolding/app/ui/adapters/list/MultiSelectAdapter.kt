/*
 * A spinner adapter for picking several strings at once. The closed spinner shows a fixed label,
 * and each dropdown row shows an item with a checkbox. Tapping a row toggles its box and stores
 * the new state by position in checkedStates. It then passes the currently checked items to
 * onClick. getSelectedItems reads that same map, so positions never tapped count as unchecked.
 */
package de.velnenia.scaffolding.app.ui.adapters.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.TextView
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.utilities.extensions.show
import org.jetbrains.anko.textResource

class MultiSelectAdapter(context: Context, val items: List<String>, val onClick: (List<String>) -> Unit) :
        ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, items) {
    private val inflater by lazy { LayoutInflater.from(context) }

    private fun bindItemView(position: Int, recycledView: View?, parent: ViewGroup): View {
        // A row is inflated only when no recycled view is supplied, so a reused row arrives still
        // holding another position's checkbox state and listener.
        val convertView = recycledView ?: LayoutInflater.from(context).inflate(R.layout.list_item_mutli_co_driver_checkmarks,
                parent, false)
        val nameTextView = convertView.findViewById<TextView>(R.id.nameTextView)
        nameTextView.text = getItem(position)
        return convertView
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = bindItemView(position, convertView, parent)
        with(view) {
            val checkBox = findViewById<CheckBox>(R.id.nameCheckBox)
            checkBox.show()
            // The checkbox is reset from the map on every bind, because a recycled row may carry a
            // stale check mark.
            checkBox.isChecked = checkedStates[position] ?: false
            // The listener is replaced on each bind, so it always captures the position currently
            // shown.
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(clickedView: View) {
                    checkBox.toggle()
                    checkedStates[position] = checkBox.isChecked
                    // For example, tapping an unchecked row 1 of [A, B, C] stores true for index
                    // 1, and onClick receives [B].
                    this@MultiSelectAdapter.onClick(getSelectedItems())
                }
            })
        }
        return view
    }

    internal val checkedStates = mutableMapOf<Int, Boolean>()

    /**
     * For example, with items [A, B, C] and map {0: true, 2: false}, this returns [A].
     */
    fun getSelectedItems(): List<String> = items.filterIndexed { index, _ ->
        checkedStates[index] ?: false
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return (convertView ?: inflater.inflate(android.R.layout.simple_list_item_1, parent, false)).apply {
            // The label is the same for every position, whatever is selected.
            findViewById<TextView>(android.R.id.text1).textResource = R.string.driverSelectionCoDriver
        }
    }
}
