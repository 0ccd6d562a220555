/*
 * Pairs a project with its customer, which may be null.
 */
package de.velnenia.scaffolding.app.ui.liveticker

import de.velnenia.scaffolding.app.database.CustomerEntry
import de.velnenia.scaffolding.app.database.ProjectEntry

data class ProjectWithCustomer(val project: ProjectEntry, val customer: CustomerEntry?)
