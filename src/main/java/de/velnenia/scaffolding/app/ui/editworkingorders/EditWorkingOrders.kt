/*
 * Extension functions that run the edit-working-order screen: init loads the stored order,
 * downloadWorkingOrder fetches the server copy behind the dialog from showDownloadDialog, and
 * postWorkingOrderEdit sends the edited form back. Data flows from workingOrderDetails into
 * workingOrder, is posted as JSON, and only on success is the team and resource plan adjusted
 * through modifyTeam, photos are queued and the entry is saved locally. downloadedWo keeps the
 * server state, so the old plan date stays known even after a failed post has already changed
 * workingOrder. canceledRequest links the dialog's cancel button to the download so a cancel shows
 * no error.
 */
package de.velnenia.scaffolding.app.ui.editworkingorders

import android.app.Activity
import android.content.Intent

import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager

import com.afollestad.materialdialogs.MaterialDialog
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.result.Result

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.activity.editworkingorders.EditWorkingOrdersActivity
import de.velnenia.scaffolding.app.controller.createworkingorder.resetQuery
import de.velnenia.scaffolding.app.controller.createworkingorder.updateFilterIcon
import de.velnenia.scaffolding.app.database.WorkingOrderEntry
import de.velnenia.scaffolding.app.network.WorkingOrderFromSelect
import de.velnenia.scaffolding.app.network.composeTeam
import de.velnenia.scaffolding.app.network.deleteTeam
import de.velnenia.scaffolding.app.network.downloadSingleWorkingOrderAwait
import de.velnenia.scaffolding.app.network.fetchTeamIdentifier
import de.velnenia.scaffolding.app.network.recomposeTeam
import de.velnenia.scaffolding.app.prefs.ProjectWo
import de.velnenia.scaffolding.app.provider.Contract
import de.velnenia.scaffolding.app.ui.createworkingorder.FragmentType
import de.velnenia.scaffolding.app.utilities.DisplayOption
import de.velnenia.scaffolding.app.utilities.asyn
import de.velnenia.scaffolding.app.utilities.awaitJson
import de.velnenia.scaffolding.app.utilities.body
import de.velnenia.scaffolding.app.utilities.convert
import de.velnenia.scaffolding.app.utilities.extensions.asRealmList
import de.velnenia.scaffolding.app.utilities.extensions.disableCaching
import de.velnenia.scaffolding.app.utilities.extensions.dismissSafe
import de.velnenia.scaffolding.app.utilities.extensions.insertOrUpdateAwait
import de.velnenia.scaffolding.app.utilities.extensions.onPositive_
import de.velnenia.scaffolding.app.utilities.extensions.showIf
import de.velnenia.scaffolding.app.utilities.extensions.showSafe
import de.velnenia.scaffolding.app.utilities.notifyChange
import de.velnenia.scaffolding.app.utilities.queuePhotosForUpload

import org.jetbrains.anko.toast

/**
 * Looks up the stored entry by the composite key, so ktr 12 and aanr 3 give "12-3"; the database
 * read runs inside asyn and the view work is posted back to the UI thread.
 */
fun EditWorkingOrdersActivity.init() {
  asyn {
    workingOrder = WorkingOrderEntry.fetchById("$ktr-$aanr")

    runOnUiThread {
      if (workingOrder == null) finish()
      setupViews()
    }
  }
}

/**
 * launchWhenResumed suspends the block while the activity is not resumed; the dialog is dismissed
 * on both the failure and the success path.
 */
fun EditWorkingOrdersActivity.downloadWorkingOrder(dialog: MaterialDialog) = lifecycleScope.launchWhenResumed {
  val result = downloadSingleWorkingOrderAwait(ktr, aanr)
  if (result == null) {
    // A null result also follows a user cancel, so the toast is skipped when canceledRequest is
    // set.
    if (!canceledRequest) toast(R.string.errorDownloadingWorkingOrder)
    dialog.dismiss()
    finish()
  } else {
    // The menu item is shown only after the order has downloaded, so editing cannot start without
    // data; a menu created later shows it from downloadedWo.
    downloadedWo = WorkingOrderFromSelect(result)
    setupAdapter()
    editMenuItem?.setVisible(true)
    dialog.dismiss()
  }
}

/**
 * Only builds the dialog; the caller shows it. Because it is not cancelable, the positive button
 * is the only way out, and it sets canceledRequest before finishing.
 */
fun EditWorkingOrdersActivity.showDownloadDialog(): MaterialDialog {
  return MaterialDialog.Builder(this)
    .content(R.string.downloadingWorkingOrderInformation)
    .progress(true, 0)
    .progressIndeterminateStyle(true)
    .cancelable(false)
    .onPositive_(R.string.cancel) {
      canceledRequest = true
      finish()
    }
    .build()
}

fun EditWorkingOrdersActivity.setupViewPager() {
  viewPager.disableCaching()

  viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
    // Type of the page selected last, null before the first selection, so the query of the page
    // being left can be reset.
    private var previousType: FragmentType? = null

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageSelected(position: Int) {
      val type = adapter.getItemType(position)

      // Only pages at positions 1 and 2 show search and filter; collapsing the action view closes
      // a search left open on the previous page.
      val showFilter = position in 1..2
      searchMenuItem.setVisible(showFilter)
      searchView.showIf(showFilter)
      searchMenuItem.collapseActionView()

      resetQuery(previousType)
      menuItemFilter.isVisible = showFilter
      updateFilterIcon(type, menuItemFilter)
      previousType = type
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }
  })
}

fun EditWorkingOrdersActivity.postWorkingOrderEdit() {
  lifecycleScope.launchWhenCreated {
    val progressDialog = MaterialDialog.Builder(this@postWorkingOrderEdit)
      .content(R.string.editingWorkingOrder)
      .progressIndeterminateStyle(true)
      .progress(true, 0)
      .cancelable(false)
      .showSafe()

    // first() throws NoSuchElementException when planDates is empty.
    val startDate = workingOrderDetails.planDates.first().convert(DisplayOption.ServerDay)
    // Taken from the downloaded order, since workingOrder.date already holds the new date after a
    // failed post.
    val oldStartDate = downloadedWo?.plannedDate ?: workingOrder.date
    workingOrder.apply {
      date = startDate
      shortDesc = workingOrderDetails.shortText
      workingOrderDescription = workingOrderDetails.longText
      task = workingOrderDetails.task
      setApiState(workingOrderDetails.state)
      // A missing travel time is sent as 0.0.
      plannedTravelTime = workingOrderDetails.planTravelTime ?: 0.0
      startTime = workingOrderDetails.planStartTime.convert(DisplayOption.ServerTime)
      endTime = workingOrderDetails.planEndTime.convert(DisplayOption.ServerTime)
    }

    val json = WorkingOrderFromSelect(workingOrder).toJson()
    val request = Fuel.post("workingorders/edit").body(json)
    val (_, response, result) = request.awaitJson()

    // Success needs both a parsed Result.Success and a successful HTTP status.
    if (result is Result.Success && response.isSuccessful) {
      syncApiState()
      val newStartDate = workingOrder.date
      // Runs before insertOrUpdateAwait, so the preplanned staff and resources it may set are
      // saved with the order.
      modifyTeam(oldStartDate, startDate)

      val picturesForUpload = photoView.pictures

      if (picturesForUpload.isNotEmpty()) {
        queuePhotosForUpload(picturesForUpload, ktr, aanr)
      }

      workingOrder.insertOrUpdateAwait()
      notifyChange(Contract.WorkingOrderUri)
      progressDialog?.dismissSafe()
      // Returns ktr and aanr so the caller can identify the edited order.
      val intent = Intent().apply {
        putExtra("ktr", ktr)
        putExtra("aanr", aanr)
      }
      setResult(Activity.RESULT_OK, intent)
      finish()
    } else {
      // The activity stays open for a retry while workingOrder keeps the edited values.
      toast(R.string.networkError)
      progressDialog?.dismissSafe()
    }
  }
}

/**
 * Writes apiState only when the selected state differs from the stored enum.
 */
private fun EditWorkingOrdersActivity.syncApiState() {
  if (workingOrderDetails.state != workingOrder.apiStateEnum) {
    workingOrder.apiState = workingOrderDetails.state.constant
  }
}

/**
 * Returns early when neither team nor resources changed, or when no ProjectWo can be built.
 * Without preplanned staff and resources, a new team is composed for newDate; when the date moved,
 * the team for oldDate is looked up, deleted and composed again for newDate; otherwise the team
 * for newDate is recomposed. A missing team identifier ends the method without changes.
 */
suspend fun EditWorkingOrdersActivity.modifyTeam(oldDate: String, newDate: String) {
  if (!hasTeamChanged() && !hasResourcesChanged()) return

  val adapter = teamFragment.adapter
  val workingOrderIdentifier = toProjectWo() ?: return
  val teamleaderPnr = adapter.teamleaderPnr
  val selection = adapter.selection
  val selectionIds = resourceFragment.getSelectionIds()

  val create = hasNoPreplannedStaff() && hasNoPreplannedResources()
  val response = if (create) {
    composeTeam(teamleaderPnr, selection, selectionIds, workingOrderIdentifier, newDate)
  } else if (oldDate differs newDate) {
    // Delete the team assigned with oldDate and recreate with newDate
    val teamIdentifier = fetchTeamIdentifier(workingOrderIdentifier, oldDate).bodyOrNull ?: return
    deleteTeam(oldDate, teamIdentifier)
    composeTeam(teamleaderPnr, selection, selectionIds, workingOrderIdentifier, newDate)
  } else {
    // Just modify
    val teamIdentifier = fetchTeamIdentifier(workingOrderIdentifier, newDate).bodyOrNull ?: return
    recomposeTeam(teamleaderPnr, selection, selectionIds, teamIdentifier, newDate)
  }

  // Local staff and resources are replaced only when the server call returned true; selection
  // entries are stored as Long.
  if (response == true) {
    workingOrder.setPreplannedStaff(selection.map { it.toLong() })
    workingOrder.preplannedResources = selectionIds.asRealmList()
  }
}

private infix fun String.differs(other: String) : Boolean = this != other

private fun EditWorkingOrdersActivity.hasResourcesChanged() = resourceFragment.haveResourcesChanged()

/**
 * Compares the initial team with the current adapter selection by equality.
 */
private fun EditWorkingOrdersActivity.hasTeamChanged() = teamFragment.initialTeam != teamFragment.adapter.selection

private fun EditWorkingOrdersActivity.hasNoPreplannedStaff() = workingOrder.preplannedStaff.isEmpty()

private fun EditWorkingOrdersActivity.hasNoPreplannedResources() = workingOrder.preplannedResources.isEmpty()

/**
 * Null when workingOrder is null; toInt() throws NumberFormatException for a non-numeric ktr or
 * aanr.
 */
private fun EditWorkingOrdersActivity.toProjectWo() : ProjectWo? = workingOrder?.let { ProjectWo(it.ktr.toInt(), it.aanr.toInt()) }
