/*
 * Screen for viewing and editing permissions: a searchable switch list plus buttons that load
 * permissions from the server, grant all or reject all, each handled by PermissionControl.
 * createView assigns the lateinit binding, so it must run before anything uses binding. A single
 * switch tap toggles one permission through the adapter callback. The bulk buttons then redraw the
 * rows so the switches show the new state. Back navigation starts the working-order list in a
 * fresh task.
 */
package de.velnenia.scaffolding.app.ui.permissions

import android.content.Context
import android.content.Intent
import android.view.View
import de.velnenia.scaffolding.app.activity.workingorderlist.WorkingOrderListActivity
import de.velnenia.scaffolding.app.controller.permissions.PermissionControl
import de.velnenia.scaffolding.app.god.BackAction
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.god.UI
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.utilities.view.onTextChanged
import de.velnenia.scaffolding.databinding.PermissionDebugUiBinding
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.internals.AnkoInternals

class PermissionUi : UI() {

    private lateinit var binding: PermissionDebugUiBinding
    /**
     * Created when the object is built, so the search handler and button handlers all work on this
     * one adapter instance.
     */
    private val permissionAdapter = PermissionAdapter(::onPermissionChanged)

    private fun refreshList() {
        // Rebinds every currently visible row so each switch re-reads its state. Rows hidden by
        // the search are outside this range, but they are bound fresh when the filter changes.
        permissionAdapter.notifyItemRangeChanged(0, permissionAdapter.itemCount)
    }

    private fun syncFromServer(activity: MainActivity) {
        PermissionControl.fromServer(activity)
    }

    private fun onGrantAllClicked() {
        PermissionControl.grantAll()
        refreshList()
    }

    private fun onPermissionChanged(permission: Permission) {
        PermissionControl.toggle(permission)
    }

    private fun onRejectAllClicked() {
        PermissionControl.grantNone()
        refreshList()
    }

    private fun onSearchTextChanged(s: String) {
        permissionAdapter.onSearched(s)
    }

    override fun createView(ui: AnkoContext<MainActivity>): View {
        binding = PermissionDebugUiBinding.inflate(ui.owner.layoutInflater)
        AnkoInternals.addView(ui, binding.root)

        binding.fromServer.setOnClickListener { syncFromServer(ui.owner) }
        binding.grantAll.setOnClickListener { onGrantAllClicked() }
        binding.rejectAll.setOnClickListener { onRejectAllClicked() }
        binding.search.onTextChanged(::onSearchTextChanged)
        binding.list.adapter = permissionAdapter
        return binding.root
    }

    override fun onBack(context: Context): BackAction {
        val intent = Intent(context, WorkingOrderListActivity::class.java)
        // CLEAR_TASK only works together with NEW_TASK. It clears the existing task, so the list
        // activity becomes the root of a new task instead of being stacked on this screen.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        intent.action = Intent.ACTION_VIEW
        intent.data = null
        context.startActivity(intent)
        return BackAction.Own
    }
}
