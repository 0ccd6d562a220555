/*
 * Declares a public final class with no fields, constructors or methods of its own.
 */
package de.velnenia.scaffolding.app.ui.chatrooms.viewmodels;

public final class ChatRoomFormViewModelKt {}
