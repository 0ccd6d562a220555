/*
 * Response data for a created employee: its pnr and token.
 */
package de.velnenia.scaffolding.app.network

data class CreateEmployeeResponse(val pnr: Long, val token: String)
