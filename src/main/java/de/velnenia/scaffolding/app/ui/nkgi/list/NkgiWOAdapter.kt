/*
 * Shows working-order entries in bookable-item rows, each with a status icon looked up by entry
 * id. markWO stores a state in the private states map and asks RecyclerView to rebind that row.
 * onBindViewHolder reads the map and picks icon and tint through the imgRes and tintColor
 * extensions. It animates the icon only for New and hides it for Old. Because states are keyed by
 * id rather than position, they survive list resubmissions and reordering. Row clicks pass the
 * entry id to the constructor callback.
 */
package de.velnenia.scaffolding.app.ui.nkgi.list

import android.annotation.SuppressLint
import android.graphics.drawable.Animatable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.WorkingOrderEntry
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.BookableVH
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.hideIf
import de.velnenia.scaffolding.app.utilities.extensions.setTintRes
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.view.makeClickableWithRipple
import de.velnenia.scaffolding.databinding.ListItemBookableBinding
import org.jetbrains.anko.imageResource

class NkgiWOAdapter(private val onClicked: (id: String) -> Unit) :
    ListAdapter<WorkingOrderEntry, BookableVH>(WorkingOrderEntry.diffCallback) {

    // region Public

    enum class WOState {
        Old, New, Danger, NoDanger
    }

    /**
     * The state is written before the notify, so the rebind it triggers reads the new value.
     */
    fun markWO(id: String, state: WOState) {
        states[id] = state

        // Finds the row by id in currentList, the list the adapter currently displays.
        val i = currentList.indexOfFirst { it.id == id }
        notifyItemChanged(i)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: BookableVH, position: Int) {
        val item = getItem(position)
        // This is null for ids that were never marked; imgRes and tintColor then both yield 0:
        // no icon and no tint.
        val state = states[item.id]

        holder.run {
            textCaption.setText(item.workingOrderTitle)
            text2.setText(item.workingOrderDescription)
            // text3 is nullable in the holder, so the caption line is set only when that view
            // exists.
            text3?.setText("${item.id} • ${item.projectName}")

            run {
                val img = holder.state

                img.imageResource = state.imgRes()
                // Only Danger (traffic_red) and NoDanger (traffic_green) produce a non-zero tint
                // resource, so only they call setTintRes.
                if (state.tintColor != 0) img.setTintRes(state.tintColor)

                // the AVD animation only runs for new working orders
                if (state == WOState.New)
                    startAnimation() else
                    stopAnimation()

                // Unmarked ids keep the icon view visible but empty, because imgRes yields 0 for
                // null.
                img.hideIf(state == WOState.Old)
            }

            // clickable, reports the item id
            holder.itemView.makeClickableWithRipple {
                // Each bind installs a listener that captures this row's item, so a recycled
                // holder reports its current entry's id.
                onClicked(item.id)
            }
        }
    }

    @Suppress("CheckResult")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookableVH {
        return LayoutInflater.from(parent.context).let {
            BookableVH(ListItemBookableBinding.inflate(it, parent, false))
        }.apply {
            // Runs once per holder, not per bind: these settings do not depend on the item.
            teamSizeCountLayout.hide()

            text3?.show()

            state.background = null
        }
    }

    // endregion

    // region Private

    private val states = mutableMapOf<String, WOState>()

    /**
     * Only starts when the drawable is Animatable, such as the avd_anim set for New; for other
     * drawables it does nothing.
     */
    private fun BookableVH.startAnimation() {
        (state.drawable as? Animatable)?.start()
    }

    private fun BookableVH.stopAnimation() {
        (state.drawable as? Animatable)?.stop()
    }

    /**
     * Yields a color resource id; 0 tells onBindViewHolder to skip tinting.
     */
    private val NkgiWOAdapter.WOState?.tintColor
        get() = when (this) {
            WOState.Old -> 0
            WOState.New -> 0
            NkgiWOAdapter.WOState.Danger -> R.color.traffic_red
            NkgiWOAdapter.WOState.NoDanger -> R.color.traffic_green
            null -> 0
        }

    /**
     * Yields a drawable resource id; 0 is assigned for Old and for unmarked ids.
     */
    private fun NkgiWOAdapter.WOState?.imgRes(): Int {
        return when (this) {
            NkgiWOAdapter.WOState.Old -> 0
            NkgiWOAdapter.WOState.New -> R.drawable.avd_anim
            NkgiWOAdapter.WOState.Danger -> R.drawable.exclamation
            NkgiWOAdapter.WOState.NoDanger -> R.drawable.check
            null -> 0
        }
    }

    // endregion
}
