package de.velnenia.scaffolding.app.ui.dialogs;

/**
 * Declares no members, so it holds no state or behaviour.
 */
public final class SyncStatusDialogKt {}
