/*
 * Holds a year and a month as a value-compared pair.
 */
package de.velnenia.scaffolding.app.ui.invoices

data class InvoiceFilter(val year: Int, val month: Int)
