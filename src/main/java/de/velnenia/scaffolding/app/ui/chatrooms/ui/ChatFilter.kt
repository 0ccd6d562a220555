/*
 * Converts a texts/images filter to and from selection indices, where index 0 means texts and
 * index 1 means images.
 */
package de.velnenia.scaffolding.app.ui.chatrooms.ui

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.utilities.extensions.string

data class ChatFilter(val texts: Boolean, val images: Boolean) {

  companion object {

    /**
     * Other index values are ignored, and an empty list gives a filter with both options off.
     */
    fun fromIndices(indices: List<Int>): ChatFilter {
      return ChatFilter(indices.contains(0), indices.contains(1))
    }

  }


  fun areAllSelected() = texts && images


  fun asIndices(): List<Int> {
    return listOfNotNull(
      0.takeIf { texts },
      1.takeIf { images }
    )
  }


  /**
   * Labels use the same index order and do not depend on which options are selected.
   */
  fun asStrings(): List<String> = listOf(
    R.string.projectChatFilterTexts.string,
    R.string.projectChatFilterImages.string
  )

}
