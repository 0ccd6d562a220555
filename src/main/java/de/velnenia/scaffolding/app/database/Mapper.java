/*
 * Generic interface whose one method produces a T without arguments.
 */
package de.velnenia.scaffolding.app.database;

public interface Mapper<T> {
    T mapped();
}
