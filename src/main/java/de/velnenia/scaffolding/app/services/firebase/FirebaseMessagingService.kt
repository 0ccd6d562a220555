/*
 * Receives Firebase Cloud Messaging pushes and turns them into app work. A token refresh or a
 * notice that pending messages were deleted starts a full `sync()`. A data message is handled only
 * when the login is verified and `conf_enable_fcm` is granted. It is then broadcast locally, its
 * `parameters` JSON is parsed, and its `action` string is matched to an `FCMAction` that selects
 * the handler. The injected repositories live in a Koin service scope, which `onDestroy` closes.
 */
package de.velnenia.scaffolding.app.services.firebase

import android.content.Intent

import com.google.firebase.messaging.RemoteMessage

import de.velnenia.scaffolding.app.features.document.DocumentRepository
import de.velnenia.scaffolding.app.features.project.ProjectRepository
import de.velnenia.scaffolding.app.features.workingOrder.WorkingOrderRepository
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.utilities.sync
import de.velnenia.scaffolding.app.utilities.extensions.exhaustive
import de.velnenia.scaffolding.app.utilities.extensions.sendLocalBroadcast

import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.android.scope.AndroidScopeComponent
import org.koin.android.scope.serviceScope
import timber.log.Timber

class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService(), AndroidScopeComponent {
    /**
     * Maps each action to the string that arrives in the message's `action` field. The match
     * ignores case, so "UPDATEWORKINGORDER" selects `UPDATE_WO`.
     */
    enum class FCMAction(val apiString: String) {
        UPDATE_WO("updateWorkingOrder"),
        NEW_FILE("newFile"),
        NEW_COMMENT("newComment"),
        NEW_PROJECT_COMMENT("newProjectComment"),
        MARKETING("Marketing"),
        TEAM_COMPOSE("teamCompose"),
        NEW_CHAT_ROOM("newChatRoom"),
        NEW_CHAT_ROOM_COMMENT("newChatRoomComment"),
        NEW_CHAT_ROOM_FILE("newChatRoomFile"),
        NEW_DOCUMENTATION("newDocumentation"),
    }

    /**
     * This Koin scope holds the repositories below. It is closed in `onDestroy` once the service
     * itself is torn down.
     */
    override val scope by serviceScope()

    /**
     * Resolved lazily from the service scope the first time they are read, not when the service is
     * created.
     */
    internal val woRepo: WorkingOrderRepository by inject()
    internal val projectRepo: ProjectRepository by inject()
    internal val documentRepo: DocumentRepository by inject()

    override fun onNewToken(token: String) = sync()

    /**
     * When FCM reports that it dropped pending messages, they cannot be replayed, so a full sync
     * is used to catch up on them.
     */
    override fun onDeletedMessages() = sync()

    override fun onDestroy() {
        super.onDestroy()
        scope.close()
    }

    override fun onMessageReceived(msg: RemoteMessage) {
        Timber.tag(FirebaseMessagingService::class.java.simpleName)
            .d("Received FCM message: ${msg.data["parameters"]}")

        // With an unverified login or the permission missing, the message is dropped without any
        // log beyond the debug line above.
        if (Prefs.loginVerified && can(Permission.conf_enable_fcm)) {
            // Broadcast the message locally (debugging)
            sendLocalBroadcast(Intent("FCMDebug").apply { putExtra("msg", msg) })

            // Parse the message payload
            val payload = JSONObject(msg.data["parameters"] ?: return)
            // The action may be null. `dispatchMessage` treats that as the unhandled case. A
            // message without `parameters` has already returned on the line above.
            val actionName = msg.data["action"]

            // Dispatch this message to the correct handler method
            try {
                // An exception thrown by a handler is caught here and logged with its action and
                // payload, so it does not propagate out of `onMessageReceived`.
                dispatchMessage(actionName, payload)
            } catch (ex: Exception) {
                Timber.tag(FirebaseMessagingService::class.java.simpleName)
                    .e("Unable to parse FCM($actionName) with payload: $payload")
            }
        }
    }

    /**
     * Tries to dispatch this message to the correct handler method
     *
     * @param actionName raw action of the message
     * @param payload parsed parameters of the message
     */
    private fun dispatchMessage(actionName: String?, payload: JSONObject) =
        when (FCMAction.values().firstOrNull { it.apiString.equals(actionName, true) }) {
            FCMAction.UPDATE_WO -> onWorkingOrderChanged(payload)
            FCMAction.NEW_FILE -> onNewFileUploaded(payload)
            FCMAction.NEW_COMMENT -> onNewCommentAdded(payload)
            FCMAction.NEW_PROJECT_COMMENT -> onNewProjectComment(payload)
            FCMAction.MARKETING -> onNewMarketingNotification(payload)
            FCMAction.TEAM_COMPOSE -> onWorkingOrderCreated(payload)
            FCMAction.NEW_CHAT_ROOM_COMMENT -> onNewChatRoomComment(payload)
            // File uploads to a chat room reuse the chat comment handler, with the extra flag set
            // to true.
            FCMAction.NEW_CHAT_ROOM_FILE -> onNewChatRoomComment(payload, true)
            FCMAction.NEW_DOCUMENTATION -> onNewDocumentation(payload)
            FCMAction.NEW_CHAT_ROOM -> onNewChatRoom(payload)
            // Reached when the action is absent or matches no `apiString`. In that case the
            // message is only logged.
            null -> Timber.tag(FirebaseMessagingService::class.java.simpleName)
                .e("Unhandled FCM with action: $actionName")
        }.exhaustive
}
