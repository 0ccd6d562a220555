/*
 * A generic interface whose single method receives a list of items that is already filtered.
 */
package de.velnenia.scaffolding.app.utilities;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface SearchAdapter<T> {
    void applyFilter(@NotNull List<? extends T> filteredItems);
}
