/*
 * Generic single-method interface that turns an input D into a T.
 */
package de.velnenia.scaffolding.app.database;

public interface MapperWithId<T, D> {
    T mapped(D input);
}
