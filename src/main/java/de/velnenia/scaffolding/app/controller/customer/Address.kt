/*
 * Immutable postal address value whose equality and copying come from its four string fields.
 */
package de.velnenia.scaffolding.app.controller.customer

data class Address(
    val street: String,
    val postalCode: String,
    val city: String,
    val country: String,
)
