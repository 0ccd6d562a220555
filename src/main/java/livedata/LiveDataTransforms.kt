package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

/**
 * [switchMap] under the name the callers use: each new value replaces the followed LiveData.
 */
fun <T, O> LiveData<T>.switchMapLive(transform: (T) -> LiveData<O>): LiveData<O> = switchMap(transform)

/**
 * A MutableLiveData that starts with this value.
 */
fun <T> T.asMutableLiveData(): MutableLiveData<T> = MutableLiveData(this)
