/*
 * Wraps a Fuel Progress handler so it can be invoked directly with byte counts.
 */
package de.velnenia.scaffolding.app.utilities

import com.github.kittinunf.fuel.core.Progress

data class UploadProgressCallback(val progress: Progress) {

    operator fun invoke(readBytes: Long, totalBytes: Long) {
        progress(readBytes, totalBytes)
    }
}
