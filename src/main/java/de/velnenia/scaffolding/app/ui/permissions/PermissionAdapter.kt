/*
 * Shows every Permission enum value as a switch row, narrowed by a case-insensitive text search.
 * The adapter keeps a filtered list. onSearched rebuilds it from the full enum list and redraws
 * all rows. Each bound row sets its switch's checked state from can(perm) and passes taps to the
 * onChanged callback supplied by the owner.
 */
package de.velnenia.scaffolding.app.ui.permissions

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.databinding.ItemPermissionCheckableBinding

class PermissionAdapter(
    private val onChanged: (Permission) -> Unit
) : RecyclerView.Adapter<PermissionAdapter.VH>() {

    private val allPermissions by lazy { Permission.values().toList() }
    /**
     * Starts as the full list. Reading allPermissions here forces the lazy value during
     * construction.
     */
    private var visiblePermissions: List<Permission> = getPermissions()

    private fun getPermissions() = allPermissions

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(visiblePermissions[position], onChanged)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = ItemPermissionCheckableBinding.inflate(inflater, parent, false)
        return VH(binding)
    }

    override fun getItemCount(): Int {
        return visiblePermissions.size
    }

    fun onSearched(query: String) {
        // The filter always starts from the full list, never the current filtered one, so a
        // shorter query widens the results again. An empty query matches every permission, because
        // contains("") is true.
        visiblePermissions = getPermissions().filter { it.toString().contains(query, true) }
        notifyDataSetChanged()
    }

    class VH(val binding: ItemPermissionCheckableBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(perm: Permission, onChanged: (Permission) -> Unit) {
            binding.permSwitch.text = perm.toString()
            binding.permSwitch.isChecked = can(perm)
            // A tap only reports the permission. Until the next bind re-reads can(perm), the
            // switch shows the state it toggled to itself.
            binding.permSwitch.setOnClickListener { onChanged(perm) }
        }
    }
}
