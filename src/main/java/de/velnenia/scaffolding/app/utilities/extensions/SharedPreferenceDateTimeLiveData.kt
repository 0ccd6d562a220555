/*
 * Supplies the stored DateTime to the base live data by delegating to getDateTimeFromUtc with the
 * key and fallback default.
 */
package de.velnenia.scaffolding.app.utilities.extensions

import android.content.SharedPreferences

import org.joda.time.DateTime

class SharedPreferenceDateTimeLiveData(sharedPrefs: SharedPreferences, key: String, defValue: DateTime?):
        SharedPreferenceLiveData<DateTime>(sharedPrefs, key, defValue) {

    override fun getValueFromPreferences(key: String, defValue: DateTime?): DateTime? {
        return sharedPrefs.getDateTimeFromUtc(key, defValue)
    }
}
