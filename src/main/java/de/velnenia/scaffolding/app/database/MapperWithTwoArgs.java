/*
 * Single-method interface that builds a T from two arguments, A and B.
 */
package de.velnenia.scaffolding.app.database;

public interface MapperWithTwoArgs<T, A, B> {
    T mapped(A first, B second);
}
