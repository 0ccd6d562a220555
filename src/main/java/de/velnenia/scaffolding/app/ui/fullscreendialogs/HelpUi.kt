/*
 * Builds a full-screen help dialog with a tab strip over a pager. Each page shows a header text
 * and one or more zoomable illustrations. The tab list is fixed once at construction from the
 * user's permissions. The adapter reads both tab titles and page contents from that list by
 * position, so the order in init is the order shown. The toolbar opens a language-specific PDF
 * manual in a browser or closes the dialog, and both closing and going back mark the help as seen.
 */
package de.velnenia.scaffolding.app.ui.fullscreendialogs

import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.viewpager.widget.PagerAdapter
import com.github.chrisbanes.photoview.PhotoView
import com.google.android.material.tabs.TabLayout
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.god.BackAction
import de.velnenia.scaffolding.app.god.RegularToolbarItem
import de.velnenia.scaffolding.app.god.ToolbarItem
import de.velnenia.scaffolding.app.network.Permission.*
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.app.network.canAny
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.ui.fullscreendialogs.HelpUi.Tabs.*
import de.velnenia.scaffolding.app.utilities.deviceLanguage
import de.velnenia.scaffolding.app.utilities.extensions.disableCaching
import de.velnenia.scaffolding.app.utilities.extensions.isTablet
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.utilities.view.AppToolbarTabs
import de.velnenia.scaffolding.app.utilities.view.bodyRegular
import de.velnenia.scaffolding.app.utilities.view.setToolbarTitle
import de.velnenia.scaffolding.app.utilities.view.toolBarTabs
import de.velnenia.scaffolding.app.utilities.views.SafePhotoViewPager
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.browse
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.textResource
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

class HelpUi : UI() {

	/**
	 * Read by index in the adapter, so its size and order define the pages. Permissions are
	 * checked only once, when the dialog is created.
	 */
	private val tabList: List<Tabs>
	private lateinit var appBar: AppToolbarTabs
	private lateinit var pager: SafePhotoViewPager

	init {
		val list = mutableListOf<Tabs>()
		list.add(GeneralWoListFab)
		list.add(GeneralWoListSync)
		// Tabs behind a permission are skipped, not disabled. A user holding only adm_emp_view,
		// without hours_view, sees six tabs: GeneralWoListFab, GeneralWoListSync, CreateEmployee,
		// Documentation, TrackTimes and Portal.
		if (can(adm_cust)) list.add(CreateCustomer)
		if (can(adm_project_create)) list.add(CreateProject)
		if (can(adm_wo_create)) list.add(CreateWorkingOrder)
		if (canAny(adm_emp_create, adm_emp_edit, adm_emp_files, adm_emp_view))
			list.add(CreateEmployee)
		list.add(Documentation)
		list.add(TrackTimes)
		if (can(hours_view)) list.add(HoursOverview)
		list.add(Portal)

		tabList = list
	}

	override fun createMenu(act: FullscreenDialogActivity): List<ToolbarItem> {
		return listOf(
			RegularToolbarItem(R.string.helpDownloadPdf, R.drawable.cloud_download_white) {
				// No separator is inserted after manualsUrl, so the path joins correctly only if
				// that URL already ends with one. If deviceLanguage() returns "de", the file
				// requested is user_manuals/apps/manual_de.pdf.
				val pdfUrl =
					"${Prefs.manualsUrl}user_manuals/apps/manual_${deviceLanguage()}.pdf"
				act.browse(pdfUrl)
			}
			,
			RegularToolbarItem(R.string.done, R.drawable.check) {
				// The flag is set before finishing, so it is stored even though the activity is
				// closing.
				Prefs.hasSeenHelp = true
				act.finish()
			})
	}


	override fun createView(ui: AnkoContext<FullscreenDialogActivity>): View = with(ui) {
		verticalLayout {
			appBar = toolBarTabs(owner)
			// Scrollable mode lets up to ten titles fit without being squeezed.
			appBar.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
			linearLayout {
				backgroundResource = R.color.white
				pager = customView<SafePhotoViewPager> {
					adapter = ViewPagerAdapter()
					disableCaching()
				}.lparams(matchParent, matchParent)
				// Called after the adapter is assigned, so the tabs are filled from getCount and
				// getPageTitle.
				appBar.tabLayout.setupWithViewPager(pager)
			}
		}.apply { setToolbarTitle(R.string.helpInstructions) }
	}

	override fun onBack(act: FullscreenDialogActivity): BackAction {
		// Leaving with back counts the same as pressing done.
		Prefs.hasSeenHelp = true
		return super.onBack(act)
	}

	enum class Tabs {
		GeneralWoListFab,
		GeneralWoListSync,
		CreateCustomer,
		CreateProject,
		CreateWorkingOrder,
		CreateEmployee,
		Documentation,
		TrackTimes,
		HoursOverview,
		Portal,
		;

		/**
		 * The when is exhaustive, so a new constant fails to compile until it has a title here. It
		 * also needs a branch in instantiateItem.
		 */
		fun toTabTitle(): String = string(
			when (this) {
				GeneralWoListFab -> R.string.overview
				GeneralWoListSync -> R.string.helpSyncTitle
				CreateCustomer -> R.string.helpCreateCustomer
				CreateProject -> R.string.helpCreateProject
				CreateEmployee -> R.string.helpCreateEmployee
				CreateWorkingOrder -> R.string.helpCreateWorkingOrder
				Documentation -> R.string.helpDocumentationTitle
				TrackTimes -> R.string.helpTimeTrackingTitle
				HoursOverview -> R.string.hoursOverview
				Portal -> R.string.portal
			}
		)
	}


	inner class ViewPagerAdapter : PagerAdapter() {

		/**
		 * Removes the view that instantiateItem returned. That view is its own key object.
		 */
		override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)

		override fun getCount(): Int = tabList.size

		override fun getPageTitle(position: Int): CharSequence? = tabList[position].toTabTitle()

		override fun instantiateItem(container: ViewGroup, position: Int): Any {
			// This flag is true on tablets and chooses the larger text sizes and margins.
			val ui = container.context.isTablet()
			return when (tabList[position]) {
				// Anko's verticalLayout on the container adds the page to it and returns that same
				// view. PagerAdapter requires the page to be attached before it is returned.
				GeneralWoListFab -> createTabPage(container, ui, R.string.helpWoListsFab, R.drawable.help_wo_lists_fab, true)
				GeneralWoListSync -> createTabPage(container, ui, R.string.helpGeneralSync, R.drawable.help_wo_lists_sync)
				CreateCustomer -> createTabPage(container, ui, R.string.helpCreateCustomerText, R.drawable.help_create_customer)
				CreateProject -> createTabPage(container, ui, R.string.helpCreateProjectText, R.drawable.help_create_project)
				CreateWorkingOrder -> createTabPage(container, ui, R.string.helpCreateWo, R.drawable.help_create_wo)
				CreateEmployee -> createTabPage(container, ui, R.string.helpCreateEmployeeText, R.drawable.help_create_employee, true)
				Documentation -> createTabPage(container, ui, R.string.helpDocumentation, R.drawable.help_wo_detail_media, true)
				TrackTimes -> createTabPage(container, ui, R.string.helpTimeTracking, R.drawable.help_time_tracking, true)
				HoursOverview -> createTabPage(container, ui, R.string.helpHoursOverview, R.drawable.help_hours_overview)
				// Portal stacks two images instead of one. On a tablet the gap between them is 16
				// + 32 = 48dp with 64dp side margins. On a phone the gap is 16 + 16 = 32dp with
				// 8dp side margins.
				Portal -> {
					container.verticalLayout {
						space()
						addHeaderText(ui, R.string.helpPortal)
						space()
						scrollView {
							isScrollbarFadingEnabled = false
							verticalLayout {
								customView<PhotoView> {
									setImageResource(R.drawable.help_portal1)
									adjustViewBounds = true
								}.lparams(matchParent, wrapContent) {
									bottomMargin = dip(16)
									horizontalMargin = if (ui) dip(64) else dip(8)
								}
								customView<PhotoView> {
									setImageResource(R.drawable.help_portal2)
									adjustViewBounds = true
								}.lparams(matchParent, wrapContent) {
									topMargin = if (ui) dip(32) else dip(16)
									horizontalMargin = if (ui) dip(64) else dip(8)
								}
							}
						}
					}
				}
			}
		}

		/**
		 * Identity check that works because the key object and the page view are the same.
		 */
		override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj


		//region Private helpers
		private fun createTabPage(manager: ViewManager, ui: Boolean, @StringRes title: Int, @DrawableRes drawable: Int, scrollToBottom: Boolean = false): LinearLayout = manager.verticalLayout {
			space()
			addHeaderText(ui, title)
			space()
			scrollView {
				isScrollbarFadingEnabled = false
				// Posted so the scroll runs after layout, when the content height is known.
				if (scrollToBottom) post { this@ViewPagerAdapter.scrollToBottom(this) }
				verticalLayout {
					customView<PhotoView> {
						setImageResource(drawable)
						adjustViewBounds = true
					}.lparams(matchParent, wrapContent) {
						// Only tablets get side margins; on phones the image uses the full width.
						if (ui) horizontalMargin = dip(96)
					}
				}
			}
		}

		/**
		 * ScrollView clamps the target to its maximum offset, so 50,000 simply lands at the bottom
		 * for any shorter content.
		 */
		private fun scrollToBottom(scrollView: ScrollView) =
			scrollView.scrollTo(0, 50_000)

		/**
		 * Header text is 20sp with 64dp side margins on tablets, and 16sp with 16dp margins
		 * otherwise.
		 */
		private fun _LinearLayout.addHeaderText(ui: Boolean, @StringRes id: Int) = bodyRegular {
			textResource = id
			textSize = if (ui) 20f else 16f
		}.lparams(matchParent, wrapContent) {
			horizontalMargin = context.dip(if (ui) 64 else 16)
		}

		/**
		 * An empty view used as a vertical gap, 24dp unless a height is given.
		 */
		private fun _LinearLayout.space(height: Int = 24) = view().lparams(wrapContent, dip(height))
		//endregion
	}
}
