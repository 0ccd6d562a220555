/*
 * Holds one imported contact's given name, family name and phone number; marked Serializable so it
 * can be passed as serialized data.
 */
package de.velnenia.scaffolding.app.ui.partners

import java.io.Serializable

data class ImportContact(val givenName: String, val familyName: String, val phoneNumber: String) : Serializable
