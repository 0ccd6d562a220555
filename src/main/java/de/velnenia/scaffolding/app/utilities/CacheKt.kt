/*
 * Deletes the app's external cache directory and everything under it, logging rather than throwing
 * if deletion fails.
 */
@file:JvmName("CacheKt")

package de.velnenia.scaffolding.app.utilities

import timber.log.Timber

import android.content.Context
import java.io.File

/**
 * Deletes [file]; a directory is emptied recursively before it is deleted itself.
 */
private fun deleteRecursively(file: File?): Boolean {
    // A null file, such as a missing external cache directory, is neither a directory nor a file,
    // so the result is false.
    val isDir = file?.isDirectory ?: false
    return when {
        isDir -> {
            file!!.list().forEach {
                deleteRecursively(File(file, it))
            }
            // Runs only after the children are gone, because a non-empty directory cannot be
            // deleted.
            file.delete()
        }
        file?.isFile == true -> file.delete()
        else -> false
    }
}

fun Context.deleteCache() {
    val cacheDir = this.externalCacheDir
    try {
        deleteRecursively(cacheDir)
    } catch (e: Exception) {
        "Failed to delete external cache ${cacheDir}: ${e}".let {
            Timber.tag(Context::class.java.simpleName).e(it)
        }
    }
}
