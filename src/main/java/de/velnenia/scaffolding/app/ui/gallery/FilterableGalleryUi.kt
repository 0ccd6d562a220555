/*
 * Shows a project's media files in a grid, grouped under date headers, with search, a full-screen
 * filter dialog and page-by-page loading. Loading always goes through updateUi. It marks a
 * download as running, optionally fetches the filter's date range, and rebuilds the filter choices
 * while titleSet is false. It then reads the local database or a server page, applies the current
 * filter, groups the result by date and hands it to the adapter. The search box, the filter dialog
 * and the adapter's load-more row all change shared state (filter, pageNumber, titleSet) and then
 * call updateUi again.
 */
package de.velnenia.scaffolding.app.ui.gallery

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.database.WorkingOrderFileEntry
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.database.documentation.RelType
import de.velnenia.scaffolding.app.database.fetchAllPhotosForProject
import de.velnenia.scaffolding.app.database.fetchAllQuotationRequestMedia
import de.velnenia.scaffolding.app.database.filterWorkingOrderFileEntry
import de.velnenia.scaffolding.app.database.labels.LabelEntry
import de.velnenia.scaffolding.app.features.label.LabelRepository
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.god.RegularToolbarItem
import de.velnenia.scaffolding.app.god.SearchToolbarItem
import de.velnenia.scaffolding.app.god.ToolbarItem
import de.velnenia.scaffolding.app.god.UI
import de.velnenia.scaffolding.app.god.launchWhenCreated
import de.velnenia.scaffolding.app.network.downloadAndPersistProjectMediaInDateRangeAwait
import de.velnenia.scaffolding.app.network.projects.downloadAndPersistPaginatedProjectMediaAwait
import de.velnenia.scaffolding.app.prefs.ProjectWo
import de.velnenia.scaffolding.app.prefs.isSplitViewEnabledInPrefs
import de.velnenia.scaffolding.app.ui.fullscreendialogs.DialogState
import de.velnenia.scaffolding.app.ui.fullscreendialogs.FullscreenDialogData
import de.velnenia.scaffolding.app.ui.fullscreendialogs.launchFullscreenDialog
import de.velnenia.scaffolding.app.utilities.DisplayOption
import de.velnenia.scaffolding.app.utilities.convert
import de.velnenia.scaffolding.app.utilities.dateToHumanReadable
import de.velnenia.scaffolding.app.utilities.extensions.formattedStringFor
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.extensions.showIf
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.utilities.fromServerDateTimeRobust
import de.velnenia.scaffolding.app.utilities.fromServerDateTimeRobustToDate
import de.velnenia.scaffolding.app.utilities.isDwgMimeType
import de.velnenia.scaffolding.app.utilities.isExcelMimeType
import de.velnenia.scaffolding.app.utilities.isImageMimeType
import de.velnenia.scaffolding.app.utilities.isPowerPointMimeType
import de.velnenia.scaffolding.app.utilities.isWordMimeType
import de.velnenia.scaffolding.app.utilities.jDay
import de.velnenia.scaffolding.app.utilities.takeUtcDatePart
import de.velnenia.scaffolding.app.utilities.toISOFormat
import de.velnenia.scaffolding.app.utilities.view.bodyRegular
import de.velnenia.scaffolding.app.utilities.view.createPreload

import io.realm.Realm

import kotlin.properties.Delegates

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.design.coordinatorLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.include
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.wrapContent
import org.joda.time.DateTime
import org.koin.core.component.inject

/**
 * Screen for the media attached to keys.relKey1, titled with nameForToolbar once the first load
 * finishes.
 */
class FilterableGalleryUi(val keys: RelKeys, private val nameForToolbar: String) : UI() {

  // region properties

  private val adapter: FilterableGalleryAdapter by lazy {
    // Load-more callback from the adapter. Once two appended pages in a row came back empty,
    // paging stops and the indicator is hidden. Otherwise, unless a load is already running, the
    // next page is requested. Resetting titleSet makes that load rebuild the filter values and
    // reset the toolbar title.
    FilterableGalleryAdapter(this, keys, nameForToolbar) { loadMoreIndicator ->
      if (emptyLoadCount >= 2) {
        loadMoreIndicator.hide()
      } else if (!isDownloading) {
        ++pageNumber
        titleSet = false
        updateUi(append = true, showProgress = false)
      }
    }
  }

  /**
   * Injected through Koin. It supplies the labels whose file counts feed the filter dialog.
   */
  private val labelRepository: LabelRepository by inject()

  /**
   * Selects the working-order paths in createView and updateUi: page reset and server download
   * before reading local media.
   */
  private val isWorkingOrder = keys.isWorkingOrder

  // region UI

  private var toolbarItem: MenuItem? = null

  /**
   * This and the next two views are assigned in createView. Touching them earlier, including
   * through isDownloading, throws.
   */
  private lateinit var noResultsPlaceholder: TextView

  private lateinit var preload: View

  private lateinit var recyclerView: RecyclerView

  // endregion

  private var pageNumber = 1

  /**
   * Number of consecutive appended pages that were empty. Any non-empty page resets it to 0, and
   * at 2 the load-more callback stops requesting pages.
   */
  private var emptyLoadCount = 0

  // region filter values

  private var filterValues = GalleryFilterAvailableValues()

  /**
   * Start state where nothing is filtered: pnr -1 matches AllUploaderFilter. The blank range is
   * replaced by the full media range on the first updateFilterValues run.
   */
  var filter = Filter(
      description = "",
      mimeType = MimeTypeFilter.All,
      pnr = -1L,
      range = DateRange("", ""),
      workingOrderFilter = "",
      workingOrderDateFilter = "",
      label = emptyList()
  )

  /**
   * The three lists below are rebuilt by updateFilterValues from the local media. The first two
   * are copied into filterValues for the dialog.
   */
  private var fileTypes = emptyList<MimeTypeFilter>()

  private var uploaders = emptyList<Uploader>()

  private var workingOrders = emptyList<ProjectWo>()

  // endregion

  private var titleSet = false

  /**
   * True if the gallery shows quotation request media and false if it shows working order media.
   */
  var isShowingRequestMedia: Boolean = keys.isQuotationRequest

  /**
   * While a load runs, the grid is pushed 64dp down so the loading placeholder above it stays
   * visible. The cast holds because the RecyclerView is added directly inside the
   * CoordinatorLayout in createView.
   */
  private var isDownloading: Boolean by Delegates.observable(false) { _, _, downloading ->
    // Move RecyclerView down while we're updating.
    recyclerView.layoutParams = (recyclerView.layoutParams as CoordinatorLayout.LayoutParams).apply {
      topMargin = if (downloading) act.dip(64) else 0
    }
  }

  // endregion

  private fun setToolbarItem(item: MenuItem?) {
    // The icon can only be refreshed once the menu item exists. Until then refreshFilterIcon is a
    // no-op because toolbarItem is null.
    toolbarItem = item
    if (item != null) refreshFilterIcon()
  }

  /**
   * Applies a result to the adapter inside launchWhenCreated. An empty appended page only bumps
   * emptyLoadCount and rebinds the last row. A non-append load reattaches the adapter and replaces
   * its whole content.
   */
  private fun updateAdapter(files: List<FilterableGalleryItem>, append: Boolean) {
    act.launchWhenCreated {
      if (append) {
        if (files.isEmpty()) {
          emptyLoadCount += 1
          adapter.notifyItemChanged(adapter.itemCount - 1)
        } else {
          emptyLoadCount = 0
          adapter.addItems(files)
        }
      } else {
        recyclerView.adapter = adapter
        adapter.update(files)
      }
    }
  }

  /**
   * Outlined icon while the filter equals the defaults relative to the current full date range,
   * filled icon as soon as any criterion differs.
   */
  fun refreshFilterIcon() {
    toolbarItem?.setIcon(
        if (filter.hasDefaultValues(filterValues.dateRange)) R.drawable.filter_outline else R.drawable.filter
    )
  }

  /**
   * The filter item is returned second; createdMenu depends on that position.
   */
  override fun createMenu(activity: MainActivity): List<ToolbarItem> {
    fun createFilterItem() = RegularToolbarItem(R.string.setFilter, R.drawable.filter_outline) {
      launchFullscreenDialog(
          activity,
          DialogState.GalleryFilter(filterValues, filter.toParcel(), subtitle = nameForToolbar)
      ) {
        // The dialog result replaces the whole filter. The following load first downloads media
        // for the chosen date range.
        filter = (it as FilterParcelable).toFilter()
        refreshFilterIcon()
        updateUi(downloadDateRange = true)
      }
    }

    return listOf(SearchToolbarItem(), createFilterItem())
  }

  override fun createView(ui: AnkoContext<MainActivity>): CoordinatorLayout = with(ui) {
    if (isWorkingOrder) {
      // Working-order galleries always start again from the first server page when the view is
      // rebuilt.
      pageNumber = 1
    }

    coordinatorLayout {
      backgroundResource = R.color.white

      layoutParams = CoordinatorLayout.LayoutParams(matchParent, matchParent)

      noResultsPlaceholder = bodyRegular {
        text = string(R.string.filterableGalleryNoResults)
        gravity = Gravity.CENTER
        visibility = View.GONE
        val padding = dip(24)
        setPadding(padding, padding, padding, padding)
        backgroundResource = R.drawable.ripple
        isClickable = true
        isFocusable = true
        // Tapping the empty-result text navigates back.
        setOnClickListener { act.onBackPressed() }
      }.lparams(matchParent, wrapContent) {
        gravity = Gravity.CENTER
      }

      include<RecyclerView>(R.layout.recyclerview_with_scrollbars) {
        layoutManager = createLayoutManager(ui, this@FilterableGalleryUi)
        recyclerView = this
      }.lparams(matchParent)

      preload = createPreload(R.string.galleryIsLoading).lparams(matchParent, wrapContent) {
        gravity = Gravity.CENTER_HORIZONTAL
        topMargin = dip(16)
      }
    }
  }

  private fun createLayoutManager(
      context: AnkoContext<MainActivity>,
      galleryUi: FilterableGalleryUi
  ): GridLayoutManager {
    // Four columns with split view, three otherwise. A header spans every column, so with 3
    // columns a header takes 3 spans and each file takes 1.
    val columns = if (isSplitViewEnabledInPrefs(context.ctx)) 4 else 3
    val layoutManager = GridLayoutManager(context.ctx, columns)
    // Date headers span the whole row.
    layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
      override fun getSpanSize(position: Int) = if (galleryUi.adapter.isHeader(position)) columns else 1
    }
    return layoutManager
  }

  override fun createdMenu(items: List<MenuItem>, activity: MainActivity) {
    // Index 1 is the filter item, matching the order returned by createMenu.
    setToolbarItem(items[1])
  }

  override fun onViewCreated(act: MainActivity, savedInstanceState: Bundle?) {
    super.onViewCreated(act, savedInstanceState)
    // Keeps the soft keyboard closed when the gallery opens.
    act.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

    updateUi(refresh = true)
  }

  /**
   * @param refresh Calls the server first and then fetches from the database. The difference to showProgress
   * is that it doesn't hide the previously displayed elements.
   * @param append Instead of displaying the list set it just appends the items.
   * @param showProgress Displays a progress placeholder when loading and hides it when loading is done.
   * @param downloadDateRange Downloads the media in the filter's date range before loading.
   */
  fun updateUi(
      refresh: Boolean = false,
      append: Boolean = false,
      showProgress: Boolean = true,
      downloadDateRange: Boolean = false
  ) {
    // Only loads that show progress hide the previous "no results" text. Silent appends leave the
    // current view as it is.
    if (showProgress) {
      preload.show()
      noResultsPlaceholder.hide()
    }

    // isDownloading is set before anything else, so the first display below keeps the preload
    // visible. A refresh or progress load shows the local database content, then displays it again
    // with the preload hidden once loading ends. A silent load, used by paging, only downloads the
    // current page and appends what the server returned, with null treated as empty.
    act.launchWhenCreated {
      isDownloading = true
      if (downloadDateRange) downloadMediaInDateRange()
      updateFilterValues()
      val freshMedia = if (refresh || showProgress) {
        // Download all media paginated first.
        if (isWorkingOrder) downloadAndPersistPaginatedProjectMediaAwait(keys.relKey1.toInt(), pageNumber, filter.label)
        val localMedia = fetchLocalMedia()
        applyFilterAndShow(append, localMedia, isDownloading)

        localMedia
      } else {
        val remoteMedia = downloadAndPersistPaginatedProjectMediaAwait(
            keys.relKey1.toInt(),
            pageNumber,
            filter.label
        )
        remoteMedia ?: emptyList()
      }
      isDownloading = false

      updateFilterValues()
      applyFilterAndShow(append, freshMedia, isDownloading)

      // Update toolbar title only after first network call.
      if (!titleSet) {
        act.supportActionBar?.title = nameForToolbar
        titleSet = true
      }
    }
  }

  /**
   * Runs the database read on the IO dispatcher. Only the quotation-request result needs mapping
   * to WorkingOrderFileEntry. The blank-upload-time filter covers both branches, so media read
   * here never ends up in the "without date" group.
   */
  private suspend fun fetchLocalMedia(): List<WorkingOrderFileEntry> = withContext(Dispatchers.IO) {
    (if (!isShowingRequestMedia) fetchAllPhotosForProject(keys.relKey1.toInt())
    else fetchAllQuotationRequestMedia(keys.relKey1.toInt())
        .map { it.toWorkingOrderFileEntry() })
        .filter { it.uploadTime.isNotBlank() }
  }

  /**
   * Passes the filter's range bounds through jDay, together with the selected labels, so later
   * local reads include media from that range.
   */
  private suspend fun downloadMediaInDateRange() = downloadAndPersistProjectMediaInDateRangeAwait(
      keys.relKey1.toInt(),
      jDay(filter.range.start),
      jDay(filter.range.end),
      filter.label
  )

  /**
   * Filters first and groups afterwards, so date headers only appear for days that still have
   * matching files.
   */
  private fun applyFilterAndShow(append: Boolean, media: List<WorkingOrderFileEntry>, showPreload: Boolean) {
    val filteredMedia = media.filterWorkingOrderFileEntry(filter)
    updateTitleAndVisibility(append, groupMediaByDate(filteredMedia), showPreload)
  }

  private fun updateTitleAndVisibility(
      append: Boolean,
      group: List<FilterableGalleryItem>,
      showPreload: Boolean
  ) {
    updateAdapter(group, append)
    // The title and the empty or list visibility are based on the media count in the adapter, not
    // on the size of group.
    val count = adapter.getMediaSize()
    act.title = formattedStringFor(R.string.mediaForWo, act, count)

    preload.showIf(showPreload)
    noResultsPlaceholder.showIf(count == 0)
    recyclerView.showIf(count > 0)
  }

  private fun getAvailableWorkingOrderFilterValues(relevantMedia: List<WorkingOrderFileEntry>): List<WorkingOrderAvailableValue> {
    // One entry per working order; distinctBy keeps the first file seen. Entries are ordered by
    // the order's date, or by the file's own timestamp when that date is blank.
    val filterWorkingOrders = relevantMedia.filter { it.workingOrder != null }.distinctBy { it.workingOrder }.sortedBy {
      if (it.workingOrderDate.isBlank()) takeUtcDatePart(it.getTimestamp().toISOFormat())
      else it.workingOrderDate.fromServerDateTimeRobustToDate()
    }

    // The workingOrders field is only replaced when at least two orders exist. Example: project
    // 12, order 7, name "Roof" gives key "12-7" and label "<date> (7) : Roof". With a blank name,
    // the label is "<date> (7)".
    return if (filterWorkingOrders.size >= 2) { // Don't show filter when there's only one WO.
      workingOrders = filterWorkingOrders.map { ProjectWo(it.project, it.workingOrder) }
      filterWorkingOrders.map { workingOrder ->
        val workingOrderDate = if (workingOrder.workingOrderDate.isBlank()) workingOrder.getTimestamp()
        else workingOrder.workingOrderDate.fromServerDateTimeRobust()
        val dateString = workingOrderDate.toString("dd.MM.yyyy")
        val filterString =
          if (workingOrder.workingOrderName.isBlank()) "$dateString (${workingOrder.workingOrder})".removeSuffix("()")
          else "$dateString (${workingOrder.workingOrder}) : ${workingOrder.workingOrderName}"
        WorkingOrderAvailableValue("${workingOrder.project}-${workingOrder.workingOrder}", filterString)
      }
    } else emptyList()
  }

  private fun getAvailableFileTypes(all: List<WorkingOrderFileEntry>): List<MimeTypeFilter> {
    val mimeTypes = all.map { it.mimeType }.distinct()

    return if (mimeTypes.isEmpty()) emptyList()
    else {
      // The PDF check comes first and the remaining checks run in order, so the first match
      // decides. Unknown types are logged and dropped. The final distinct is needed because
      // several mime strings can map to the same filter.
      mimeTypes.mapNotNull {
        when {
          it == "application/pdf" -> MimeTypeFilter.PDF
          it.isDwgMimeType -> MimeTypeFilter.DWG
          it.isImageMimeType -> MimeTypeFilter.Images
          it.isWordMimeType -> MimeTypeFilter.Word
          it.isExcelMimeType -> MimeTypeFilter.Excel
          it.isPowerPointMimeType -> MimeTypeFilter.PowerPoint
          else -> {
            timber.log.Timber.tag(FilterableGalleryUi::class.java.simpleName).w("Unsupported mime type: $it")
            null
          }
        }
      }.distinct()
    }
  }

  private suspend fun getUploaders(all: List<WorkingOrderFileEntry>): List<Uploader> {
    val distinctUploaders = all.mapNotNull { it.uploader }.distinct()

    return if (distinctUploaders.isEmpty()) emptyList()
    else {
      // A default Realm instance is held open while the employee lookups run and closed after
      // sorting.
      val realm = Realm.getDefaultInstance()
      distinctUploaders
          .mapNotNull { uploaderPnr ->
            val uploaderName = EmployeeEntry.fetchByPnrSafe(uploaderPnr)?.displayName
            uploaderName?.let { Uploader(uploaderPnr, it) }
          }
          .sortedBy { it.name }
          .also { realm.close() }
    }
  }

  /**
   * groupBy keeps first-appearance order, so headers follow the input order rather than a sorted
   * order. Example: A on day 1, B on day 2, C on day 1 and D without a time give [day 1, A, C, day
   * 2, B, without date, D].
   */
  private fun groupMediaByDate(all: List<WorkingOrderFileEntry>): List<FilterableGalleryItem> {
    val (withoutDate, withDate) = all.partition { it.uploadTime.isBlank() }
    return withDate.groupBy { takeUtcDatePart(it.getTimestamp().toISOFormat()) }.flatMap { entry ->
      listOf(FilterableGalleryItem(headerText = entry.key.dateToHumanReadable(act)))
          .plus(entry.value.map { FilterableGalleryItem(file = it) })
    }.plus(
        if (withoutDate.isNotEmpty()) {
          listOf(FilterableGalleryItem(headerText = string(R.string.withoutDate))) +
              withoutDate.map { FilterableGalleryItem(file = it) }
        } else emptyList()
    )
  }

  /**
   * Only runs while titleSet is false, which covers the first load and each load-more request.
   * Label counts use the files currently held by the adapter, so they reflect what has been loaded
   * so far, not everything stored.
   */
  private suspend fun updateFilterValues() {
    if (!titleSet) {
      val adapterItems = adapter.getFiles()
      val allLabels = labelRepository.getAll(RelType.Files, keys.relType)

      filterValues.labelToFileCount = allLabels.associateWith { label ->
        adapterItems.filter { item -> item.labelIds.contains(label.labelId) }.count()
      }

      val allFiles = fetchLocalMedia()

      uploaders = getUploaders(allFiles)
      fileTypes = getAvailableFileTypes(allFiles)

      filterValues.apply {
        uploaderValues = uploaders
        fileTypeValues = fileTypes
      }
      val previousRange = filterValues.dateRange
      // The range runs from the first to the last local file's date, taken in list order. With no
      // files it falls back to today for both ends.
      val fullRange = allFiles.let {
        if (it.isNotEmpty()) DateRange(
            takeUtcDatePart(it.first().getTimestamp().toISOFormat()),
            takeUtcDatePart(it.last().getTimestamp().toISOFormat())
        )
        else DateTime.now().convert(DisplayOption.ServerDay).let { today -> DateRange(today, today) }
      }
      // A blank range, or one still equal to the previous full range, follows the new full range.
      // A range the user picked stays as it is.
      if (filter.range.start.isBlank() || filter.range == previousRange) filter = filter.copy(range = fullRange)
      filterValues.dateRange = fullRange

      filterValues.workingOrders = getAvailableWorkingOrderFilterValues(allFiles)

      // When a working-order filter is active, the working-order date filter is cleared and the
      // range reset to the full span.
      if(filter.workingOrderFilter.isNotBlank()) filter = filter.copy(
          workingOrderDateFilter = "",
          range = filterValues.dateRange
      )
    }
  }

  val filterParcel get() = filter.toParcel()

  override fun onSearched(query: String) {
    filter = filter.copy(description = query)
    refreshFilterIcon()
    // Uses the default arguments, so a search reloads from the local database with the progress
    // placeholder.
    updateUi()
  }

  companion object {
    /**
     * Uploader value meaning "no uploader restriction"; it equals the default pnr in filter.
     */
    public const val AllUploaderFilter = -1L
  }

  /**
   * Flat, parcelable form of Filter passed to the filter dialog. The range is split into start and
   * end, and toFilter and toParcel convert losslessly in both directions.
   */
  @Parcelize
  public data class FilterParcelable(
      val description: String = "",
      val mimeType: MimeTypeFilter = MimeTypeFilter.All,
      val pnr: Long = -1L,
      val start: String = "",
      val end: String = "",
      val workingOrderFilter: String = "",
      val workingOrderDateFilter: String = "",
      val label: List<LabelEntry> = emptyList()
  ) : Parcelable, FullscreenDialogData {
    fun toFilter() = Filter(
        description,
        mimeType,
        pnr,
        DateRange(start, end),
        workingOrderFilter,
        workingOrderDateFilter,
        label
    )
  }

  data class Filter(
      val description: String,
      val mimeType: MimeTypeFilter,
      val pnr: Long,
      val range: DateRange,
      val workingOrderFilter: String,
      val workingOrderDateFilter: String,
      val label: List<LabelEntry>
  ) {
    /**
     * The range counts as default only when both ends equal initialRange, which refreshFilterIcon
     * passes in as the current full range.
     */
    fun hasDefaultValues(initialRange: DateRange): Boolean {
      return description == "" && mimeType == MimeTypeFilter.All && pnr == -1L
          && range.start == initialRange.start && range.end == initialRange.end && workingOrderFilter == ""
          && workingOrderDateFilter == "" && label.isEmpty()
    }

    fun toParcel() = FilterParcelable(
        description,
        mimeType,
        pnr,
        range.start,
        range.end,
        workingOrderFilter,
        workingOrderDateFilter,
        label
    )
  }

  enum class MimeTypeFilter {
    All, Images, PDF, DWG, Word, Excel, PowerPoint
  }

  enum class DatePickerType {
    Today, Yesterday, LastThreeDays, LastWeek, LastMonth, Manual
  }

  /**
   * Written and read by hand: start before end on both sides. The non-null assertions mean a
   * parcel holding null strings throws on read.
   */
  data class DateRange(val start: String, val end: String) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
      writeString(start)
      writeString(end)
    }

    companion object CREATOR : Parcelable.Creator<DateRange> {
      override fun createFromParcel(parcel: Parcel) = with(parcel) {
        DateRange(readString()!!, readString()!!)
      }

      override fun newArray(size: Int): Array<DateRange?> = arrayOfNulls(size)
    }
  }

  /**
   * Parcel order is pnr, then name. Reading must follow the same order, and a null name throws.
   */
  data class Uploader(val pnr: Long, val name: String) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
      writeLong(pnr)
      writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<Uploader> {
      override fun createFromParcel(parcel: Parcel) = with(parcel) {
        Uploader(readLong(), readString()!!)
      }

      override fun newArray(size: Int): Array<Uploader?> = arrayOfNulls(size)
    }
  }
}
