/*
 * Immutable value holding a comment's author id and name, text, type and Joda-Time timestamp.
 */
package de.velnenia.scaffolding.app.network

import de.velnenia.scaffolding.app.database.CommentType
import org.joda.time.DateTime

data class LastComment(
		val employeeId: Long,
		val employeeName: String,
		val content: String,
		val type: CommentType,
		val timestamp: DateTime
)
