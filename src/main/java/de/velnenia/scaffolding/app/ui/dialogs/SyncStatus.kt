/*
 * Models one sync step's state, where each Finished outcome carries the drawable shown for its
 * result.
 */
package de.velnenia.scaffolding.app.ui.dialogs

import de.velnenia.scaffolding.R

sealed class SyncStatus {
    object Pending : SyncStatus()
    object Running : SyncStatus()
    sealed class Finished(val drawableRes: Int) : SyncStatus() {
        object Success : Finished(R.drawable.check)
        object Failure : Finished(R.drawable.error_outline)
    }
}
