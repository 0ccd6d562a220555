/*
 * Logs the URI, then notifies the content resolver of a change there without excluding any
 * observer.
 */
@file:JvmName("ContentResolverKt")

package de.velnenia.scaffolding.app.utilities

import android.content.Context
import android.net.Uri
import timber.log.Timber

fun Context.notifyChange(uri: Uri) {
    "Notified change for: $uri".let { Timber
            .tag(Context::class.java.simpleName)
            .d(it)
    }
    contentResolver.notifyChange(uri, null)
}
