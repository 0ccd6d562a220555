/*
 * Holds references to the views of a working order detail screen in one value, so other code can
 * reach them without looking each one up again. Nullable entries are views that a given layout may
 * lack. The class also checks whether the scroll view's content overflows, and keeps a fixed list
 * of labels.
 */
package de.velnenia.scaffolding.app.ui.workingorderdetail

import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.github.ksoichiro.android.observablescrollview.ObservableScrollView
import com.google.android.material.bottomsheet.BottomSheetBehavior

import de.velnenia.scaffolding.app.utilities.view.RowIconText
import de.velnenia.scaffolding.app.views.RowView
import de.velnenia.scaffolding.databinding.StateBarBinding

/**
 * As a data class, equality and copy cover all of these references.
 */
data class DetailFragmentViews(
        val spinner: ProgressBar,
        val headline: TextView,
        val subTitle: TextView,
        val startDate: RowView?,
        val endDate: RowView?,
        val constructionSiteAddress: RowIconText,
        val customerOffice: RowIconText,
        val workDescriptionTask: RowView?,
        val workDescriptionShortText: RowView?,
        val workDescriptionLongText: RowView?,
        val contactPersonView: ContactPersonView,
        val teamView: TeamView?,
        val resourcesView: ResourcesView,
        val toScaffoldLists: RowIconText?,
        val toScaffoldItem: RowIconText,
        val toContactEventList: RowIconText?,
        val mediaView: MediaView,
        val punchClock: PunchClock,
        val coordinatorLayout: CoordinatorLayout,
        val scrollView: ObservableScrollView,
        val timeControlBottomSheetBehavior: BottomSheetBehavior<RelativeLayout>,
        val associatedWorkingOrders: RowIconText,
        val subProjects: SubProjectsRow,
        val linkedQuotationRequest: RowIconText,
        val chatRow: RowIconText?,
        val kioskMode: RowIconText?,
        val info: RowView?,
        val commercialTechnicalView: RowIconText,
        val securityBox: RowIconText?,
        val stateBar: StateBarBinding?,
        val documentationRow: RowView?,
        val toAttendanceReport: RowView?,
        val oversizes: OversizesRow?
) {
    /**
     * True when the content plus both scroll view paddings is taller than the scroll view. For
     * example, a height of 800 with paddings of 16 and 16 and content of 780 gives 812, so the
     * result is true. Heights are read as they are now, so call this after layout.
     */
    fun isScrollViewScrollable(layout: LinearLayout) =
            scrollView.height < layout.height + scrollView.paddingTop + scrollView.paddingBottom

    companion object {
        /**
         * A read-only list with two fixed German labels, visible only within this module.
         */
        internal val DOCUMENT_FILTER_MASK = listOf(
                "Freitext",
                "Standard-Mangel")
    }
}
