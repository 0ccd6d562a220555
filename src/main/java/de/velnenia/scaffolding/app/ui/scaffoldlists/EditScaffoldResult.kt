/*
 * Scaffold edit states: idle, running, or finished with a nullable error message.
 */
package de.velnenia.scaffolding.app.ui.scaffoldlists

/**
 * States of editing a scaffold.
 */
sealed class EditScaffoldResult {

  object Idle: EditScaffoldResult()

  object InProgress: EditScaffoldResult()

  data class Finished(val errorMessage: String?): EditScaffoldResult()
}
