@file:JvmName("ContentResolverKt")

package de.velnenia.scaffolding.app.utilities

import android.content.Context
import android.net.Uri

fun Context.notifyChange(uri: Uri) {
    "Notified change for: $uri".let { qd.a_2.a
            .h(Context::class.java.simpleName)
            .a(it)
    }
    // A null observer means every observer registered for this uri is notified.
    contentResolver.notifyChange(uri, null)
}
