/*
 * Declares local storage for color indicator entries, where update replaces all stored entries by
 * deleting them before inserting the new ones.
 */
package de.velnenia.scaffolding.app.database.workingordercolorindicator

interface LocalDataSource {
    fun fetchAll(): List<WOColorIndicatorEntry>
    suspend fun insert(vararg entrys: WOColorIndicatorEntry)
    suspend fun update(entrys: Array<WOColorIndicatorEntry>) {
        deleteAll()
        insert(*entrys)
    }
    suspend fun deleteAll()
}
