/*
 * Immutable value pairing a partnerId string with an integer customerNo.
 */
package de.velnenia.scaffolding.app.features.contactPerson

data class CreateContactPersonResult(val partnerId: String, val customerNo: Int)
