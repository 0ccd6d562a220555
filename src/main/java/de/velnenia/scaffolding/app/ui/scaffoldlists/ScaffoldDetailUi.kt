/*
 * Shows one scaffold's fields as label and value rows. The view model is bound with the project
 * number and the scaffold id. createView builds a loading placeholder and an empty scrolling
 * container, and onViewCreated observes the view state. Each finished state hides the placeholder
 * and then either closes the screen or rebuilds every row from the entry, so a repeated state,
 * such as one after an edit, redraws the rows.
 */
package de.velnenia.scaffolding.app.ui.scaffoldlists

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.StringRes
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.scaffolds.ScaffoldEntry
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.god.RegularToolbarItem
import de.velnenia.scaffolding.app.god.ToolbarItem
import de.velnenia.scaffolding.app.god.UI
import de.velnenia.scaffolding.app.god.bindViewModel
import de.velnenia.scaffolding.app.god.startAs
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.view.bodyRegular
import de.velnenia.scaffolding.app.utilities.view.caption
import de.velnenia.scaffolding.app.utilities.view.createPreload
import de.velnenia.scaffolding.app.utilities.view.setToolbarSubtitle
import de.velnenia.scaffolding.app.utilities.view.setToolbarTitle
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.koin.core.parameter.parametersOf

/**
 * Read-only view of one scaffold; it follows the stored entry, so an edit made through the edit
 * action shows up when returning here.
 */
class ScaffoldDetailUi(val params: ActivityState.ScaffoldDetailParams) : UI() {

    private val viewModel: ScaffoldViewModel by bindViewModel {
        // Passed in the order ktr, scaffoldId; the view model's definition must take them in the
        // same order.
        parametersOf(params.ktr, params.scaffoldId)
    }

    private lateinit var preload: View
    private lateinit var container: LinearLayout

    override fun createMenu(activity: MainActivity): List<ToolbarItem> = listOf(
        RegularToolbarItem(R.string.editScaffoldDialogEditAction, R.drawable.pencil) {
            // Opens the edit screen for the same project and scaffold id.
            act.startAs(ActivityState.EditScaffoldState(params.ktr, params.scaffoldId))
        }
    )

    override fun createView(ui: AnkoContext<MainActivity>): View = with(ui) {
        setToolbarTitle(R.string.allScaffold)
        // The subtitle is the scaffold id from the params, set before anything is loaded.
        setToolbarSubtitle(params.scaffoldId)

        relativeLayout {
            backgroundResource = R.color.white

            // Stays visible until the first state that is no longer loading.
            preload = createPreload(R.string.loadingFurtherInformation)

            scrollView {
                container = verticalLayout {
                    horizontalPadding = dip(16)
                    verticalPadding = dip(8)
                }
            }.lparams(matchParent, matchParent)
        }
    }

    override fun onViewCreated(act: MainActivity, savedInstanceState: Bundle?) {
        // The observer is tied to the activity's lifecycle, so updates stop once the activity is
        // destroyed.
        viewModel.getViewState().observe(act) { viewState ->
            if (viewState.isLoadingEntity) return@observe
            preload.hide()
            val scaffold = viewState.scaffold
            // A finished load without an entry closes the screen.
            if (scaffold == null) act.finish()
            else showScaffold(scaffold)
        }
    }

    private fun showScaffold(scaffold: ScaffoldEntry) {
        // Cleared first, so a second state replaces the rows instead of appending to them.
        container.removeAllViews()
        container.row(R.string.scaffoldLabel, scaffold.id)
        container.row(R.string.date, scaffold.date)
        container.row(R.string.scaffoldOrderText, scaffold.orderNumber)
        container.row(R.string.scaffoldOperatingLocation, scaffold.location)
        container.row(R.string.scaffoldBeginMontage, scaffold.dateOfMountingStart)
        container.row(R.string.description, scaffold.description)
        container.show()
    }

    // Blank values get no row.
    private fun LinearLayout.row(@StringRes label: Int, value: String) {
        if (value.isBlank()) return
        // Each shown value gets a caption with 8dp top padding and a body text below it; a
        // scaffold whose only blank field is the location gives five such pairs instead of six.
        caption { text = label.s() }.apply { topPadding = dip(8) }
        bodyRegular { text = value }
    }
}
