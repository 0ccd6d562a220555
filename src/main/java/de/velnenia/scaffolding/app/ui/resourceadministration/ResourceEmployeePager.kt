/*
 * Adapts a ViewPager to up to four tabs for one entity: details with a profile picture, files
 * grouped by day, comments, and an activity-log live ticker. Subclasses supply the entity id,
 * permissions, placeholders, the detail rows, the suspending file fetch and the profile picture
 * handlers. instantiateItem builds each page and stores its views in lateinit fields, and later
 * calls such as updateFilesTab, updateProfilePicture and filterActivityLog read those fields. Each
 * of those calls therefore needs its page to have been instantiated first. File loading and
 * profile picture changes run in coroutines on the activity's lifecycleScope, and the live ticker
 * is driven through the LiveTicker functions updateUi and onBottomReached using the state held in
 * the overridden fields.
 */
package de.velnenia.scaffolding.app.ui.resourceadministration

import de.velnenia.scaffolding.app.utilities.RequestCodes
import kotlinx.coroutines.launch
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.CommentResourceType
import de.velnenia.scaffolding.app.database.LiveTickerEventType
import de.velnenia.scaffolding.app.database.WorkingOrderFileEntry
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.ui.adapters.list.MediaAdapter
import de.velnenia.scaffolding.app.ui.chatrooms.data.ChatRoomsRepository
import de.velnenia.scaffolding.app.ui.gallery.FilterableGalleryItem
import de.velnenia.scaffolding.app.ui.liveticker.LiveTicker
import de.velnenia.scaffolding.app.ui.liveticker.LiveTickerAdapter
import de.velnenia.scaffolding.app.ui.liveticker.LiveTickerFilterData
import de.velnenia.scaffolding.app.ui.liveticker.LiveTickerMode
import de.velnenia.scaffolding.app.ui.liveticker.LiveTickerViews
import de.velnenia.scaffolding.app.ui.liveticker.onBottomReached
import de.velnenia.scaffolding.app.ui.liveticker.updateUi
import de.velnenia.scaffolding.app.utilities.dispatchSelectPictureIntent
import de.velnenia.scaffolding.app.utilities.dispatchTakePictureIntent
import de.velnenia.scaffolding.app.utilities.toHumanReadable
import de.velnenia.scaffolding.app.utilities.extensions.getColorRes
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.extensions.toUri
import de.velnenia.scaffolding.app.utilities.view.FloatingMenuItem
import de.velnenia.scaffolding.app.utilities.view.ProfilePictureViews
import de.velnenia.scaffolding.app.utilities.view.RowIconText
import de.velnenia.scaffolding.app.utilities.view.createCommentView
import de.velnenia.scaffolding.app.utilities.view.createFloatingActionMenu
import de.velnenia.scaffolding.app.utilities.view.createPlaceholder
import de.velnenia.scaffolding.app.utilities.view.createPreload
import de.velnenia.scaffolding.app.utilities.view.createProfilePictureRow
import de.velnenia.scaffolding.app.utilities.view.createScrollbarRecyclerView
import de.velnenia.scaffolding.app.utilities.view.hideRowDividers
import de.velnenia.scaffolding.app.utilities.view.textSubheading


import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.centerInParent
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.joda.time.DateTime

import net.danlew.android.joda.DateUtils

abstract class ResourceEmployeePager(val act: MainActivity, val chatRoomRepo: ChatRoomsRepository, val pager: ViewPager) : PagerAdapter(), LiveTicker {

    override val _act: MainActivity = act
    override var isDownloadingFeed = false
    override var emptyResponseCounter = 0
    override lateinit var filterData: LiveTickerFilterData
    /**
     * Created on first access, and receives onBottomReached as its callback for when the list is
     * scrolled to the end.
     */
    override val feedAdapter: LiveTickerAdapter by lazy { LiveTickerAdapter(_act, chatRoomRepo, this::onBottomReached) }
    override lateinit var liveTickerViews: LiveTickerViews
    /**
     * Set back to the current time on each swipe-to-refresh before the feed is reloaded.
     */
    override var queryDate: DateTime = DateTime.now()
    override var jumpStartDate: DateTime? = null
    override var jumpEndDate: DateTime? = null

    /**
     * Assigned only when the files tab (rv, emptyText, preload, filesAdapter) or the live ticker
     * tab (placeholder, refreshLayout, feedList) is built; reading one before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var placeholder: LinearLayout
    private lateinit var rv: RecyclerView
    private lateinit var filesAdapter: MediaAdapter
    private lateinit var emptyText: TextView
    private lateinit var preload: View
    private lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var feedList: RecyclerView
    private lateinit var profilePictureViews: ProfilePictureViews

    abstract val entityId: Long
    abstract val commentType: CommentResourceType
    abstract val profilePicPlaceholder: Int
    abstract val filePermission: Permission
    abstract val entityProfileUrl: String
    abstract val liveTickerPermission: Permission
    abstract val liveTickerMode: LiveTickerMode

    abstract fun createDetailView(linearLayout: _LinearLayout, rows: MutableList<RowIconText>)
    abstract suspend fun fetchFiles(): List<WorkingOrderFileEntry>

    abstract fun onProfilePictureClicked()
    abstract suspend fun onProfilePictureChanged(profilePicture: String)

    /**
     * For position 0 the picture update runs inside also, after createDetailsTab has assigned
     * profilePictureViews; the other order would read the lateinit field before it is set.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any = when (position) {
        0 -> createDetailsTab(container).also { updateProfilePicture(entityProfileUrl) }
        1 -> createFilesTab(container)
        2 -> createCommentsTab(container).root
        3 -> createRefreshLayout(container)
        else -> throw RuntimeException("Position: $position unsupported!")
    }

    /**
     * The cast holds because every branch of instantiateItem returns the page's root view, which
     * is also why isViewFromObject can compare by equality.
     */
    override fun destroyItem(container: ViewGroup, position: Int, o: Any) {
        container.removeView(o as View)
    }

    override fun isViewFromObject(view: View, o: Any) = view == o

    /**
     * The live ticker page exists only with liveTickerPermission; without it position 3 is never
     * instantiated, so refreshLayout and filterData stay unset.
     */
    override fun getCount() =
        if (can(liveTickerPermission)) {
            4
        } else {
            3
        }

    /**
     * Positions map to the same tabs, in the same order, as in instantiateItem.
     */
    override fun getPageTitle(position: Int): CharSequence = when (position) {
        0 -> R.string.details
        1 -> R.string.files
        2 -> R.string.comments
        3 -> R.string.employeeDetailActivityLog
        else -> throw RuntimeException("Position: $position unsupported!")
    }.s()

    private fun createCommentsTab(parent: ViewGroup) = parent.createCommentView(act, commentType, entityId)
    /**
     * The subclass fills rowIcons while building its rows, and hideRowDividers runs only after the
     * scroll content is complete, so it sees every row.
     */
    private fun createDetailsTab(parent: ViewGroup) =
        parent.relativeLayout {
            val rowIcons = mutableListOf<RowIconText>()
            backgroundResource = R.color.white

            scrollView {
                verticalLayout {
                    // Kept so updateProfilePicture can later swap the image; clicks are passed on
                    // to the subclass.
                    profilePictureViews = createProfilePictureRow(profilePicPlaceholder, ::onProfilePictureClicked)
                    createDetailView(this, rowIcons)
                }
            }

            hideRowDividers(rowIcons)
        }

    private fun createFilesTab(parent: ViewGroup) =
        parent.relativeLayout {
            backgroundResource = R.color.white
            layoutParams = RelativeLayout.LayoutParams(matchParent, matchParent)

            // The preload indicator is visible first, while the empty text and the list start
            // hidden until loadFiles decides which one to show.
            preload = createPreload(R.string.downloadingFiles)

            emptyText = textSubheading {
                text = R.string.noFilesAvailable.s()
                hide()
            }.lparams {
                centerInParent()
            }

            // The fetch starts in also, once preload, the empty text and the list have been
            // created.
            rv = recyclerView {
                layoutParams = RecyclerView.LayoutParams(matchParent, matchParent)
                hide()
            }.also { loadFiles() }

            // Added last so the floating menu is drawn above the list.
            setupFab(this@relativeLayout, this@ResourceEmployeePager)
        }

    private fun setupFab(layout: _RelativeLayout, pager: ResourceEmployeePager) {
        // Without filePermission no menu is created, so neither picture intent can be sent from
        // this tab.
        if (can(pager.filePermission)) {
            layout.createFloatingActionMenu(arrayOf(
                FloatingMenuItem(imageRes = R.drawable.camera, titleRes = R.string.takePicture, onClick = { pager.openCamera() }),
                FloatingMenuItem(imageRes = R.drawable.folder_image, titleRes = R.string.choosePicture, onClick = { pager.openGalleryPicker() })
            ))
        }
    }

    private fun ResourceEmployeePager.openGalleryPicker() {
        this.act.dispatchSelectPictureIntent(RequestCodes.SelectPicture)
    }

    private fun ResourceEmployeePager.openCamera() {
        this.act.dispatchTakePictureIntent(RequestCodes.TakePicture)
    }

    private fun loadFiles() {
        // Runs on the activity's lifecycleScope, so the view changes below happen on the main
        // thread after fetchFiles resumes.
        act.lifecycleScope.launch {
            val files: List<WorkingOrderFileEntry> = fetchFiles()

            preload.hide()

            // An empty result shows the text and hides the list; otherwise a new adapter replaces
            // any earlier one on each load.
            if (files.isEmpty()) {
                emptyText.show()
                rv.hide()
            } else {
                filesAdapter = MediaAdapter(
                    groupFilesByDate(files),
                    act,
                    { profilePicture ->
                        act.lifecycleScope.launch {
                            onProfilePictureChanged(profilePicture)
                        }
                    }
                )

                rv.apply {
                    // The layout manager is built from the adapter instance, so it must come after
                    // filesAdapter is assigned.
                    layoutManager = MediaAdapter.getLayoutManager(act, filesAdapter)
                    adapter = filesAdapter
                }

                rv.show()
            }
        }
    }

    // One header item per day, followed by the files of that day
    private fun groupFilesByDate(files: List<WorkingOrderFileEntry>): MutableList<FilterableGalleryItem> {
        // groupBy keeps the order in which days first appear; for example files at Mon 09:00, Tue
        // 10:00 and Mon 15:00 give Mon header, Mon 09:00, Mon 15:00, Tue header, Tue 10:00.
        val groupedList: MutableList<FilterableGalleryItem> = mutableListOf()

        files.groupBy {
            // Keys by calendar day in the timestamp's own zone, so every time on that day falls
            // into the same group.
            it.getTimestamp().withTimeAtStartOfDay()
        }.forEach { (date, entries) ->
            val name = date.toHumanReadable(
                includeDay = true
            ).replaceFirstChar { it.uppercase() }

            // A header item carries no file and only the capitalised readable date.
            val header = FilterableGalleryItem(
                file = null,
                headerText = name
            )

            groupedList.add(header)

            entries.forEach { entry ->
                groupedList.add(FilterableGalleryItem(entry))
            }
        }

        return groupedList
    }

    /**
     * Returns the files tab to its loading state and fetches again; this needs the files tab to
     * have been built.
     */
    internal fun updateFilesTab() {
        rv.hide()
        emptyText.hide()

        preload.show()

        loadFiles()
    }

    /**
     * Needs the details tab to have been built, since profilePictureViews is assigned there.
     */
    internal fun updateProfilePicture(pictureUrl: String) {
        profilePictureViews.updateProfilePicture(pictureUrl.toUri())
    }

    private fun createRefreshLayout(parent: ViewGroup): SwipeRefreshLayout {
        // filterData is first assigned here, before updateUi reads it further down.
        filterData = LiveTickerFilterData(
            mode = liveTickerMode
        )

        parent.apply {
            refreshLayout = ankoView({ SwipeRefreshLayout(it) }, theme = 0) {
                backgroundResource = R.color.grey200
                // A swipe moves queryDate to now and reloads without a reset.
                setOnRefreshListener {
                    queryDate = DateTime.now()
                    updateUi()
                }

                relativeLayout {
                    placeholder = createPlaceholder(textRes = R.string.liveTickerPlaceholder)
                    placeholder.backgroundColor = context.getColorRes(R.color.white)

                    verticalLayout {
                        feedList = createScrollbarRecyclerView(context)
                    }.lparams(matchParent, matchParent)
                }
            }

            // Built only after the placeholder, list and refresh layout exist, because updateUi
            // works through this holder.
            liveTickerViews = LiveTickerViews(placeholder, feedList, refreshLayout)

            updateUi(reset = true)
        }

        return refreshLayout
    }

    override fun updateToolbarSubtitle() {
        val lastRefreshedLiveTicker = Prefs.lastRefreshedLiveTicker
        // Falls back to the "never" text when no refresh time has been stored, and otherwise uses
        // a relative span.
        val timestamp = if (lastRefreshedLiveTicker == null) {
            R.string.never.s()
        } else {
            DateUtils.getRelativeTimeSpanString(act, lastRefreshedLiveTicker)
        }

        // The subtitle is only changed while the live ticker page (index 3) is the current one.
        if (pager.currentItem == 3) {
            act.supportActionBar!!.subtitle = R.string.lastRefreshed.s(timestamp)
        }
    }

    fun filterActivityLog(eventTypes: List<LiveTickerEventType>) {
        // The copy replaces the event types, then the mode is set again and the start date is
        // moved to now, so the filtered log starts from the present.
        filterData = filterData.copy(eventTypes = eventTypes).apply {
            liveTickerMode = this@ResourceEmployeePager.liveTickerMode
            startDate = DateTime.now()
        }
        // The empty-response count starts again at zero for the new filter.
        emptyResponseCounter = 0

        // The refresh spinner is shown before the reset reload starts.
        refreshLayout.isRefreshing = true

        updateUi(reset = true)
    }
}
