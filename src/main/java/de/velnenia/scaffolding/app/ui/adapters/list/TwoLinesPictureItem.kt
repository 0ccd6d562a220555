/*
 * Row data for TwoLinesPictureAdapter, where an empty secondLine hides the second line.
 */
package de.velnenia.scaffolding.app.ui.adapters.list

data class TwoLinesPictureItem(
  val id: Long,
  val firstLine: String,
  val secondLine: String = ""
)
