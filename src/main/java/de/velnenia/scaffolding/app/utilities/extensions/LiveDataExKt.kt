/*
 * Merges or derives LiveData: concatenating list sources, forwarding the latest value of any
 * source, defaulting Booleans to false, and mapping through suspend functions.
 */
package de.velnenia.scaffolding.app.utilities.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.liveData

fun <T> combinedLiveDataOf(vararg sources: LiveData<List<T>>): LiveData<List<T>> {
    return MediatorLiveData<List<T>>().also { merged ->
        val data = mutableMapOf<Int, List<T>>()
        sources.forEachIndexed { i, dataSource ->
            merged.addSource(dataSource) {
                data[i] = it
                merged.value = data.values.flatten()
            }
        }
    }
}

fun <T> mediatorLiveDataOf(vararg sources: LiveData<T>): MediatorLiveData<T> {
    return MediatorLiveData<T>().also { merged ->
        sources.forEach {
            merged.addSource(it) { source ->
                merged.value = source
            }
        }
    }
}

fun LiveData<Boolean>?.getBoolValue(): Boolean = this?.value ?: false

fun <T, O> LiveData<T>.mapAwait(function: suspend (T) -> O): LiveData<O> {
    // switchMap drops the previous inner source, so only the result for the latest input arrives.
    return this.switchMap { liveData { emit(function(it)) } }
}

fun <T, O> LiveData<T>.mapAwaitSource(function: suspend (T) -> LiveData<O>): LiveData<O> {
    return this.switchMap { liveData { emitSource(function(it)) } }
}
