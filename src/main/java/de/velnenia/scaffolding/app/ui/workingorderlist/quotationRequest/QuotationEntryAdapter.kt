/*
 * Lists quotation request entries in a RecyclerView and highlights one of them, using a single
 * remembered id normally and the MultiSelectController's selection once action mode is on. Each
 * bind wraps the entry in a RequestBookable, which the controller and EntityLongClickDialog work
 * with. A tap stores the id in Prefs, moves the highlight and redraws both the old and the new
 * row. A long click opens the dialog, whose result can start action mode. lastSelected is first
 * read from Prefs, and updateData replaces the whole list.
 */
package de.velnenia.scaffolding.app.ui.workingorderlist.quotationRequest

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.QuotationRequestEntry
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.ui.addEdithours.AddEditHoursRepository
import de.velnenia.scaffolding.app.ui.dialogs.EntityLongClickDialog
import de.velnenia.scaffolding.app.ui.multiselect.MultiSelectController
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.BookableEntity
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.BookableVH
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.RequestBookable
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.indexOfFirstOrNull
import de.velnenia.scaffolding.app.utilities.extensions.indexOrNull
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.utilities.extensions.update
import de.velnenia.scaffolding.databinding.ListItemBookableBinding
import org.koin.androidx.scope.ScopeActivity

class QuotationEntryAdapter(
    val act: ScopeActivity,
    val multiSelectController: MultiSelectController<BookableEntity>,
    private val hoursRepo: AddEditHoursRepository,
    val onClick: (Int) -> Unit
) :
    RecyclerView.Adapter<QuotationEntryAdapter.ViewHolder>() {

    val requests = mutableListOf<QuotationRequestEntry>()
    var lastSelected: Int? = Prefs.lastSelectedQuotationRequestInList


    init {
        // Stable ids come from getItemId, so entry ids must be unique within the list.
        setHasStableIds(true)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListItemBookableBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemId(position: Int): Long = requests[position].id.toLong()

    override fun getItemCount(): Int = requests.size


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = requests[position]
        val bookable = RequestBookable(item)

        // In action mode the controller's selection decides the highlight; otherwise only the row
        // whose id equals lastSelected is highlighted. For example, with lastSelected = 7 and
        // action mode off, only the entry with id 7 is highlighted.
        val selected = if (multiSelectController.isActionModeEnabled) {
            multiSelectController.isEntitySelected(bookable)
        } else {
            lastSelected != null && item.id == lastSelected
        }
        holder.setBackgroundColor(selected, multiSelectController.isActionModeEnabled)

        holder.itemView.setOnClickListener {
            Prefs.lastSelectedQuotationRequestInList = item.id

            if (multiSelectController.isActionModeEnabled) {
                multiSelectController.handleMultiSelectLogic(bookable)
            } else {
                // Redraws the previously highlighted row so its background clears before
                // lastSelected moves; if no row matches, nothing extra is redrawn.
                val old = requests.indexOfFirstOrNull { lastSelected != null && it.id == lastSelected }
                old?.let { notifyItemChanged(it) }

                lastSelected = item.id
                onClick(item.id)
            }

            // The position is captured at bind time, and the tapped row is redrawn in both modes.
            notifyItemChanged(position)
        }

        holder.itemView.setOnLongClickListener {
            EntityLongClickDialog(RequestBookable(item), act, hoursRepo) { action ->
                when (action) {
                    EntityLongClickDialog.FinishedAction.MultiSelect -> {
                        multiSelectController.startActionMode(act)
                        // startActionMode may leave action mode off; in that case nothing is
                        // redrawn. When it is on, the old single-highlight row is redrawn because
                        // backgrounds now come from the controller.
                        if (multiSelectController.isActionModeEnabled) {
                            positionOf(lastSelected)?.let { notifyItemChanged(it) }
                            multiSelectController.addSelectedEntries(bookable)
                        } else {
                            return@EntityLongClickDialog
                        }
                    }
                    EntityLongClickDialog.FinishedAction.Copied,
                    EntityLongClickDialog.FinishedAction.Deleted,
                    EntityLongClickDialog.FinishedAction.Finished,
                    EntityLongClickDialog.FinishedAction.QuotationCreateProject -> Unit
                    else -> return@EntityLongClickDialog
                }
                notifyItemChanged(position)
            }
            // Returning true consumes the long click.
            true
        }

        holder.bindItem(item)
    }

    /**
     * A null id matches no row, so the result is null.
     */
    fun positionOf(id: Int?): Int? = requests.indexOfFirstOrNull { id != null && it.id == id }

    fun selectRequest(request: QuotationRequestEntry) {
        val oldPos = positionOf(lastSelected)
        oldPos?.let { notifyItemChanged(it) }

        // The highlight is cleared first, so a request not found in the list leaves no row
        // highlighted.
        lastSelected = null
        val newPos = requests.indexOrNull(request) ?: return
        lastSelected = request.id
        notifyItemChanged(newPos)
    }

    fun updateData(newData: List<QuotationRequestEntry>) {
        requests.update(newData)
        // Every row is rebound because the contents are replaced without computing a diff.
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: ListItemBookableBinding) : BookableVH(binding) {

        private val infoContainer = binding.infoContainer

        fun bindItem(request: QuotationRequestEntry) {
            textCaption.text = "${request.id} ${request.objectDescription}"
            // Falls back to placeholder strings when the match code or the address is blank.
            text2.text = if (request.matchCode.isBlank()) string(R.string.noQuotationMatchCode) else request.matchCode
            val readableAddress = request.getReadableAddress()
            text3?.text = if (readableAddress.isBlank()) string(R.string.noAddress) else readableAddress
            // text3 is nullable, so it is filled and shown only when the layout provides it.
            text3?.show()
            infoContainer.hide()
        }
    }
}
