/*
 * Wraps a Fuel Progress so it is called as a function with read and total bytes.
 */
package de.velnenia.scaffolding.app.utilities

import com.github.kittinunf.fuel.core.Progress

data class DownloadProgressCallback(val progress: Progress){

  operator fun invoke(readBytes: Long, totalBytes: Long){
    progress.invoke(readBytes, totalBytes)
  }
}
