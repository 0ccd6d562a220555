/*
 * Extension functions on DOSListUi that react to view-model states and user actions. They toggle
 * the refresh indicator, show snackbars on failure, feed the pager adapter with item tabs and
 * finish the activity with the chosen items. The MultiSelectManual view type adds one step at
 * start: it gets ManualMeasurementInfo from the caller or from a dialog, and it returns that info
 * with the result when done.
 */
package de.velnenia.scaffolding.app.ui.directoryofservices

import android.app.Activity.RESULT_OK
import com.afollestad.materialdialogs.MaterialDialog
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.scaffolds.DOSType
import de.velnenia.scaffolding.app.database.scaffolds.DirectoryOfServiceItem
import de.velnenia.scaffolding.app.ui.dialogs.ManualMeasurementDialog
import de.velnenia.scaffolding.app.ui.dialogs.ManualMeasurementInfo
import de.velnenia.scaffolding.app.ui.dialogs.MeasurementValues
import de.velnenia.scaffolding.app.ui.directoryofservices.DOSListViewType.MultiSelectManual
import de.velnenia.scaffolding.app.utilities.Duration
import de.velnenia.scaffolding.app.utilities.createSnackbar
import de.velnenia.scaffolding.app.utilities.extensions.intentOf
import de.velnenia.scaffolding.app.utilities.extensions.onNegative_
import de.velnenia.scaffolding.app.utilities.extensions.onPositive_
import de.velnenia.scaffolding.app.utilities.extensions.putMap
import de.velnenia.scaffolding.app.utilities.extensions.showSafe
import timber.log.Timber

internal fun DOSListUi.search(query: String) = viewModel.search(query)

internal fun DOSListUi.handleRefresh() {

    MaterialDialog.Builder(act)
        .title(R.string.dosListRefreshDialogTitle)
        .content(R.string.dosListRefreshDialogContent)
        .onPositive_(R.string.dosListRefreshDialogPositive) {
            hideDialog = false
            viewModel.refresh()
        }
        .onNegative_(R.string.cancel) {
            hideRefreshLayout()
        }
        .showSafe()
}

internal fun DOSListUi.onLoading() {
    showRefreshLayout()
}

internal fun DOSListUi.onSuccess() {
    hideRefreshLayout()
}

internal fun DOSListUi.onError(fullMessage: String?) {
    "Error when downloading DirectoryOfServiceItemMapper items: $fullMessage".also {
        Timber.tag(DOSListUi::class.java.simpleName).e(it)
    }

    hideRefreshLayout()
    // Stored in snackbar so dismissSnackbar can close it. The no-internet variant below stays
    // until it is dismissed.
    snackbar = createSnackbar(act, R.string.networkErrorTryAgain, Duration.Long)
}

internal fun DOSListUi.onNoInternet() {
    hideRefreshLayout()
    snackbar = createSnackbar(act, R.string.noInternetConnection, Duration.Indefinite)
}

internal fun DOSListUi.hideRefreshLayout() =
    view.refreshLayout.setRefreshing(false)

internal fun DOSListUi.showRefreshLayout() =
    view.refreshLayout.setRefreshing(true)

/**
 * Returns Unit when no snackbar was shown, so both branches have the same type.
 */
internal fun DOSListUi.dismissSnackbar() =
    snackbar?.dismiss() ?: Unit

internal fun DOSListUi.onViewCreated(measurementInfo: ManualMeasurementInfo?) = when (viewType) {
    MultiSelectManual -> measurementInfo
        .let { measInfo ->
            if (measInfo == null)
                ManualMeasurementDialog.show(act, onInput = { viewModel.setMeasurementInfo(it) })
            else
                viewModel.setMeasurementInfo(measInfo)
        }
    else -> Unit
}

internal fun DOSListUi.updateViewPager(
    tabs: Map<DOSType, List<DirectoryOfServiceItem>>,
    selectedTabIndex: Int?,
    measValues: Map<DOSType, Map<String, MeasurementValues>>?
) {
    // The pager adapter is created only once. The initial measurement values and selected tab
    // therefore apply only on the first call, and later calls only resubmit each tab's items.
    if (view.pagerAdapter == null) {
        view.pagerAdapter = DOSListUi.Adapter(viewType.isSelectable(), measValues.orEmpty())
        view.viewPager.currentItem = selectedTabIndex ?: 0
    }

    tabs.forEach { (type, items) ->
        view.pagerAdapter?.apply {
            submit(type, items)
        }
    }
}

internal fun DOSListUi.onDone() {
    // Null when the pager adapter was never created, e.g. when done is pressed before any tabs
    // arrived.
    val selectedItems: Map<String, MeasurementValues>? = view.pagerAdapter?.selectedValues

    if (viewType == MultiSelectManual) {
        val measurementInfo = viewModel.measurementInfo.value

        finishWithResult(selectedItems, measurementInfo)
    } else
        finishWithResult(selectedItems)
}

private fun DOSListUi.finishWithResult(
    selectedItems: Map<String, MeasurementValues>?,
    measurementInfo: ManualMeasurementInfo? = null
) {
    act.setResult(RESULT_OK, intentOf {
        putMap(DOSListUi.SELECTED_ITEMS, selectedItems)
        // Measurement info is null for every view type except MultiSelectManual.
        putExtra(DOSListUi.MEASUREMENT_INFO, measurementInfo)
    })
    act.finish()
}
