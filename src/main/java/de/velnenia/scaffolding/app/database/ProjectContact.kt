/*
 * Pairs a contact person with an optional role.
 */
package de.velnenia.scaffolding.app.database

data class ProjectContact(
    val contactPerson: ContactPersonEntry,
    val role: String? = null)
