/*
 * Filters live ticker entries, turns each one into a feed row and opens the screen that belongs to
 * the tapped part of a row. On the loading side, LiveTicker.updateUi can show the local feed first
 * and then syncs from the server, and every result goes through updateAdapter into the feed
 * adapter together with the current filter. onBottomReached pages further back by moving
 * queryDate. On the binding side, bindItem fills a FeedVH with times, a clickable Spannable chosen
 * by the entry's action, an optional preview and click listeners. The open functions look the
 * related entity up in Realm, download and persist it when missing, and then start the matching
 * screen.
 */
package de.velnenia.scaffolding.app.ui.liveticker

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.squareup.picasso.Picasso
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.activity.photopreview.startPhotoPreviewForKeys
import de.velnenia.scaffolding.app.activity.workingorderdetail.DetailActivity
import de.velnenia.scaffolding.app.database.CustomerEntry
import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.database.LiveTickerAction
import de.velnenia.scaffolding.app.database.LiveTickerEntry
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.database.QuotationRequestEntry
import de.velnenia.scaffolding.app.database.QuotationRequestFileEntry
import de.velnenia.scaffolding.app.database.ResourceEntry
import de.velnenia.scaffolding.app.database.WorkingOrderEntry
import de.velnenia.scaffolding.app.database.WorkingOrderFileEntry
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.database.documentation.RelType
import de.velnenia.scaffolding.app.database.openFile
import de.velnenia.scaffolding.app.database.scaffolds.ScaffoldEntry
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.startAs
import de.velnenia.scaffolding.app.network.downloadAndPersistRequestMediaAwait
import de.velnenia.scaffolding.app.network.downloadSingleCustomerAwait
import de.velnenia.scaffolding.app.network.downloadSingleFileAwait
import de.velnenia.scaffolding.app.network.downloadSingleQuotationRequestAwait
import de.velnenia.scaffolding.app.network.downloadSingleWorkingOrderAwait
import de.velnenia.scaffolding.app.network.projects.downloadSingleProjectAwait
import de.velnenia.scaffolding.app.network.syncAndPersistLiveTickerEntries
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.ui.chatrooms.ui.ChatRoomDetailUI
import de.velnenia.scaffolding.app.ui.detailview.DetailFragmentType
import de.velnenia.scaffolding.app.ui.dialogs.EmployeeInfoDialog
import de.velnenia.scaffolding.app.ui.dialogs.ResourceInfoDialog
import de.velnenia.scaffolding.app.ui.liveticker.LiveTickerAdapter.VH
import de.velnenia.scaffolding.app.ui.pdf.PdfPreviewUI
import de.velnenia.scaffolding.app.ui.quotationrequests.QuotationRequestDetailActivity
import de.velnenia.scaffolding.app.utilities.SemanticResult
import de.velnenia.scaffolding.app.utilities.fromServerDateTimeRobust
import de.velnenia.scaffolding.app.utilities.isSameDay
import de.velnenia.scaffolding.app.utilities.orNullIfBlank
import de.velnenia.scaffolding.app.utilities.showSnackbar
import de.velnenia.scaffolding.app.utilities.toHumanReadableTimeStamp
import de.velnenia.scaffolding.app.utilities.extensions.SpannableArg
import de.velnenia.scaffolding.app.utilities.extensions.appendText
import de.velnenia.scaffolding.app.utilities.extensions.boldClickable
import de.velnenia.scaffolding.app.utilities.extensions.boldFormat
import de.velnenia.scaffolding.app.utilities.extensions.derror
import de.velnenia.scaffolding.app.utilities.extensions.disableTemporally
import de.velnenia.scaffolding.app.utilities.extensions.dismissSafe
import de.velnenia.scaffolding.app.utilities.extensions.exhaustive
import de.velnenia.scaffolding.app.utilities.extensions.firstOrNull
import de.velnenia.scaffolding.app.utilities.extensions.getDrawableRes
import de.velnenia.scaffolding.app.utilities.extensions.getFileExtensionFromName
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.inRealmAwait
import de.velnenia.scaffolding.app.utilities.extensions.insertOrUpdateAwait
import de.velnenia.scaffolding.app.utilities.extensions.into
import de.velnenia.scaffolding.app.utilities.extensions.loadVectorDrawable
import de.velnenia.scaffolding.app.utilities.extensions.placeholderColor
import de.velnenia.scaffolding.app.utilities.extensions.quantityString
import de.velnenia.scaffolding.app.utilities.extensions.setImageDrawableTinted
import de.velnenia.scaffolding.app.utilities.extensions.setTintRes
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.extensions.spannable
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.utilities.view.createCancellableProgressDialog
import de.velnenia.scaffolding.app.utilities.view.createProgressDialog
import de.velnenia.scaffolding.app.utilities.view.makeClickableWithRipple
import io.realm.Realm
import io.realm.kotlin.where
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import libs.kodatimes.now
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.topPadding
import timber.log.Timber

/**
 * A null customer filter keeps every entry; otherwise it is converted with toLong and compared to
 * relatedCustomer.
 */
private fun filterByCustomer(
  list: List<LiveTickerEntry>,
  filter: LiveTickerFilterData,
): List<LiveTickerEntry> {
  val customerId = filter.customer ?: return list

  return list.filter { it.relatedCustomer == customerId.toLong() }
}

/**
 * Keeps entries whose timestamp lies on the filter's start day or earlier, so a start of the 10th
 * keeps the 10th, 9th and older and drops the 11th.
 */
private fun filterByDate(
  list: List<LiveTickerEntry>,
  filter: LiveTickerFilterData,
): List<LiveTickerEntry> = list
    .filter {
      when {
        // A blank timestamp cannot be parsed into a date, so such entries are dropped rather than
        // passed to fromServerDateTimeRobust.
        it.timestamp.isBlank() -> false
        else                   -> {
          val entityDate = fromServerDateTimeRobust(it.timestamp)
          isSameDay(entityDate, filter.startDate) || entityDate.isBefore(filter.startDate)
        }
      }
    }

/**
 * An empty employee set means no restriction; otherwise only entries whose employeeNo is in the
 * set survive.
 */
private fun filterByEmployees(
  list: List<LiveTickerEntry>,
  filter: LiveTickerFilterData,
): List<LiveTickerEntry> = when {
  filter.employees.isEmpty() -> list
  else                       -> list.filter { it.employeeNo in filter.employees }
}

/**
 * Same rule as the employee filter: an empty set keeps everything.
 */
private fun filterByEventTypes(
  list: List<LiveTickerEntry>,
  filter: LiveTickerFilterData,
): List<LiveTickerEntry> = when {
  filter.eventTypes.isEmpty() -> list
  else                        -> list.filter { it.eventType in filter.eventTypes }
}

/**
 * The mode narrows the feed to one employee (by pnr) or one resource (by rnr); Default leaves it
 * untouched.
 */
private fun filterByMode(
  list: List<LiveTickerEntry>,
  filter: LiveTickerFilterData,
): List<LiveTickerEntry> = when (val mode = filter.liveTickerMode) {
  is LiveTickerMode.Default  -> list
  is LiveTickerMode.Employee -> list.filter { it.employeeNo == mode.pnr }
  is LiveTickerMode.Resource -> list.filter { it.relatedResource == mode.rnr }
}

/**
 * A null project filter passes every entry through.
 */
private fun filterByProject(
  list: List<LiveTickerEntry>,
  filter: LiveTickerFilterData,
): List<LiveTickerEntry> = list.filter { filter.project == null || it.relatedProject == filter.project }

/**
 * Entries whose action has no enum value, or which canDisplayEntry rejects, are removed last,
 * after all user filters.
 */
private fun filterDisplayable(list: List<LiveTickerEntry>) =
  list.filter { it.actionEnum != null && it.canDisplayEntry() }

/**
 * Applies the filters innermost first: mode, customer, project, employees, event types, date, then
 * displayability. Each step only removes entries, so the order changes the work done but not the
 * result set.
 */
fun List<LiveTickerEntry>.filtered(filter: LiveTickerFilterData): List<LiveTickerEntry> =
  filterDisplayable(
    filterByDate(
      filterByEventTypes(
        filterByEmployees(filterByProject(filterByCustomer(filterByMode(this, filter), filter), filter), filter),
        filter
      ),
      filter
    )
  )

/**
 * The comment text and the entity name become two separately clickable bold arguments: the first
 * opens the commented target, the second the entity itself.
 */
private fun LiveTickerAdapter.newCommentText(entry: LiveTickerEntry): Spannable = spannable(R.string.newCommentLiveticker, 
  SpannableArg.Builder(entry.description).bold().onClick { onCommentClicked(entry) }.build(),
  SpannableArg.Builder(resolveEntityName(entry)).bold().onClick { onEntityClicked(entry) }.build()
)

private fun LiveTickerAdapter.newWorkingOrderText(entry: LiveTickerEntry): Spannable {
  // Builds the task label from task, project and working order, e.g. task "Setup", project 123,
  // order 4 gives "Setup (123-4)"; tapping it opens the working order.
  val task = SpannableArg.Builder("${entry.relatedTask} (${entry.relatedProject}-${entry.relatedWorkingOrder})")
      .bold().onClick { openDetailUI(entry) }
      .build()

  // Passing true makes openDetailUI open the project instead of the working order.
  val proj = SpannableArg.Builder(entry.projectName).bold().onClick { openDetailUI(entry, true) }.build()

  return if (entry.hasRelatedScaffold) {
    // A blank scaffold name falls back to the scaffold id, so the argument is never empty when
    // hasRelatedScaffold holds.
    val scaffoldName = SpannableArg.Builder(entry.relatedScaffoldName.orNullIfBlank() ?: entry.relatedScaffoldId)
        .bold()
        .onClick { openScaffold(entry) }
        .build()

    spannable(R.string.liveTickerNewWorkingOrderWithScaffold, task, proj, scaffoldName)
  } else {
    spannable(R.string.liveTickerNewWorkingOrder, task, proj)
  }
}

/**
 * Dispatches on relType inside a coroutine, because the project and working order paths suspend
 * while they fetch data.
 */
private fun LiveTickerAdapter.onCommentClicked(entry: LiveTickerEntry) {
  act.lifecycleScope.launchWhenCreated {
    // Project and SubProject share a path; any relType not listed, including a null relKeys, is
    // only logged through derror.
    when (entry.relKeys?.relType) {
      RelType.SubProject,
      RelType.Project       -> onProjectCommentClicked(entry)
      RelType.WorkingOrder  -> onWorkingOrderCommentClicked(entry)
      RelType.Resource      -> openResourceDetail(entry)
      RelType.Employee      -> openEmployeeDetail(entry)
      RelType.PrivateChatRoom,
      RelType.ChatRoom      -> openDetailUI(entry)
      else                  -> derror("onCommentClicked: RelType(${entry.relKeys?.relType}) not supported")
    }
  }
}

private fun LiveTickerAdapter.openEmployeeDetail(entry: LiveTickerEntry) =
  act.startAs(ActivityState.EmployeeDetailState(entry.relatedEmployee, 2))

/**
 * Unlike onCommentClicked, Project and working order entities open their detail screen directly,
 * and Customer, QuotationRequest and Scaffold are handled here as well.
 */
private fun LiveTickerAdapter.onEntityClicked(entry: LiveTickerEntry) {
  act.lifecycleScope.launchWhenCreated {
    when (entry.relKeys?.relType) {
      RelType.ChatRoom,
      RelType.PrivateChatRoom,
      RelType.SubProject,
      RelType.Project       -> openDetailUI(entry)
      RelType.Employee      -> openEmployeeInfoDialog(entry)
      RelType.Resource      -> openResourceInfoDialog(entry)
      RelType.Customer      -> openCustomerDetail(entry)
      RelType.QuotationRequest -> openQuotationRequest(entry)
      RelType.Scaffold      -> openScaffold(entry)
      RelType.WorkingOrder  -> openDetailUI(entry)
      else                  -> derror("onEntityClicked: RelType(${entry.relKeys?.relType}) not supported")
    }
  }
}

/**
 * The progress dialog is created before the coroutine starts, so it is visible while the download
 * check and any download run.
 */
fun LiveTickerAdapter.openQuotationRequest(item: LiveTickerEntry) {
  val progress = createProgressDialog(R.string.downloadingInformation.string(), act)

  act.lifecycleScope.launchWhenCreated {
    // The quotation request id is stored as a Long on the entry and narrowed to Int for the Realm
    // and network calls.
    val requestId = item.relatedQuotationRequest.toInt()

    inRealmAwait { realm ->
      if (needsToDownloadQuotationRequest(requestId, realm)) downloadAndPersistQuotationRequest(requestId, realm)
    }

    // The dialog closes whether or not the download succeeded, and the detail screen opens either
    // way.
    progress.dismissSafe()
    openQuotationRequestDetail(requestId)
  }
}

private suspend fun LiveTickerAdapter.openQuotationRequestDetail(id: Int) {
  // Switches to the main dispatcher before starting the activity, because the caller may be
  // resuming off the main thread after the Realm work.
  withContext(Dispatchers.Main) {
    QuotationRequestDetailActivity.start(id, act)
  }
}

internal suspend fun needsToDownloadQuotationRequest(requestId: Int, realm: Realm): Boolean =
  QuotationRequestEntry.needsToDownloadAwait(requestId, realm)

/**
 * A null download result returns without writing anything, so the local state stays as it was.
 */
internal suspend fun downloadAndPersistQuotationRequest(requestId: Int, realm: Realm) {
  val entry = downloadSingleQuotationRequestAwait(requestId) ?: return
  entry.insertOrUpdateAwait(realm)
}

private fun LiveTickerAdapter.onProjectCommentClicked(entry: LiveTickerEntry) {
  act.lifecycleScope.launchWhenCreated {
    // A project missing locally is downloaded first; if it cannot be had, nothing opens.
    fetchProjectForCommentRealmAwait(entry, this@onProjectCommentClicked)
        ?: return@launchWhenCreated

    openChatRoomDetail(entry)
  }
}

/**
 * The second argument is passed as given; what it selects is decided by ResourceDetailState.
 */
private fun LiveTickerAdapter.openResourceDetail(entry: LiveTickerEntry) {
  act.startAs(ActivityState.ResourceDetailState(entry.relatedResource, 2))
}

private fun LiveTickerAdapter.onWorkingOrderCommentClicked(entry: LiveTickerEntry) {
  act.lifecycleScope.launchWhenCreated {
    // A working order missing locally is downloaded first; if it cannot be had, nothing opens.
    fetchWorkingOrderForCommentRealmAwait(entry, this@onWorkingOrderCommentClicked)
        ?: return@launchWhenCreated

    openChatRoomDetail(entry)
  }
}

private suspend fun LiveTickerAdapter.openChatRoomDetail(entry: LiveTickerEntry) {
  // Without a related chat room the project's room is addressed by the negated project id
  val roomId = when {
    // Example: relatedChatRoomId 0 and relatedProject 57 give room id -57; a positive room id is
    // used as it is.
    entry.relatedChatRoomId > 0 -> entry.relatedChatRoomId
    else                        -> -1 * entry.relatedProject
  }

  // The room is fetched from the API only when the repository reports it as missing; the dialog
  // covers only that wait.
  if (chatRoomRepo.needsToDownloadAwait(roomId)) {
    val progress = createProgressDialog(R.string.downloadingInformation.string(), act)
    chatRoomRepo.fetchRoomFromApi(roomId)
    progress.dismissSafe()
  }

  // Non-positive ids (project rooms, or 0 when both ids are 0) open without a repository lookup,
  // titled with the project name and a zero-member subtitle.
  if (roomId <= 0) {
    val subtitle = R.plurals.chatRoomDetailSubtitle.quantityString(0)
    ChatRoomDetailUI.start(act, roomId, entry.projectName, subtitle, entry.relKeys)
    return
  }

  // A positive room id is resolved through the repository; if no body comes back, nothing opens.
  val room = chatRoomRepo.fetchRoomByIdAwait(roomId).bodyOrNull

  room?.let {
    val subtitle = R.plurals.chatRoomDetailSubtitle.quantityString(it.currentMembers.size)
    ChatRoomDetailUI.start(act, it.id, it.name, subtitle, it.relKeys)
  }
}

/**
 * The cancel callback sets the adapter's shared hasCanceled flag, which decides at the end whether
 * anything opens.
 */
private fun LiveTickerAdapter.openFileComment(
  entry: LiveTickerEntry,
  progress: ProgressBar,
) = act.lifecycleScope.launchWhenCreated {
  val progressBar = createCancellableProgressDialog(act, R.string.downloadingImage.string()) { hasCanceled = true }
  val requestId = entry.relatedQuotationRequest.toInt()
  val fileId = entry.relatedFile.toInt()
  // The file source depends on whether the entry belongs to a quotation request. In both cases
  // needsToDownload records that no local copy exists, and canStartDownload decides whether to
  // download or keep the local result.
  val file = when {
    !entry.isQuotationRequestRelated() -> WorkingOrderFileEntry.fetchFileAwait(fileId).let {
      needsToDownload = it == null
      // A downloaded working order file is persisted before it is used.
      if (canStartDownload) downloadSingleFileAwait(fileId.toLong())?.also { downloaded -> downloaded.insertOrUpdateAwait() }
      else it
    }
    else                               -> QuotationRequestFileEntry.fetchFileAwait(fileId).let {
      needsToDownload = it == null
      // For quotation requests, the media of the whole request is downloaded and persisted, and
      // the first file of that list is taken.
      if (canStartDownload) downloadAndPersistRequestMediaAwait(requestId)?.firstOrNull()
      else it
    }?.toWorkingOrderFileEntry()
  }
  // Closes the dialog before opening anything, so it does not sit over the next screen.
  progressBar.dismiss()

  if (!hasCanceled && file != null) {
    // The entry's targetId is forwarded as the comment id; a non-numeric targetId becomes null.
    val brokenFileTaskId = entry.targetId.toLongOrNull()

    when {
      // Images open in an editable photo preview and PDFs in the PDF preview; every other file
      // goes through openFile with the row's progress bar.
      file.isImage() -> openPhotoPreview(file, true, brokenFileTaskId)
      file.isPdf()   -> openPdfFile(file, brokenFileTaskId)
      else           -> openWorkingOrderFile(file, progress)
    }
  }
}

private fun LiveTickerAdapter.openImage(entry: LiveTickerEntry) = act.lifecycleScope.launchWhenCreated {
  // The dialog is created hidden and is shown only if a download turns out to be needed, so
  // locally available images open without a flash.
  val progressBar = createCancellableProgressDialog(act, R.string.downloadingImage.string()) { hasCanceled = true }
  progressBar.hide()

  val requestId = entry.relatedQuotationRequest.toInt()
  // Here the file id comes from targetId, whereas openFileComment uses relatedFile.
  val fileId = entry.targetId.toInt()

  val entity = when {
    // Working order images are built straight from the ticker entry without any database lookup.
    !entry.isQuotationRequestRelated() -> WorkingOrderFileEntry.createFromLivetickerItem(entry)
    else                               -> QuotationRequestFileEntry.fetchFileAwait(fileId).let {
      needsToDownload = it == null

      if (needsToDownload) progressBar.show()

      if (canStartDownload) downloadAndPersistRequestMediaAwait(requestId)?.firstOrNull()
      else it
    }?.toWorkingOrderFileEntry()
  }

  progressBar.dismiss()

  // Opens read-only (canEdit false); a null entity reaches openPhotoPreview, which shows the error
  // snackbar.
  if (!hasCanceled) openPhotoPreview(entity, false)
}

private fun LiveTickerAdapter.openScaffold(entry: LiveTickerEntry) {
  val projectId = entry.relatedProject
  // A scaffold id that is not a number ends the call before any dialog or coroutine is created.
  val intnr = entry.relatedScaffoldId.toLongOrNull() ?: return

  act.lifecycleScope.launchWhenCreated {
    val progress = createProgressDialog(R.string.downloadingFurtherInformation.string(), act)

    // Checks the local store first and downloads only on a miss, so a stored scaffold opens
    // without network access.
    var scaffoldEntity: ScaffoldEntry? = ScaffoldEntry.fetchScaffoldByIntnrAwait(projectId, intnr)

    if (scaffoldEntity == null) scaffoldEntity = ScaffoldEntry.downloadAndPersistAwait(projectId, intnr)

    // If neither source yields a scaffold, the dialog is closed and nothing opens.
    val scaffold = scaffoldEntity ?: run {
      progress.dismissSafe()
      return@launchWhenCreated
    }

    progress.dismissSafe()
    // The detail screen is addressed by the scaffold's ktr and id, not by the intnr used for the
    // lookup.
    act.startAs(ActivityState.ViewScaffoldDetailState(ActivityState.ScaffoldDetailParams(scaffold.ktr, scaffold.id)))
  }
}

/**
 * Clickable spans only react to taps while LinkMovementMethod is set on the TextView, so it is
 * installed only when at least one ClickableSpan is present.
 */
private fun applyLinkMovement(view: TextView) {
  val spannable = SpannableString.valueOf(view.text)
  val hasGoodStuff = spannable.getSpans(0, spannable.length, ClickableSpan::class.java).isNotEmpty()
  if (hasGoodStuff) {
    view.movementMethod = LinkMovementMethod.getInstance()
    // With links active, the text view is marked not important for accessibility.
    view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
  } else {
    // Clearing the method matters because the same view may be bound again for an entry without
    // links and would otherwise keep the old handling.
    view.movementMethod = null
  }
}

private fun LiveTickerAdapter.openWorkingOrderFile(
  entity: WorkingOrderFileEntry?,
  progress: ProgressBar,
) {
  // A missing file shows the generic error snackbar instead of reaching openFile.
  if (entity == null) {
    act.showSnackbar(R.string.errorOpeningLiveTickerItem)
    return
  }

  // Both messages are formatted with the file's desc; the progress bar is handed on so openFile
  // can show the download.
  openFile(entity,
    R.string.openUnknownFile.s(entity.desc),
    R.string.fileDownloadError.s(entity.desc),
    act,
    progress
  )
}

@SuppressLint("SetTextI18n")
private fun VH.FeedVH.bindEmployeeName(adapter: LiveTickerAdapter, item: LiveTickerEntry) {
  // Prefers the name stored on the entry and only resolves it through the cached lookup when that
  // is blank.
  val name = item.employeeDisplayName.orNullIfBlank() ?: adapter.resolveEmployeeName(item.employeeNo)

  // Example: employee 12 gives "Name (12)"; a number of 0 or below shows the name alone.
  this.name.text = when {
    item.employeeNo > 0 -> "$name (${item.employeeNo})"
    else                -> name
  }
}

/**
 * getOrPut caches whatever is computed, including the id-string fallback, so a room that failed
 * once keeps showing its id for the adapter's lifetime.
 */
private fun LiveTickerAdapter.resolveChatRoomName(chatRoomId: Long) =
  chatRoomToName.getOrPut(chatRoomId) {
    chatRoomRepo.fetchRoomById(chatRoomId).bodyOrNull?.name ?: chatRoomId.toString()
  }

fun LiveTickerAdapter.bindItem(
  item: LiveTickerEntry,
  holder: VH,
) {
  // Only feed holders are bound; any other VH subtype is left untouched.
  if (holder is VH.FeedVH) {
    val receiveTime = fromServerDateTimeRobust(item.timestamp)
    val creationTime = item.creationTime.orNullIfBlank()?.let { fromServerDateTimeRobust(it) }
    // PDF is checked before image, and everything that is neither counts as a document.
    val mimeType = when {
      item.isPdf()   -> LiveTickerMimeType.Pdf
      item.isImage() -> LiveTickerMimeType.Image
      else           -> LiveTickerMimeType.Document
    }

    val creationTimeText = when {
      // For new working orders where isVeltaNex() is false, this branch always wins. A blank
      // clientApplication then gives no second line, even if creationTime is set.
      item.isNewWorkingOrder() && !item.isVeltaNex -> item.clientApplication.orNullIfBlank()
          ?.let { R.string.liveTickerCreatedIn.s(it) }
      // Otherwise a parsed creation time gives a "created" line, and without one there is no
      // second line.
      creationTime != null                           -> R.string.createDate.s(creationTime.toHumanReadableTimeStamp())
      else                                           -> null
    }

    holder.run {
      bindEmployeeName(this@bindItem, item)

      // New working orders label the main time as planned; every other entry labels it as
      // received.
      val receiveRes = when {
        item.isNewWorkingOrder() -> R.string.planedOnLiveticker
        else                     -> R.string.receiveDate
      }

      timestamp.text = receiveRes.s(receiveTime.toHumanReadableTimeStamp())

      if (creationTimeText != null) {
        // The creation line is appended after setting the text, so the timestamp view shows up to
        // two lines.
        timestamp.appendText("\n" + creationTimeText)
      }

      // Two-line timestamps need the vertical space, so the name loses its 4 dp top padding in
      // that case.
      name.topPadding = act.dip(if (creationTimeText == null) 4 else 0)

      content.text = buildContentText(item, mimeType)
      // Must run after content.text is set, because it inspects the spans of the new text.
      applyLinkMovement(content)

      bindPreview(this@bindItem, item, mimeType)
      bindClickListeners(this@bindItem, item, mimeType)
      // Loads the avatar by employee number on every bind, so a reused holder does not keep an
      // earlier employee's picture.
      forceLoadPicture(item.employeeNo, avatar, avatarIcon)
    }
  }
}

private fun VH.FeedVH.bindPreview(
  adapter: LiveTickerAdapter,
  entry: LiveTickerEntry,
  mimeType: LiveTickerMimeType,
) {
  // Only ADD entries carry a file preview; every other action hides the preview container.
  if (entry.action == LiveTickerAction.ADD.apiName) {
    // Cancels any pending Picasso load into this ImageView before the new content is chosen, so a
    // late result for an earlier entry cannot overwrite it.
    Picasso.get().cancelRequest(preview)
    bindPreviewByType(mimeType, entry, adapter)
  } else {
    previewContainer.hide()
  }
}

/**
 * Shows a grey tile with a PDF or generic file icon instead of a thumbnail, with the spinner
 * hidden.
 */
private fun VH.FeedVH.showPreviewPlaceholder(isPdf: Boolean = false) {
  previewContainer.show()
  brokenImage.show()
  progress.hide()
  preview.show()
  preview.imageResource = R.color.grey200
  brokenImage.loadVectorDrawable(if (isPdf) R.drawable.ic_pdf_file else R.drawable.ic_file)
  // Removes the tint and colour filter that loadThumbnail puts on brokenImage, since the same view
  // serves both modes.
  brokenImage.drawable.setTintList(null)
  brokenImage.clearColorFilter()
}

private fun VH.FeedVH.bindPreviewByType(
  mimeType: LiveTickerMimeType,
  entry: LiveTickerEntry,
  adapter: LiveTickerAdapter,
) {
  // PDFs and other documents get the placeholder; only images load a thumbnail.
  when (mimeType) {
    LiveTickerMimeType.Image    -> loadThumbnail(adapter, entry.thumbPath)
    LiveTickerMimeType.Pdf      -> showPreviewPlaceholder(true)
    LiveTickerMimeType.Document -> showPreviewPlaceholder()
  }
}

private fun VH.FeedVH.loadThumbnail(adapter: LiveTickerAdapter, thumbPath: String) {
  previewContainer.show()
  brokenImage.setTintRes(R.color.secondaryText)
  preview.show()
  brokenImage.hide()

  // Blank paths and paths that already failed once show the broken icon immediately, with no new
  // network load.
  if (thumbPath.isBlank() || thumbPath in adapter.failedPreviewPictures) {
    progress.hide()
    brokenImage.show()
    return
  }

  progress.show()

  // The placeholder colour stays until the image arrives, and fit().centerCrop() scales the
  // thumbnail to the preview's bounds.
  Picasso.get().load(thumbPath)
      .placeholderColor(R.color.grey200, adapter.act).fit().centerCrop()
      .into(preview) { result ->
        progress.hide()

        if (result == SemanticResult.Failure) {
          // Remembering the failed path lets later binds of the same thumbnail skip the load
          // through the check above.
          adapter.failedPreviewPictures.add(thumbPath)
          brokenImage.show()
          brokenImage.setImageDrawableTinted(R.drawable.image_broken, R.color.secondaryText)
        } else {
          brokenImage.hide()
        }
      }
}

/**
 * Runs on the IO dispatcher; switches to Main only to show an error, while updateAdapter switches
 * itself.
 */
private suspend fun LiveTicker.updateUiFromServerFeed(
  reset: Boolean,
  fromBottom: Boolean,
) {
  withContext(Dispatchers.IO) {
    // A reset starts at jumpStartDate, or at the current time when none is set. Paging instead
    // clears jumpEndDate and continues from queryDate.
    val startDate = if (reset) jumpStartDate ?: now() else {
      jumpEndDate = null
      queryDate
    }

    val response = syncAndPersistLiveTickerEntries(startDate, jumpEndDate, filterData.liveTickerMode)

    when (response) {
      is ApiResponse.Success -> {
        // isDownloadingFeed and the last-refresh preference are updated only on success.
        isDownloadingFeed = false
        Prefs.lastRefreshedLiveTicker = now()
        updateAdapter(liveTickerViews, response.body, fromBottom, reset)
      }
      is ApiResponse.Error   -> {
        // Errors without a message return silently and leave the adapter unchanged.
        val message = response.message ?: return@withContext
        withContext(Dispatchers.Main) { showServerFeedError(message) }
      }
    }
  }
}

private suspend fun LiveTicker.updateUiFromLocalFeed(
  fromBottom: Boolean,
  reset: Boolean,
) {
  withContext(Dispatchers.IO) {
    val localFeed = fetchLocalFeed()

    updateAdapter(liveTickerViews, localFeed, fromBottom, reset)
  }
}

/**
 * Call order inside the coroutine is fixed: the optional local feed, then the server feed, then
 * the refresh spinner is turned off.
 */
fun LiveTicker.updateUi(
  fromBottom: Boolean = false,
  showLocalFirst: Boolean = false,
  reset: Boolean = false,
) {
  // Set before the coroutine starts, so onBottomReached sees a load in progress immediately and
  // does not start a second one.
  isDownloadingFeed = true

  // launchWhenStarted defers the work until the activity is at least started.
  _act.lifecycleScope.launchWhenStarted {
    if (showLocalFirst) {
      // The spinner stays on from the local render until the server sync finishes.
      liveTickerViews.refreshLayout.isRefreshing = true
      updateUiFromLocalFeed(fromBottom, reset)
    }

    updateUiFromServerFeed(reset, fromBottom)
    liveTickerViews.refreshLayout.isRefreshing = false
  }
}

/**
 * Once the counter reaches 30, no further page is requested: the progress bar hides, and an empty
 * feed is swapped for the placeholder.
 */
fun LiveTicker.onBottomReached(progressBar: View, itemCount: Int) {
  if (emptyResponseCounter >= 30) {
    progressBar.hide()
    if (itemCount == 0) {
      liveTickerViews.feedList.hide()
      liveTickerViews.placeholder.show()
    }
  } else if (!isDownloadingFeed) {
    // Only the first attempt after data arrived re-anchors queryDate, one second before the
    // adapter's lastFeedDate; later empty attempts keep the date that updateAdapter moved back.
    if (emptyResponseCounter == 0) {
      val lastFeed = feedAdapter.lastFeedDate.minusSeconds(1)
      queryDate = lastFeed
    }
    updateUi(fromBottom = true)
  }
}

/**
 * Runs on the main dispatcher because it touches views and the adapter. The three branches split
 * between paging from the bottom, a plain refresh and a reset.
 */
suspend fun LiveTicker.updateAdapter(
  views: LiveTickerViews,
  entries: List<LiveTickerEntry>,
  fromBottom: Boolean,
  reset: Boolean,
) {
  withContext(Dispatchers.Main) {
    updateToolbarSubtitle()

    when {
      fromBottom  -> {
        if (entries.isNotEmpty()) {
          // Any non-empty page resets the empty counter, so the 30-attempt limit counts only
          // consecutive empty pages.
          emptyResponseCounter = 0
          feedAdapter.addItems(entries, filterData)
        } else {
          emptyResponseCounter++
          queryDate = queryDate.minusDays(2)
          feedAdapter.triggerBottomLoader()
        }
      }
      // A plain refresh hides the placeholder, adds the entries and attaches the adapter to the
      // list again before showing it.
      reset.not() -> {
        views.placeholder.hide()

        feedAdapter.addItems(entries, filterData)
        views.feedList.adapter = feedAdapter
        views.feedList.show()
      }
      else        -> {
        // A reset counts empty results like paging, but leaves queryDate where it is.
        if (entries.isNotEmpty()) {
          emptyResponseCounter = 0
          feedAdapter.addItems(entries, filterData)
        } else {
          emptyResponseCounter++
          feedAdapter.triggerBottomLoader()
        }
      }
    }
  }
}

/**
 * The first matching case wins: resource files, then employee files, quotation files, customer
 * files, chat room files, and everything else counts as a project file.
 */
private fun LiveTickerAdapter.addText(
  mimeType: LiveTickerMimeType,
  entry: LiveTickerEntry,
  projectName: String,
  searchName: String,
): Spannable {
  val isImageTy = mimeType == LiveTickerMimeType.Image
  val hasRelatedWorkingOrder = entry.relatedWorkingOrder > 0L
  // An entry counts as project-only when it has a project but no working order.
  val isFromProjectOnly = entry.relatedProject > 0L && entry.relatedWorkingOrder == 0L

  return when {
    entry.isResourceFile()           -> resourcePhotoText(entry)
    entry.isEmployeeFile()           -> employeePhotoText(entry)
    entry.isQuotationRequestFile()   -> quotationFilesText(projectName, searchName, isImageTy, entry)
    entry.isCustomerRelated()        -> customerFilesText(projectName, searchName, entry, hasRelatedWorkingOrder, isImageTy, isFromProjectOnly)
    entry.isChatRoomRelated        -> chatRoomFilesText(entry)
    else                             -> projectFilesText(hasRelatedWorkingOrder, projectName, isFromProjectOnly, searchName, isImageTy, entry)
  }
}

private fun LiveTickerAdapter.customerFilesText(
  projectName: String,
  searchName: String,
  entry: LiveTickerEntry,
  hasRelatedWorkingOrder: Boolean,
  isImageTy: Boolean,
  isFromProjectOnly: Boolean,
): SpannableString {
  // A blank projectName, which holds the file title here, selects the string without title and
  // passes only the search name.
  return if (projectName.isBlank()) {
    boldClickable(fileStringRes(entry, hasRelatedWorkingOrder, isImageTy, isFromProjectOnly, false), arrayOf(searchName)) { openDetailUI(entry) }
  } else {
    boldClickable(fileStringRes(entry, hasRelatedWorkingOrder, isImageTy, isFromProjectOnly), arrayOf(searchName, projectName)) { openDetailUI(entry) }
  }
}

// Picks the file string by the entity the file belongs to: working order, project only or customer
private fun fileStringRes(
  entry: LiveTickerEntry,
  hasRelatedWorkingOrder: Boolean,
  isImageTy: Boolean,
  isFromProjectOnly: Boolean,
  hasTitle: Boolean = true,
): Int {
  val isCustomerRelated = entry.isCustomerRelated()

  // Working order beats project-only, which beats customer. Example: an image with title on
  // working order 4 gives liveTickerNewImageWithTitleWorkingOrder even when a customer is set.
  return when {
    hasRelatedWorkingOrder -> when {
      isImageTy && hasTitle -> R.string.liveTickerNewImageWithTitleWorkingOrder
      isImageTy             -> R.string.liveTickerNewImageWithoutTitleWorkingOrder
      hasTitle              -> R.string.liveTickerNewDocumentWithTitleWorkingOrder
      else                  -> R.string.liveTickerNewDocumentWithoutTitleWorkingOrder
    }
    isFromProjectOnly      -> when {
      isImageTy && hasTitle -> R.string.liveTickerNewImageWithTitleProject
      isImageTy             -> R.string.liveTickerNewImageWithoutTitleProject
      hasTitle              -> R.string.liveTickerNewDocumentWithTitleProject
      else                  -> R.string.liveTickerNewDocumentWithoutTitleProject
    }
    isCustomerRelated      -> when {
      isImageTy && hasTitle -> R.string.liveTickerNewImageWithTitleCustomer
      isImageTy             -> R.string.liveTickerNewImageWithoutTitleCustomer
      hasTitle              -> R.string.liveTickerNewDocumentWithTitleCustomer
      else                  -> R.string.liveTickerNewDocumentWithoutTitleCustomer
    }
    else                   -> R.string.liveTickerNewImageWithTitleProject
  }
}

/**
 * Same title rule as the customer texts, but tapping opens the quotation request.
 */
private fun LiveTickerAdapter.quotationFilesText(projectName: String, searchName: String, isImageTy: Boolean, entry: LiveTickerEntry): SpannableString {
  return if (projectName.isBlank()) {
    boldClickable(quotationFileStringRes(isImageTy, false), arrayOf(searchName)) {
      openQuotationRequest(entry)
    }
  } else {
    boldClickable(quotationFileStringRes(isImageTy), arrayOf(searchName, projectName)) { openQuotationRequest(entry) }
  }
}

private fun LiveTickerAdapter.resourcePhotoText(entry: LiveTickerEntry) =
  R.string.liveTickerNewPhoto.boldFormat(resolveResourceName(entry.relatedResource))

/**
 * Replaces the :thumbsup: token in the comment with an emoji before formatting.
 */
private fun newFileCommentText(entry: LiveTickerEntry) =
  entry.description.replace(":thumbsup:", "\uD83D\uDC4D").let {
    when {
      // Without a file description, the comment and the file id fill the shorter string.
      entry.fileDescription.isBlank() -> R.string.liveTickerNewFileComment.boldFormat(it, entry.relatedFile)
      else                            -> R.string.liveTickerNewFileCommentWithFileDesc.boldFormat(
        it, entry.fileDescription, entry.relatedFile
      )
    }
  }

private fun LiveTickerAdapter.employeePhotoText(entry: LiveTickerEntry) =
  R.string.liveTickerNewPhoto.boldFormat(resolveEmployeeName(entry.relatedEmployee))

private fun LiveTickerAdapter.chatRoomFilesText(entry: LiveTickerEntry): SpannableString {
  // The room name comes from the cached lookup, which may call the chat room repository on a miss.
  val name = resolveChatRoomName(entry.relatedChatRoomId)

  return when {
    entry.description.isBlank() -> boldClickable(R.string.liveTickerNewFileWithoutTitleChatRoom, arrayOf(name)) {
      openDetailUI(entry)
    }
    else                        -> boldClickable(R.string.liveTickerNewFileWithTitleChatRoom, 
      arrayOf(entry.description, name)
    ) { openDetailUI(entry) }
  }
}

/**
 * Chooses the string by whether a title exists, then by image versus document and working order
 * versus project-only.
 */
private fun LiveTickerAdapter.projectFilesText(
  hasRelatedWorkingOrder: Boolean,
  projectName: String,
  isFromProjectOnly: Boolean,
  searchName: String,
  isImageTy: Boolean,
  entry: LiveTickerEntry,
): SpannableString {
  // Each pair of flags is meaningful only in its own branch below, because the when already splits
  // on a blank title.
  val isWorkingOrderWithTitle = hasRelatedWorkingOrder && !projectName.isBlank()
  val isWorkingOrderWithoutTitle = hasRelatedWorkingOrder && projectName.isBlank()
  val isProjectWithTitle = isFromProjectOnly && !projectName.isBlank()
  val isProjectWithoutTitle = isFromProjectOnly && projectName.isBlank()

  return when {
    projectName.isBlank() -> boldClickable(projectFileStringResWithoutTitle(isImageTy, isWorkingOrderWithoutTitle, isProjectWithoutTitle), arrayOf(searchName)) { openDetailUI(entry) }
    else                  -> boldClickable(projectFileStringResWithTitle(isImageTy, isWorkingOrderWithTitle, isProjectWithTitle), arrayOf(searchName, projectName)) { openDetailUI(entry) }
  }
}

/**
 * Example: an image that is neither on a working order nor project-only falls through to the
 * project document string.
 */
private fun projectFileStringResWithoutTitle(isImageTy: Boolean, isWorkingOrder: Boolean, isProjectOnly: Boolean) = when {
  isImageTy && isWorkingOrder  -> R.string.liveTickerNewImageWithoutTitleWorkingOrder
  isImageTy && isProjectOnly   -> R.string.liveTickerNewImageWithoutTitleProject
  isWorkingOrder               -> R.string.liveTickerNewDocumentWithoutTitleWorkingOrder
  else                         -> R.string.liveTickerNewDocumentWithoutTitleProject
}

private fun projectFileStringResWithTitle(isImageTy: Boolean, isWorkingOrder: Boolean, isProjectOnly: Boolean) = when {
  isImageTy && isWorkingOrder  -> R.string.liveTickerNewImageWithTitleWorkingOrder
  isImageTy && isProjectOnly   -> R.string.liveTickerNewImageWithTitleProject
  isWorkingOrder               -> R.string.liveTickerNewDocumentWithTitleWorkingOrder
  else                         -> R.string.liveTickerNewDocumentWithTitleProject
}

/**
 * Non-image quotation files always use the PDF strings.
 */
private fun quotationFileStringRes(isImageTy: Boolean, hasTitle: Boolean = true) = when {
  isImageTy && hasTitle -> R.string.liveTickerNewImageWithTitleQuotationRequest
  isImageTy             -> R.string.liveTickerNewImageWithoutTitleQuotationRequest
  hasTitle              -> R.string.liveTickerNewPdfWithTitleQuotationRequest
  else                  -> R.string.liveTickerNewPdfWithoutTitleQuotationRequest
}

private fun LiveTickerAdapter.buildContentText(
  entry: LiveTickerEntry,
  mimeType: LiveTickerMimeType,
): Spannable {
  // Example: project "Hall 3" with empty searchName gives "Hall 3 ()"; removeSuffix and trim turn
  // it into "Hall 3". If both are empty, the result is empty.
  val searchName = when {
    entry.isQuotationRequestRelated() -> "${entry.quotationRequestName} (${entry.searchName})"
    else                              -> "${entry.projectName} (${entry.searchName})"
  }
      .removeSuffix("()").trim()

  val projectName = when (mimeType) {
    // Documents show their extension: description "Offer" with a .docx path gives "Offer.docx".
    LiveTickerMimeType.Document -> "${entry.description}.${entry.filePath.getFileExtensionFromName()}"
    else                        -> entry.description
  }

  // Matched by API name. An action with no matching enum value is shown as a time-track event
  // with its raw action text.
  val action = LiveTickerAction.values().firstOrNull { it.apiName == entry.action }
  // ADD, CREATE, FILECOMMENT and COMMENT have their own builders, and APPROVE formats description,
  // employee and search name into one string.
  return when (action) {
    LiveTickerAction.ADD         -> addText(mimeType, entry, projectName, searchName)
    LiveTickerAction.APPROVE     -> R.string.liveTickerApproveHours
        .boldFormat(entry.description, entry.employeeDisplayName, searchName)
    LiveTickerAction.CREATE      -> newWorkingOrderText(entry)
    LiveTickerAction.FILECOMMENT -> newFileCommentText(entry)
    LiveTickerAction.COMMENT     -> newCommentText(entry)
    else                         -> R.string.liveTickerNewTimeTrackEvent
        .boldFormat(entry.action, entry.employeeDisplayName, searchName)
  }
}

/**
 * A null file gets the error snackbar; a file from which RelKeys.fromFile yields no keys is
 * ignored without feedback.
 */
private fun LiveTickerAdapter.openPhotoPreview(
  entry: WorkingOrderFileEntry?,
  canEdit: Boolean,
  brokenFileTaskId: Long? = null,
) {
  if (entry == null) {
    act.showSnackbar(R.string.errorOpeningLiveTickerItem)
    return
  }

  val keys = RelKeys.fromFile(entry) ?: return

  act.startPhotoPreviewForKeys(keys, entry.id, canEdit, true, commentId = brokenFileTaskId)
}

private fun LiveTickerAdapter.openPdfFile(
  entry: WorkingOrderFileEntry,
  brokenFileTaskId: Long?,
) {
  // The PDF preview is built from the file entry and carries the comment id forward.
  act.startAs(ActivityState.PdfPreviewState(PdfPreviewUI.Companion.Params.fromFile(entry, brokenFileTaskId)))
}

private fun LiveTickerAdapter.openPdfPreview(entry: LiveTickerEntry) {
  // Unlike openPdfFile, the preview here is built from the ticker entry itself with no download
  // step.
  act.startAs(ActivityState.PdfPreviewState(PdfPreviewUI.Companion.Params.fromLiveTicker(entry)))
}

/**
 * Customer 0 means no related customer, so nothing opens; an uncached name is passed as an empty
 * string.
 */
fun LiveTickerAdapter.openCustomerDetail(item: LiveTickerEntry) {
  if (item.relatedCustomer == 0L) return

  val customerName = knrToName[item.relatedCustomer] ?: ""
  act.startAs(ActivityState.CustomerDetailState(item.relatedCustomer.toInt(), customerName))
}

/**
 * Only the first true flag is checked, in the order chat room, customer, project, working order;
 * no flag set means nothing to download.
 */
internal suspend fun needsToDownload(
  isChatRoom: Boolean,
  adapter: LiveTickerAdapter,
  item: LiveTickerEntry,
  isCustomer: Boolean,
  customer: Long,
  hasProject: Boolean,
  project: Long,
  hasWorkingOrder: Boolean,
  wo: Long,
  realm: Realm,
): Boolean = when {
  isChatRoom      -> adapter.chatRoomRepo.needsToDownloadAwait(item.relatedChatRoomId)
  isCustomer      -> CustomerEntry.needsToDownloadAwait(customer, realm)
  hasProject      -> ProjectEntry.needsToDownloadAwait(project, realm)
  // Working orders are looked up by project and working order number together.
  hasWorkingOrder -> WorkingOrderEntry.needsToDownloadAwait(project, wo, realm)
  else            -> false
}

/**
 * Mirrors needsToDownload's branch order. A null from any download returns early without
 * persisting, and the caller opens its screen regardless.
 */
internal suspend fun download(
  isChatRoom: Boolean,
  adapter: LiveTickerAdapter,
  item: LiveTickerEntry,
  isCustomer: Boolean,
  customer: Long,
  hasProject: Boolean,
  project: Long,
  hasWorkingOrder: Boolean,
  wo: Long,
  realm: Realm,
) {
  when {
    isChatRoom      -> adapter.chatRoomRepo.fetchRoomFromApi(item.relatedChatRoomId)
    isCustomer      -> {
      val customerEntity = downloadSingleCustomerAwait(customer) ?: return
      customerEntity.insertOrUpdateAwait(realm)
    }
    hasProject      -> {
      // Projects are downloaded with the entry's fiscal year as well as the id, then saved through
      // saveToDb.
      val projectFromApi = downloadSingleProjectAwait(project, item.relatedProjectFiscalYear) ?: return
      projectFromApi.saveToDb(realm)
    }
    hasWorkingOrder -> {
      val workingOrder = downloadSingleWorkingOrderAwait(project, wo) ?: return
      workingOrder.insertOrUpdateAwait(realm)
    }
  }
}

private fun LiveTickerAdapter.startDetailActivity(
  project: Long,
  wo: Long,
  fragmentType: DetailFragmentType,
) {
  // The project and working order numbers travel as Long extras under the literal keys "project"
  // and "wo"; the fragment type goes through a separate Bundle merged into the extras.
  val detailActIntent = Intent(act, DetailActivity::class.java)
  val fragmentBundle = Bundle()

  detailActIntent.putExtra("project", project)
  detailActIntent.putExtra("wo", wo)

  fragmentBundle.putSerializable("fragmentType", fragmentType)
  detailActIntent.putExtra("DisplayActionBar", true)

  detailActIntent.putExtras(fragmentBundle)

  act.startActivity(detailActIntent)
}

/**
 * The progress dialog is created inside the coroutine and dismissed only after the target screen
 * has been started or the toast has been shown.
 */
fun LiveTickerAdapter.openDetailUI(
  item: LiveTickerEntry,
  fromProject: Boolean = false,
) {
  act.lifecycleScope.launchWhenCreated {
    // Example: working order 4, project 123, customer 9 and fromProject false give hasWorkingOrder
    // true, hasProject false and hasCustomer false, so the working order tab opens.
    val hasWorkingOrder = item.relatedWorkingOrder != 0L
    // fromProject forces the project path even when a working order is set; the customer path is
    // used only when neither project nor working order applies.
    val hasProject = fromProject || (item.relatedProject != 0L && !hasWorkingOrder)
    val hasCustomer = item.relatedCustomer != 0L && !hasProject && !hasWorkingOrder

    val customer = item.relatedCustomer
    val project = item.relatedProject
    val wo = item.relatedWorkingOrder

    // A chat room relation takes priority over all other flags, both for downloading and for
    // opening.
    val isChatRoom = item.isChatRoomRelated

    val progress = createProgressDialog(R.string.downloadingInformation.string(), act)
    inRealmAwait { realm ->
      if (needsToDownload(isChatRoom, this@openDetailUI, item, hasCustomer, customer, hasProject, project, hasWorkingOrder, wo, realm)) {
        download(isChatRoom, this@openDetailUI, item, hasCustomer, customer, hasProject, project, hasWorkingOrder, wo, realm)
      }
    }

    if (isChatRoom) {
      // The room is read from the repository after any download; a missing body opens nothing.
      val room = chatRoomRepo.fetchRoomByIdAwait(item.relatedChatRoomId).bodyOrNull

      room?.let {
        val subtitle = R.plurals.chatRoomDetailSubtitle.quantityString(it.currentMembers.size)
        ChatRoomDetailUI.start(act, it.id, it.name, subtitle, it.relKeys)
      }
    } else if (hasCustomer) {
      // The customer screen is opened with an empty name here, unlike openCustomerDetail, which
      // reads the cache.
      act.startAs(ActivityState.CustomerDetailState(customer.toInt(), ""))
    } else if (hasProject || hasWorkingOrder) {
      // A working order number of 0 falls back to the project fragment even when fromProject is
      // false.
      val fragmentType = when {
        fromProject   -> DetailFragmentType.Project
        wo == 0L -> DetailFragmentType.Project
        else          -> DetailFragmentType.WorkingOrder
      }

      startDetailActivity(project, wo, fragmentType)
    } else {
      Toast.makeText(act, "Entity not supported", Toast.LENGTH_SHORT).show()
    }
    progress.dismissSafe()
  }
}

/**
 * Supplies the label for the second link in comment texts; unlisted or null relTypes show "<not
 * found>".
 */
private fun LiveTickerAdapter.resolveEntityName(entry: LiveTickerEntry) = when (entry.relKeys?.relType) {
  RelType.ChatRoom,
  RelType.PrivateChatRoom -> resolveChatRoomName(entry.relatedChatRoomId)
  RelType.QuotationRequest -> resolveQuotationRequestName(entry.relatedQuotationRequest)
  RelType.WorkingOrder     -> entry.relatedTask
  RelType.SubProject,
  RelType.Project          -> entry.projectName
  RelType.Files            -> entry.relatedFile.toString()
  RelType.Resource         -> resolveResourceName(entry.relatedResource)
  RelType.Scaffold         -> entry.relatedScaffoldName
  RelType.Employee         -> resolveEmployeeName(entry.relatedEmployee)
  RelType.Customer         -> resolveCustomerName(entry.relatedCustomer)
  else                     -> "<not found>"
}

/**
 * Each lookup opens the default Realm and closes it through use, and the result is cached per
 * resource number in rnrToName.
 */
private fun LiveTickerAdapter.resolveResourceName(rnr: Long) =
  rnrToName.getOrPut(rnr) { Realm.getDefaultInstance().use { ResourceEntry.fetchNameSafe(rnr, it) } }

private fun LiveTickerAdapter.resolveEmployeeName(pnr: Long) =
  pnrToName.getOrPut(pnr) { EmployeeEntry.fetchNameForChat(pnr) }

/**
 * A request missing in Realm falls back to its id as text, and that fallback is cached like a real
 * name.
 */
private fun LiveTickerAdapter.resolveQuotationRequestName(qid: Long) =
  requestToName.getOrPut(qid) {
    Realm.getDefaultInstance().use {
      it.where<QuotationRequestEntry>()
          .equalTo("id", qid.toInt())
          .firstOrNull(it)?.objectDescription
    } ?: qid.toString()
  }

/**
 * Looks the customer up by knr and uses its searchName; the id text is the fallback, and both are
 * cached in knrToName.
 */
private fun LiveTickerAdapter.resolveCustomerName(knr: Long) =
  knrToName.getOrPut(knr) {
    Realm.getDefaultInstance().use {
      CustomerEntry.fetchByKnr(knr, it)?.searchName
    } ?: knr.toString()
  }

/**
 * Employee 0 means no related employee, so no dialog is created.
 */
fun LiveTickerAdapter.openEmployeeInfoDialog(item: LiveTickerEntry) {
  if (item.relatedEmployee == 0L) return
  EmployeeInfoDialog(item.relatedEmployee, act)
}

/**
 * Resource 0 means no related resource, so no dialog is created.
 */
fun LiveTickerAdapter.openResourceInfoDialog(item: LiveTickerEntry) {
  if (item.relatedResource == 0L) return
  ResourceInfoDialog(item.relatedResource, act)
}

/**
 * Removes click handling and the ripple foreground, because listeners are added only for some
 * actions and a reused card must not keep an earlier one.
 */
private fun VH.FeedVH.resetCard() {
  card.isClickable = false
  card.foreground = card.context.getDrawableRes(R.drawable.transparent)
}

/**
 * Clears the preview's clickability and its background, which makeClickableWithRipple may have set
 * on a previous bind.
 */
private fun VH.FeedVH.resetPreview() {
  preview.isClickable = false
  preview.setBackgroundResource(0)
}

/**
 * The employee-file check comes first, so an employee's photo opens the employee dialog rather
 * than the image viewer.
 */
private fun LiveTickerAdapter.onPreviewClicked(entry: LiveTickerEntry, mimeType: LiveTickerMimeType, holder: VH.FeedVH) {
  if (entry.isEmployeeFile()) openEmployeeInfoDialog(entry)
  else if (mimeType == LiveTickerMimeType.Pdf) openPdfPreview(entry)
  else if (mimeType == LiveTickerMimeType.Image) openImage(entry)
  else if (mimeType == LiveTickerMimeType.Document) openWorkingOrderFile(entry.toProjectMedia(), holder.progress)
}

/**
 * The reset must run before the when, since COMMENT and CREATE add no listener and rely on the
 * cleared state.
 */
private fun VH.FeedVH.bindClickListeners(adapter: LiveTickerAdapter, entry: LiveTickerEntry, mimeType: LiveTickerMimeType) {
  resetCard()
  resetPreview()

  when (entry.actionEnum) {
    // ADD entries react on the preview only, not on the whole card.
    LiveTickerAction.ADD         -> preview.makeClickableWithRipple {
      // Each handler first disables the tapped view for 700 ms, so a quick second tap does not
      // start a second open.
      preview.disableTemporally(700L)
      adapter.onPreviewClicked(entry, mimeType, this@bindClickListeners)
    }
    LiveTickerAction.FILECOMMENT -> card.makeClickableWithRipple {
      card.disableTemporally(700L)
      adapter.openFileComment(entry, progress)
    }
    LiveTickerAction.COMMENT,
    LiveTickerAction.CREATE      -> Unit
    LiveTickerAction.APPROVE,
    LiveTickerAction.WORK,
    LiveTickerAction.BREAK,
    LiveTickerAction.END         -> card.makeClickableWithRipple {
      card.disableTemporally(700L)
      adapter.openDetailUI(entry)
    }
    // Entries without a known action get no listener, only a warning; .exhaustive makes the when
    // an expression, so a new enum value must be handled here.
    null                         -> Timber.w("Unhandled LiveTicker action: ${entry.action}")
  }.exhaustive
}
