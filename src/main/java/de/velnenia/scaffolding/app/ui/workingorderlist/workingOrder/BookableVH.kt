package de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder

/**
 * Orders the entries by projectName() only. The sort is stable, so entries with equal names keep
 * their input order.
 */
fun List<BookableEntity>.sorted() = sortedBy { it.projectName() }
