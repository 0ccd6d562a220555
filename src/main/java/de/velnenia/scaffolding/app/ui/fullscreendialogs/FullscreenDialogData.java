package de.velnenia.scaffolding.app.ui.fullscreendialogs;

/**
 * Data attached to a selection made in a fullscreen dialog.
 */
public interface FullscreenDialogData {}
