/*
 * Marks a download as either running with an integer progress value, or finished.
 */
package de.velnenia.scaffolding.app.utilities

sealed class DownloadState{
  data class Downloading(val progress: Int) : DownloadState()
  object Finished : DownloadState()
}
