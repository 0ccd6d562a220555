/*
 * Final class with no members that only implements FullscreenDialogData.
 */
package de.velnenia.scaffolding.app.controller.relogin;

import de.velnenia.scaffolding.app.ui.fullscreendialogs.FullscreenDialogData;

public final class ReLoginData implements FullscreenDialogData {
}
