/*
 * Drives a RecyclerView list of partner rows grouped under customer headers. Tapping a row toggles
 * it in a shared selection list, and selecting a row also asks for a role through an input dialog.
 * Binding runs from onBindViewHolder through bindItem, which sets the texts, attaches the click
 * and long-click listeners and applies highlighting from the selection. filterItems and addItem
 * rebuild or extend displayedItems, the list that every position refers to, and then refresh the
 * whole view.
 */
package de.velnenia.scaffolding.app.ui.adapters.list

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.PartnerRelationEntry
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.startAs
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.app.ui.dialogs.IconRow
import de.velnenia.scaffolding.app.ui.dialogs.showIconListDialog
import de.velnenia.scaffolding.app.utilities.extensions.getColorRes
import de.velnenia.scaffolding.app.utilities.extensions.getContext
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.indexOfFirstOrNull
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.utilities.extensions.toInt
import de.velnenia.scaffolding.app.utilities.view.showInputDialog
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.find

/**
 * items is the full source list that filtering always starts from; act hosts the long-click dialog
 * and launches the edit screen; listener, when given, is called after each tap has already updated
 * the selection.
 */
class PartnerAdapter(
    val items: List<PartnerWrappedItem>,
    initialSelection: List<PartnerWrappedItem> = emptyList(),
    val act: Activity,
    private val listener: ((PartnerWrappedItem) -> Unit)? = null) :
    RecyclerView.Adapter<PartnerAdapter.VH>() {

    // Filtered and displayed items
    internal var displayedItems = items.toMutableList()
    /**
     * Set in onAttachedToRecyclerView and read by createRoleDialog, so opening the role dialog
     * before the adapter is attached throws UninitializedPropertyAccessException.
     */
    private lateinit var ctx: Context
    /**
     * Membership is decided by PartnerWrappedItem.equals, so a different instance with the same
     * ids counts as selected.
     */
    val selection = initialSelection.toMutableList()

    // The class for the holder
    sealed class VH(val view: View) : RecyclerView.ViewHolder(view) {

        class CustomerHeaderVH(view: View) : VH(view) {
            val customerHeader: TextView = view.find(R.id.headerText)
        }

        class PartnerVH(view: View) : VH(view) {
            val partnerRow: TextView = view.find(R.id.text1)
            val roleRow: TextView = view.find(R.id.text2)
            val icon: ImageView = view.find(R.id.imageView_icon)
        }
    }

    /**
     * Headers only get their title, while partner rows get name, role, listeners and highlighting
     * on every bind of a recycled holder; a missing partner or name shows as empty text.
     */
    private fun bindItem(item: PartnerWrappedItem, position: Int, vh: VH) {
        if (vh is VH.PartnerVH) {
            vh.partnerRow.text = item.partner?.combinedName?.trim().orEmpty()
            item.partnerRelation?.let { vh.roleRow.text = it.role }
            attachOnClick(vh, this, item, position)
            attachOnLongClick(vh,this,item, position)
            highlightSelectedItems(vh, this, item)
        } else if (vh is VH.CustomerHeaderVH) {
            vh.customerHeader.text = item.customerHeader
        }
    }

    private fun attachOnClick(
        vh: VH.PartnerVH, adapter: PartnerAdapter, item: PartnerWrappedItem, position: Int
    ) {
        // position is captured at bind time; notifyItemChanged rebinds the row so the highlight
        // and the long-click listener follow the new selection state.
        vh.itemView.setOnClickListener {
            adapter.onItemClicked(item, position)
            adapter.notifyItemChanged(position)
            adapter.listener?.invoke(item)
        }
    }

    private fun attachOnLongClick(vh: VH.PartnerVH, adapter: PartnerAdapter, item: PartnerWrappedItem, position: Int) {
        // The long-click listener is only attached while the item is selected; any listener from
        // an earlier binding of a recycled holder is cleared first.
        vh.itemView.setOnLongClickListener(null)
        adapter.selection.filter { it == item }.forEach { _ ->
            vh.itemView.setOnLongClickListener {
                // listOfNotNull drops the null that each row builder returns when its check fails,
                // so the dialog lists only the permitted actions.
                showIconListDialog(
                    item.partner!!.combinedName,
                    listOfNotNull(
                        getEditRow(adapter, item),
                        getEditRoleRow(adapter, position)
                    ),
                    adapter.act
                )
                // Returning true consumes the long press so no ordinary click is delivered after
                // it.
                true
            }
        }
    }

    /**
     * Offers a role editor that dismisses the dialog and reopens the same input dialog used on
     * selection, only when the argument-less can() check passes.
     */
    private fun getEditRoleRow(adapter: PartnerAdapter, position: Int) = when {
        can() -> IconRow(
            R.drawable.pencil,
            "Edit role",
            R.color.accent,
            { dialog ->
                dialog.dismiss()
                adapter.createRoleDialog(position)
            })
        else -> null
    }

    /**
     * Only with the adm_partners_edit permission; opens the contact-person editor for this
     * partner's id.
     */
    private fun getEditRow(adapter: PartnerAdapter, item: PartnerWrappedItem) = when {
        can(Permission.adm_partners_edit) -> IconRow(
            R.drawable.account_edit,
            R.string.edit.string(),
            R.color.accent,
            { dialog ->
                dialog.dismiss()
                adapter.act.startAs(
                    ActivityState.EditContactPersonState(
                        item.partner!!.id
                    )
                )
            })
        else -> null
    }

    /**
     * Selected rows show the icon and role line on the selection colour; unselected rows hide both
     * and clear the background before the ripple returns.
     */
    private fun highlightSelectedItems(
        vh: VH.PartnerVH, adapter: PartnerAdapter, item: PartnerWrappedItem
    ) {
        if (adapter.selection.contains(item)) {
            vh.icon.show()
            vh.roleRow.show()
            vh.itemView.setBackgroundColor(
                vh.getContext().getColorRes(R.color.row_selected)
            )
        } else {
            vh.icon.hide()
            vh.roleRow.hide()
            vh.itemView.setBackgroundColor(
                vh.getContext().getColorRes(R.color.transparent)
            )
            // Restore the ripple background shortly afterwards
            vh.itemView.postDelayed({
                setRippleBackground(vh)
            }, 100)
        }
    }

    private fun setRippleBackground(vh: VH.PartnerVH) {
        vh.itemView.backgroundResource = R.drawable.ripple
    }

    /**
     * On confirm, attaches a new PartnerRelationEntry holding the entered role to the item now at
     * position, replaces the matching selection entry with the updated item and rebinds that row.
     */
    private fun createRoleDialog(position: Int) {
        showInputDialog(
            ctx,
            "",
            R.string.roleForPartner,
            onDone = {
                val item = displayedItems[position]

                // Add corresponding entry to item
                item.partnerRelation = PartnerRelationEntry().apply {
                    partnerId = item.partner!!.id
                    displayName = item.partner.combinedName
                    role = it
                }
                val i = selection.indexOfFirstOrNull { it == displayedItems[position] }
                if (i != null)
                    selection[i] = item
                notifyItemChanged(position)
            }
        )
    }

    /**
     * View type values that createViewHolder maps to the partner and header holders.
     */
    private companion object {
        const val PartnerItem = 0
        const val HeaderItem = 1
    }

    // Return the size of your dataset (invoked by the layout manager)
    override fun getItemCount() = displayedItems.size

    /**
     * Derived from whether the item is a header; the value must match one of the companion
     * constants or createViewHolder throws.
     */
    override fun getItemViewType(position: Int) =
        displayedItems[position].isHeader().toInt()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        ctx = recyclerView.context
    }

    // Provide a new view holder (invoked by the layout manager)
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): VH = createViewHolder(
        viewType, parent, LayoutInflater.from(parent.context), false
    )

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(holder: VH, position: Int) {
        bindItem(displayedItems[position], position, holder)
    }

    /**
     * Toggles membership by equality. On selection the role dialog opens before the item is added,
     * but the dialog does not block, so the item is already in the selection when its onDone looks
     * the item up.
     */
    fun onItemClicked(item: PartnerWrappedItem, position: Int) {
        // Toggle selection - remove when there
        if (selection.contains(item)) selection.remove(item)
        else {
            createRoleDialog(position)
            selection.add(item)
        }
    }

    private fun matchesField(query: String, field: String?): Boolean {
        return field != null && matchesAllWords(query, field)
    }

    /**
     * Used for header rows: true when any listed partner name contains every query word; a null
     * list never matches.
     */
    private fun matchesAnyName(query: String, names: List<String>?): Boolean {
        return names != null && names.any { partner ->
            matchesAllWords(query, partner)
        }
    }

    /**
     * Inserts the contact directly below its organization's header, creating that header at the
     * top if none exists, and returns the contact's index. Example: a header at index 3 puts the
     * contact at 4; with no header, the new header goes to 0 and the contact to 1.
     */
    fun addItem(contact: PartnerWrappedItem): Int {
        // Check if we have group already
        var i = displayedItems.indexOfFirst { it.customerHeader == contact.partner!!.organization }
        if (i <= -1) {
            // Add now group and contact
            i = 1
            val group = PartnerWrappedItem(
                customerHeader = contact.partner!!.organization,
                partnerNames = listOf(contact.partner.combinedName)
            )
            displayedItems.add(0, group)
        } else {
            i += 1
        }
        displayedItems.add(i, contact)

        notifyDataSetChanged()
        return i
    }

    /**
     * Rebuilds displayedItems from items rather than narrowing the current list, so each query
     * replaces the previous result. Headers match on their text or any partner name, partner rows
     * on full name or organization. An empty query splits into one empty word, which every text
     * contains, so all items show.
     */
    fun filterItems(query: String) {
        displayedItems = items.filter { item ->
            if (item.partner == null)
                matchesField(query, item.customerHeader) || matchesAnyName(query, item.partnerNames)
            else {
                val fullNameIsMatch = matchesAllWords(query, item.partner.combinedName)
                fullNameIsMatch || matchesAllWords(query, item.partner.organization)
            }
        }.toMutableList()

        notifyDataSetChanged()
    }

    // True when every space-separated word of the query occurs in the text, ignoring case
    private fun matchesAllWords(query: String, text: String) =
        query.split(' ').all { text.contains(it, ignoreCase = true) }

    /**
     * Inflates without attaching to the parent, as RecyclerView requires, and throws for any
     * unknown view type.
     */
    private fun createViewHolder(
        viewType: Int, parent: ViewGroup, inflater: LayoutInflater, attachToRoot: Boolean
    ) = when (viewType) {
        PartnerItem -> VH.PartnerVH(
            inflater.inflate(
                R.layout.list_item_dynamic_two_lines_check, parent, attachToRoot
            )
        )
        HeaderItem -> VH.CustomerHeaderVH(
            inflater.inflate(
                R.layout.list_header_text, parent, attachToRoot
            )
        )
        else -> throw IllegalArgumentException(
            "viewType: $viewType not supported!"
        )
    }
}
