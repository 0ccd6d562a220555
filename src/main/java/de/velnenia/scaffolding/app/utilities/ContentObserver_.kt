package de.velnenia.scaffolding.app.utilities

import android.database.ContentObserver

// Content observer that invokes the callback on every change
class ContentObserver_(val callback: () -> Unit) : ContentObserver(null) {

    /**
     * With a null handler, onChange runs on a binder thread; the callback must not touch views
     * directly.
     */
    override fun onChange(selfChange: Boolean) {
        callback()
    }
}
