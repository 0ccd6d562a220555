/*
 * Data holder of two non-null string lists, de and en, mapped to JSON by Moshi.
 */
package de.velnenia.scaffolding.app.database.workingorderfilter

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocalizedArray(val de: List<String>, val en: List<String>)
