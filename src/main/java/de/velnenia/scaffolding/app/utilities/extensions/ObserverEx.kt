/*
 * Wraps a callback in a LiveData Observer that is built once, on first access.
 */
package de.velnenia.scaffolding.app.utilities.extensions

import androidx.lifecycle.Observer

fun <T> observer(onChanged: (t: T) -> Unit): Lazy<Observer<T>> =
    lazy {
        Observer<T> { t ->
            onChanged(t)
        }
    }
