package de.velnenia.scaffolding.app.database;

/**
 * The synchronisation status of an object.
 */
public enum SyncStatus {
    /**
     * Members run in sync order, from Unsynced through InProgress to Synced.
     */
    Unsynced,

    InProgress,

    Synced
}
