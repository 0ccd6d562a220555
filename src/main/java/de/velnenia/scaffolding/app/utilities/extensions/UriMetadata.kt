/*
 * Holds a shared item's base name and its dot-prefixed extension.
 */
package de.velnenia.scaffolding.app.utilities.extensions

data class UriMetadata(val displayName: String, val extension: String)
