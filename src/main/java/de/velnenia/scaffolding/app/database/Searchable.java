/*
 * Interface for objects that can return a StringBuilder for searching.
 */
package de.velnenia.scaffolding.app.database;

import org.jetbrains.annotations.NotNull;

public interface Searchable {
    @NotNull
    StringBuilder searchRepr();
}
