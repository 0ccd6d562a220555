package de.velnenia.scaffolding.app.ui.documentation.adapter

import de.velnenia.scaffolding.app.utilities.VirtualAssistant.Content

/**
 * Two kinds of hint share assistant content; only Finish also holds an action to run when its
 * target is clicked.
 */
sealed class Hint(val content: Content) {
  class VirtualAssistant(content: Content) : Hint(content)

  class Finish(content: Content, val onTargetClick: () -> Unit) : Hint(content)
}
