/*
 * Shows the detail screen for one project or working order. The factory packs keys and display
 * flags into the arguments, and onCreateView reads them back into extras, loads the bookable from
 * the database and builds the gallery adapter and views. onViewCreated then wires the view-model
 * state, the time controls and, when present, the state bar. Between onResume and onPause, three
 * content observers refresh the files, the time controls and the chat row. The tap target for the
 * punch clock follows the one for the media row, and each is skipped once its Prefs flag is set.
 */
package de.velnenia.scaffolding.app.ui.detailview

import android.content.Context
import timber.log.Timber
import kotlinx.coroutines.launch
import android.database.ContentObserver
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.activity.workingorderdetail.hasOwnStateBar
import de.velnenia.scaffolding.app.activity.workingorderdetail.hideTimeControlsIfNecessary
import de.velnenia.scaffolding.app.activity.workingorderdetail.setPunchClockClickListeners
import de.velnenia.scaffolding.app.activity.workingorderdetail.updateTimeControl
import de.velnenia.scaffolding.app.activity.workingorderdetail.updateUiAfterChange
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.database.SecurityBoxStateEntry
import de.velnenia.scaffolding.app.database.WorkingOrderEntry
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.features.project.ProjectRepository
import de.velnenia.scaffolding.app.features.workingOrder.WorkingOrderRepository
import de.velnenia.scaffolding.app.network.Commentable
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.provider.Contract
import de.velnenia.scaffolding.app.ui.workingorderdetail.DetailFragmentViews
import de.velnenia.scaffolding.app.ui.workingorderdetail.GalleryShowMoreTileAdapter
import de.velnenia.scaffolding.app.ui.workingorderdetail.PunchClockFragment
import de.velnenia.scaffolding.app.ui.workingorderdetail.createDetailViews
import de.velnenia.scaffolding.app.ui.workingorderdetail.updateViews
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.BookableEntity
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.ProjectBookable
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.WoBookable
import de.velnenia.scaffolding.app.utilities.ContentObserver_
import de.velnenia.scaffolding.app.utilities.StateBar
import de.velnenia.scaffolding.app.utilities.StateBarViews
import de.velnenia.scaffolding.app.utilities.currentYear
import de.velnenia.scaffolding.app.utilities.getDisplayText
import de.velnenia.scaffolding.app.utilities.getLightResource
import de.velnenia.scaffolding.app.utilities.getTrafficLightColor
import de.velnenia.scaffolding.app.utilities.launchScreenForBookable
import de.velnenia.scaffolding.app.utilities.onUiThreadDelayed
import de.velnenia.scaffolding.app.utilities.orNullIfBlank
import de.velnenia.scaffolding.app.utilities.setupStateBar
import de.velnenia.scaffolding.app.utilities.stopRefreshThread
import de.velnenia.scaffolding.app.utilities.validateDayStartedViews
import de.velnenia.scaffolding.app.utilities.extensions.derror
import de.velnenia.scaffolding.app.utilities.extensions.displayTapTarget
import de.velnenia.scaffolding.app.utilities.extensions.getColorRes
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.showIf
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.extensions.TapTargetContent

import org.koin.android.ext.android.inject
import org.koin.androidx.scope.ScopeActivity
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

open class DetailFragment : PunchClockFragment(), StateBar {
  companion object {
    /**
     * Builds the fragment with its arguments. The keys written here must match the ones
     * onCreateView reads: a misspelt key yields 0 for the longs, currentYear for the year and
     * false for the flags. The Bundle is filled inside apply and then set as the fragment's
     * arguments.
     */
    fun init(
      project: Long,
      wo: Long,
      projectYear: Int,
      type: DetailFragmentType,
      displayActionBar: Boolean,
      isStandAlone: Boolean,
      lazyLoadFakeWo: Boolean,
    ): DetailFragment {
      val b = Bundle()
      return DetailFragment()
        .apply {
          b.putLong("project", project)
          b.putLong("wo", wo)
          b.putInt("ProjectYear", projectYear)
          b.putSerializable("fragmentType", type)
          b.putBoolean("DisplayActionBar", displayActionBar)
          b.putBoolean("IsStandAlone", isStandAlone)
          b.putBoolean("LazyLoadFakeWo", lazyLoadFakeWo)
          arguments = b
        }
    }

    // <editor-fold desc="Koin">
    val module = module {
      // RelKeys comes in as a parameter when the view model is requested, and every repository is
      // resolved from the Koin graph with get().
      viewModel { (keys: RelKeys) ->
        DetailFragmentViewModel(
          relKeys = keys,
          projectRepository = get(),
          workingOrderRepository = get(),
          customerRepository = get(),
          employeeRepository = get(),
          resourceRepository = get(),
          documentRepository = get(),
          oversizesRepository = get(),
          scaffoldRepository = get(),
          filesRepository = get(),
        )
      }
    }
    // </editor-fold>
  }

  /**
   * Set in onAttach; reading it before the fragment is attached throws.
   */
  override lateinit var activity_: ScopeActivity

  override lateinit var extras: DetailExtras

  override lateinit var detailViews: DetailFragmentViews

  /**
   * Null until onCreateView looks up the entry, or when that lookup finds nothing;
   * onViewStateChanged replaces it once the view state delivers a bookable.
   */
  override var bookable: BookableEntity? = null

  /**
   * Index order matters, because onResume registers by position: 0 is files, 1 is working orders
   * and times, 2 is chat. onPause must clear the list, since onResume appends three more on every
   * resume and stale entries would otherwise sit at those indices.
   */
  private val contentObservers = mutableListOf<ContentObserver_>()
  private var skipResume = false

  // stateBar
  override lateinit var views: StateBarViews

  /**
   * The fragment acts as its own state bar, so the state-bar helpers work on this instance.
   */
  override val stateBar: DetailFragment = this

  /**
   * Read on each access, so it is the scope of the current view (a view made anew after the back
   * stack has a new one); access before onCreateView returns would throw.
   */
  override val coroutineScope get() = viewLifecycleOwner.lifecycleScope

  private val projectRepository: ProjectRepository by inject()
  private val workingOrderRepository: WorkingOrderRepository by inject()

  /**
   * Returns early when detached. With no media view, or once the media target has been seen, it
   * goes straight to the punch clock target; otherwise the punch clock target is chained after
   * this one. Both targets share one focal color, punchClockDefault at alpha 244.
   */
  private fun displayMediaRowTapTarget() {
    if (activity == null) return
    val imageView = detailViews.punchClock.mediaRow?.media
    val punchTapTargetBackground = activity_.getColorRes(R.color.punchClockDefault, alpha = 244)

    if (imageView == null || Prefs.hasSeenMediaRowTapTarget) {
      displayPunchClockTapTarget(punchTapTargetBackground)
      return
    }
    displayTapTarget(
      activity = activity,
      target = imageView,
      content =
        TapTargetContent(
          titleRes = R.string.documentation,
          bodyRes = R.string.tapTargetDocumentation,
          focalColor = punchTapTargetBackground,
          iconRes = R.drawable.camera,
          iconColor = activity_.getColorRes(R.color.white),
        ),
    ) {
      Prefs.hasSeenMediaRowTapTarget = true
      displayPunchClockTapTarget(punchTapTargetBackground)
    }
  }

  private fun displayPunchClockTapTarget(punchTapTargetBackground: Int) {
    // Shown only with the punch-clock permission, before the user has seen it, and not for
    // standalone travel.
    if (can(Permission.hours_punchclock) && !Prefs.hasSeenPunchClockTapTarget && !extras.isStandaloneTravel) {
      val clock = detailViews.punchClock.workLayout

      displayTapTarget(
        activity = activity,
        target = clock,
        content =
          TapTargetContent(
            titleRes = R.string.timeTracking,
            bodyRes = R.string.tapTargetTimeTracking,
            focalColor = punchTapTargetBackground,
          ),
      ) {
        Prefs.hasSeenPunchClockTapTarget = true
      }
    }
  }

  private fun observeViewState() {
    vm.viewState.observe(viewLifecycleOwner) { state ->
      onViewStateChanged(state)
    }
  }

  /**
   * While loading, the spinner is shown and nothing else changes. After loading, a null bookable
   * is only logged, so the previous bookable and views stay as they were.
   */
  private fun onViewStateChanged(state: DetailViewState) {
    detailViews.spinner.showIf(state.isLoadingBookable)
    if (state.isLoadingBookable) return

    if (state.bookable != null) {
      bookable = state.bookable
      updateViews(state)
    } else {
      derror("missing bookable for $extras")
    }
  }

  /**
   * notifyForDescendants is false, so the observer fires only for changes reported on this exact
   * URI.
   */
  private fun registerObserver(
    uri: Uri,
    observer: ContentObserver,
  ) = requireActivity().contentResolver.registerContentObserver(
    uri,
    false,
    observer,
  )

  /**
   * Uses requireActivity, so it must run while the fragment is attached, which holds in onPause.
   */
  private fun unregisterObservers() {
    contentObservers.forEach { requireActivity().contentResolver.unregisterContentObserver(it) }
    contentObservers.clear()
  }

  /**
   * Re-fetches the project or working order by id instead of using the bookable's own copy, so the
   * latest comment and timestamp are shown. It returns quietly when there is no chat row, when the
   * bookable is neither type, or when the fetch finds nothing. View changes are posted to the UI
   * thread because an observer callback also calls this method.
   */
  private fun updateChatRow() {
    detailViews.chatRow?.let { chatRow ->
      val commentable: Commentable =
        when (val b = bookable) {
          is ProjectBookable -> ProjectEntry.fetchById(b.project.id)
          is WoBookable -> WorkingOrderEntry.fetchById(b.wo.id)
          else -> null
        } ?: return

      Timber.d("Updating ChatRow for $bookable")
      val formattedTimestamp = commentable.getFormattedTimestamp()
      val subject = "${s(R.string.projectChatRowSubject)} ($formattedTimestamp)"
      val body = commentable.getFormattedLastComment().orNullIfBlank()
      requireActivity().runOnUiThread {
        chatRow.setSubject(subject)
        chatRow.setText(body ?: s(R.string.projectChatRowEmptyBody))
      }
    }
  }

  override fun clickedBookable(bookable: BookableEntity) {
    launchScreenForBookable(bookable)
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Fails at once if the host activity is not a ScopeActivity, since activity_ is used for
    // colors and the state bar.
    activity_ = activity as? ScopeActivity ?: error("can't get ScopeActivity for class ${ScopeActivity::class}")
  }

  override fun onCreateView(
    i: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    // fragmentType must be present: casting a missing value to the non-null type throws.
    extras =
      requireArguments().let { b ->
        DetailExtras(
          b.getLong("project"),
          b.getLong("wo"),
          b.getInt("ProjectYear", currentYear),
          b.getSerializable("fragmentType") as DetailFragmentType,
          b.getBoolean("DisplayActionBar", false),
          b.getBoolean("IsStandAlone", false),
          b.getBoolean("LazyLoadFakeWo", false),
        )
      }

    // Projects, and the drive project of standalone travel, are looked up by ktr alone; working
    // orders by the combined key "ktr-aanr", for example ktr 12 and aanr 3 give "12-3".
    bookable =
      if (extras.isProject || extras.isStandaloneTravel) {
        BookableEntity.from(ProjectEntry.fetchById(extras.ktr))
      } else {
        BookableEntity.from(WorkingOrderEntry.fetchById("${extras.ktr}-${extras.aanr}"))
      }

    // Relation keys are built from ktr and aanr for projects and working orders alike.
    val relKeys = RelKeys.fromKtrAanr(extras.ktr, extras.aanr)

    imageViewAdapter =
      GalleryShowMoreTileAdapter(
        keys = relKeys,
        toolbarTitle = bookable?.projectName()?.orEmpty() ?: "",
        fullWidth = extras.isStandAlone,
        act = requireActivity(),
      )

    return createDetailViews(this).apply {
      // The tap targets appear 300 ms after the views are created.
      onUiThreadDelayed(300) {
        displayMediaRowTapTarget()
      }
    }
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // Whatever super returns is passed on. Home goes back, and any other item id throws
    // RuntimeException.
    val result = super.onOptionsItemSelected(item)
    when (item.itemId) {
      android.R.id.home -> {
        requireActivity().onBackPressed()
      }
      else -> throw RuntimeException("$item is not handled yet!")
    }
    return result
  }

  override fun onPause() {
    super.onPause()
    detailViews.mediaView.refreshingMediaSpinner.hide()
    unregisterObservers()
    // The refresh thread is stopped only when this fragment has its own state bar, matching the
    // setupStateBar call in onViewCreated.
    if (hasOwnStateBar()) stopRefreshThread()
  }

  override fun onResume() {
    super.onResume()

    // Captured so the callback uses the extras in place at this resume.
    val currentExtras = extras

    // observe files, working orders and times, chat
    contentObservers += ContentObserver_(callback = { vm.refreshFiles() })
    contentObservers += ContentObserver_(callback = { updateUiAfterChange(currentExtras.ktr, currentExtras.aanr) })
    contentObservers += ContentObserver_(callback = { updateChatRow() })

    registerObserver(Contract.PhotoEntryUri, contentObservers[0])
    registerObserver(Contract.WorkingOrderUri, contentObservers[1])
    // Working orders and times share observer 1, so a change to either runs updateUiAfterChange.
    registerObserver(Contract.TimeUri, contentObservers[1])
    registerObserver(Contract.ChatUri, contentObservers[2])
    // the chat row shows the stored last comment from the start, not only after the next chat change
    updateChatRow()

    // let keeps the old value while the flag is reset before the early return, so exactly one
    // resume is skipped per view creation.
    skipResume.let {
      skipResume = false
      if (it) return
      if (hasOwnStateBar()) validateDayStartedViews()
    }
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)
    // The adapter was built in onCreateView and is attached once the views exist.
    detailViews.mediaView.photos.adapter = imageViewAdapter
    observeViewState()
    hideTimeControlsIfNecessary()
    updateTimeControl()
    // Click listeners are set only if onCreateView found a bookable; one that arrives later
    // through the view state does not add them here.
    bookable?.let { setPunchClockClickListeners(it) }
    if (hasOwnStateBar()) {
      detailViews.stateBar?.let {
        setupStateBar(
          binding = it,
          projectRepo = projectRepository,
          woRepo = workingOrderRepository,
        )
      }
      skipResume = true // skips validateDayStartedViews() in the next onResume()
    }
  }

  /**
   * The fetch runs in the view's lifecycle scope, so it stops when the view is destroyed. With no
   * state entry for the project, the row is hidden; otherwise it shows the traffic-light image and
   * the display text for that entry.
   */
  fun updateSecurityBoxRow() {
    detailViews.securityBox?.let { sb ->
      viewLifecycleOwner.lifecycleScope.launch {
        val entry = SecurityBoxStateEntry.fetchForProject(extras.ktr)
        if (entry == null) {
          sb.hide()
        } else {
          getLightResource(getTrafficLightColor(entry)).let { resId -> sb.setImage(resId) }
          sb.setText(getDisplayText(entry))
        }
      }
    }
  }
}
