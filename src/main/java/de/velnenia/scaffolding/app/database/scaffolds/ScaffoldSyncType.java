/*
 * Plain three-constant enum with no data or behavior of its own.
 */
package de.velnenia.scaffolding.app.database.scaffolds;

public enum ScaffoldSyncType {
    Scaffold, Part, Version
}
