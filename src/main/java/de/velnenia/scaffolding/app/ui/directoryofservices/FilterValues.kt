/*
 * Carries the selected supplier ids sent with each fetch trigger; defaults to null.
 */
package de.velnenia.scaffolding.app.ui.directoryofservices

data class FilterValues(val suppliers: List<Long>? = null)
