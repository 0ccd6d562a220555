/*
 * Data holder of two non-null strings, de and en, mapped to JSON by Moshi.
 */
package de.velnenia.scaffolding.app.database.workingorderfilter

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocalizedString(val de: String, val en: String)
