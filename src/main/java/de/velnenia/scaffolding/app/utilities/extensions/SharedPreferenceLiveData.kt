package de.velnenia.scaffolding.app.utilities.extensions

import android.content.SharedPreferences
import androidx.lifecycle.LiveData

/**
 * LiveData of the value stored under [key]; while observed it follows every change of that key.
 */
abstract class SharedPreferenceLiveData<T>(val sharedPrefs: SharedPreferences, private val key: String, private val defValue: T?) :
        LiveData<T>() {

    // Kept in a field: SharedPreferences holds its listeners only weakly.
    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
        if (changedKey == key) value = getValueFromPreferences(key, defValue)
    }

    abstract fun getValueFromPreferences(key: String, defValue: T?): T?

    override fun onActive() {
        super.onActive()
        value = getValueFromPreferences(key, defValue)
        sharedPrefs.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun onInactive() {
        sharedPrefs.unregisterOnSharedPreferenceChangeListener(listener)
        super.onInactive()
    }
}
