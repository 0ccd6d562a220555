/*
 * Turns incoming push message payloads (JSON objects) into local database writes and system
 * notifications for working orders, project comments, uploaded files, photo comments, marketing
 * messages, chat rooms and documentation. Every public handler follows the same path: it parses
 * the JSON, stores the result through Realm helpers or the service's repositories, optionally
 * updates the owning project's or working order's last comment, and then builds a notification
 * through Notificator. Each notification carries an intent for the tapped screen and a back stack
 * of activity classes with their extras. Most handlers first resolve the project or bookable and
 * stop quietly when it is missing, but stored data is kept even when no notification follows.
 */
package de.velnenia.scaffolding.app.services.firebase

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle

import androidx.core.app.NotificationCompat


import com.squareup.picasso.Picasso

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.VeroApp
import de.velnenia.scaffolding.app.activity.photopreview.PhotoPreviewActivity
import de.velnenia.scaffolding.app.activity.workingorderdetail.DetailActivity
import de.velnenia.scaffolding.app.activity.workingorderlist.WorkingOrderListActivity
import de.velnenia.scaffolding.app.database.ChatRoomEntry
import de.velnenia.scaffolding.app.database.CommentEntry
import de.velnenia.scaffolding.app.database.CommentResourceType
import de.velnenia.scaffolding.app.database.CommentType
import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.database.LiveTickerEntry
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.database.WorkingOrderEntry
import de.velnenia.scaffolding.app.database.WorkingOrderEntryApiState
import de.velnenia.scaffolding.app.database.WorkingOrderFileEntry
import de.velnenia.scaffolding.app.database.documentation.DocumentEntry
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.database.documentation.RelType
import de.velnenia.scaffolding.app.database.toChatWrapper
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.god.intentForState
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.app.network.canAny
import de.velnenia.scaffolding.app.network.syncLiveTickerEntriesForProject
import de.velnenia.scaffolding.app.provider.Contract
import de.velnenia.scaffolding.app.sync.BookedNotificationHelper
import de.velnenia.scaffolding.app.ui.chatrooms.ui.ChatRoomDetailUI
import de.velnenia.scaffolding.app.ui.detailview.DetailFragmentType
import de.velnenia.scaffolding.app.ui.documentation.DocumentDetailParams
import de.velnenia.scaffolding.app.ui.documentation.DocumentListFragment
import de.velnenia.scaffolding.app.ui.nkgi.detail.NkgiDetailUi
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.BookableEntity
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.WoBookable
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.fetchBookableForId
import de.velnenia.scaffolding.app.utilities.BackStacks
import de.velnenia.scaffolding.app.utilities.Notificator
import de.velnenia.scaffolding.app.utilities.beepRepeating
import de.velnenia.scaffolding.app.utilities.fromServerDateTimeRobust
import de.velnenia.scaffolding.app.utilities.notifyChange
import de.velnenia.scaffolding.app.utilities.orNullIfBlank
import de.velnenia.scaffolding.app.utilities.toUtc
import de.velnenia.scaffolding.app.utilities.extensions.derror
import de.velnenia.scaffolding.app.utilities.extensions.getLongOrNull
import de.velnenia.scaffolding.app.utilities.extensions.getSafe
import de.velnenia.scaffolding.app.utilities.extensions.getStringOrNull
import de.velnenia.scaffolding.app.utilities.extensions.insertOrUpdate
import de.velnenia.scaffolding.app.utilities.extensions.insertOrUpdateAwait
import de.velnenia.scaffolding.app.utilities.extensions.intentOf
import de.velnenia.scaffolding.app.utilities.extensions.optRelType
import de.velnenia.scaffolding.app.utilities.extensions.quantityString
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.extensions.sendLocalBroadcast
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.utilities.extensions.vibrate

import io.realm.Realm

import org.json.JSONObject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.jetbrains.anko.intentFor
import org.jetbrains.anko.runOnUiThread

/**
 * Stops without doing anything when the payload has no nested "workingOrder" object. The
 * photo-evaluation permission decides both the tap target and the back stack, and also whether the
 * repeating alert is raised.
 */
fun FirebaseMessagingService.onWorkingOrderCreated(params: JSONObject) {
    val isPlanned = WorkingOrderEntryApiState.planned
    val wo = params.optJSONObject("workingOrder") ?: return
    val canShowPhotoEvaluation = can(Permission.wo_show_photo_evaluation_detail)
    val wrapper = WorkingOrderEntry.fromJson(wo)
    // The database insert and the notification run in a coroutine on the main dispatcher.
    CoroutineScope(Dispatchers.Main).launch {
        woRepo.insert(wrapper)

        Notificator.display(this@onWorkingOrderCreated) {
            title = R.string.notificationWOCreated.s()
            body = "${wrapper.id} • ${wrapper.projectName}"
            intent = workingOrderIntent(canShowPhotoEvaluation, wrapper)
            backStack = generateWorkingOrderBackStack(canShowPhotoEvaluation)
            id = VeroApp.NotificationNewWorkingOrder
            channelId = VeroApp.NotificationChannelWorkingOrder
        }
    }

    // This runs right away and does not wait for the insert and notification launched above.
    if (canShowPhotoEvaluation) {
        sendAlertForNewWorkingOrder(wrapper.id)
    }
}

/**
 * Unlike the creation handler, this reads the working order from the top-level parameters rather
 * than from a nested object. It stores the order, then hands it to BookedNotificationHelper
 * wrapped as a single bookable.
 */
fun FirebaseMessagingService.onWorkingOrderChanged(parameters: JSONObject) {
    val wrapper = WorkingOrderEntry.fromJson(parameters)
    CoroutineScope(Dispatchers.Main).launch {
        woRepo.insert(wrapper)
        val woBookable = WoBookable(
            wo = wrapper
        )
        BookedNotificationHelper.notifySingleBookable(this@onWorkingOrderChanged, woBookable)
    }
}

/**
 * getLong and getString throw a JSONException when a key is missing, so malformed payloads abort
 * before any write. The notification is posted even when the chat permission check inside
 * updateProjectLastComment fails.
 */
fun FirebaseMessagingService.onNewProjectComment(parameters: JSONObject) {
    val projectId = parameters.getLong("project")
    val comment = parameters.getString("commentText")
    val createdOn = parameters.getString("createdOn")
    val createdBy = parameters.getLong("createdBy")
    val myName = EmployeeEntry.fetchNameForChat(createdBy)

    //get project entry
    val project = ProjectEntry.fetchById(projectId) ?: return
    //update last comment in project entry
    updateProjectLastComment(project, createdBy, myName, createdOn, comment)

    val notificationContentTitle = R.string.notificationUserAtProject.s(myName, project.name)
    val notificationContentText = comment
    // The chat intent receives the negated project id as the room id, while the back stack below
    // receives the plain project id.
    val chatIntent = ChatRoomDetailUI.intent(this, -project.id, project.name, project.customerName, project.relKeys)
    runOnUiThread {
        Notificator.display(this) {
            //NotificationContent
            title = notificationContentTitle
            body = notificationContentText
            intent = chatIntent
            backStack = BackStacks.chatRoomDetailBackStack(this@onNewProjectComment, project.id, 0L)
            id = VeroApp.NotificationNewCommentProject
            style = NotificationCompat.BigTextStyle().bigText(notificationContentText)
            channelId = VeroApp.NotificationChannelProjectComment
            priority = NotificationCompat.PRIORITY_HIGH
        }
    }
}

/**
 * Both the stored last comment and the live-ticker sync are skipped unless the user may read or
 * write project chats. The live-ticker sync receives the comment's creation time.
 */
private fun FirebaseMessagingService.updateProjectLastComment(
    project: ProjectEntry,
    createdBy: Long,
    myName: String,
    createdOn: String,
    comment: String = "",
    commentType: CommentType = CommentType.Text
) {
    if (canAny(Permission.project_chat_read, Permission.project_chat_write)) {
        project.updateLastComment(createdBy, myName, createdOn, comment, commentType)

        syncLiveTickerEntriesForProject(project.id, createdOn)
    }
}

/**
 * rel_key is expected as two numbers joined by a dash, for example "123-4", which gives project
 * 123 and working order 4. A key with only one part makes the destructuring throw, a non-numeric
 * part throws NumberFormatException, and any parts after the second are ignored.
 */
fun FirebaseMessagingService.onNewFileUploaded(parameters: JSONObject) {
    val relKey = parameters.get("rel_key").toString()
    val (projectId, projectAanr) = relKey.split("-").map { it.toLong() }
    val createdOn = parameters.get("creation_time").toString().let { it.fromServerDateTimeRobust().toUtc() }
    val uploaderId = parameters.get("uploader").toString().toLong()
    val projectFile = WorkingOrderFileEntry.fromJson(parameters, projectId.toInt(), projectAanr.toInt())
    val project = ProjectEntry.fetchById(projectId)

    val relKeys = RelKeys.fromKtrAanr(projectId, projectAanr)
    // When the rel keys map to no detail fragment, the project detail is used for the back stack.
    val fragmentType = DetailFragmentType.fromRelKeys(relKeys) ?: DetailFragmentType.Project

    // Nothing is stored or shown if the file cannot be parsed or the project is not in the local
    // database.
    if (projectFile != null && project != null) {
        projectFile.insertOrUpdate()

        updateProjectLastComment(project, uploaderId, EmployeeEntry.fetchNameForChat(uploaderId), createdOn, commentType = CommentType.Image)
        // Both bitmaps are fetched before switching to the UI thread, so the loading happens on
        // the thread that received the message.
        val (thumbnail, imageBitmap) = loadPreviewBitmaps(parameters.string("thumb_path"), parameters.string("filepath"))

        runOnUiThread {
            Notificator.display(this) {
                titleRes = R.string.notificationNewFile
                body = R.string.notificationNewImageWithDesc.s(projectFile.desc)
                intent = createPhotoPreviewIntent(projectFile.id, projectId, projectAanr.toInt())
                backStack = BackStacks.workingOrderListAndDetail(projectId, projectAanr, fragmentType)
                id = VeroApp.NotificationNewFileUploaded
                largeIcon = thumbnail
                channelId = VeroApp.NotificationChannelPhoto
                priority = NotificationCompat.PRIORITY_HIGH

                // Passing a null large bitmap hides the thumbnail while the notification is
                // expanded, leaving only the big picture.
                style = NotificationCompat.BigPictureStyle()
                    .bigLargeIcon(null as Bitmap?)
                    .bigPicture(imageBitmap)
            }
        }
    }
}

/**
 * "fid" is the id of the commented file. It is used as the comment's key, in the notification text
 * and as the file id of the photo preview intent.
 */
fun FirebaseMessagingService.onNewCommentAdded(parameters: JSONObject) {
    val id = parameters.get("fid").toString().toLong()
    val projectId = parameters.get("project").toString().toLong()
    val projectAanr = parameters.get("workingOrder").toString().toLong()
    val createdBy = parameters.get("createdBy").toString().toLong()
    val createdOn = parameters.get("createdOn").toString()

    val relKeys = RelKeys.fromKtrAanr(projectId, projectAanr)
    val fragmentType = DetailFragmentType.fromRelKeys(relKeys) ?: DetailFragmentType.Project

    // The comment is written before the project lookup, so it stays stored even when the project
    // is unknown and no notification follows.
    val commentEntry = CommentEntry.fromJson(parameters, id, CommentResourceType.Files) ?: return
    commentEntry.insertOrUpdate()

    // get project entry
    val project = ProjectEntry.fetchById(projectId) ?: return

    //update last comment to project Entry
    updateProjectLastComment(project, createdBy, EmployeeEntry.fetchNameForChat(createdBy), createdOn, commentEntry.text)

    val notificationContentText = R.string.notificationCommentToImage.s(id, commentEntry.text)

    runOnUiThread {
        Notificator.display(this) {
            titleRes = R.string.notificationNewComment
            body = notificationContentText
            // The preview opens without its comment section because the default for
            // showCommentSection is false.
            intent = createPhotoPreviewIntent(id.toInt(), projectId, projectAanr.toInt())
            this.id = VeroApp.NotificationNewComment
            channelId = VeroApp.NotificationChannelPhotoComment
            priority = NotificationCompat.PRIORITY_HIGH
            backStack = BackStacks.workingOrderListAndDetail(projectId, projectAanr, fragmentType)

            style = NotificationCompat.BigTextStyle().bigText(notificationContentText)
        }
    }
}

/**
 * A blank or missing title suppresses the notification, but a missing body is still shown as
 * whatever optString returns.
 */
fun FirebaseMessagingService.onNewMarketingNotification(parameters: JSONObject) {
    val notificationTitle = parameters.optString("title").orNullIfBlank() ?: return
    val notificationBody = parameters.optString("body")

    runOnUiThread {
        Notificator.display(this) {
            title = notificationTitle
            body = notificationBody
            intent = this@runOnUiThread.intentFor<WorkingOrderListActivity>()
            backStack = BackStacks.workingOrderList()
            // This uses a literal notification id instead of a VeroApp constant, so repeated
            // marketing messages replace one another.
            id = 19
            style = NotificationCompat.BigTextStyle().bigText(notificationBody)
            channelId = VeroApp.NotificationChannelMarketing
            priority = NotificationCompat.PRIORITY_MAX
        }
    }
}


/**
 * Room name, relation type and first relation key are required, and the second key is optional. If
 * RelKeys.fromRaw rejects the combination, no notification is posted.
 */
fun FirebaseMessagingService.onNewChatRoom(params: JSONObject) {
    val roomName = params.getStringOrNull( "roomName" ) ?: return
    val relType = params.optRelType( "rel_type" ).orNullIfBlank() ?: return
    val relKey1 = params.getLongOrNull( "rel_key1" ) ?: return
    val relKey2 = params.getLongOrNull( "rel_key2" )
    val relKeys = RelKeys.fromRaw( relType, relKey1, relKey2 ) ?: return

    postNewChatRoomNotification( roomName, relKeys )
}

/**
 * Reuses the state-to-intent mapping so the tap opens the project's chat room list for these rel
 * keys.
 */
private fun FirebaseMessagingService.projectChatRoomListIntent( relKeys: RelKeys ): Intent {
    val state = ActivityState.ProjectChatRoomListState( relKeys )
    return intentForState( this, state ).intent
}

/**
 * Private chats go back only to the working order list for the two keys. Any other chat also
 * stacks the matching detail screen, falling back to the project detail.
 */
private fun generateChatRoomBackStack(relKeys: RelKeys ): Set<Pair<Class<*>, Bundle>> = when {
    relKeys.isPrivateChat -> BackStacks.workingOrderList( relKeys.relKey1, relKeys.relKey2 )
    else -> {
        val fragmentType = DetailFragmentType.fromRelKeys(relKeys ) ?: DetailFragmentType.Project
        BackStacks.workingOrderListAndDetail(relKeys.relKey1, relKeys.relKey2, fragmentType )
    }
}

/**
 * Unlike the other handlers, this displays the notification on the calling thread without
 * runOnUiThread.
 */
private fun FirebaseMessagingService.postNewChatRoomNotification( roomName: String, relKeys: RelKeys ) {
    val projectChatIntent = projectChatRoomListIntent( relKeys )

    Notificator.display(this) {
        title = R.string.notificationNewChatRoom.s( roomName )
        body = R.string.tapToOpen.s()
        intent = projectChatIntent
        backStack = generateChatRoomBackStack(relKeys)
        id = VeroApp.NotificationNewChatRoom
        channelId = VeroApp.NotificationChannelChatRoom
        priority = NotificationCompat.PRIORITY_HIGH
    }
}


/**
 * The room is parsed and written within one Realm instance, which use closes afterwards. A room
 * without a last comment ends the coroutine with no update and no notification.
 */
fun FirebaseMessagingService.onNewChatRoomComment( parameters: JSONObject, isFile: Boolean = false ) {
    CoroutineScope(Dispatchers.Main).launch {
        val liveTickerEntry = withContext(Dispatchers.Main) {
            Realm.getDefaultInstance().use { realm ->
                val chatRoom = ChatRoomEntry.fromJsonAwait(parameters, realm)
                chatRoom.insertOrUpdateAwait(realm)
                chatRoom
            }
        }
        val comment = liveTickerEntry.lastComment ?: return@launch

        when(liveTickerEntry.relKeys?.relType) {
            RelType.WorkingOrder -> {
                // A working order is looked up by the compound key string as it is, while project
                // rooms need that key parsed to a Long.
                val woKey = liveTickerEntry.relKeys?.compoundKey ?: return@launch
                val entry = woRepo.fetchById(woKey)

                if (entry != null) {
                    val liveTickerChatWrapper = comment.toChatWrapper()
                    entry.updateLastCommentAwait(liveTickerChatWrapper)
                }
            }
            RelType.Project, RelType.SubProject -> {
                val projectKey = liveTickerEntry.relKeys?.compoundKey?.toLongOrNull() ?: return@launch
                val entry = projectRepo.fetchById( projectKey )

                if (entry != null) {
                    val liveTickerChatWrapper = comment.toChatWrapper()
                    entry.updateLastCommentAwait(liveTickerChatWrapper)
                }
            }
            else -> {
                // Unsupported relation types only log an error; the notification below is still
                // posted. A missing key, by contrast, returns before notifying.
                derror("Unsupported RelType(${liveTickerEntry.relKeys?.relType}) for NEW_CHAT_ROOM_{COMMENT,FILE} FCM")
            }
        }
        notifyNewChatRoomComment(comment, liveTickerEntry, isFile)
    }
}

private suspend fun FirebaseMessagingService.notifyNewChatRoomComment( comment: LiveTickerEntry, liveTickerEntry: ChatRoomEntry, isFile: Boolean ) {
    // Chat observers are told about the change first, so they refresh even if the notification
    // cannot be built below.
    notifyChange(Contract.ChatUri)

    val notificationContentTitle = comment.formattedSender()
    val notificationContentText = comment.formattedPreview()

    // A null builder, which happens when the room's rel key is not numeric, ends here without a
    // notification.
    val normalBuilder = prepareChatRoomNotification( this, liveTickerEntry, notificationContentTitle, notificationContentText ) ?: return

    // Plain comments get expandable text. File comments try to show the image, and if loading
    // fails the builder keeps the style it had.
    if (!isFile) {
        normalBuilder.applyBigTextStyle( notificationContentText )
    } else {
        normalBuilder.applyLiveTickerStyle( comment )
    }
    normalBuilder.display( this )
}


/**
 * Returns a configured but unposted builder so the caller can add a style before display. The
 * subtitle is the plural string for the current member count.
 */
private fun prepareChatRoomNotification(
    service: FirebaseMessagingService,
    chatRoom: ChatRoomEntry,
    sender: String,
    preview: String
): Notificator.Builder? {

    val subtitle = R.plurals.chatRoomDetailSubtitle.quantityString(chatRoom.currentMembers.size)
    val notificationRoomId = chatRoom.relKey.toLongOrNull() ?: return null
    // The intent uses the room's own id, while the back stack uses the numeric rel key.
    val intent = ChatRoomDetailUI.intent( service, chatRoom.id, chatRoom.name, subtitle, chatRoom.relKeys )

    return Notificator.prepare {
        title = R.string.notificationUserAtProject.s(sender, chatRoom.name )
        body = preview
        this.intent = intent
        backStack = BackStacks.chatRoomDetailBackStack( service, notificationRoomId, 0L )
        id = VeroApp.NotificationNewCommentChatRoom
        channelId = VeroApp.NotificationChannelChatRoom
        priority = NotificationCompat.PRIORITY_HIGH
    }
}

private fun Notificator.Builder.applyBigTextStyle( bigText: String ) {
    style = NotificationCompat.BigTextStyle().bigText( bigText )
}

/**
 * Blank paths are turned into null before loading, and loading runs on the IO dispatcher. The
 * large icon and the big picture are only set for bitmaps that actually loaded, so each one can
 * fail on its own.
 */
private suspend fun Notificator.Builder.applyLiveTickerStyle( liveTickerEntry: LiveTickerEntry ) {
    val thumbPath = liveTickerEntry.thumbPath.orNullIfBlank()
    val filePath = liveTickerEntry.filePath.orNullIfBlank()
    val (thumbnail, imageBitmap) = withContext(Dispatchers.IO) {
        loadPreviewBitmaps(
            thumbnail = thumbPath,
            originalImage = filePath
        )
    }

    if (thumbnail != null) {
        largeIcon = thumbnail
    }

    if (imageBitmap != null) {
        style = NotificationCompat.BigPictureStyle()
            .bigPicture( imageBitmap )
            .bigLargeIcon( null as Bitmap? )
    }
}

/**
 * Loads the thumbnail first and then the original image, one after the other. The pair keeps that
 * order, thumbnail first.
 */
private fun loadPreviewBitmaps(
    thumbnail: String?,
    originalImage: String?
): Pair<Bitmap?, Bitmap?> {
    val loadedThumbnail = Picasso.get().load(thumbnail).getSafe()
    val loadedOriginalImage = Picasso.get().load(originalImage).getSafe()
    return Pair(loadedThumbnail, loadedOriginalImage)
}

/**
 * Back stack that leads to the documentation list of the bookable.
 */
private fun FirebaseMessagingService.generateDocumentationBackStack(
    document: DocumentEntry,
    bookable: BookableEntity
): Set<Pair<Class<*>, Bundle>> {
    // Without rel keys on the document, or a detail fragment type on the bookable, the back stack
    // is empty.
    val relKeys = document.getRelKeys() ?: return setOf()
    val fragmentType = bookable.detailFragmentType ?: return setOf()
    val backStack = BackStacks.workingOrderListAndDetail(bookable.ktr, bookable.aanr, fragmentType )
    // The associated working orders are only passed for working-order bookables; for any other
    // bookable this is null.
    val legacyExtensions = (bookable as? WoBookable)?.wo?.associatedWorkingOrders
    val params = DocumentListFragment.Companion.Params.ForProjectWoDetail(
        relKeys,
        legacyExtensions,
        bookable.projectName()
    )
    // The documentation list is pushed as a MainActivity entry on top of the list and detail
    // screens, using the extras of the intent built for that state.
    return backStack + Pair(MainActivity::class.java, intentForState( this, ActivityState.ViewDocumentationListState( params ) ).intent.extras )
}

/**
 * A tap opens the document's detail screen, and back navigation leads through the bookable's
 * documentation list.
 */
private fun FirebaseMessagingService.postNewDocumentationNotification( document: DocumentEntry, bookable: BookableEntity ) {
    val params = DocumentDetailParams.getParams( document.id, bookable.projectName() )
    val intent = intentForState(this, ActivityState.DocumentationDetailState( params ) ).intent

    runOnUiThread {
        Notificator.display(this) {
            title = R.string.notificationNewChecklistTitle.s()
            body = R.string.notificationNewChecklistBody.s(document.templateTitle, bookable.projectName() )
            this.intent = intent
            backStack = generateDocumentationBackStack( document, bookable )
            id = VeroApp.NotificationNewChecklist
            channelId = VeroApp.NotificationChannelChecklist
            priority = NotificationCompat.PRIORITY_HIGH
        }
    }
}

fun FirebaseMessagingService.onNewDocumentation( params: JSONObject ) {
    CoroutineScope(Dispatchers.Main).launch {
        // The document is stored before its keys are checked, so it remains saved even if no
        // notification follows.
        val document = DocumentEntry.fromJson(params )?.also { documentRepo.insert( it ) } ?: return@launch
        val ktr = document.relKey1.toLongOrNull() ?: return@launch
        // A missing or non-numeric second key becomes 0, so the bookable is looked up with aanr 0.
        val aanr = document.relKey2?.toLongOrNull() ?: 0L
        val bookable = fetchBookableForId( ktr, aanr ) ?: return@launch

        postNewDocumentationNotification( document, bookable )
    }
}

/**
 * Always asks the preview to sync all photos.
 */
private fun FirebaseMessagingService.createPhotoPreviewIntent( id: Int, projectId: Long, projectAnbo: Int, showCommentSection: Boolean = false ): Intent {
    return this.intentFor<PhotoPreviewActivity>(
        PhotoPreviewActivity.Keys to RelKeys.fromKtrAanr( projectId, projectAnbo.toLong() ),
        PhotoPreviewActivity.FileId to id,
        PhotoPreviewActivity.ShowCommentSection to showCommentSection,
        PhotoPreviewActivity.SyncAllPhotos to true
    ).apply {
        // NEW_TASK lets the activity start from the service, and CLEAR_TASK replaces any existing
        // task so the preview becomes its root.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }
}

/**
 * Send NKGI Alert.
 */
private fun FirebaseMessagingService.sendAlertForNewWorkingOrder( workingOrderId: String ) {
    beepRepeating(30000L)
    vibrate(10000L)
    // The working order id travels under NkgiDetailUi's action and extra key in a local broadcast.
    sendLocalBroadcast(intentOf { action = NkgiDetailUi.INTENT_NKGI; putExtra( NkgiDetailUi.EXTRA_WO_ID, workingOrderId ) })
}

/**
 * When true, the tap opens the NKGI detail state for the order id. Otherwise it opens
 * DetailActivity with the project number, the working order number and the working order fragment
 * type as extras.
 */
private fun FirebaseMessagingService.workingOrderIntent( normalIntent: Boolean, workingOrderEntry: WorkingOrderEntry ): Intent {
    return when {
        normalIntent -> intentForState( this, ActivityState.NkgiDetailState( workingOrderEntry.id ) ).intent
        else -> intentFor<DetailActivity>(
            "project" to workingOrderEntry.ktr,
            "wo" to workingOrderEntry.aanr,
            "fragmentType" to DetailFragmentType.WorkingOrder
        )
    }
}

/**
 * Mirrors workingOrderIntent: the NKGI list sits under the NKGI detail, while the plain detail
 * returns to the working order list with empty extras.
 */
private fun FirebaseMessagingService.generateWorkingOrderBackStack( normalIntent: Boolean ): Set<Pair<Class<*>, Bundle>> {
    return when {
        normalIntent -> setOf(
            Pair( MainActivity::class.java, intentForState( this, ActivityState.NkgiListState ).intent.extras )
        )
        else -> setOf( Pair( WorkingOrderListActivity::class.java, Bundle() ) )
    }
}
