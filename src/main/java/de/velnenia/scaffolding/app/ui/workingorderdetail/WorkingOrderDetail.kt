/*
 * Extension functions on DetailActivity handle its detail screen actions. They open the linked
 * project or customer detail and start the right editor for the shown entity. They also show the
 * edit menu item only when the user has the matching permission. After a Bluetooth request
 * returns, handleBluetoothRequest reads the latest time event and starts or stops the tracking
 * services through the private helpers at the end.
 */
package de.velnenia.scaffolding.app.ui.workingorderdetail

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.view.Menu

import androidx.lifecycle.lifecycleScope

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.activity.editworkingorders.EditWorkingOrdersActivity
import de.velnenia.scaffolding.app.activity.workingorderdetail.DetailActivity
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.startAs
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.app.services.BleSmartPSEService
import de.velnenia.scaffolding.app.services.BleTimeTrackingService
import de.velnenia.scaffolding.app.services.BluetoothService
import de.velnenia.scaffolding.app.ui.detailview.DetailFragmentType
import de.velnenia.scaffolding.app.ui.hoursoverview.model.TimeEventState
import de.velnenia.scaffolding.app.ui.hoursoverview.model.fetchLatestTimeEventAwait
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.openCustomerDetailForProject
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.startCustomerDetailForWorkingOrder
import de.velnenia.scaffolding.app.utilities.extensions.startProjectDetail
import de.velnenia.scaffolding.app.utilities.extensions.startTimeTrackingService
import de.velnenia.scaffolding.app.utilities.extensions.startSmartPseService

import kotlinx.coroutines.launch
import org.jetbrains.anko.startActivity

fun DetailActivity.openLink() {
	when {
		type == DetailFragmentType.WorkingOrder -> startProjectDetail(project)
		else -> openCustomerDetailForProject(project)
	}
}

fun DetailActivity.openCustomer() {
	when (type) {
		DetailFragmentType.WorkingOrder -> startCustomerDetailForWorkingOrder(detailFragment.workingOrder)
		else -> openCustomerDetailForProject(detailFragment.extras.ktr)
	}
}

fun DetailActivity.editEntity() {
	val callingExtras = detailFragment.extras
	// An aanr of 0 is treated like a project, so the project editor opens keyed by ktr converted
	// to Int.
	if (callingExtras.isProject || callingExtras.aanr == 0L) {
		startAs(ActivityState.EditProjectState(callingExtras.ktr.toInt()))
	} else {
		startActivity<EditWorkingOrdersActivity>(
			"ktr" to callingExtras.ktr,
			"aanr" to callingExtras.aanr
		)
	}
}

fun DetailActivity.handleBluetoothRequest(
	resultCode: Int,
	ktr: Long,
	aanr: Long
) {
	// Any result other than RESULT_OK returns before the time event is fetched.
	if(resultCode != RESULT_OK) return
	lifecycleScope.launch {
		// If no latest time event comes back, no service is started or stopped.
		val entry = fetchLatestTimeEventAwait(true) ?: return@launch
		// Work starts the services the user is permitted to run. End stops both services. Any
		// other state starts time tracking without a permission check.
		when(entry.stateEnum) {
			TimeEventState.Work -> startServices(this@handleBluetoothRequest, ktr, aanr)
			TimeEventState.End -> stopServices(this@handleBluetoothRequest)
			else -> startTimeTrackingService(ktr, aanr)
		}
	}
}

fun DetailActivity.setupEditMenuItem(menu: Menu) {
	// The Project type needs adm_project_edit, and every other type needs adm_wo_edit.
	val requiredToSeeButton = if (type == DetailFragmentType.Project) Permission.adm_project_edit else Permission.adm_wo_edit
	menu.findItem(R.id.edit).isVisible = can(requiredToSeeButton)
}

/**
 * Each service is gated by its own permission, so this may start none, one or both.
 */
private fun startServices(activity: DetailActivity, ktr: Long, aanr: Long) {
	if (can(Permission.hours_add_monitor_ble)) activity.startTimeTrackingService(ktr, aanr)
	if (can(Permission.hours_add_smart_pse)) activity.startSmartPseService(ktr, aanr)
}

private fun stopServices(activity: DetailActivity) {
	// Stopping is sent as a startService call whose intent carries the stop action, once for each
	// service.
	with(Intent(activity, BleSmartPSEService::class.java)) {
		action = BluetoothService.ACTION_SERVICE_STOP
		activity.startService(this)
	}
	with(Intent(activity, BleTimeTrackingService::class.java)) {
		action = BluetoothService.ACTION_SERVICE_STOP
		activity.startService(this)
	}
}
