/*
 * Picks a download mode: a Delta carrying a date, All, or None.
 */
package de.velnenia.scaffolding.app.utilities

import org.joda.time.DateTime

sealed class DownloadStrategy{
  class Delta(val date: DateTime): DownloadStrategy()
  object All: DownloadStrategy() {}
  object None: DownloadStrategy() {}
}
