/*
 * Holds an upload flag together with a list of non-priority photo entries.
 */
package de.velnenia.scaffolding.app.network

import de.velnenia.scaffolding.app.database.PhotoEntry

data class HasToUpload(
		val anything : Boolean,
		val nonPriorityPhotos: List<PhotoEntry>
)
