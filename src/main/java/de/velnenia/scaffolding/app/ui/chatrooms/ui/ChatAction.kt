/*
 * Closed set of chat actions, reply and delete, carrying no data.
 */
package de.velnenia.scaffolding.app.ui.chatrooms.ui

sealed class ChatAction {

  object Reply : ChatAction()

  object Delete : ChatAction()

}
