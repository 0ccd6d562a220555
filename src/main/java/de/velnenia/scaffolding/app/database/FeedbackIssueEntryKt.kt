/*
 * Builds the text used to search feedback issues, from title and description.
 */
package de.velnenia.scaffolding.app.database

import de.velnenia.scaffolding.app.utilities.buildSearchString

fun FeedbackIssueEntry.searchRepr() = buildSearchString(this.title, this.description)
