/*
 * Immutable state of the feedback screen; defaults are no issues, not loading, and an empty
 * message.
 */
package de.velnenia.scaffolding.app.ui.feedback

import de.velnenia.scaffolding.app.database.FeedbackIssueEntry

data class FeedbackViewState(
        val issues: List<FeedbackIssueEntry> = listOf(),
        val isLoading: Boolean = false,
        val errorMessage: String = ""
)
