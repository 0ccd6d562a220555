@file:JvmName("LiveDataUtils")

package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * A LiveData that holds no value, so its observers are never called.
 */
fun <T> emptyLiveData(): LiveData<T> = MutableLiveData<T>()

/**
 * A MutableLiveData that starts with [value].
 */
@JvmName("createMutable")
fun <T> mutableLiveDataOf(value: T): MutableLiveData<T> = MutableLiveData(value)

/**
 * A MutableLiveData that starts with this value.
 */
fun <T> T.toLiveData(): MutableLiveData<T> = MutableLiveData(this)
