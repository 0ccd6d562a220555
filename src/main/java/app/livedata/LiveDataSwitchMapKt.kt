/*
 * Delegates to the lifecycle library's switchMap under this package's own name.
 */
package app.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap as lifecycleSwitchMap

fun <T, O> LiveData<T>.switchMap(function: (T) -> LiveData<O>): LiveData<O> {
    return lifecycleSwitchMap(function)
}
