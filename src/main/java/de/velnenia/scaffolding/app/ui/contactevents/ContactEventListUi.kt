/*
 * Shows contact events in a scrolling list: createView builds the list container, a loading view,
 * an empty placeholder and, with create permission, an add button, then starts updateUi. updateUi
 * loads entries off the UI thread through loadEntries, sorts and wraps them, then on the UI thread
 * passes them to updateAdapter or shows the placeholder. The toolbar search and employee filter
 * store their last values in searchQuery and employeeIds, and refreshFilters applies both to the
 * current adapter. createdMenu must have run before updateAdapter's delayed step and before
 * updateFilterIcon, since both touch the lateinit menu items it sets.
 */
package de.velnenia.scaffolding.app.ui.contactevents

import android.view.MenuItem
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.ContactEventEntry
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.god.RegularToolbarItem
import de.velnenia.scaffolding.app.god.ToolbarFlag
import de.velnenia.scaffolding.app.god.SearchToolbarItem
import de.velnenia.scaffolding.app.god.ToolbarItem
import de.velnenia.scaffolding.app.god.UI
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.app.network.downloadAndPersistContactEvents
import de.velnenia.scaffolding.app.ui.fullscreendialogs.DialogState
import de.velnenia.scaffolding.app.ui.fullscreendialogs.EmployeeFilterData
import de.velnenia.scaffolding.app.ui.fullscreendialogs.SemanticFullscreenDialogData
import de.velnenia.scaffolding.app.ui.fullscreendialogs.launchFullscreenDialog
import de.velnenia.scaffolding.app.utilities.SemanticResult
import de.velnenia.scaffolding.app.utilities.addStickyHeaders
import de.velnenia.scaffolding.app.utilities.asyn
import de.velnenia.scaffolding.app.utilities.onUiThreadDelayed
import de.velnenia.scaffolding.app.utilities.extensions.copyFromRealm
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.removeItemDecoration
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.view.createFloatingActionButton
import de.velnenia.scaffolding.app.utilities.view.createPlaceholder
import de.velnenia.scaffolding.app.utilities.view.createPreload
import de.velnenia.scaffolding.app.utilities.view.createRecyclerView
import de.velnenia.scaffolding.app.utilities.view.setToolbarTitle
import de.velnenia.scaffolding.app.utilities.views.FakeScrollBar
import de.velnenia.scaffolding.app.utilities.views.createFakeScrollBar
import de.velnenia.scaffolding.app.utilities.views.linkFakeScrollBarWithByScrolled

import io.realm.Realm

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.uiThread
import org.jetbrains.anko.verticalLayout

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration

/**
 * A non-null filter narrows the list by customer, project and request number, and makes loading
 * read from the local database instead of downloading.
 */
class ContactEventListUi(val filter: ContactEventFilter?) : UI() {
   private lateinit var searchMenuItem: MenuItem
   private lateinit var filterMenuItem: MenuItem

   lateinit var contactEventAdapter: ContactEventAdapter
   lateinit var container: View
   lateinit var placeholder: View
   lateinit var preloadView: View

   private lateinit var contactEventList: RecyclerView
   /**
    * Null until the first updateAdapter; kept so the next call can remove the old decoration
    * before adding a new one.
    */
   private var stickyHeaderDecoration: StickyRecyclerHeadersDecoration? = null
   private lateinit var fakeScrollBar: FakeScrollBar

   //init filters
   private var employeeIds = listOf<Long>()
   /**
    * Both values are stored so refreshFilters can apply them again after either one changes.
    */
   private var searchQuery = ""

   override fun createView(ui: AnkoContext<MainActivity>): View = with(ui) {
      setToolbarTitle(R.string.contactEvents)

      val container = relativeLayout {
         backgroundResource = R.color.white

         this@ContactEventListUi.container = verticalLayout {
            contactEventList = createRecyclerView(context)
            fakeScrollBar = createFakeScrollBar()
         }.lparams(matchParent, matchParent)

         preloadView = createPreload(R.string.downloadingContactEvents)
         placeholder = createPlaceholder(textRes = R.string.noContactEventsFound)

         if (can(Permission.adm_contact_event_create)) {
            createFloatingActionButton {
               launchFullscreenDialog(this@ContactEventListUi.act, DialogState.CreateContactEvent()) {
                  // Only a Success result triggers a reload; any other result leaves the list as
                  // it is.
                  if ((it as SemanticFullscreenDialogData).result == SemanticResult.Success)
                     showPreloadAndReload()
               }
            }
         }
      }
      // The first load passes clearDb false, so with no filter the events are downloaded.
      updateUi()
      container
   }

   override fun createMenu(activity: MainActivity): List<ToolbarItem> {
      return listOf(SearchToolbarItem(true),
            createFilterItem(activity, this))
   }

   override fun createdMenu(items: List<MenuItem>, activity: MainActivity) {
      // Indices follow the order of createMenu's list: search at 0, filter at 1.
      searchMenuItem = items[0]
      filterMenuItem = items[1]
   }

   // search menu

   override fun onSearched(query: String) {
      contactEventAdapter.onSearched(query)
      searchQuery = query
   }

   fun refreshFilters() {
      // Applies the stored employee filter first, then the stored search query.
      contactEventAdapter.applyEmployeeFilter(employeeIds)
      contactEventAdapter.onSearched(searchQuery)
   }

   private fun createFilterItem(activity: MainActivity, ui: ContactEventListUi): RegularToolbarItem = RegularToolbarItem(
         R.string.setFilter,
         R.drawable.filter_outline,
         flag = ToolbarFlag.ShowAsActionAlways) {
      launchFullscreenDialog(activity, DialogState.EmployeeFilter(ui.employeeIds)) { data ->
         data as EmployeeFilterData
         // The dialog's selection replaces the stored ids; an empty selection switches the icon
         // back to the outline.
         ui.employeeIds = data.filteredEmployees
         ui.updateFilterIcon()
         ui.refreshFilters()
      }
   }

   fun showPlaceholder() {
      container.hide()
      placeholder.show()
   }

   fun showPreloadAndReload() {
      container.hide()
      preloadView.show()
      // clearDb true takes the database branch of loadEntries, so nothing is downloaded even when
      // filter is null.
      updateUi(true)
   }

   fun updateAdapter(list: List<ContactEventWrapper>) {
      contactEventList.apply {
         // A new adapter is built on every call; the first callback reloads the list, the second
         // removes the item from the adapter once the deletion's callback runs.
         adapter = ContactEventAdapter(list, act,
               { showPreloadAndReload() },
               { dialog, item ->
                  ContactEventVH.deleteContactEventItem(act, item, dialog) {
                     contactEventAdapter.removeItem(item)
                  }
               })
                  .also { contactEventAdapter = it }
         linkFakeScrollBarWithByScrolled(fakeScrollBar)
         // Without this step each reload would add a further header decoration to the same list.
         removeItemDecoration(stickyHeaderDecoration)
         stickyHeaderDecoration = addStickyHeaders(contactEventAdapter)

         show()
      }
      // Both steps run later on the UI thread, the scroll after 20 ms and the menu items after 30
      // ms.
      onUiThreadDelayed(20) { contactEventAdapter.scrollToMostRecent() }
      onUiThreadDelayed(30) {
         searchMenuItem.isVisible = true
         filterMenuItem.isVisible = true
      }
   }

   private fun updateUi(clearDb: Boolean = false) {
      asyn {
         // Runs in the background block, so the download or database read stays off the UI thread.
         val entries = Companion.loadEntries(this@ContactEventListUi, clearDb)

         // The Realm instance stays open only while the entries are wrapped, because
         // toWrappedEvent receives it; use closes it afterwards.
         val sortedEvents = with(Realm.getDefaultInstance()) {
            use {
               // Newest first: start dates 3, 1 and 2 come out as 3, 2, 1.
               entries.sortedByDescending { it.startDate }
                     .mapTo(ArrayList<ContactEventWrapper>()) { it.toWrappedEvent(this) }
            }
         }

         uiThread {
            preloadView.hide()
            // An empty result shows the placeholder, and the container stays hidden.
            if (sortedEvents.isEmpty()) {
               showPlaceholder()
            } else {
               updateAdapter(sortedEvents)
               placeholder.hide()
               container.show()
            }
         }
      }
   }

   // filter menu

   fun updateFilterIcon() {
      val drawable = if (employeeIds.isEmpty()) R.drawable.filter_outline else R.drawable.filter
      filterMenuItem.setIcon(drawable)
   }

   companion object {
      /** downloads the [ContactEvents][ContactEventEntry] or reads them filtered from the database */
      private fun loadEntries(ui: ContactEventListUi, clearDb: Boolean): List<ContactEventEntry> {
         // The download branch is taken only when there is no filter and no reload request; every
         // other case reads the database.
         return if (ui.filter == null && !clearDb)
            downloadAndPersistContactEvents()
         else
            Realm.getDefaultInstance().use {
               // copyFromRealm gives detached objects, which stay usable after use closes the
               // instance.
               val unmanaged = it.where(ContactEventEntry::class.java).findAll().copyFromRealm()
               applyAllFilters(unmanaged, ui)
            }
      }

      /**
       * The three filters combine as AND: customerNo 5 with projectNo 7 keeps only entries that
       * match both, while a null requestNo adds no condition.
       */
      private fun applyAllFilters(list: List<ContactEventEntry>, ui: ContactEventListUi) = list
            .filterByCustomerNo(ui)
            .filterByProjectNo(ui)
            .filterByRequestNo(ui)

      /**
       * A null filter or a null customerNo leaves the list unchanged.
       */
      private fun List<ContactEventEntry>.filterByCustomerNo(ui: ContactEventListUi) = ui.filter
            ?.customerNo
            ?.let { customerNo -> this.filter { it.customerNo == customerNo } } ?: this

      /**
       * Same rule as filterByCustomerNo: a null filter or a null projectNo returns the list
       * unchanged.
       */
      private fun List<ContactEventEntry>.filterByProjectNo(ui: ContactEventListUi) = ui.filter
            ?.projectNo
            ?.let { projectNo -> this.filter { it.projectNo == projectNo } } ?: this

      /**
       * A null filter or a null requestNo returns the list unchanged; otherwise only entries with
       * that exact requestNo remain.
       */
      private fun List<ContactEventEntry>.filterByRequestNo(ui: ContactEventListUi) = ui.filter
            ?.requestNo
            ?.let { requestNo -> this.filter { it.requestNo == requestNo } } ?: this

   }
}
