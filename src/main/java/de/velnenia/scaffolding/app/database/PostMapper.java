/*
 * Single-method interface that maps a T to another value of the same type.
 */
package de.velnenia.scaffolding.app.database;

public interface PostMapper<T> {
    T map(T t);
}
