package de.velnenia.scaffolding.app.utilities.extensions

import java.io.File

/**
 * Returns null when no entry matches; listFiles() yields null for a non-directory or an I/O error,
 * in which case this call also returns null.
 */
fun File.getFileFromDir(fileName: String): File? = this.listFiles()?.firstOrNull { it.name == fileName }
