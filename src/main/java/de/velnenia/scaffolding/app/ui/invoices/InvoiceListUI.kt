/*
 * Builds the invoice list screen: a tabbed toolbar above a view pager whose adapter holds an
 * invoice list and a delivery note list, plus a floating menu for creating invoices. What gets
 * loaded depends on two things: the selected principal and the month and year filter kept in
 * Prefs. The date and principal toolbar items each change one of them, refresh the subtitle and
 * call updateUI, which asks the pager adapter to fetch both lists for that month. createView has
 * to run before any of these, because it assigns ui, pager and the adapter they use. A successful
 * create-invoice result reloads both lists in the same way.
 */
package de.velnenia.scaffolding.app.ui.invoices

import android.app.Activity
import de.velnenia.scaffolding.app.utilities.RequestCodes
import kotlinx.coroutines.launch
import android.content.Intent
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager

import com.afollestad.materialdialogs.MaterialDialog
import com.getbase.floatingactionbutton.FloatingActionsMenu

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.controller.invoices.createInvoice
import de.velnenia.scaffolding.app.controller.invoices.fetchDeliveryNotes
import de.velnenia.scaffolding.app.controller.invoices.fetchInvoicesForSelectedPrincipal
import de.velnenia.scaffolding.app.database.PrincipalEntry
import de.velnenia.scaffolding.app.database.invoices.InvoiceEntry
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.god.RegularToolbarItem
import de.velnenia.scaffolding.app.god.SearchToolbarItem
import de.velnenia.scaffolding.app.god.ToolbarItem
import de.velnenia.scaffolding.app.god.UI
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.utilities.MonthYear
import de.velnenia.scaffolding.app.utilities.toReadableYearAndMonth
import de.velnenia.scaffolding.app.utilities.extensions.showIf
import de.velnenia.scaffolding.app.utilities.view.AppToolbarTabs
import de.velnenia.scaffolding.app.utilities.view.FloatingMenuItem
import de.velnenia.scaffolding.app.utilities.view.createFloatingActionMenu
import de.velnenia.scaffolding.app.utilities.view.createMonthYearPickerDialog
import de.velnenia.scaffolding.app.utilities.view.setToolbarSubtitle
import de.velnenia.scaffolding.app.utilities.view.setToolbarTitle
import de.velnenia.scaffolding.app.utilities.view.toolBarTabs

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.below
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.support.v4.viewPager

class InvoiceListUI : UI() {

  private lateinit var appBar: AppToolbarTabs
  internal var fab: FloatingActionsMenu? = null
  internal lateinit var principalEntry: PrincipalEntry
  /**
   * Starts from the principal and external URL stored in Prefs; the principal dialog replaces it
   * with the chosen entry.
   */
  internal var selectedPrincipal = SelectedPrincipal(Prefs.principal, Prefs.externalUrl)
  internal val principalToInvoices = mutableMapOf<SelectedPrincipal, List<InvoiceEntry>>()
  lateinit var pager: ViewPager
  internal lateinit var ui: AnkoContext<MainActivity>

  /**
   * As a data class it compares by both fields, so two entries with the same principal but
   * different URLs count as different selections.
   */
  data class SelectedPrincipal(
    val principal: String,
    val externalUrl: String
  )

  /**
   * The picker opens on the month currently stored in Prefs.
   */
  private fun createMonthSwitchItem(ui: InvoiceListUI) = RegularToolbarItem(R.string.date, R.drawable.calendar_range,
    click = {
      val filter = Prefs.invoiceDateFilter

      createMonthYearPickerDialog(ui.act, MonthYear(filter.month, filter.year)) { selectedDate ->
        ui.apply {
          // The filter is written to Prefs before the subtitle is refreshed, because
          // updateSubtitle reads the year and month back from Prefs rather than from selectedDate.
          Prefs.setInvoiceFilter(selectedDate.year, selectedDate.month)

          updateSubtitle(ui.ui)
          updateUI(selectedDate)
        }
      }
    })

  private fun createPrincipalFilterItem(ui: InvoiceListUI) = RegularToolbarItem(R.string.switchPrincipal, R.drawable.account,
    click = {
      ui.act.lifecycleScope.launch {
        // The principals are fetched inside lifecycleScope, so the work is tied to the activity's
        // lifecycle.
        val principalsWithPnr = PrincipalEntry.fetchAllWithPnr()

        // This yields -1 when the current selection matches no fetched entry on both principal and
        // URL.
        val selectedIndex = principalsWithPnr.indexOfFirst {
          ui.selectedPrincipal.principal == it.principal && ui.selectedPrincipal.externalUrl == it.externalUrl
        }

        // principalEntry is set to the first entry before the dialog opens and is replaced in the
        // callback if the user picks one.
        ui.principalEntry = principalsWithPnr[0]

        MaterialDialog.Builder(ui.act)
          .title(R.string.switchPrincipal)
          .negativeText(android.R.string.cancel)
          .itemsColorRes(R.color.primaryText)
          .items(principalsWithPnr.map { "${it.principal}\n${it.externalUrl}" })
          .itemsCallbackSingleChoice(selectedIndex) { _, _, index, _ ->
            val principal = principalsWithPnr[index]

            // A principal switch refreshes the subtitle and reloads the invoice lists with the
            // date filter already held in Prefs.
            ui.also { ui ->
              ui.principalEntry = principal
              ui.selectedPrincipal = SelectedPrincipal(principal.principal, principal.externalUrl)

              ui.updateSubtitle(ui.ui)
              Prefs.invoiceDateFilter.also {
                ui.updateUI(MonthYear(it.month, it.year))
              }
            }

            // Returning true from the single-choice callback accepts the chosen item.
            true
          }
          .show()
      }
    })

  /**
   * Produces a subtitle such as "<readable month and year> - <principal>". Posting it through
   * runOnUiThread lets callers on other threads use this method as well.
   */
  internal fun updateSubtitle(context: AnkoContext<MainActivity>) {
    val selectedPrincipalOps = selectedPrincipal.principal
    // The filter destructures as year then month, while MonthYear elsewhere in this class is built
    // month first, so the two orders must not be swapped.
    val (year, month) = Prefs.invoiceDateFilter
    val subtitle = "${toReadableYearAndMonth(year, month)} - $selectedPrincipalOps"

    act.runOnUiThread { context.setToolbarSubtitle(subtitle) }
  }

  /**
   * The menu order here is the order the items appear in the toolbar: search, then date, then
   * principal.
   */
  override fun createMenu(activity: MainActivity): List<ToolbarItem> = listOf(
    SearchToolbarItem(),
    createMonthSwitchItem(this),
    createPrincipalFilterItem(this)
  )

  override fun createView(ui: AnkoContext<MainActivity>): View {
    this.ui = ui

    return ui.relativeLayout {
      backgroundResource = R.color.white

      appBar = toolBarTabs(this@InvoiceListUI.act)

      viewPager {
        pager = this
        // Linking the tab layout to the pager keeps the selected tab and the visible page in step.
        appBar.tabLayout.setupWithViewPager(pager)

        ui.setToolbarTitle(R.string.manageInvoices)
        updateSubtitle(ui)

        adapter = InvoiceListPagerAdapter(this@InvoiceListUI)

      }.lparams(matchParent, matchParent) {
        // The pager is placed beneath the view with id appbar so the toolbar tabs do not cover it.
        below(R.id.appbar)
      }

      fab = createFloatingActionMenu(arrayOf(
        FloatingMenuItem(R.drawable.cart, R.string.invoiceCreate) { createInvoice(CreateInvoiceView.DetailAndPhotos, selectedPrincipal) },
        FloatingMenuItem(R.drawable.folder_image, R.string.takePictures) { createInvoice(CreateInvoiceView.OnlyPhotos, selectedPrincipal) }
      )) {
        // The menu is shown only when the user has the acc_invoices_create permission.
        showIf(can(Permission.acc_invoices_create))
      }
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)

    // Only a RESULT_OK for the create-invoice request triggers a reload, using the date filter
    // stored in Prefs; a cancelled creation leaves the lists unchanged.
    if (requestCode == RequestCodes.CreateInvoice) {
      if (resultCode == Activity.RESULT_OK) {
        Prefs.invoiceDateFilter.also {
          updateUI(MonthYear(it.month, it.year))
        }
      }
    }
  }

  override fun onSearched(query: String) {
    // The query is passed together with the current page index, so the adapter knows which tab it
    // applies to.
    with(pager.adapter) {
      if (this is InvoiceListPagerAdapter) {
        onQuery(query, pager.currentItem)
      }
    }
  }

  fun updateUI(dateRange: MonthYear) {
    // Both fetches use the same date range, and each gets its own empty text, preload view and
    // RecyclerView from the adapter.
    val pagerAdapter = pager.adapter as InvoiceListPagerAdapter

    pagerAdapter.fetchInvoicesForSelectedPrincipal(
      InvoiceListPagerAdapter.Views(
        emptyText = pagerAdapter.emptyInvoicesText,
        preLoad = pagerAdapter.invoicesPreLoad,
        recyclerView = pagerAdapter.invoicesRv
      ),
      dateRange
    )

    pagerAdapter.fetchDeliveryNotes(
      InvoiceListPagerAdapter.Views(
        emptyText = pagerAdapter.emptyDeliveryNoteText,
        preLoad = pagerAdapter.deliveryNotePreLoad,
        recyclerView = pagerAdapter.deliveryNoteRv
      ),
      dateRange
    )
  }
}
