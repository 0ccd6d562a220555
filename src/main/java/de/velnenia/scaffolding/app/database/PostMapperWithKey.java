/*
 * Same-type mapping interface whose map method also receives a key of type K.
 */
package de.velnenia.scaffolding.app.database;

public interface PostMapperWithKey<T, K> {
    T map(T t, K key);
}
