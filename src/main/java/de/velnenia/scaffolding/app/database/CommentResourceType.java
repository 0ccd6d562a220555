/*
 * Enum of three kinds, Files, Resources and Employees, with no values.
 */
package de.velnenia.scaffolding.app.database;

public enum CommentResourceType {
    Files,
    Resources,
    Employees
}
