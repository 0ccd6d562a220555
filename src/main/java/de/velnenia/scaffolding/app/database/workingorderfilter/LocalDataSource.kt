package de.velnenia.scaffolding.app.database.workingorderfilter

interface LocalDataSource {
    suspend fun insert(list: Array<WorkingOrderFilterEntry>)
    suspend fun deleteAll()
    suspend fun fetchAllOnce(): List<WorkingOrderFilterEntry>
    /**
     * Replaces all stored entries: everything is deleted first, then a copy of the given array is
     * inserted. If insert fails, the old entries are already gone.
     */
    suspend fun update(list: Array<WorkingOrderFilterEntry>) {
        deleteAll()
        insert(list.copyOf())
    }
}
