/*
 * Wraps a SemanticResult as the data a full-screen dialog returns.
 */
package de.velnenia.scaffolding.app.ui.fullscreendialogs

import de.velnenia.scaffolding.app.utilities.SemanticResult

data class SemanticFullscreenDialogData(val result: SemanticResult) : FullscreenDialogData
