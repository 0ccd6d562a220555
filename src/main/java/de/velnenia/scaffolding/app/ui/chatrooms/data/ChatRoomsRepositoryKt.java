/*
 * Declares an empty final class with no fields or methods.
 */
package de.velnenia.scaffolding.app.ui.chatrooms.data;

public final class ChatRoomsRepositoryKt {
}
