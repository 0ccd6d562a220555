package de.velnenia.scaffolding.app.ui.fullscreendialogs;

/**
 * Dialog data for a selection that has no data attached to it.
 */
public final class EmptyFullscreenDialogData implements FullscreenDialogData {}
