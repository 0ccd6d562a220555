/*
 * Single-method interface that builds a T from a non-null RelKeys argument.
 */
package de.velnenia.scaffolding.app.database;

import de.velnenia.scaffolding.app.database.documentation.RelKeys;

import org.jetbrains.annotations.NotNull;

public interface MapperWithKeys<T> {
    T mapped(@NotNull RelKeys keys);
}
