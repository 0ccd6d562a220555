/*
 * Represents a box matched to a scaffold or a project, keeping the raw id as matchValue together
 * with the entry if one was found.
 */
package de.velnenia.scaffolding.app.ui.securitybox

import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.database.TargetType
import de.velnenia.scaffolding.app.database.scaffolds.ScaffoldEntry

sealed class BoxMatch(val matchValue: String) {
	class ScaffoldMatch(id: String, val scaffold: ScaffoldEntry?) : BoxMatch(id)
	class ProjectMatch(id: Long, val project: ProjectEntry?) : BoxMatch(id.toString())

	/**
	 * Falls back to matchValue when there is no entry, so ProjectMatch(42, null) is named "42".
	 */
	val name get() = when(this) {
		is ProjectMatch -> project?.name
		is ScaffoldMatch -> scaffold?.let { "${it.generateId()} ${it.description}" }
	} ?: matchValue

	val targetType get() = when(this) {
		is ProjectMatch -> TargetType.PROJECT
		is ScaffoldMatch -> TargetType.SCAFFOLD
	}
}
