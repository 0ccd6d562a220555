package de.velnenia.scaffolding.app.utilities

/**
 * Tags given to dialogs, so a dialog can be told apart from others by its tag.
 */
object DialogTags {
    const val logout = "logout"
}
