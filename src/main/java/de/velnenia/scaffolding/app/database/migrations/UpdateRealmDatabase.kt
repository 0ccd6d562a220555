/*
 * The built configuration keeps the builder's defaults except for allowing writes on the UI
 * thread.
 */
package de.velnenia.scaffolding.app.database.migrations

import io.realm.Realm
import io.realm.RealmConfiguration

/**
 * Sets the default Realm configuration, which later getDefaultInstance calls open. Transactions
 * may run on the main thread: several callers write there and only report it.
 */
fun updateRealmDatabase() {
    val configuration = RealmConfiguration.Builder()
        .allowWritesOnUiThread(true)
        .build()
    Realm.setDefaultConfiguration(configuration)
}
