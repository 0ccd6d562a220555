/*
 * Enumerates three project kinds with no fields or behavior.
 */
package de.velnenia.scaffolding.app.ui.fullscreendialogs;

public enum ProjectType {
    All,
    Project,
    FrameContract
}
