/*
 * Lets the user pick one sort type from a given subset and reports it only when OK is pressed.
 * show keeps the enum's declaration order rather than the order of the passed array, maps each
 * entry to a label, and preselects either the given type or the first entry. The chosen row index
 * is mapped back through the same filtered list, so labels and values stay aligned.
 */
package de.velnenia.scaffolding.app.ui.dialogs

import android.content.Context

import com.afollestad.materialdialogs.MaterialDialog

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.utilities.extensions.enableSingleChoiceButtons
import de.velnenia.scaffolding.app.utilities.extensions.indexOrNull
import de.velnenia.scaffolding.app.utilities.extensions.onPositive_
import de.velnenia.scaffolding.app.utilities.extensions.showSafe
import de.velnenia.scaffolding.app.utilities.extensions.string

/**
 * The callback is only invoked after the positive button has been clicked,
 * not on item selection.
 */
object SortTypeDialog {
    fun show(ctx: Context,
             preselected: SortType,
             useProjectNo: Boolean,
             sortTypes: Array<SortType>,
             onSortTypeSelected: (SortType) -> Unit) {

        // Filtering values() keeps declaration order and ignores duplicates. For example, passing
        // [REQUEST_ID_DESCENDING, DISTANCE_ASCENDING] lists DISTANCE_ASCENDING first.
        val sortTypeList = SortType.values()
            .filter { it in sortTypes }

        // If indexOrNull yields null, for instance DEFAULT_ASCENDING when only distance types are
        // offered, the first entry is preselected.
        val preselectedIndex = sortTypeList.indexOrNull(preselected) ?: 0

        val sortTypeStrings = sortTypeList
            .map { it.asString(useProjectNo) }

        val dialogBuilder = MaterialDialog.Builder(ctx)
            .title(R.string.sortType)
            .items(sortTypeStrings)
            .enableSingleChoiceButtons(preselectedIndex)
            .onPositive_(android.R.string.ok) { dialog ->
                val selectedValue = sortTypeList[dialog.selectedIndex]
                // selectedIndex can index sortTypeList directly because the items were built from
                // that list in the same order.
                onSortTypeSelected(selectedValue)
            }
            .negativeText(android.R.string.cancel)

        dialogBuilder.showSafe()
    }

    /**
     * Each constant pairs a sort key with its direction; DEFAULT_ASCENDING has no descending
     * counterpart.
     */
    @Suppress("unused")
    enum class SortType(val order: SortOrder) {
        DEFAULT_ASCENDING(SortOrder.ASCENDING),
        DISTANCE_ASCENDING(SortOrder.ASCENDING),
        DISTANCE_DESCENDING(SortOrder.DESCENDING),
        POSITION_ASCENDING(SortOrder.ASCENDING),
        POSITION_DESCENDING(SortOrder.DESCENDING),
        RECENT_ACTIVITY_ASCENDING(SortOrder.ASCENDING),
        RECENT_ACTIVITY_DESCENDING(SortOrder.DESCENDING),
        REQUEST_DATE_ASCENDING(SortOrder.ASCENDING),
        REQUEST_DATE_DESCENDING(SortOrder.DESCENDING),
        REQUEST_ID_ASCENDING(SortOrder.ASCENDING),
        REQUEST_ID_DESCENDING(SortOrder.DESCENDING);

        /**
         * Only the POSITION types depend on useProjectNo, which switches them to project-number
         * labels. The when has no else branch, so adding a constant requires a new branch here.
         */
        fun asString(useProjectNo: Boolean): String {
            val idRes = when (this) {
                DISTANCE_ASCENDING -> R.string.sortTypeDistanceAsc
                DISTANCE_DESCENDING -> R.string.sortTypeDistanceDesc
                REQUEST_ID_ASCENDING -> R.string.sortTypeQuotationIdAsc
                REQUEST_ID_DESCENDING -> R.string.sortTypeQuotationIdDesc
                REQUEST_DATE_ASCENDING -> R.string.sortTypeQuotationDateAsc
                REQUEST_DATE_DESCENDING -> R.string.sortTypeQuotationDateDesc
                RECENT_ACTIVITY_ASCENDING -> R.string.sortTypeRecentActivityAsc
                RECENT_ACTIVITY_DESCENDING -> R.string.sortTypeRecentActivityDesc
                POSITION_ASCENDING -> if (useProjectNo) R.string.sortTypeProjectNoAsc else R.string.sortTypePositionAsc
                POSITION_DESCENDING -> if (useProjectNo) R.string.sortTypeProjectNoDesc else R.string.sortTypePositionDesc
                DEFAULT_ASCENDING -> R.string.sortTypeDefaultAsc
            }

            return idRes.string
        }

        /**
         * True for both distance types, whatever their order.
         */
        val isDistance get() = listOf(DISTANCE_ASCENDING, DISTANCE_DESCENDING).contains(this)
    }

    @Suppress("unused")
    enum class SortOrder {
        ASCENDING, DESCENDING
    }
}
