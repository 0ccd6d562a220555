/*
 * Lists documentation schema entries in a RecyclerView, each row showing the name, an optional
 * description and the last change date, and passes the schema id to onClick when a row is tapped.
 * When a row attaches to the window and its entry has an assistant image, the adapter scrolls to
 * that row and shows a virtual assistant hint. The hint is skipped if it was already seen for that
 * schema id or the permission is forbidden. updateData replaces the whole list. recyclerView is
 * set in onAttachedToRecyclerView, which must run before any row attaches.
 */
package de.velnenia.scaffolding.app.ui.documentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationSchemaEntry
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.forbidden
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.utilities.VirtualAssistant
import de.velnenia.scaffolding.app.utilities.fromServerDateTimeRobust
import de.velnenia.scaffolding.app.utilities.orNullIfBlank
import de.velnenia.scaffolding.app.utilities.toHumanDateNoAbbrevs
import de.velnenia.scaffolding.app.utilities.extensions.scrollToPos
import de.velnenia.scaffolding.app.utilities.extensions.showIf
import de.velnenia.scaffolding.app.utilities.view.makeClickableWithRipple
import de.velnenia.scaffolding.databinding.ItemDocuSchemaBinding

class SchemaListAdapter(
    val act: AppCompatActivity,
    val onClick: (schemaId: Long) -> Unit
) : RecyclerView.Adapter<SchemaListAdapter.ViewHolder>() {
    
    private val items = mutableListOf<DynamicDocumentationSchemaEntry>()
    /**
     * Set in onAttachedToRecyclerView and read only in onViewAttachedToWindow, where it scrolls to
     * the row that shows the hint.
     */
    private lateinit var recyclerView: RecyclerView
    /**
     * Caches per schema id whether the assistant was already seen, so Prefs is not read again
     * for an id once it is seen.
     */
    private val assistantSeen = mutableMapOf<Long, Boolean>()


    override fun getItemCount(): Int = items.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemDocuSchemaBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onClick
        )
    }
    
    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)

        // Looks the entry up by the holder's current adapter position, not by whatever bind
        // received.
        val virtualAssistantOnly = items[holder.adapterPosition]
        // The scroll happens only when these checks pass; showVirtualAssistant repeats the seen
        // and permission checks and can still return early.
        if (virtualAssistantOnly.virtualAssistantImage != null && !hasSeenAssistant(virtualAssistantOnly) && !forbidden(Permission.user_help_virtual_assistant)) {
            recyclerView.scrollToPos(holder.adapterPosition)
            showVirtualAssistant(holder.binding.root, virtualAssistantOnly)
        }
    }

    inner class ViewHolder(
        val binding: ItemDocuSchemaBinding,
        private val onClick: (id: Long) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: DynamicDocumentationSchemaEntry) {
            // A blank or null editedOn falls back to createdOn, so a schema that was never edited
            // shows its creation date.
            val editedOn = (item.editedOn.orNullIfBlank() ?: item.createdOn).fromServerDateTimeRobust()
            val humanDate = editedOn.toHumanDateNoAbbrevs()
            
            with(binding) {
                // The listener is set again on every bind so that a recycled row reports the id of
                // the item it now shows.
                root.makeClickableWithRipple {
                    onClick(item.id)
                }
                
                header.text = item.name
                description.text = item.description
                // A blank description hides the view, so no empty line is left from a previously
                // bound item.
                description.showIf(item.description.isNotBlank())
                
                editedAt.text = humanDate
            }
        }
    }
    
    fun updateData(newItems: List<DynamicDocumentationSchemaEntry>) {
        items.clear()
        items.addAll(newItems)
        // Every row is rebound, and rows that attach again can trigger the hint again if it is
        // still unseen.
        notifyDataSetChanged()
    }
    
    /**
     * For example, if id 7 is cached as false, Prefs is read again on each call; once Prefs
     * returns true, later calls stop reading it.
     */
    private fun hasSeenAssistant(entry: DynamicDocumentationSchemaEntry): Boolean {
        // Only a seen value is kept for good; an unseen value is read from Prefs again.
        return assistantSeen[entry.id]?.takeIf { it }
            ?: Prefs.hasSeenVirtualAssistantForSchema(entry.id).also { assistantSeen[entry.id] = it }
    }
    
    private fun showVirtualAssistant(view: View, entry: DynamicDocumentationSchemaEntry) {
        if (hasSeenAssistant(entry) || forbidden(Permission.user_help_virtual_assistant)) {
            return
        }
        
        // No hint is shown if the image does not parse to an action or the text is null.
        val action = VirtualAssistant.parseAsAction(entry.virtualAssistantImage) ?: return
        val content = VirtualAssistant.Content(
            target = view,
            desc = entry.virtualAssistantText ?: return,
            action = action
        )
        
        // The hint is shown only while the activity's lifecycle is at least CREATED.
        act.lifecycleScope.launchWhenCreated {
            VirtualAssistant.showFor(act, content)
        }
    }
}
