package de.velnenia.scaffolding.app.database

/**
 * Sorting is by objectDescription only, so entries with equal descriptions keep their list order.
 */
fun List<QuotationRequestEntry>.sorted() = sortedBy { it.objectDescription }
