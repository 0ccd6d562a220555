/*
 * Fetches the customer whose knr matches the project's knr, returning the nullable result of
 * CustomerEntry.fetchByKnr.
 */
package de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder

import de.velnenia.scaffolding.app.database.CustomerEntry
import de.velnenia.scaffolding.app.database.ProjectEntry

private suspend fun fetchProjectCustomer(
        project: ProjectEntry
): CustomerEntry? = CustomerEntry.fetchByKnr(project.knr)
