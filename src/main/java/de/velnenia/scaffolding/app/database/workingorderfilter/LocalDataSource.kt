/*
 * Storage contract whose default update replaces all stored items by deleting everything, then
 * inserting the given ones.
 */
package de.velnenia.scaffolding.app.database.workingorderfilter

interface LocalDataSource<T> {
    suspend fun insert(vararg list: T)
    suspend fun deleteAll()
    suspend fun fetchAllOnce(): List<T>
    suspend fun update(vararg list: T) {
        deleteAll()
        insert(*list.copyOf())
    }
}
