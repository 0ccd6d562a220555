/*
 * Each mode pairs an optional id with a query key; Employee and Resource reuse their number as id.
 */
package de.velnenia.scaffolding.app.ui.liveticker

sealed class LiveTickerMode(val id: Long?, val queryKey: String) {
    object Default : LiveTickerMode(null, "")
    data class Employee(val pnr: Long) : LiveTickerMode(id = pnr, queryKey = "employeeNo")
    data class Resource(val rnr: Long) : LiveTickerMode(id = rnr, queryKey = "resourceNo")
}
