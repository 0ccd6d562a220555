package de.velnenia.scaffolding.app.ui.dialogs

import androidx.work.Data
import androidx.work.WorkInfo
import java.util.UUID

/**
 * Wraps a work item's id, state and progress.
 */
data class WorkInfoWrapper(val id: UUID, val state: WorkInfo.State, val progress: Data) {
    /**
     * Only id counts, so wrappers with different state or progress are equal.
     */
    override fun equals(other: Any?): Boolean {
        val wrapper = other as? WorkInfoWrapper ?: return false
        return wrapper.id == id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
