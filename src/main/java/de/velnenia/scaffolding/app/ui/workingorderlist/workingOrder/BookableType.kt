/*
 * Sealed base type; ProjectBookable extends it and returns itself.
 */
package de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder

sealed class BookableType
